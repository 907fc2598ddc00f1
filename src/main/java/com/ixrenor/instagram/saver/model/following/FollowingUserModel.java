package com.ixrenor.instagram.saver.model.following;

import com.ixrenor.instagram.saver.model.story.UserModel;

import java.util.ArrayList;

/**
 * One page of the users someone follows. next_max_id asks for the next page; null at the end.
 */
public class FollowingUserModel {

    private ArrayList<UserModel> users;
    private String next_max_id;

    public ArrayList<UserModel> getUsers() {
        return users;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
