/*
 * Binds each MultiUserModel to an item_account row and marks the row whose user id equals the
 * USERID value stored in SharePrefs. Both binding and the click handler read that stored id, so
 * the marker and the "already selected" toast follow the same rule. A tap on any other row writes
 * that account's cookies, csrf, session id and profile fields into both preference stores, then
 * starts SplashActivity with the action "ignore_ad".
 */
package com.ixrenor.instagram.saver.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram;
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstagramPref;
import com.ixrenor.instagram.saver.model.MultiUserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Lists the saved accounts and switches the active session to the tapped one by copying its stored
 * credentials into SharePrefs and SharedPrefsForInstagram.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so the adapter shows the caller's list; a null list is
     * allowed and counts as zero rows.
     */
    private ArrayList<MultiUserModel> multiUserModels;
    /**
     * Used for Glide, SharePrefs and resources, and cast to Activity for the toast on click, so it
     * must be an Activity.
     */
    private Context context;

    public AccountAdapter(Context context, ArrayList<MultiUserModel> multiUserModels) {
        this.context = context;
        this.multiUserModels = multiUserModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MultiUserModel model = multiUserModels.get(position);

        holder.textViewName.setText(model.getFullname());
        holder.textViewUser.setText(model.getUsername());
        Glide.with(context).load(model.getProfileImageUrl()).thumbnail(0.2f).into(holder.imageViewCover);

        // equals is called on getUser_id, so every model needs a non-null user id. The else branch
        // is needed because recycled rows may still show the marker from another account.
        if (model.getUser_id().equals(SharePrefs.getInstance(context).getString(SharePrefs.USERID))) {
            holder.imageViewCurrentAccount.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewCurrentAccount.setVisibility(View.GONE);
        }

        holder.relativeLayoutContent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Compared again at click time rather than trusting the bind-time result, because
                // USERID may have changed since this row was bound.
                if(model.getUser_id().equals(SharePrefs.getInstance(context).getString(SharePrefs.USERID))){
                    DialogUtils.toastIconInfo((Activity) context, context.getResources().getString(R.string.account_already_selected));
                }else{
                    // Every session and profile field is overwritten, so nothing from the previous
                    // account stays in SharePrefs.
                    SharePrefs pref = SharePrefs.getInstance(context);
                    pref.putString(SharePrefs.COOKIES, model.getCookies());
                    pref.putString(SharePrefs.CSRF, model.getCsrf());
                    pref.putString(SharePrefs.SESSIONID, model.getSession_id());
                    pref.putString(SharePrefs.USERID, model.getUser_id());
                    pref.putString(SharePrefs.FULLNAME, model.getFullname());
                    pref.putString(SharePrefs.USERNAME, model.getUsername());
                    pref.putString(SharePrefs.PROFILEIMAGEURL, model.getProfileImageUrl());
                    // The paste-link downloads read the login kept by SharedPrefsForInstagram.
                    new SharedPrefsForInstagram(context).setPreference(new ModelInstagramPref(model.getSession_id(),
                            model.getUser_id(), model.getCookies(), model.getCsrf(), "true"));
                    Log.e("SessionIdAdapter: ", "--" + model.getUser_id());

                    // Started only after both stores are written, so SplashActivity reads the new
                    // account's values.
                    Intent i = new Intent(context, SplashActivity.class);
                    i.setAction("ignore_ad");
                    context.startActivity(i);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of throwing.
        if (multiUserModels == null) {
            return 0;
        } else {
            return multiUserModels.size();
        }
    }

    /**
     * Looks up the row's views once per inflated item_account, so binding only sets values and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout relativeLayoutContent;
        public RoundedImageView imageViewCover;
        public TextView textViewName, textViewUser;
        public RoundedImageView imageViewCurrentAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayoutContent = itemView.findViewById(R.id.relativeLayoutContent);
            imageViewCover = itemView.findViewById(R.id.imageViewCover);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewUser = itemView.findViewById(R.id.textViewUser);
            imageViewCurrentAccount = itemView.findViewById(R.id.imageViewCurrentAccount);
        }
    }

}
