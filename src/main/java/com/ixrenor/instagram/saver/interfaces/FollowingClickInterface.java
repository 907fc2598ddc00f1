/*
 * Callback handing its implementer a list position and its UserModel.
 */
package com.ixrenor.instagram.saver.interfaces;

import com.ixrenor.instagram.saver.model.story.UserModel;

public interface FollowingClickInterface {
    void UserClick(int position, UserModel userModel);
}
