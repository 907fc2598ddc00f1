/*
 * Maps each media category to a fixed downloader page address, which getUrl returns unchanged.
 */
package com.ixrenor.instagram.saver.utils;

public enum InstaWebCategory {

    PHOTO("https://indownloader.com/download-instagram-photo/"),
    VIDEO("https://indownloader.com/download-instagram-video/"),
    STORY("https://indownloader.com/download-instagram-stories/"),
    REEL("https://indownloader.com/download-instagram-reels/"),
    PROFILE("https://indownloader.com/download-instagram-profile/");

    /**
     * Fixed for each constant when the enum is created.
     */
    private final String url;

    InstaWebCategory(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
