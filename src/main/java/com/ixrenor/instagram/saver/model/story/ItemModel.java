package com.ixrenor.instagram.saver.model.story;

import java.io.Serializable;
import java.util.List;

/**
 * A feed post or a story of a user. Whole lists of these travel in an Intent, so it and all it
 * holds are Serializable.
 */
public class ItemModel implements Serializable {

    private String id;
    private String code;
    private int media_type;
    private ImageVersionModel image_versions2;
    private List<CandidatesModel> video_versions;
    private List<ItemModel> carousel_media;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionModel getImage_versions2() {
        return image_versions2;
    }

    public List<CandidatesModel> getVideo_versions() {
        return video_versions;
    }

    public List<ItemModel> getCarousel_media() {
        return carousel_media;
    }
}
