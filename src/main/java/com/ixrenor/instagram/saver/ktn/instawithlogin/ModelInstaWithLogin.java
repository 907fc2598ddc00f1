package com.ixrenor.instagram.saver.ktn.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's JSON in the API shape ("items"), as it comes with a login or from the external API.
 * media_type 1 is an image, 2 a video, 8 a carousel whose children are in carousel_media.
 */
public class ModelInstaWithLogin {

    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    /** A post, or one child of a carousel. Video versions have the same keys as Candidate. */
    public static class Item {
        @SerializedName("code")
        private String code;
        @SerializedName("media_type")
        private int mediaType;
        @SerializedName("carousel_media_count")
        private int carouselMediaCount;
        @SerializedName("user")
        private User user;
        @SerializedName("carousel_media")
        private List<Item> carouselMedia;
        @SerializedName("video_versions")
        private List<Candidate> videoVersions;
        @SerializedName("image_versions2")
        private ImageVersions2 imageVersions2;

        public String getCode() {
            return code;
        }

        public int getMediaType() {
            return mediaType;
        }

        public int getCarouselMediaCount() {
            return carouselMediaCount;
        }

        public User getUser() {
            return user;
        }

        public List<Item> getCarouselMedia() {
            return carouselMedia;
        }

        public List<Candidate> getVideoVersions() {
            return videoVersions;
        }

        public ImageVersions2 getImageVersions2() {
            return imageVersions2;
        }
    }

    public static class User {
        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }
    }

    public static class ImageVersions2 {
        @SerializedName("candidates")
        private List<Candidate> candidates;

        public List<Candidate> getCandidates() {
            return candidates;
        }
    }
}
