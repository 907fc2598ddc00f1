package com.ixrenor.instagram.saver.model.story;

import java.io.Serializable;

/**
 * An Instagram user as the API lists it. isFav is set by the app, not read from JSON.
 */
public class UserModel implements Serializable {

    private long pk;
    private String username;
    private String full_name;
    private String profile_pic_url;
    private String profile_pic_id;
    private int isFav;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
