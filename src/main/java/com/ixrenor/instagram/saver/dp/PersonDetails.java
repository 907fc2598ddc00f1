package com.ixrenor.instagram.saver.dp;

import android.content.Context;
import android.util.Log;

import com.ixrenor.instagram.saver.api.Config;

import org.json.JSONObject;

/**
 * Looks up a user's profile picture on Instagram.
 */
public class PersonDetails {

    Functions functions;

    public PersonDetails(Context context) {
        functions = new Functions(context);
    }

    /**
     * Blocking (run it off the main thread): the HD profile picture URL of the user id, else the
     * plain one, else "".
     */
    public String getProfilePicture(String userId) {
        try {
            String body = functions.connect(Config.USERS_LINK + userId + "/info/").execute().body();
            JSONObject user = new JSONObject(body).getJSONObject("user");
            JSONObject hd = user.optJSONObject("hd_profile_pic_url_info");
            String url = hd == null ? "" : hd.optString("url", "");
            return url.isEmpty() ? user.optString("profile_pic_url", "") : url;
        } catch (Exception e) {
            Log.e("PersonDetails", "profile picture of " + userId, e);
            return "";
        }
    }
}
