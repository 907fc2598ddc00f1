/*
 * Gson maps a user's full detail into three parts: user_detail.user for the profile, feed for a
 * page of posts and reel_feed for the stories. The last two are both Feed objects holding
 * ItemModel lists. Field names match the JSON keys except hdProfileModel, which reads
 * "hd_profile_pic_url_info". A missing key leaves an object null, a count 0 and a flag false, so a
 * 0 count cannot tell an empty profile from an absent field.
 */
package com.ixrenor.instagram.saver.model.detail;

import com.google.gson.annotations.SerializedName;
import com.ixrenor.instagram.saver.model.story.ItemModel;

import java.util.ArrayList;

/**
 * A user's full detail: the profile, one page of posts ("feed") and the current stories
 * ("reel_feed").
 */
public class FullDetailModel {

    /**
     * The profile sits two levels down, so callers reach it with getUser_detail().getUser(), and
     * either step can be null.
     */
    private UserDetail user_detail;
    private Feed feed;
    /**
     * Stories reuse the Feed type, so they arrive as the same ItemModel objects as posts.
     */
    private Feed reel_feed;

    public UserDetail getUser_detail() {
        return user_detail;
    }

    public Feed getFeed() {
        return feed;
    }

    public Feed getReel_feed() {
        return reel_feed;
    }

    public static class UserDetail {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private String full_name;
        private String username;
        private String profile_pic_url;
        private String biography;
        private int media_count, follower_count, following_count;
        private boolean is_private, is_verified;
        /**
         * Read the larger picture with getHdProfileModel().getUrl(). Check the holder for null
         * first, since a missing key leaves it null.
         */
        @SerializedName("hd_profile_pic_url_info")
        private HdProfileModel hdProfileModel;

        public String getFull_name() {
            return full_name;
        }

        public String getUsername() {
            return username;
        }

        public HdProfileModel getHdProfileModel() {
            return hdProfileModel;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }

        public String getBiography() {
            return biography;
        }

        public int getMedia_count() {
            return media_count;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public int getFollowing_count() {
            return following_count;
        }

        public boolean isIs_private() {
            return is_private;
        }

        public boolean isIs_verified() {
            return is_verified;
        }
    }

    public static class HdProfileModel {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** A list of items; next_max_id asks for the next page of posts. */
    public static class Feed {
        private ArrayList<ItemModel> items;
        /**
         * Pass next_max_id back to get the following page while more_available is true.
         */
        private boolean more_available;
        private String next_max_id;

        public ArrayList<ItemModel> getItems() {
            return items;
        }

        public boolean isMore_available() {
            return more_available;
        }

        public String getNext_max_id() {
            return next_max_id;
        }
    }
}
