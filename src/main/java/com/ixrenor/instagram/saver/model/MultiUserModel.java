/*
 * A mutable record of one saved account. It holds the session values (cookies, csrf, session_id,
 * user_id) and the display data (fullname, username, profileImageUrl), each with a plain getter
 * and setter. Gson matches JSON keys to field names, so renaming a field makes lists already
 * stored read that value back as null.
 */
package com.ixrenor.instagram.saver.model;

/**
 * One saved Instagram account. The app writes and reads the list itself with Gson, so the JSON
 * keys are the field names.
 */
public class MultiUserModel {

    /**
     * No field has a default. A model that is only partly set keeps null in the rest, and Gson by
     * default writes no key for a null field, so that key is absent from the stored JSON.
     */
    private String cookies;
    private String csrf;
    private String session_id;
    private String user_id;
    private String fullname;
    private String username;
    private String profileImageUrl;

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
