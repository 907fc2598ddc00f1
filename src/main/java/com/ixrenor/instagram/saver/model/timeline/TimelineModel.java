package com.ixrenor.instagram.saver.model.timeline;

import java.util.List;

/**
 * One page of the home timeline. next_max_id asks for the next page.
 */
public class TimelineModel {

    private List<TimelineItemModel> items;
    private boolean more_available;
    private String next_max_id;

    public List<TimelineItemModel> getItems() {
        return items;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
