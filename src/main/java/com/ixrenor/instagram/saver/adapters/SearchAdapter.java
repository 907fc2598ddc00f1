/*
 * Shows a list of users with an optional favourite star. The constructor sets each UserModel's
 * isFav once from DatabaseHandler, and each bind draws a filled or outlined star from that flag.
 * Clicks go to the two interfaces with the bound position and user. The adapter writes nothing to
 * the database, so after a star tap the star only changes once the caller updates isFav and
 * notifies the adapter.
 */
package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.interfaces.FavoriteClickInterface;
import com.ixrenor.instagram.saver.interfaces.FollowingClickInterface;
import com.ixrenor.instagram.saver.model.story.UserModel;

import java.util.ArrayList;

/**
 * Rows of users: picture, full name, username and the favourite star. A row tap goes to
 * UserClick, a star tap to FavClicked. Without a favourite listener the star is hidden.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private ArrayList<UserModel> userList;
    private FollowingClickInterface followingClickInterface;
    private FavoriteClickInterface favoriteClickInterface;

    /**
     * The list is kept by reference. Each user's star starts from the favourites table.
     */
    public SearchAdapter(Context context, ArrayList<UserModel> userList, FollowingClickInterface followingClickInterface,
                         FavoriteClickInterface favoriteClickInterface) {
        this.context = context;
        this.userList = userList;
        this.followingClickInterface = followingClickInterface;
        this.favoriteClickInterface = favoriteClickInterface;
        // One handler serves the whole loop, and each user costs one query on the calling thread.
        // userList must be non-null here, because the loop reads it before any null check.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        for (UserModel user : userList) {
            // The pk is converted to text because the favourites table stores pk as TEXT. isFav is
            // 1 for a stored user and 0 otherwise.
            user.setIsFav(databaseHandler.checkFavUserData(String.valueOf(user.getPk())) ? 1 : 0);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UserModel user = userList.get(position);
        holder.textViewName.setText(user.getFull_name());
        holder.textViewUser.setText(user.getUsername());
        Glide.with(context).load(user.getProfile_pic_url()).thumbnail(0.2f).into(holder.imageViewUser);
        // Reports the position and user captured at bind time.
        holder.relativeLayoutUsers.setOnClickListener(v -> followingClickInterface.UserClick(position, user));
        // favoriteClickInterface is fixed for the adapter's lifetime, so every row takes the same
        // branch. That is why a recycled holder never needs the star made visible again.
        if (favoriteClickInterface == null) {
            holder.imageViewFavorite.setVisibility(View.GONE);
        } else {
            // Example: isFav 1 gives the filled star; 0, or any other value, gives the outlined
            // star.
            holder.imageViewFavorite.setImageResource(user.getIsFav() == 1 ? R.drawable.ic_baseline_star_24 : R.drawable.ic_baseline_star_border_24);
            holder.imageViewFavorite.setOnClickListener(v -> favoriteClickInterface.FavClicked(position, user));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return userList == null ? 0 : userList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayoutUsers;
        public RoundedImageView imageViewUser;
        public TextView textViewName, textViewUser;
        public ImageView imageViewFavorite;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayoutUsers = itemView.findViewById(R.id.relativeLayoutUsers);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewUser = itemView.findViewById(R.id.textViewUser);
            imageViewFavorite = itemView.findViewById(R.id.imageViewFavorite);
        }
    }
}
