package com.ixrenor.instagram.saver.model.story;

/**
 * One user with stories in the stories tray.
 */
public class TrayModel {

    private UserModel user;

    public UserModel getUser() {
        return user;
    }
}
