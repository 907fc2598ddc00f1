/*
 * Runs a user search on a new background thread and posts the "users" JSONArray from the response
 * to the default EventBus for a subscriber to receive. A failed request or unparsable response is
 * only printed, so nothing is posted for it.
 */
package com.ixrenor.instagram.saver.dp;

import android.content.Context;

import com.ixrenor.instagram.saver.api.Config;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SearchHandeler {

    Context context;
    Functions functions;

    public SearchHandeler(Context context){
        this.context = context;
        functions = new Functions(context);
    }

    public void getSearchResult(String query){
        String url = Config.SEARCH_WEB+query+"&include_reel=false";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EventBus.getDefault().post(new JSONObject(functions.page(url).text()).getJSONArray("users"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
