/*
 * Builds one Retrofit APIServices on OkHttp with RxJava2 and Gson. Each endpoint method builds its
 * URL from Config, adds the stored session cookie and USER_AGENT, and passes the request to
 * call(). call runs the request on the io scheduler, delivers results on the main thread, and
 * wraps the caller's observer so delivery stops once the caller disposes it. The session is read
 * from SharePrefs on every request, so a new login applies without rebuilding the instance.
 */
package com.ixrenor.instagram.saver.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.ixrenor.instagram.saver.model.SearchUserModel;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.following.FollowingUserModel;
import com.ixrenor.instagram.saver.model.story.StoryModel;
import com.ixrenor.instagram.saver.model.timeline.TimelineModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Instagram calls of the app, on APIServices. Callers keep one DisposableObserver and hand it
 * in again and again, so each call subscribes a fresh observer that forwards to theirs until they
 * dispose it. Results arrive on the main thread.
 */
public class CommonAPI {

    /**
     * Sent as the User-Agent header on every request made here, callResult included.
     */
    private static final String USER_AGENT = "Instagram 219.0.0.12.117 Android (30/11; 420dpi; 1080x2129; samsung; SM-G991B; o1s; exynos2100; en_US; 346138365)";
    private static CommonAPI instance;
    private final Context context;
    private final APIServices apiServices;

    private CommonAPI(Context context) {
        // The application context is kept instead of the caller's, so the singleton never holds on
        // to an Activity.
        this.context = context.getApplicationContext();
        // A plain OkHttpClient is used, with no interceptors or timeouts set here beyond its
        // defaults.
        apiServices = new Retrofit.Builder().baseUrl(Config.API_URL).client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIServices.class);
    }

    /** One instance per application, as SharePrefs; a new application (process) gets a new one. */
    public static synchronized CommonAPI getInstance(Context context) {
        // The instance is rebuilt only when the application context object differs. synchronized
        // keeps two threads from each building one.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new CommonAPI(context);
        return instance;
    }

    /** The stored session: the saved cookie string, else the user id and session id. */
    private String cookie() {
        SharePrefs prefs = SharePrefs.getInstance(context);
        String cookies = prefs.getString(SharePrefs.COOKIES);
        // Example: with COOKIES empty, USERID 123 and SESSIONID abc the result is "ds_user_id=123;
        // sessionid=abc". If getString returned null for either value, concatenation would write
        // the text null.
        if (cookies != null && !cookies.isEmpty()) return cookies;
        return "ds_user_id=" + prefs.getString(SharePrefs.USERID) + "; sessionid=" + prefs.getString(SharePrefs.SESSIONID);
    }

    private <T> void call(Observable<T> request, DisposableObserver<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        if (!observer.isDisposed()) observer.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!observer.isDisposed()) observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (!observer.isDisposed()) observer.onComplete();
                    }
                });
    }

    public void callResult(DisposableObserver<JsonObject> observer, String url, String cookie) {
        // Uses the cookie string the caller passes instead of the stored session.
        call(apiServices.callResult(url, cookie, USER_AGENT), observer);
    }

    public void getStories(DisposableObserver<StoryModel> observer) {
        call(apiServices.getStoriesApi(Config.STORIES_LINK, cookie(), USER_AGENT), observer);
    }

    public void getTimeline(DisposableObserver<TimelineModel> observer, String maxId) {
        // maxId is URL-encoded before being appended, so characters such as & or = cannot break
        // the query.
        call(apiServices.getTimelineApi(Config.TIMELINE_LINK + Uri.encode(maxId), cookie(), USER_AGENT), observer);
    }

    public void getFullDetailFeed(DisposableObserver<FullDetailModel> observer, String userId, String maxId) {
        call(apiServices.getFullDetailInfoApi(Config.USERS_LINK + Uri.encode(userId) + "/full_detail_info/?max_id="
                + Uri.encode(maxId), cookie(), USER_AGENT), observer);
    }

    public void getSearchUserList(DisposableObserver<SearchUserModel> observer, String userName) {
        // The search text is encoded the same way, so spaces and symbols reach the q parameter
        // intact.
        call(apiServices.getUserSearch(Config.USERS_LINK + "search/?q=" + Uri.encode(userName), cookie(), USER_AGENT), observer);
    }

    public void getFollowingUser(DisposableObserver<FollowingUserModel> observer, String userId, String maxId) {
        call(apiServices.getFollowingUser(Config.FRIENDSHIPS_LINK + Uri.encode(userId) + "/following/?max_id="
                + Uri.encode(maxId), cookie(), USER_AGENT), observer);
    }

    /** IGTV videos of a user after endCursor ("" for the first page), as raw GraphQL JSON. */
    public void getIGTVNewChannelVideos(DisposableObserver<JsonObject> observer, String userId, String endCursor) {
        JsonObject variables = new JsonObject();
        variables.addProperty("id", userId);
        variables.addProperty("after", endCursor);
        // Example: userId 42 and endCursor "" give the variables {"id":"42","after":""}. That JSON
        // text is encoded as a whole and appended after variables=.
        call(apiServices.getIGTVNewChannel(Config.IGTV_LINK + Uri.encode(variables.toString()), cookie(), USER_AGENT), observer);
    }
}
