/*
 * Lists user search results held in a JSON array, with a row for each element showing the full
 * name, the username and a profile picture loaded through Glide. Each element must contain a
 * "user" object. When the adapter's type is 0, tapping a row opens DpViewActivity with that user's
 * pk and full name. setJsonArray swaps in a new result set and redraws every row.
 */
package com.ixrenor.instagram.saver.dp;

import android.content.Context;
import android.content.Intent;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    Context context;
    JSONArray jsonArray;
    /**
     * Only 0 makes rows open DpViewActivity; with any other value a tap does nothing.
     */
    int type;

    public SearchAdapter(Context context, JSONArray jsonArray, int type){
        this.context = context;
        this.jsonArray = jsonArray;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A missing key throws here and stops binding at that step, so a recycled row can keep
            // the text, image or click listener of the item it showed before.
            JSONObject user = jsonArray.getJSONObject(position).getJSONObject("user");
            holder.row_search_name_textview.setText(user.getString("full_name"));
            holder.row_search_detail_textview.setText(user.getString("username"));
            Glide.with(context).load(user.getString("profile_pic_url")).into(holder.row_search_imageview);
            holder.row_search_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(type == 0){
                        Intent intent = new Intent(context, DpViewActivity.class);
                        try {
                            // If pk or full_name cannot be read, the activity still starts, just
                            // without those extras.
                            intent.putExtra("id", user.getString("pk"));
                            intent.putExtra("name", user.getString("full_name"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        context.startActivity(intent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the favorite icon is hidden on every row even when binding
        // failed.
        holder.imageViewFavorite.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    /**
     * The adapter keeps the array it is given, not a copy, and notifyDataSetChanged rebinds all
     * visible rows from it.
     */
    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once so binding does not search the layout again; the username
     * goes into the view found as textViewName.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout row_search_lay;
        public RoundedImageView row_search_imageview;
        public TextView row_search_name_textview, row_search_detail_textview;
        public ImageView imageViewFavorite;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            row_search_lay = itemView.findViewById(R.id.relativeLayoutUsers);
            row_search_imageview = itemView.findViewById(R.id.imageViewUser);
            row_search_name_textview = itemView.findViewById(R.id.textViewUser);
            row_search_detail_textview = itemView.findViewById(R.id.textViewName);
            imageViewFavorite = itemView.findViewById(R.id.imageViewFavorite);
        }
    }
}
