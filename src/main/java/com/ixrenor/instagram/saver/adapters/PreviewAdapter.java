package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.activities.PreviewActivity;
import com.ixrenor.instagram.saver.databinding.PriviewItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per saved file: the picture, or a video's frame with the play mark. The list is kept
 * by reference, so a deleted file drops its page.
 */
public class PreviewAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<File> files;

    public PreviewAdapter(Context context, ArrayList<File> files, PreviewActivity previewActivity) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PriviewItemBinding binding = PriviewItemBinding.inflate(LayoutInflater.from(context), container, false);
        File file = files.get(position);
        Glide.with(context).load(file).into(binding.image);
        // A video shows its frame with the play mark.
        binding.sp.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a deleted file's page goes away.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
