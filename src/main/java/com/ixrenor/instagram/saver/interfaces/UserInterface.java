/*
 * Callback handing its implementer a list position and its TrayModel.
 */
package com.ixrenor.instagram.saver.interfaces;

import com.ixrenor.instagram.saver.model.story.TrayModel;

public interface UserInterface {
    void userListClick(int position, TrayModel model);
}
