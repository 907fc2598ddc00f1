package com.ixrenor.instagram.saver.utils;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Process-wide state of the subscription screens and the Instagram download helpers; the
 * helpers are those of Utils.
 */
public class iUtils {

    public static boolean isSubactive = false;
    public static List<SkuDetails> SkuDetailsList = new ArrayList<>();

    /** Cookie header for requests made without a stored login; empty until one is known. */
    public static String myInstagramTempCookies = "";

    public static final String[] UserAgentsList = Utils.UserAgentsList;
    public static final String[] UserAgentsListLogin = Utils.UserAgentsListLogin;

    public static boolean checkURL(String url) {
        return Utils.checkURL(url);
    }

    public static int getRandomNumber(int bound) {
        return Utils.getRandomNumber(bound);
    }

    public static String getVideoFilenameFromURL(String url) {
        return Utils.getVideoFilenameFromURL(url);
    }

    public static String getImageFilenameFromURL(String url) {
        return Utils.getImageFilenameFromURL(url);
    }

    /**
     * The list without repeated entries, first occurrences kept in order.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(new LinkedHashSet<>(list));
    }
}
