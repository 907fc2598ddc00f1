/*
 * Stores app settings and two string lists in the SharedPreferences file named after the package.
 * Instance methods use the Context given to the constructor, while the static boolean helpers take
 * a Context on each call but use the same file. Bookmarks and hashtags are each kept as one JSON
 * array string under their own key, and every change reads the whole array, edits it and writes it
 * back.
 */
package com.ixrenor.instagram.saver.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixrenor.instagram.saver.tools.handeler.Functions;

import org.json.JSONArray;
import org.json.JSONException;

public class Pref {
    Context context;
    Gson gson;
    Functions functions;


    /**
     * Any exception while building functions or gson is swallowed, so those fields may stay null;
     * context is assigned first, and the string helpers need only context.
     */
    public Pref(Context context) {

        this.context = context;
        try {
            functions = new Functions(context);
            gson = new GsonBuilder().create();
        } catch (Exception ex) {
        }
    }



    public void write(String key, String data) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putString(key, data);

        // commit writes synchronously, so a read right after this call sees the new value.
        editor.commit();
    }

    public static void writeBool(Context context, String key, boolean data) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = settings.edit();

        editor.putBoolean(key, data);

        editor.commit();
    }

    public String read(String key) {
        SharedPreferences settings;


        settings = this.context.getSharedPreferences(this.context.getPackageName(), Context.MODE_PRIVATE);

        // A missing key returns the four-letter text "null", not a null reference, and the JSON
        // and number parsers below cannot parse that text.
        return settings.getString(key, "null");
    }

    public static boolean getBool(Context context, String key) {
        SharedPreferences settings;


        settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        return settings.getBoolean(key, false);
    }


    public void addToBookMark(String url) {
        JSONArray jsonArray = new JSONArray();
        try {
            // With no bookmarks stored, parsing "null" throws and the empty array created above is
            // kept, so the first url becomes element 0.
            jsonArray = new JSONArray(read("bookmarks"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(url);

        write("bookmarks", jsonArray.toString());

    }

    public JSONArray getBookMarks() {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(read("bookmarks"));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public JSONArray removeFromBookMark(String url) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(read("bookmarks"));

            // Only the first entry whose text contains url is removed, so url "abc" also matches a
            // stored "xabcx"; if parsing fails, nothing is written and an empty array is returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                String q = jsonArray.getString(i);
                if (q.contains(url)) {
                    jsonArray.remove(i);
                    break;
                }
            }

            write("bookmarks", jsonArray.toString());


        } catch (JSONException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public void addToHashTagCollection(String tag) {
        JSONArray jsonArray = getHashTagCollection();
        jsonArray.put(tag);

        write("hashTagCollection", jsonArray.toString());

    }

    public JSONArray getHashTagCollection() {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(read("hashTagCollection"));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public void removeFromHashtagCollection(String tag) {
        JSONArray jsonArray = getHashTagCollection();
        // Both sides are trimmed before an exact compare, so " #cat " removes a stored "#cat";
        // only the first match is removed, and the array is written back even when nothing
        // matched.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String t = jsonArray.getString(i).trim();
                t = t.trim();
                if (t.equals(tag.trim())) {
                    jsonArray.remove(i);
                    break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        write("hashTagCollection",jsonArray.toString());

    }

    public int getPermissionState(String key) {
        // Key "X" reads "requestX"; an absent value comes back as "null", parseInt throws, and -1
        // is returned, as it is for any non-integer text.
        String k = "request" + key;
        try {
            String v = read(k);
            Log.i("requst_code", "request" + v);
            return Integer.parseInt(v);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

}
