/*
 * Displays each ItemModel as a grid cell. The first image_versions2 candidate is loaded as a
 * thumbnail, and a play icon is shown for videos. A tap reports only the position, so the listener
 * must look the item up in the same list it passed in. That list is shared by reference.
 */
package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.model.story.ItemModel;

import java.util.ArrayList;

/**
 * Grid cells of feed or story items: the first image candidate, with a play mark on videos
 * (media_type 2). A tap hands the position to the listener.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<ItemModel> itemList;
    private FileClickInterface fileClickInterface;

    /**
     * The list is kept by reference, so pages the caller appends show after it notifies.
     */
    public StoryAdapter(Context context, ArrayList<ItemModel> itemList, FileClickInterface fileClickInterface) {
        this.context = context;
        this.itemList = itemList;
        this.fileClickInterface = fileClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel item = itemList.get(position);
        // Assumes every item has image_versions2 with at least one candidate; an empty candidate
        // list throws IndexOutOfBoundsException during bind.
        Glide.with(context).load(item.getImage_versions2().getCandidates().get(0).getUrl()).thumbnail(0.2f).into(holder.imageViewStory);
        // media_type 2 shows the play icon and every other value hides it. Setting it both ways
        // also resets recycled cells.
        holder.imageViewPlay.setVisibility(item.getMedia_type() == 2 ? View.VISIBLE : View.GONE);
        // Reports the position captured at bind time.
        holder.itemView.setOnClickListener(v -> fileClickInterface.getPosition(position));
    }

    @Override
    public int getItemCount() {
        // itemList must be non-null; there is no null guard here.
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageViewStory, imageViewPlay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageViewStory = itemView.findViewById(R.id.imageViewStory);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
        }
    }
}
