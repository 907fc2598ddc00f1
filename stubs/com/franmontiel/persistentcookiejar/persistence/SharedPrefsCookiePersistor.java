// Replacement for PersistentCookieJar: cookies kept in SharedPreferences, each stored as its URL and
// its Set-Cookie text, parsed back with okhttp3.Cookie.parse.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor implements CookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String url(Cookie c) {
        return (c.secure() ? "https://" : "http://") + c.domain() + c.path();
    }

    private static String key(Cookie c) {
        return url(c) + "|" + c.name() + (c.hostOnly() ? "|host" : "");
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String v = String.valueOf(e.getValue());
            int space = v.indexOf(' ');
            HttpUrl url = space < 0 ? null : HttpUrl.parse(v.substring(0, space));
            Cookie c = url == null ? null : Cookie.parse(url, v.substring(space + 1));
            if (c != null) list.add(c);
        }
        return list;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        // This stores the URL and the Set-Cookie text where the library stores a serialized
        // cookie, so loadAll skips the library's saved entries, which contain no space.
        for (Cookie c : cookies) ed.putString(key(c), url(c) + " " + c);
        ed.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor ed = prefs.edit();
        for (Cookie c : cookies) ed.remove(key(c));
        ed.apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }
}
