package com.ixrenor.instagram.saver.dp;

import android.content.Context;

/**
 * Keeps the login WebView's Instagram session for the dp screens.
 */
public class UserDetails {

    Functions functions;

    public UserDetails(Context context) {
        functions = new Functions(context);
    }

    public void login() {
        functions.prefs().edit().putString(Functions.KEY_COOKIES, functions.getCookies()).apply();
    }

    /** Forgets the kept session (logout). */
    public void logout() {
        functions.prefs().edit().clear().apply();
    }
}
