/*
 * Holds one width, height and URL entry that Gson fills from JSON keys of the same names. It is
 * Serializable, so it can be passed through standard Java object serialization along with whatever
 * holds it.
 */
package com.ixrenor.instagram.saver.ktn.instawithlogin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Candidate implements Serializable {

    /**
     * If a key is absent from the JSON, Gson leaves width and height at 0 and url at null, so
     * callers cannot tell a missing size from a zero size.
     */
    @SerializedName("width")
    private long width;
    @SerializedName("height")
    private long height;
    @SerializedName("url")
    private String url;

    /**
     * @return The width
     */
    @SerializedName("width")
    public long getWidth() {
        return width;
    }

    /**
     * @param width The width
     */
    @SerializedName("width")
    public void setWidth(long width) {
        this.width = width;
    }

    /**
     * @return The height
     */
    @SerializedName("height")
    public long getHeight() {
        return height;
    }

    /**
     * @param height The height
     */
    @SerializedName("height")
    public void setHeight(long height) {
        this.height = height;
    }

    /**
     * @return The url
     */
    @SerializedName("url")
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    @SerializedName("url")
    public void setUrl(String url) {
        this.url = url;
    }

}
