/*
 * Gson maps a post's web-shape JSON onto nested read-only classes. The root holds "graphql", that
 * holds "shortcode_media", and that is a ModelShortcodeMedia. A carousel's children are reached
 * through edge_sidecar_to_children, then each ModelEdNode's node, and each child is again a
 * ModelShortcodeMedia, so the same getters serve the post and its children. Gson fills the fields
 * by reflection, and a key absent from the JSON leaves its field null (false for is_video).
 */
package com.ixrenor.instagram.saver.ktn.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's JSON in the web shape: "graphql.shortcode_media". A carousel has its children in
 * edge_sidecar_to_children.edges[].node; a single media post has null there.
 */
public class ModelInstagramResponse {

    /**
     * Everything else hangs under "graphql". If the answer lacks that key this is null, so check
     * it before calling getShortcode_media.
     */
    @SerializedName("graphql")
    private ModelGraphshortcode modelGraphshortcode;

    public ModelGraphshortcode getModelGraphshortcode() {
        return modelGraphshortcode;
    }

    public static class ModelGraphshortcode {
        @SerializedName("shortcode_media")
        private ModelShortcodeMedia shortcode_media;

        public ModelShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    /** The post itself, and each carousel child (which has no owner and no children). */
    public static class ModelShortcodeMedia {
        /**
         * A missing "is_video" key reads as false.
         */
        @SerializedName("is_video")
        private boolean is_video;
        @SerializedName("video_url")
        private String video_url;
        @SerializedName("display_resources")
        private List<DisplayResource> display_resources;
        /**
         * Null for a single media post, so this field is what tells a carousel from a single post.
         */
        @SerializedName("edge_sidecar_to_children")
        private ModelGetEdgetoNode edge_sidecar_to_children;
        @SerializedName("owner")
        private Owner owner;

        public boolean isIs_video() {
            return is_video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public List<DisplayResource> getDisplay_resources() {
            return display_resources;
        }

        public ModelGetEdgetoNode getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }

        public Owner getOwner() {
            return owner;
        }
    }

    public static class ModelGetEdgetoNode {
        /**
         * Each entry of "edges" wraps one child under "node".
         */
        @SerializedName("edges")
        private List<ModelEdNode> modelEdNodes;

        public List<ModelEdNode> getModelEdNodes() {
            return modelEdNodes;
        }
    }

    public static class ModelEdNode {
        @SerializedName("node")
        private ModelShortcodeMedia modelNode;

        public ModelShortcodeMedia getModelNode() {
            return modelNode;
        }
    }

    /**
     * Only "username" is mapped, so Gson skips the owner's other keys.
     */
    public static class Owner {
        @SerializedName("username")
        private String username;

        public String getUsername() {
            return username;
        }
    }

    /** One image size; the largest is last. */
    public static class DisplayResource {
        @SerializedName("src")
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
