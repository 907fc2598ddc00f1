/*
 * Holds one favourite user's row and cannot be changed after construction. The constructor takes
 * all five values and only getters follow, so changing a favourite means building a new object.
 */
package com.ixrenor.instagram.saver.model;

/**
 * A favourite user, one row of the favourites table.
 */
public class FavModel {

    /**
     * pk is a String here while UserModel holds it as a long, so moving a user between the two
     * needs a conversion by the caller.
     */
    private final String pk;
    private final String username;
    private final String full_name;
    private final String profile_pic_id;
    private final String profile_pic_url;

    public FavModel(String pk, String username, String full_name, String profile_pic_id, String profile_pic_url) {
        this.pk = pk;
        this.username = username;
        this.full_name = full_name;
        this.profile_pic_id = profile_pic_id;
        this.profile_pic_url = profile_pic_url;
    }

    public String getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }
}
