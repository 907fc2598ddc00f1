package com.ixrenor.instagram.saver.model.igtv;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One IGTV video. Lists of these travel in an Intent, so it and its node are Serializable.
 */
public class NodeModel implements Serializable {

    @SerializedName("node")
    private NodeDataModel nodeDataModel;

    public NodeDataModel getNodeDataModel() {
        return nodeDataModel;
    }

    public static class NodeDataModel implements Serializable {
        private String shortcode;
        private String thumbnail_src;

        public String getShortcode() {
            return shortcode;
        }

        public String getThumbnail_src() {
            return thumbnail_src;
        }
    }
}
