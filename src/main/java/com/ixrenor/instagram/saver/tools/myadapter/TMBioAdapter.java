/*
 * Adapts an array of bio strings to a RecyclerView. Each row inflates list_item and shows one
 * string. Its copy view puts that string on the clipboard as a plain-text clip labelled "bio",
 * then shows a short toast. The array is kept by reference and getItemCount reads its length, so a
 * changed array needs a notify call before it shows.
 */
package com.ixrenor.instagram.saver.tools.myadapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.R;

/**
 * One row per bio; its copy button puts that bio on the clipboard.
 */
public class TMBioAdapter extends RecyclerView.Adapter<TMBioAdapter.ViewHolder> {

    Context context;
    String[] items;

    public TMBioAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // bio is captured at each bind. A recycled row gets a new listener for its new position,
        // so it copies the text it now shows.
        String bio = items[position];
        holder.text.setText(bio);
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces whatever the clipboard held before.
                clipboard.setPrimaryClip(ClipData.newPlainText("bio", bio));
                Toast.makeText(context, R.string.msg_copied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View copy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in list_item, or these fields are null when onBindViewHolder
            // uses them.
            text = itemView.findViewById(R.id.text);
            copy = itemView.findViewById(R.id.copy);
        }
    }
}
