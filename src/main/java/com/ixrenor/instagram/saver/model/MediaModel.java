package com.ixrenor.instagram.saver.model;

import com.google.gson.annotations.SerializedName;
import com.ixrenor.instagram.saver.model.story.CandidatesModel;
import com.ixrenor.instagram.saver.model.story.ImageVersionModel;

import java.util.List;

/**
 * One media item of a post in the API shape ("items"). media_type 1 is an image, 2 a video, 8 a
 * carousel, whose items are in "carousel_media".
 */
public class MediaModel {

    private long pk;
    private int media_type;
    @SerializedName("video_versions")
    private List<CandidatesModel> videoVersionModelsList;
    @SerializedName("image_versions2")
    private ImageVersionModel imageVersionModel;
    @SerializedName("carousel_media")
    private List<MediaModel> carouselMedia;

    public long getPk() {
        return pk;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<CandidatesModel> getVideoVersionModelsList() {
        return videoVersionModelsList;
    }

    public ImageVersionModel getImageVersionModel() {
        return imageVersionModel;
    }

    public List<MediaModel> getCarouselMedia() {
        return carouselMedia;
    }
}
