package com.ixrenor.instagram.saver.api;

/**
 * Every host and endpoint the app calls. Each host is a Java system property whose default is the
 * real host, so tests and the start command can point the app at the stand-in server. The values
 * are read once, when this class is first used.
 */
public class Config {

    public static final String INSTAGRAM_URL = System.getProperty("app.instagram.url", "https://www.instagram.com/");
    public static final String API_URL = System.getProperty("app.instagram.api.url", "https://i.instagram.com/");
    public static final String APPDATA_URL = System.getProperty("app.appdata.url", "https://app-data.example/");
    public static final String EXTERNAL_API_URL = System.getProperty("app.external.api.url", "https://api.example/ini/ilog.php");
    public static final String LOGIN_URL = System.getProperty("app.login.url", "https://www.instagram.com");

    /** Post and IGTV page bases: base + shortcode + "?__a=1". */
    public static final String POSTDETAILLINK = INSTAGRAM_URL + "p/";
    public static final String POSTDETAILLINKIGTV = INSTAGRAM_URL + "tv/";
    /** Web top search; the query and "&include_reel=false" follow. */
    public static final String SEARCH_WEB = INSTAGRAM_URL + "web/search/topsearch/?context=blended&query=";
    /** IGTV pages; the URL-encoded JSON variables {"id","after"} follow. */
    public static final String IGTV_LINK = INSTAGRAM_URL + "graphql/query/?variables=";

    public static final String STORIES_LINK = API_URL + "api/v1/feed/reels_tray/";
    public static final String TIMELINE_LINK = API_URL + "api/v1/feed/timeline/?max_id=";
    /** users/{id}/full_detail_info/?max_id=, users/{id}/info/ and users/search/?q= */
    public static final String USERS_LINK = API_URL + "api/v1/users/";
    /** friendships/{id}/following/?max_id= */
    public static final String FRIENDSHIPS_LINK = API_URL + "api/v1/friendships/";
}
