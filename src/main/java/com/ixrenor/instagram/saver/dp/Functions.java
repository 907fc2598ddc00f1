package com.ixrenor.instagram.saver.dp;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.utils.Utils;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;

/**
 * Instagram requests of the dp screens, made with the session of the login WebView (or the one
 * UserDetails.login kept).
 */
public class Functions {

    static final String PREFS_NAME = "dp_user";
    static final String KEY_COOKIES = "cookies";

    Context context;

    public Functions(Context context) {
        this.context = context;
    }

    /**
     * The logged-in user's id (the ds_user_id cookie), or the text "null" when there is none.
     */
    public String getUserId() {
        for (String cookie : getCookies().split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("ds_user_id") && !pair[1].isEmpty()) {
                return pair[1];
            }
        }
        return "null";
    }

    String getCookies() {
        String cookies = null;
        try {
            cookies = CookieManager.getInstance().getCookie(Config.INSTAGRAM_URL);
        } catch (Exception ignored) {
            // No WebView on this device: fall back to the kept session.
        }
        if (cookies == null || cookies.isEmpty()) {
            cookies = prefs().getString(KEY_COOKIES, "");
        }
        return cookies;
    }

    SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    Connection connect(String url) {
        return Jsoup.connect(url).ignoreContentType(true).userAgent(Utils.UserAgentsListLogin[0])
                .header("Cookie", getCookies());
    }

    /**
     * Blocking GET of url with the session cookies.
     */
    public Document page(String url) throws IOException {
        return connect(url).get();
    }
}
