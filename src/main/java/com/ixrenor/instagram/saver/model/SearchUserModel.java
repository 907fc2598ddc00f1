/*
 * Gson fills userList from the "users" array. The list is null if the key is missing, and each
 * UserModel arrives with isFav at 0 until the app sets it.
 */
package com.ixrenor.instagram.saver.model;

import com.google.gson.annotations.SerializedName;
import com.ixrenor.instagram.saver.model.story.UserModel;

import java.util.ArrayList;

/**
 * The user search answer: {"users": [...]}.
 */
public class SearchUserModel {

    @SerializedName("users")
    private ArrayList<UserModel> userList;

    public ArrayList<UserModel> getUserList() {
        return userList;
    }
}
