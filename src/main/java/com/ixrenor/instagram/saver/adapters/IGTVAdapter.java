package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.model.igtv.NodeModel;

import java.util.ArrayList;

/**
 * Grid cells of IGTV videos: the video's cover with a play mark. A tap hands the position to the
 * listener.
 */
public class IGTVAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NodeModel> nodeList;
    private FileClickInterface fileClickInterface;

    /**
     * The list is kept by reference, so pages the caller appends show after it notifies.
     */
    public IGTVAdapter(Context context, ArrayList<NodeModel> nodeList, FileClickInterface fileClickInterface) {
        this.context = context;
        this.nodeList = nodeList;
        this.fileClickInterface = fileClickInterface;
    }

    @NonNull
    @Override
    public StoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoryAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(nodeList.get(position).getNodeDataModel().getThumbnail_src()).thumbnail(0.2f).into(holder.imageViewStory);
        holder.imageViewPlay.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> fileClickInterface.getPosition(position));
    }

    @Override
    public int getItemCount() {
        return nodeList.size();
    }
}
