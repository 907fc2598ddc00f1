/*
 * Gson maps one home-timeline post. Its media uses the same ImageVersionModel and CandidatesModel
 * types as ItemModel, and its author is a UserModel. All fields are read through getters only, and
 * an absent key leaves a reference null and a number 0.
 */
package com.ixrenor.instagram.saver.model.timeline;

import com.ixrenor.instagram.saver.model.story.CandidatesModel;
import com.ixrenor.instagram.saver.model.story.ImageVersionModel;
import com.ixrenor.instagram.saver.model.story.UserModel;

import java.util.List;

/**
 * One post of the home timeline. taken_at is in seconds since the epoch.
 */
public class TimelineItemModel {

    private long pk;
    private String id;
    private String code;
    private int media_type;
    private ImageVersionModel image_versions2;
    private List<CandidatesModel> video_versions;
    private UserModel user;
    /**
     * A long, so counts beyond the int range still fit.
     */
    private long like_count;
    /**
     * Check getCaption() for null before calling getText().
     */
    private Caption caption;
    /**
     * Multiply by 1000 for the milliseconds java.util.Date takes; for example, 1,500 seconds
     * becomes 1,500,000 ms.
     */
    private long taken_at;

    public long getPk() {
        return pk;
    }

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

    public UserModel getUser() {
        return user;
    }

    public long getLike_count() {
        return like_count;
    }

    public Caption getCaption() {
        return caption;
    }

    public long getTaken_at() {
        return taken_at;
    }

    /** The caption; null when the post has none. */
    public static class Caption {
        private String text;

        public String getText() {
            return text;
        }
    }
}
