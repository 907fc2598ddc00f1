/*
 * Shows a user's feed posts in a three-column grid, loading them one page at a time. newInstance
 * stores the user id in the arguments, and each request passes that id and the MaxId cursor to
 * CommonAPI.getFullDetailFeed. storyObserver handles the reply by filling the list and saving the
 * next cursor and whether more posts exist. Pull-to-refresh resets the cursor and page count so
 * the next reply replaces the list, and scrolling to the last row loads another page while more
 * are available. The host must be a SearchDetailActivity, and tapping an item opens ShowActivity
 * with the whole list.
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

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.adapters.StoryAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FeedFragment extends Fragment implements FileClickInterface {
    /**
     * Argument key under which newInstance stores the user id read in onCreate.
     */
    private static final String ARG_PARAM1 = "m";
    CommonAPI commonClassForAPI;
    RecyclerView recyclerViewStory;
    private StoryAdapter storyViewAdapter;
    ArrayList<ItemModel> feedImageList;
    /**
     * Counts the pages loaded since the last refresh; 0 means the next response replaces the list.
     */
    private int LIMITSTART = 0;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView textViewLoadMore;
    LinearLayout linearLayoutHolder;
    ProgressBar progressBar;
    /**
     * Filled from the layout manager on each downward scroll and used only for the end-of-list
     * check.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Paging cursor taken from the last reply's next_max_id; it is reset to empty before every
     * first-page request.
     */
    String MaxId = "";
    /**
     * Doubles as a request guard: it is set false just before a next-page call, so further
     * scrolling starts no duplicate request until a reply sets it again.
     */
    boolean isMoreAvailable = false;
    private SearchDetailActivity activity;
    String UserId = "";

    public static FeedFragment newInstance(String user_id) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, user_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a SearchDetailActivity.
        activity = (SearchDetailActivity) context;
    }

    public FeedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            UserId = getArguments().getString(ARG_PARAM1);
        }
    }

    public void onResume() {
        super.onResume();
        activity = (SearchDetailActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_feed,container, false);
        // callStoriesDetailApi does nothing when this is null, so no page would ever load.
        commonClassForAPI = CommonAPI.getInstance(activity);
        recyclerViewStory = rootView.findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        textViewLoadMore = rootView.findViewById(R.id.textViewLoad);
        progressBar = rootView.findViewById(R.id.pr_loading_bar);
        linearLayoutHolder = rootView.findViewById(R.id.linearLayoutPlaceHold);

        feedImageList = new ArrayList<>();
        final GridLayoutManager mLayoutManager = new GridLayoutManager(activity,3);
        recyclerViewStory.setLayoutManager(mLayoutManager);
        recyclerViewStory.setNestedScrollingEnabled(false);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        storyViewAdapter = new StoryAdapter(activity, feedImageList,this);
        recyclerViewStory.setAdapter(storyViewAdapter);

        // The first page loads as soon as the view is created, with the refresh spinner already
        // on. A view made again (the tab was left and revisited) starts from the first page too.
        swipeRefreshLayout.setRefreshing(true);
        LIMITSTART = 0;
        MaxId = "";
        callStoriesDetailApi();

        // Setting isMoreAvailable false stops scrolling from starting a second request while the
        // refresh is in flight.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            LIMITSTART = 0;
            isMoreAvailable = false;
            MaxId = "";
            callStoriesDetailApi();
        });
        recyclerViewStory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end, so upward ones are ignored.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (isMoreAvailable) {
                        // For example, with 9 items in total, the first visible at position 3 and
                        // 6 on screen, 6 + 3 = 9 >= 9, so the last row is showing and the next
                        // page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // loading
                            isMoreAvailable = false;
                            progressBar.setVisibility(View.VISIBLE);
                            callStoriesDetailApi();
                        }
                    }

                }
            }
        });

        return rootView;
    }

    /**
     * Without network it clears both spinners and shows a toast but leaves isMoreAvailable as it
     * was; after a scroll-triggered attempt that means false, so paging waits for a refresh.
     */
    private void callStoriesDetailApi() {
        try {
            if (new Utils(activity).isNetworkAvailable()) {
                if (commonClassForAPI != null) {
                    commonClassForAPI.getFullDetailFeed(storyObserver, UserId, MaxId);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                DialogUtils.toastIconInfo(activity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(@NonNull FullDetailModel fullDetailModel) {
            // Both spinners stop before parsing, so they clear even when the reply cannot be read.
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            try {
                if (fullDetailModel != null) {
                    // For example, after a refresh LIMITSTART is 0, so 12 returned items replace
                    // the list and LIMITSTART becomes 1; a next page of 12 is appended, giving 24
                    // rows.
                    if (fullDetailModel.getFeed().getItems().size() > 0) { //results
                        linearLayoutHolder.setVisibility(View.GONE);
                        if (LIMITSTART == 0)
                            feedImageList.clear();
                            feedImageList.addAll(fullDetailModel.getFeed().getItems());
                            LIMITSTART++;
                            isMoreAvailable = fullDetailModel.getFeed().isMore_available();
                            // A null next_max_id keeps the previous cursor.
                            if (fullDetailModel.getFeed().getNext_max_id() != null) {
                                MaxId = fullDetailModel.getFeed().getNext_max_id();
                            }
                    } else {
                        isMoreAvailable = false;
                        // An empty first page shows the placeholder, while an empty later page
                        // only stops paging.
                        if (LIMITSTART == 0) linearLayoutHolder.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for every reply, including a null model, so the grid always reflects
                // feedImageList.
                storyViewAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
            // A failed next page leaves paging on, so the next scroll to the end asks again.
            if (LIMITSTART == 0) linearLayoutHolder.setVisibility(View.VISIBLE);
            else isMoreAvailable = true;
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            // Clears both spinners in case no onNext arrived.
            progressBar.setVisibility(View.GONE);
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
        storyObserver.dispose();
    }

    /**
     * Called from the adapter with the tapped index, and sends ShowActivity the item's code, the
     * story flag, the full list and the position so it can page through the same posts.
     */
    @Override
    public void getPosition(int position) {
        Intent intent=new Intent(activity, ShowActivity.class);
        intent.putExtra("Code",""+feedImageList.get(position).getCode());
        intent.putExtra("Story","1");
        intent.putExtra("StoryList",feedImageList);
        intent.putExtra("Position",position);
        intent.putExtra("From","");
        activity.startActivity(intent);
    }
}
