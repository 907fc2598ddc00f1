package com.ixrenor.instagram.saver.model.story;

import java.io.Serializable;
import java.util.List;

/**
 * "image_versions2": the image sizes of a media item, largest first.
 */
public class ImageVersionModel implements Serializable {

    private List<CandidatesModel> candidates;

    public List<CandidatesModel> getCandidates() {
        return candidates;
    }
}
