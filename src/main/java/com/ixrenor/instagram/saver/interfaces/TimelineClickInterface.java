/*
 * Five callbacks, one per action on a timeline row, each given the row's list position and its
 * TimelineItemModel.
 */
package com.ixrenor.instagram.saver.interfaces;

import com.ixrenor.instagram.saver.model.timeline.TimelineItemModel;

public interface TimelineClickInterface {
    void UserProfileClick(int position, TimelineItemModel model);

    void TimelineImageClick(int position, TimelineItemModel model);

    void DownloadClick(int position, TimelineItemModel model);

    void RepostClick(int position, TimelineItemModel model);

    void ShareClick(int position, TimelineItemModel model);
}
