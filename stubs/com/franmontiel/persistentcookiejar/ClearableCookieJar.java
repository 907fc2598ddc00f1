// Replacement for PersistentCookieJar (not served here): an OkHttp cookie jar that can be cleared.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /** Drops the cookies that live only for this session (those without an expiry). */
    void clearSession();

    /** Drops every cookie, kept ones included. */
    void clear();
}
