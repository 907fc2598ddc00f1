package com.ixrenor.instagram.saver.model.story;

import java.util.List;

/**
 * The stories tray answer: {"tray": [...]}.
 */
public class StoryModel {

    private List<TrayModel> tray;

    public List<TrayModel> getTray() {
        return tray;
    }
}
