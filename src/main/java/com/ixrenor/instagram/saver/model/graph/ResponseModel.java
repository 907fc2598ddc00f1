package com.ixrenor.instagram.saver.model.graph;

import com.google.gson.annotations.SerializedName;
import com.ixrenor.instagram.saver.model.MediaModel;

import java.util.List;

/**
 * A post's "?__a=1" JSON, in either shape: the web one ("graphql.shortcode_media") and the API one
 * ("items").
 */
public class ResponseModel {

    private Graphql graphql;
    @SerializedName("items")
    private List<MediaModel> edges;

    public Graphql getGraphql() {
        return graphql;
    }

    /** The post's items: a carousel's own items, else the "items" list (the one post). */
    public List<MediaModel> getEdges() {
        if (edges != null && edges.size() == 1 && edges.get(0).getCarouselMedia() != null)
            return edges.get(0).getCarouselMedia();
        return edges;
    }

    public static class Graphql {
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }
}
