/*
 * Shows one user's IGTV videos in a three-column grid and loads them page by page. Each request
 * goes through callIgtvChannelVideosApi, which asks CommonAPI for the page after end_cursor and
 * sends the JSON reply to igtvObserver. The observer stores the next cursor, shows or hides the
 * load-more text, and adds the parsed nodes to edgeModelList, the list the adapter reads. A
 * refresh or a new view resets end_cursor and LIMIT_START, so the next non-empty page replaces the
 * list; load-more keeps both, so the page is appended. The host must be a SearchDetailActivity,
 * because every context use goes through that cast.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.adapters.IGTVAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.model.igtv.IGTVNewModel;
import com.ixrenor.instagram.saver.model.igtv.NodeModel;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class IGTVFragment extends Fragment implements FileClickInterface {
    /**
     * Count of non-empty pages loaded; 0 means the next non-empty page replaces the list instead
     * of appending.
     */
    private int LIMIT_START = 0;
    /**
     * end_cursor is the cursor from the last page_info that had a next page, and an empty value
     * asks for the first page. UserId comes from the "m" argument.
     */
    String end_cursor = "",UserId="";
    CommonAPI commonAPI;
    
    ProgressBar progressBar;
    TextView textViewLoadMore;
    LinearLayout linearLayoutHolder;
    RecyclerView recyclerViewStory;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter holds this same list instance, so the fragment changes it in place and then
     * calls notifyDataSetChanged; it is never reassigned after onCreateView.
     */
    ArrayList<NodeModel> edgeModelList;
    private IGTVAdapter igtvAdapter;
    private SearchDetailActivity searchDetailActivity;

    /**
     * The id is stored under "m", and onCreate reads it back from that key.
     */
    public static IGTVFragment newInstance(String userid) {
        IGTVFragment fragment = new IGTVFragment();
        Bundle args = new Bundle();
        args.putString("m", userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        searchDetailActivity = (SearchDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            UserId = getArguments().getString("m");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        searchDetailActivity = (SearchDetailActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feed, container, false);

        // The API client is set up before the first request, and callIgtvChannelVideosApi sends
        // nothing while it is null.
        commonAPI = CommonAPI.getInstance(searchDetailActivity);
        recyclerViewStory = v.findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        textViewLoadMore = v.findViewById(R.id.textViewLoad);
        progressBar = v.findViewById(R.id.pr_loading_bar);
        linearLayoutHolder = v.findViewById(R.id.linearLayoutPlaceHold);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(searchDetailActivity, 3);
        recyclerViewStory.setLayoutManager(gridLayoutManager);
        recyclerViewStory.setNestedScrollingEnabled(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        edgeModelList = new ArrayList<>();
        igtvAdapter = new IGTVAdapter(searchDetailActivity,edgeModelList,this);
        recyclerViewStory.setAdapter(igtvAdapter);

        // A new view starts from the first page, even when an earlier view of this tab paged on.
        end_cursor = "";
        LIMIT_START = 0;
        callIgtvChannelVideosApi();

        // A refresh clears the cursor and the page count so the reply replaces the grid. Load-more
        // stays hidden until a reply reports another page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            end_cursor = "";
            LIMIT_START = 0;
            textViewLoadMore.setVisibility(View.GONE);
            callIgtvChannelVideosApi();
            swipeRefreshLayout.setRefreshing(false);
        });


        // Load-more reuses the end_cursor stored by the previous reply and the current
        // LIMIT_START, so the reply is appended.
        textViewLoadMore.setOnClickListener(view -> {
            callIgtvChannelVideosApi();
        });

        return v;
    }

    /**
     * With no network it only shows a toast and leaves the list and cursor unchanged. Any
     * exception is printed and dropped.
     */
    private void callIgtvChannelVideosApi() {
        try {
            if (new Utils(searchDetailActivity).isNetworkAvailable()) {
                if (commonAPI != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    commonAPI.getIGTVNewChannelVideos(igtvObserver, UserId, end_cursor);
                }
            } else {
                DialogUtils.toastIconInfo(searchDetailActivity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onNext expects a reply shaped as status, then data.user.edge_felix_video_timeline with
     * page_info and the edge list. A missing field throws into the catch, which also skips the
     * adapter notify.
     */
    private DisposableObserver<JsonObject> igtvObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject response) {
            swipeRefreshLayout.setRefreshing(false);
            try {
                Gson gson = new Gson();
                String jsonStatus = response.get("status").getAsString();
                // A status other than "ok" only brings back the placeholder, and only while
                // nothing has been loaded yet.
                if (jsonStatus.equals("ok")) {
                    JsonObject jsonObjectData = response.getAsJsonObject("data").getAsJsonObject("user");
                    JsonObject jsonObjectEdgeFelixVideoTimeline = jsonObjectData.getAsJsonObject("edge_felix_video_timeline");
                    jsonObjectEdgeFelixVideoTimeline.get("count").getAsInt();
                    JsonObject jsonObjectPageInfo = jsonObjectEdgeFelixVideoTimeline.getAsJsonObject("page_info");
                    // For example, has_next_page true with cursor X makes load-more visible and
                    // stores X for the next click. When it is false, the button is hidden and the
                    // old cursor is kept.
                    if (jsonObjectPageInfo.get("has_next_page").getAsBoolean()) {
                        textViewLoadMore.setVisibility(View.VISIBLE);
                        end_cursor = jsonObjectPageInfo.get("end_cursor").getAsString();
                    } else {
                        textViewLoadMore.setVisibility(View.GONE);
                    }
                    IGTVNewModel streamModel = gson.fromJson(jsonObjectEdgeFelixVideoTimeline, new TypeToken<IGTVNewModel>() {
                    }.getType());
                    // Example: the first page has 12 items while LIMIT_START is 0, so the list is
                    // cleared, 12 items are added and LIMIT_START becomes 1. A second page of 12
                    // appends to make 24 and sets LIMIT_START to 2. An empty page adds nothing and
                    // shows the placeholder only if no page has loaded yet.
                    if (streamModel.getEdgeModel().size() > 0) {
                        if (LIMIT_START == 0) {
                            edgeModelList.clear();
                        }
                        linearLayoutHolder.setVisibility(View.GONE);
                        edgeModelList.addAll(streamModel.getEdgeModel());
                        LIMIT_START = LIMIT_START + 1;
                    } else {
                        if(LIMIT_START ==0)
                            linearLayoutHolder.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(LIMIT_START ==0)
                        linearLayoutHolder.setVisibility(View.VISIBLE);
                }
                igtvAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // On failure, items already shown stay in place, and the placeholder appears only when
            // nothing has loaded.
            if(LIMIT_START ==0)
                linearLayoutHolder.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Disposing the observer stops its callbacks from touching this fragment's views after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        igtvObserver.dispose();
    }

    @Override
    public void getPosition(int pos) {
        // Opens ShowActivity with the tapped item's shortcode, the whole list as a Serializable
        // extra, and a fixed Position of 0 tagged as coming from IGTV. The list's elements must
        // therefore be serializable at runtime.
        Intent in = new Intent(searchDetailActivity, ShowActivity.class);
        in.putExtra("Code", ""+edgeModelList.get(pos).getNodeDataModel().getShortcode());
        in.putExtra("Story","0");
        in.putExtra("StoryList",edgeModelList);
        in.putExtra("Position",0);
        in.putExtra("From","IGTV");
        searchDetailActivity.startActivity(in);
    }
}
