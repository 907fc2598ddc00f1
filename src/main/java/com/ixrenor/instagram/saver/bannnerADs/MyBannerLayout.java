/*
 * A FrameLayout that starts a banner ad load into itself from every constructor, so declaring it
 * in an XML layout or creating it in code is enough to request a banner. The created BannerAds
 * object is not stored, so nothing here can reach it afterwards. The layout stays empty until a
 * load succeeds, and stays empty for premium users.
 */
package com.ixrenor.instagram.saver.bannnerADs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyBannerLayout extends FrameLayout {

    public MyBannerLayout(@NonNull Context context) {
        super(context);
        new BannerAds(getContext(), this);
    }

    public MyBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new BannerAds(getContext(), this);
    }

    public MyBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new BannerAds(getContext(), this);
    }

    public MyBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        new BannerAds(getContext(), this);
    }
}
