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

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved files; a video gets a play badge. The list is kept by reference, so the caller
 * fills it and calls notifyDataSetChanged. A tap reports the position.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<File> files;
    private final FileClickInterface fileClickInterface;

    public FileAdapter(Context context, ArrayList<File> files, FileClickInterface fileClickInterface) {
        this.context = context;
        this.files = files;
        this.fileClickInterface = fileClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloaded, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = files.get(position);
        // Glide draws a frame of a video as well as an image.
        Glide.with(context).load(file).into(holder.imageViewCover);
        holder.imageViewPlay.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> fileClickInterface.getPosition(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewCover, imageViewPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewCover = itemView.findViewById(R.id.imageViewCover);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
        }
    }
}
