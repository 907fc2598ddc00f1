/*
 * Turns the stories tray list into avatar cells: the user name as text and the profile picture
 * loaded by Glide. A click is sent back through UserInterface with the tray entry. The list
 * reference is shared with the caller and read on every bind.
 */
package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.interfaces.UserInterface;
import com.ixrenor.instagram.saver.model.story.TrayModel;

import java.util.ArrayList;

/**
 * The stories row: one avatar and user name per tray entry. A tap reports the entry.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<TrayModel> trayList;
    private final UserInterface userInterface;

    public ProfileAdapter(Context context, ArrayList<TrayModel> trayList, UserInterface userInterface) {
        this.context = context;
        this.trayList = trayList;
        this.userInterface = userInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrayModel tray = trayList.get(position);
        holder.textViewName.setText(tray.getUser().getUsername());
        // thumbnail(0.2f) shows the picture at a fifth of its size while the full one loads.
        Glide.with(context).load(tray.getUser().getProfile_pic_url()).thumbnail(0.2f).into(holder.imageViewStory);
        // getAdapterPosition is read when the click happens, not when the row is bound, so it
        // follows moved rows. It is NO_POSITION (-1) if the row is being removed. The tray entry,
        // however, is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> userInterface.userListClick(holder.getAdapterPosition(), tray));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return trayList == null ? 0 : trayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewStory;
        TextView textViewName;

        public ViewHolder(View itemView) {
            super(itemView);
            imageViewStory = itemView.findViewById(R.id.imageViewStory);
            textViewName = itemView.findViewById(R.id.textViewName);
        }
    }
}
