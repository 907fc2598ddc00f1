package com.ixrenor.instagram.saver.model.graph;

import java.util.List;

/**
 * A post in the web shape, and each child of a carousel ("edge_sidecar_to_children", null for a
 * single media post). display_resources lists the image sizes, smallest first.
 */
public class ShortcodeMedia {

    private String id;
    private boolean is_video;
    private String video_url;
    private List<DisplayResource> display_resources;
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public String getId() {
        return id;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }

    public static class DisplayResource {
        private String src;

        public String getSrc() {
            return src;
        }
    }
}
