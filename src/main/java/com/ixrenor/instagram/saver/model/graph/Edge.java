package com.ixrenor.instagram.saver.model.graph;

/**
 * One child of a carousel post.
 */
public class Edge {

    private ShortcodeMedia node;

    public ShortcodeMedia getNode() {
        return node;
    }
}
