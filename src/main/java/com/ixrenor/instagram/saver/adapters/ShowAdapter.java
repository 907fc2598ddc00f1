/*
 * Builds full-screen pager pages from FullViewModel items, with Glide loading each item's image
 * URL into its page. A video item also shows a play button. Tapping it hides the image and plays
 * getVideoUrl in that page's own VideoView. Pages are built on demand and removed in destroyItem.
 */
package com.ixrenor.instagram.saver.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.model.FullViewModel;

import java.util.ArrayList;

/**
 * One full-screen page per item: the image, or for a video its cover with a play button that
 * starts the video in place.
 */
public class ShowAdapter extends PagerAdapter {

    private ArrayList<FullViewModel> imageList;
    private ShowActivity showActivity;

    public ShowAdapter(ArrayList<FullViewModel> imageList, ShowActivity showActivity) {
        this.imageList = imageList;
        this.showActivity = showActivity;
    }

    @Override
    public int getCount() {
        // No null check here, so imageList must be non-null.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FullViewModel model = imageList.get(position);
        // attachToRoot is false because the view is added to the container further down.
        View view = LayoutInflater.from(showActivity).inflate(R.layout.item_show, container, false);
        ImageView imageView = view.findViewById(R.id.imageviewFullimg);
        ImageView imageViewPlay = view.findViewById(R.id.imageViewPlay);
        VideoView videoView = view.findViewById(R.id.videoView);
        Glide.with(showActivity).load(model.getImageUrl()).into(imageView);
        // Non-video pages hide the button, so the click listener below can only fire for videos.
        imageViewPlay.setVisibility(model.isVideo() ? View.VISIBLE : View.GONE);
        imageViewPlay.setOnClickListener(v -> {
            // The cover and button are hidden before the VideoView is shown and started. Nothing
            // here brings the image back afterwards.
            imageView.setVisibility(View.GONE);
            imageViewPlay.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(model.getVideoUrl()));
            videoView.start();
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so removing it undoes the addView.
        container.removeView((View) object);
    }
}
