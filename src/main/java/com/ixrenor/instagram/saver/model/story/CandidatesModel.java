package com.ixrenor.instagram.saver.model.story;

import java.io.Serializable;

/**
 * One size of an image ("image_versions2.candidates") or one video version ("video_versions").
 */
public class CandidatesModel implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }
}
