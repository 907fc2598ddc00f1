/*
 * Maps four string IDs out of a JSON object, one banner and one "Intential" value each for the
 * plain keys and the IOS-suffixed keys. Gson sets the fields and callers read them through the
 * getters; nothing here checks or combines the values.
 */
package com.ixrenor.instagram.saver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsRoot {

    @SerializedName("admobBannerID")
    @Expose
    private String admobBannerID;

    @SerializedName("admobIntentialID")
    @Expose
    private String admobIntentialID;

    /**
     * The IOS-suffixed fields are separate keys, so a JSON object that has only the plain keys
     * leaves these null.
     */
    @SerializedName("admobBannerIDIOS")
    @Expose
    private String admobBannerIDIOS;

    @SerializedName("admobIntentialIDIOS")
    @Expose
    private String admobIntentialIDIOS;


    public String getAdmobBannerID() {
        return admobBannerID;
    }

    public void setAdmobBannerID(String admobBannerID) {
        this.admobBannerID = admobBannerID;
    }

    public String getAdmobIntentialID() {
        return admobIntentialID;
    }

    public void setAdmobIntentialID(String admobIntentialID) {
        this.admobIntentialID = admobIntentialID;
    }

    public String getAdmobBannerIDIOS() {
        return admobBannerIDIOS;
    }

    public void setAdmobBannerIDIOS(String admobBannerIDIOS) {
        this.admobBannerIDIOS = admobBannerIDIOS;
    }

    public String getAdmobIntentialIDIOS() {
        return admobIntentialIDIOS;
    }

    public void setAdmobIntentialIDIOS(String admobIntentialIDIOS) {
        this.admobIntentialIDIOS = admobIntentialIDIOS;
    }
}
