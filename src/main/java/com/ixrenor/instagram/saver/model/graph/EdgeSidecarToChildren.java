package com.ixrenor.instagram.saver.model.graph;

import java.util.List;

/**
 * The children of a carousel post.
 */
public class EdgeSidecarToChildren {

    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
