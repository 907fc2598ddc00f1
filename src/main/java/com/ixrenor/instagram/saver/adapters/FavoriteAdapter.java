/*
 * Shows the favourite users on SearchAdapter's ViewHolder with the item_search row, and draws each
 * star as set because every listed user is a favourite. Row and star taps call straight into the
 * FavoriteActivity given at construction, passing the bound position and the FavModel.
 */
package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.FavoriteActivity;
import com.ixrenor.instagram.saver.model.FavModel;

import java.util.ArrayList;

/**
 * The favourite users on item_search rows, each with its star on. A row tap opens the user, a star
 * tap toggles the favourite, both through FavoriteActivity.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private ArrayList<FavModel> favList;
    private FavoriteActivity favoriteActivity;

    /**
     * The list is kept by reference: FavoriteActivity refills it in place and notifies.
     */
    public FavoriteAdapter(Context context, ArrayList<FavModel> favList, FavoriteActivity favoriteActivity) {
        this.context = context;
        this.favList = favList;
        this.favoriteActivity = favoriteActivity;
    }

    @NonNull
    @Override
    public SearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses SearchAdapter.ViewHolder, so the view ids must be the ones item_search provides.
        return new SearchAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.ViewHolder holder, int position) {
        final FavModel favModel = favList.get(position);
        holder.textViewName.setText(favModel.getFull_name());
        holder.textViewUser.setText(favModel.getUsername());
        // The 0.2 thumbnail shows a fifth-size version of the picture while the full one loads.
        Glide.with(context).load(favModel.getProfile_pic_url()).thumbnail(0.2f).into(holder.imageViewUser);
        holder.imageViewFavorite.setImageResource(R.drawable.ic_baseline_star_24);
        // The position is the one captured at bind time; rows get the current position again when
        // the list is redrawn after notifyDataSetChanged.
        holder.relativeLayoutUsers.setOnClickListener(v -> favoriteActivity.UserClick(position, favModel));
        holder.imageViewFavorite.setOnClickListener(v -> favoriteActivity.FavClicked(position, favModel));
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }
}
