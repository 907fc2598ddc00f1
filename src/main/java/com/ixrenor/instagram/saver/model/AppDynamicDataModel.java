/*
 * Bundles eleven string values, the admob IDs, reward and OpenApp IDs and Msg, that are set
 * together in one constructor call and then read or replaced one at a time. No check, default or
 * link between fields exists, so any value can be null.
 */
package com.ixrenor.instagram.saver.model;

public class AppDynamicDataModel {

    /**
     * Unlike AdsRoot, these fields have no Gson annotations.
     */
    private String admobBannerID ;
    private String admobBannerID2;
    private String admobBannerID3;
    private String admobIntentialID;
    private String admobIntentialID2;
    private String admobIntentialID3;
    private String admobNativeID;
    private String rewardID;
    /**
     * OpenAppID and Msg start with a capital letter, and setOpenAppID and setMsg assign them
     * without "this." because the parameter names differ only in case.
     */
    private String OpenAppID;
    private String Msg;
    private String admobID;

    /**
     * The parameter order differs from the field order: admobID comes first, then the banner,
     * "Intential", native, reward and OpenApp IDs, then Msg. All eleven are Strings, so a swapped
     * argument still compiles and goes unnoticed.
     */
    public AppDynamicDataModel(String admobID ,String admobBannerID, String admobBannerID2, String admobBannerID3, String admobIntentialID, String admobIntentialID2, String admobIntentialID3, String admobNativeID, String rewardID, String OpenAppID ,String Msg) {
        this.admobID=admobID;
        this.admobBannerID = admobBannerID;
        this.admobBannerID2 = admobBannerID2;
        this.admobBannerID3 = admobBannerID3;
        this.admobIntentialID = admobIntentialID;
        this.admobIntentialID2 = admobIntentialID2;
        this.admobIntentialID3 = admobIntentialID3;
        this.admobNativeID = admobNativeID;
        this.rewardID = rewardID;
        this.OpenAppID = OpenAppID;
        this.Msg = Msg;

    }

    /**
     * Each getter returns exactly what the constructor or the matching setter last stored, null
     * included.
     */
    public String getAdmobBannerID() {
        return admobBannerID;
    }

    public void setAdmobBannerID(String admobBannerID) {
        this.admobBannerID = admobBannerID;
    }

    public String getAdmobBannerID2() {
        return admobBannerID2;
    }

    public void setAdmobBannerID2(String admobBannerID2) {
        this.admobBannerID2 = admobBannerID2;
    }

    public String getAdmobBannerID3() {
        return admobBannerID3;
    }

    public void setAdmobBannerID3(String admobBannerID3) {
        this.admobBannerID3 = admobBannerID3;
    }

    public String getAdmobIntentialID() {
        return admobIntentialID;
    }

    public void setAdmobIntentialID(String admobIntentialID) {
        this.admobIntentialID = admobIntentialID;
    }

    public String getAdmobIntentialID2() {
        return admobIntentialID2;
    }

    public void setAdmobIntentialID2(String admobIntentialID2) {
        this.admobIntentialID2 = admobIntentialID2;
    }

    public String getAdmobIntentialID3() {
        return admobIntentialID3;
    }

    public void setAdmobIntentialID3(String admobIntentialID3) {
        this.admobIntentialID3 = admobIntentialID3;
    }

    public String getAdmobNativeID() {
        return admobNativeID;
    }

    public void setAdmobNativeID(String admobNativeID) {
        this.admobNativeID = admobNativeID;
    }

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public String getOpenAppID() {
        return OpenAppID;
    }

    /**
     * Replacing one value leaves all the others as they were, so a caller that changes several
     * must call each setter.
     */
    public void setOpenAppID(String openAppID) {
        OpenAppID = openAppID;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getAdmobID() {
        return admobID;
    }

    public void setAdmobID(String admobID) {
        this.admobID = admobID;
    }
}
