package com.ixrenor.instagram.saver.ktn.instawithlogin;

/**
 * The Instagram login kept by SharedPrefsForInstagram. Kotlin callers read both the public fields
 * (PREFERENCE_USERID) and the getters (preferencE_USERID), so both exist.
 */
public class ModelInstagramPref {

    public String PREFERENCE_SESSIONID;
    public String PREFERENCE_USERID;
    public String PREFERENCE_COOKIES;
    public String PREFERENCE_CSRFTOKEN;
    public String PREFERENCE_ISINSTAGRAMLOGEDIN;

    public ModelInstagramPref(String sessionId, String userId, String cookies, String csrfToken,
                              String isInstagramLoggedIn) {
        PREFERENCE_SESSIONID = sessionId;
        PREFERENCE_USERID = userId;
        PREFERENCE_COOKIES = cookies;
        PREFERENCE_CSRFTOKEN = csrfToken;
        PREFERENCE_ISINSTAGRAMLOGEDIN = isInstagramLoggedIn;
    }

    public String getPREFERENCE_SESSIONID() {
        return PREFERENCE_SESSIONID;
    }

    public String getPREFERENCE_USERID() {
        return PREFERENCE_USERID;
    }

    public String getPREFERENCE_ISINSTAGRAMLOGEDIN() {
        return PREFERENCE_ISINSTAGRAMLOGEDIN;
    }
}
