/*
 * Runs the home screen: a horizontal tray of stories, a vertical paged timeline with inline video,
 * and per-post download, repost and share actions. onCreateView builds the lists and calls
 * setStoriesApi. The stories observer fills the tray, then requests the first timeline page. The
 * timeline observer appends to timelineListAll, which PostAdapter displays, and updates the paging
 * state (MaxId, LIMIT_START, isMoreAvailable), which the scroll listener uses to fetch further
 * pages. Action clicks store Code and ShareRepostDownload, which the post-details observer reads
 * to decide what to save, and one ExoPlayer field holds the video currently playing.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.adapters.PostAdapter;
import com.ixrenor.instagram.saver.adapters.ProfileAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.interfaces.TimelineClickInterface;
import com.ixrenor.instagram.saver.interfaces.UserInterface;
import com.ixrenor.instagram.saver.model.graph.Edge;
import com.ixrenor.instagram.saver.model.graph.EdgeSidecarToChildren;
import com.ixrenor.instagram.saver.model.graph.ResponseModel;
import com.ixrenor.instagram.saver.model.story.StoryModel;
import com.ixrenor.instagram.saver.model.story.TrayModel;
import com.ixrenor.instagram.saver.model.timeline.TimelineItemModel;
import com.ixrenor.instagram.saver.model.timeline.TimelineModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements UserInterface, TimelineClickInterface {

    /**
     * Obtained once in onCreateView and null-checked before every request, so requests made before
     * the view exists do nothing.
     */
    CommonAPI commonAPI;
    ProfileAdapter profileAdapter;
    RecyclerView recyclerViewPost;
    PostAdapter postAdapter;
    RecyclerView recyclerViewTimeline;
    ProgressBar progressBar;
    /**
     * Cursor for the next timeline page; empty means the first page. A refresh resets it, and a
     * response overwrites it only when it carries a non-null next_max_id.
     */
    String MaxId = "";
    SharePrefs sharePrefs;

    /**
     * Counts the timeline pages received since the last refresh; while it is 0 the next response
     * clears the list before adding. Being static, its value is shared by every instance of this
     * fragment.
     */
    private static int LIMIT_START = 0;
    /**
     * Written on each downward scroll and used only for the end-of-list test in onScrolled.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Passed to PostAdapter when it is built; the timeline observer clears and appends to this
     * same object, then notifies the adapter, so reassigning the field would leave the adapter
     * showing the old list.
     */
    ArrayList<TimelineItemModel> timelineListAll;
    /**
     * Gate for loading the next page: cleared before each page request so later scroll events
     * don't send it again, then set from the response's more_available flag.
     */
    boolean isMoreAvailable = false;
    /**
     * The check in checkHome and onRequestPermissionsResult uses this array, while the request
     * itself passes Utils.permissions.
     */
    String[] permissionsList = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};


    SwipeRefreshLayout swipeRefreshLayout;
    TextView textViewReadMe;
    /**
     * Set by the click handlers before the post-details request; disposableObserver reads
     * ShareRepostDownload to choose between saving every carousel child ("Download") and only the
     * first, and it is also handed to Utils.startDownload.
     */
    String Code = "", ShareRepostDownload = "";
    /**
     * Row whose video view holds the current player, kept so that view can be hidden when the
     * player is released.
     */
    public PostAdapter.ViewHolder viewHolder;
    LinearLayout linearLayoutStories, linearLayoutPlaceHolder;
    /**
     * At most one player is held; it is set to null after release so the scroll listener and
     * onPause release it only once.
     */
    private SimpleExoPlayer player;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        commonAPI = CommonAPI.getInstance(getActivity());
        sharePrefs = SharePrefs.getInstance(getActivity());
        recyclerViewPost = view.findViewById(R.id.recyclerViewPost);
        recyclerViewTimeline = view.findViewById(R.id.recyclerViewTimeline);
        progressBar = view.findViewById(R.id.progressBar);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        linearLayoutStories = view.findViewById(R.id.linearLayoutStories);
        linearLayoutPlaceHolder = view.findViewById(R.id.linearLayoutPlaceHold);
        // The login check below decides which of the two layouts stays visible.
        linearLayoutStories.setVisibility(View.VISIBLE);

        // When not logged in, the story tray is hidden and the placeholder with the read-me link
        // is shown instead.
        if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
            linearLayoutStories.setVisibility(View.VISIBLE);
            linearLayoutPlaceHolder.setVisibility(View.GONE);
        } else {
            linearLayoutStories.setVisibility(View.GONE);
            linearLayoutPlaceHolder.setVisibility(View.VISIBLE);
        }

        textViewReadMe = view.findViewById(R.id.textViewReadMe);
        textViewReadMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.initNoteDialog(getActivity());
            }
        });


        // A grid with span count 1 and horizontal orientation lays the stories out as one
        // scrolling row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1);
        recyclerViewPost.setLayoutManager(gridLayoutManager);
        recyclerViewPost.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        timelineListAll = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerViewTimeline.setLayoutManager(layoutManager);
        recyclerViewTimeline.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // The fragment is passed as the click callback, so the UserProfileClick,
        // TimelineImageClick and action methods below receive the row's events.
        postAdapter = new PostAdapter(getActivity(), timelineListAll, HomeFragment.this);
        recyclerViewTimeline.setAdapter(postAdapter);
        // Video taps arrive with the row's holder, so startVideo can attach the player to that
        // row's view.
        postAdapter.setOnClickLisner((holder, model) -> {
            startVideo(holder, model);
        });
        // Shows the refresh spinner until the first timeline response or error, or the offline
        // notice, hides it.
        swipeRefreshLayout.setRefreshing(true);
        // Only stories are requested here; the timeline request follows from the stories observer.
        setStoriesApi();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting LIMIT_START to 0 makes the next timeline response replace the list,
                // the empty MaxId requests from the top, and clearing isMoreAvailable blocks
                // scroll paging until the new first page sets it again.
                LIMIT_START = 0;
                isMoreAvailable = false;
                MaxId = "";
                setStoriesApi();
            }
        });

        recyclerViewTimeline.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is true whenever the list is not at its bottom, so
                // scrolling anywhere but at the very end stops and releases the playing video and
                // hides its view.
                if (recyclerView.canScrollVertically(1)) {
                    Log.d("TAG", "onScrolled: sdsd");
                    if (player != null) {
                        player.stop();
                        player.release();
                        player = null;
                        if (viewHolder != null) {
                            viewHolder.video.setVisibility(View.GONE);
                        }
                    }
                }
                // Only downward scrolls can reach the end of the list, so upward ones skip the
                // paging check.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (isMoreAvailable)
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            isMoreAvailable = false;
                            progressBar.setVisibility(View.VISIBLE);
                            setTimelineApi();
                        }

                }
            }
        });

        // Prepares the folder that Utils.startDownload saves into.
        Utils.createFolder();

        // Asks for the storage permissions when the screen opens; Code is still empty, so nothing
        // is downloaded yet.
        if (Build.VERSION.SDK_INT >= 23) {
            checkHome();
        }
        return view;
    }

    /**
     * Offline, this shows a toast and stops the refresh spinner instead of requesting. Any
     * exception is printed and swallowed, and the refresh spinner is left as it is.
     */
    private void setStoriesApi() {
        try {
            if (new Utils(getActivity()).isNetworkAvailable()) {
                if (commonAPI != null) {
                    commonAPI.getStories(storyModelDisposableObserver);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the page after the MaxId cursor, with results going to
     * timelineModelDisposableObserver. Offline, it only shows a toast.
     */
    private void setTimelineApi() {
        try {
            if (new Utils(getActivity()).isNetworkAvailable()) {
                if (commonAPI != null) {
                    commonAPI.getTimeline(timelineModelDisposableObserver, MaxId);
                }
            } else {
                DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs for each stories response. onComplete and onError chain the timeline request, so the
     * timeline loads after the stories stream ends, whether it completed or failed.
     */
    private DisposableObserver<StoryModel> storyModelDisposableObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(@NonNull StoryModel storyModel) {
            try {
                ArrayList<TrayModel> trayList = new ArrayList<>();
                // Keeps only tray entries whose user has a full name; an entry that throws, such
                // as one with no user, is skipped by the inner catch rather than aborting the
                // loop.
                for (int i = 0; i < storyModel.getTray().size(); i++) {
                    try {
                        if (storyModel.getTray().get(i).getUser().getFull_name() != null) {
                            trayList.add(storyModel.getTray().get(i));
                        }
                    } catch (Exception e) {
                    }
                }
                // A new adapter is built for each response, replacing the tray shown before.
                profileAdapter = new ProfileAdapter(getActivity(), trayList, HomeFragment.this);
                recyclerViewPost.setAdapter(profileAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
            setTimelineApi();
        }

        // This and onError are the only places that start the first timeline page, both on open
        // and on swipe-to-refresh.
        @Override
        public void onComplete() {
            setTimelineApi();
        }
    };

    private DisposableObserver<TimelineModel> timelineModelDisposableObserver = new DisposableObserver<TimelineModel>() {
        @Override
        public void onNext(@NonNull TimelineModel timelineModel) {
            // The spinner and bottom progress bar are hidden before parsing, so they clear even if
            // the response fails to be read.
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            try {
                if (timelineModel != null) {
                    if (timelineModel.getItems().size() > 0) {
                        // The first page after opening or a refresh replaces the old items; later
                        // pages are appended.
                        if (LIMIT_START == 0) {
                            timelineListAll.clear();
                        }
                        for (int j = 0; j < timelineModel.getItems().size(); j++) {
                            // Items with a pk of 0 or no id are dropped, so such rows never reach
                            // the adapter.
                            if (timelineModel.getItems().get(j).getPk() != 0 && timelineModel.getItems().get(j).getId() != null) {
                                timelineListAll.add(timelineModel.getItems().get(j));
                            }
                        }
                        // Advancing past 0 makes later pages append; isMoreAvailable is restored
                        // here, re-enabling the scroll check.
                        LIMIT_START++;
                        isMoreAvailable = timelineModel.isMore_available();
                        if (timelineModel.getNext_max_id() != null) {
                            MaxId = timelineModel.getNext_max_id();
                        }
                    } else {
                        // An empty page ends paging until the next refresh.
                        isMoreAvailable = false;
                    }
                }
                // The adapter is notified even when nothing was added.
                postAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both observers cancels their subscriptions, so responses arriving after the
        // fragment is destroyed do not touch its views.
        storyModelDisposableObserver.dispose();
        timelineModelDisposableObserver.dispose();
    }

    @Override
    public void userListClick(int position, TrayModel model) {
        // Opens the user's detail screen. Each value is concatenated with "" so it is passed as a
        // String, for example a pk of 123 becomes "123".
        Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
        intent.putExtra("UserId", "" + model.getUser().getPk());
        intent.putExtra("Name", "" + model.getUser().getFull_name());
        intent.putExtra("UserName", "" + model.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + model.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    void checkHome() {
        // The request code Utils.perRequest is what onRequestPermissionsResult matches before
        // retrying or continuing.
        if (!Utils.hasPermissions(getActivity(), permissionsList)) {
            ActivityCompat.requestPermissions(getActivity(), Utils.permissions, Utils.perRequest);
        } else if (!Code.isEmpty()) {
            // Code is empty when the screen opens: then only the permission is asked for.
            setDownloadImageApi(Code);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is still missing it is asked for again. Once it is granted, the pending
        // repost or share stored in Code resumes through setDownloadImageApi.
        if (requestCode == Utils.perRequest) {
            if (!Utils.hasPermissions(getActivity(), permissionsList)) {
                ActivityCompat.requestPermissions(getActivity(), Utils.permissions, Utils.perRequest);
            } else if (!Code.isEmpty()) {
                setDownloadImageApi(Code);
            }
        }
    }

    @Override
    public void UserProfileClick(int position, TimelineItemModel model) {
        Intent intent = new Intent(getActivity(), SearchDetailActivity.class);
        intent.putExtra("UserId", "" + model.getUser().getPk());
        intent.putExtra("Name", "" + model.getUser().getFull_name());
        intent.putExtra("UserName", "" + model.getUser().getUsername());
        intent.putExtra("ProfileImage", "" + model.getUser().getProfile_pic_url());
        startActivity(intent);
    }

    @Override
    public void TimelineImageClick(int position, TimelineItemModel model) {
        // Opens the post viewer by its code, with fixed extras marking it as not a story: Story
        // "0", an empty StoryUrl, Position 0 and an empty From.
        Intent intent = new Intent(getActivity(), ShowActivity.class);
        intent.putExtra("Code", "" + model.getCode());
        intent.putExtra("Story", "0");
        intent.putExtra("StoryUrl", "");
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void DownloadClick(int position, TimelineItemModel model) {
        // On API 23 and up, downloads use the media URLs already in the timeline item, and only
        // carousels fetch post details; below that, every download goes through the post-details
        // request.
        Code = model.getCode();
        ShareRepostDownload = "Download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            download(model);
        } else {
            setDownloadImageApi(model.getCode());
        }
    }

    private void download(TimelineItemModel model) {
        // media_type 1 is saved as a .png from the first image candidate. A carousel (8) has no
        // media of its own, so it goes through the post-details path, which saves every child.
        // Any other value takes the first video version as a .mp4.
        if (model.getMedia_type() == 8) {
            setDownloadImageApi(model.getCode());
        } else if (model.getMedia_type() == 1) {
            Utils.startDownload(model.getImage_versions2().getCandidates().get(0).getUrl(), Utils.FolderPath,
                    getActivity(), "insta_" + model.getId() + ".png", ShareRepostDownload);
        } else {
            Utils.startDownload(model.getVideo_versions().get(0).getUrl(), Utils.FolderPath,
                    getActivity(), "insta_" + model.getId() + ".mp4", ShareRepostDownload);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void RepostClick(int position, TimelineItemModel model) {
        // Repost and share go through checkHome, so the post-details request starts only when
        // permission is already granted; otherwise it resumes from onRequestPermissionsResult.
        Code = model.getCode();
        ShareRepostDownload = "Repost";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkHome();
        } else {
            setDownloadImageApi(model.getCode());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void ShareClick(int position, TimelineItemModel model) {
        // Like repost, a share saves only the first child of a carousel, since disposableObserver
        // saves every child only for "Download".
        Code = model.getCode();
        ShareRepostDownload = "Share";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkHome();
        } else {
            setDownloadImageApi(model.getCode());
        }
    }

    private void setDownloadImageApi(String code) {
        // The post-details URL is Config.POSTDETAILLINK followed by the post code and the query
        // "?__a=1".
        String link = Config.POSTDETAILLINK + code + "?__a=1";
        try {
            if (commonAPI != null) {
                // Sends the stored user id and session id as a cookie string of the form
                // "ds_user_id=<id>; sessionid=<session>".
                commonAPI.callResult(disposableObserver, link, "ds_user_id=" + SharePrefs.getInstance(getActivity()).getString(SharePrefs.USERID) +
                        "; sessionid=" + SharePrefs.getInstance(getActivity()).getString(SharePrefs.SESSIONID));
            } else {
                // A missing commonAPI is reported with the same no-internet toast as being
                // offline.
                DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<JsonObject> disposableObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(@NonNull JsonObject jsonObject) {
            // Hides the progress dialog on the first response, before parsing, so it also clears
            // when parsing throws.
            DialogUtils.hideProgress();
            try {
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                // The JsonObject is turned back into text and parsed by Gson into ResponseModel.
                ResponseModel responseModel = new Gson().fromJson(jsonObject.toString(), type);
                EdgeSidecarToChildren edgeSidecarToChildren = responseModel.getGraphql().getShortcode_media().getEdge_sidecar_to_children();
                // A non-null sidecar means a carousel post; otherwise the shortcode media itself
                // is the single item to save.
                if (edgeSidecarToChildren != null) {
                    List<Edge> edge = edgeSidecarToChildren.getEdges();
                    // In "Download" mode every child is saved, each named "instagram_" plus its
                    // node id, with .mp4 for videos and .png for images.
                    if (ShareRepostDownload.equals("Download")) {
                        for (int i = 0; i < edge.size(); i++) {
                            if (edge.get(i).getNode().isIs_video()) {
                                Utils.startDownload(edge.get(i).getNode().getVideo_url(), Utils.FolderPath,
                                        getActivity(), "instagram_" + edge.get(i).getNode().getId() +
                                                ".mp4", ShareRepostDownload);
                            } else {
                                // Images take the src of the last entry in display_resources.
                                Utils.startDownload(edge.get(i).getNode().getDisplay_resources().get(edge.get(i).getNode().getDisplay_resources().size() - 1).getSrc(), Utils.FolderPath,
                                        getActivity(), "instagram_" + edge.get(i).getNode().getId() +
                                                ".png", ShareRepostDownload);
                            }
                        }
                    } else {
                        // In repost and share modes only the first child of the carousel is saved.
                        if (edge.get(0).getNode().isIs_video()) {
                            Utils.startDownload(edge.get(0).getNode().getVideo_url(), Utils.FolderPath,
                                    getActivity(), "instagram_" + edge.get(0).getNode().getId() +
                                            ".mp4", ShareRepostDownload);
                        } else {
                            Utils.startDownload(edge.get(0).getNode().getDisplay_resources().get(edge.get(0).getNode().getDisplay_resources().size() - 1).getSrc(), Utils.FolderPath,
                                    getActivity(), "instagram_" + edge.get(0).getNode().getId() +
                                            ".png", ShareRepostDownload);
                        }
                    }
                } else {
                    // A single post is saved as one file, chosen by its is_video flag the same way
                    // as a carousel child.
                    if (responseModel.getGraphql().getShortcode_media().isIs_video()) {
                        Utils.startDownload(responseModel.getGraphql().getShortcode_media().getVideo_url(), Utils.FolderPath,
                                getActivity(), "instagram_" + responseModel.getGraphql().getShortcode_media().getId() +
                                        ".mp4", ShareRepostDownload);
                    } else {
                        Utils.startDownload(responseModel.getGraphql().getShortcode_media().getDisplay_resources().get(responseModel.getGraphql().getShortcode_media().getDisplay_resources().size() - 1).getSrc(), Utils.FolderPath,
                                getActivity(), "instagram_" + responseModel.getGraphql().getShortcode_media().getId() +
                                        ".png", ShareRepostDownload);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            DialogUtils.hideProgress();
        }
    };

    private void startVideo(PostAdapter.ViewHolder holder, TimelineItemModel model) {
        // Each call builds a new player. Only the newest one is held in the field, so one left from
        // an earlier tap is released first, and its view hidden when it is another row's.
        if (player != null) {
            player.release();
            if (viewHolder != holder) viewHolder.video.setVisibility(View.GONE);
        }
        viewHolder = holder;
        // requireActivity throws if the fragment is detached, so a tap can start playback only
        // while it is attached.
        player = new SimpleExoPlayer.Builder(requireActivity()).build();
        // The source streams the first video version's URL, with a user agent built from the app
        // name.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                new DefaultDataSourceFactory(getActivity(),
                        Util.getUserAgent(getActivity(), getActivity().getResources().getString(R.string.app_name)
                        )))
                .createMediaSource(MediaItem.fromUri(Uri.parse(model.getVideo_versions()
                        .get(0).getUrl())));

        holder.video.setPlayer(player);
        // Starts from the beginning of the first window, and REPEAT_MODE_ALL loops the clip until
        // the player is released.
        player.seekTo(0, 0);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        holder.video.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);

        // Playback begins as soon as the prepared source is ready.
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases the player and hides its view, so returning needs a new tap,
        // which builds a fresh player in startVideo.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            if (viewHolder != null) {
                viewHolder.video.setVisibility(View.GONE);
            }
        }
    }
}
