/*
 * A mutable holder for one viewer page, filled through setters one field at a time. The video flag
 * says which URL the page uses: videoUrl with thumbnail as its cover, or imageUrl alone. Fields
 * never set stay null.
 */
package com.ixrenor.instagram.saver.model;

/**
 * One page of the media viewer: an image, or a video with its cover image.
 */
public class FullViewModel {

    /**
     * Defaults to false, so a page whose setVideo is never called counts as an image.
     */
    private boolean video;
    private String videoUrl;
    private String imageUrl;
    private String thumbnail;
    private String id;

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
