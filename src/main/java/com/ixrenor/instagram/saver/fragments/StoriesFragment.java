/*
 * Shows one user's stories in a three-column grid and opens a tapped story in ShowActivity,
 * putting an interstitial ad in front of it for non-premium users. The user id comes in through
 * the "m" argument set by newInstance and is read in onCreate. callStoriesDetailApi passes it to
 * CommonAPI.getFullDetailFeed when the view is created and on each swipe refresh. Results come
 * back through the shared storyObserver, which replaces storyImageList and the adapter or shows
 * the placeholder. The adapter gets this fragment as its FileClickInterface, and getPosition
 * indexes storyImageList, so taps rely on a non-empty response having arrived.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.activities.ShowActivity;
import com.ixrenor.instagram.saver.adapters.StoryAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class StoriesFragment extends Fragment implements FileClickInterface {

    RecyclerView recyclerViewStory;
    CommonAPI commonAPI;
    ArrayList<ItemModel> storyImageList;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout linearLayoutHolder;
    /**
     * Empty until onCreate copies the "m" argument into it; if no arguments were set it stays
     * empty and is sent to the API as is.
     */
    String UserId = "";
    private StoryAdapter storyAdapter;
    private SearchDetailActivity searchDetailActivity;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;


    /**
     * A single observer instance is created with the fragment and handed to every
     * getFullDetailFeed call, and each of its three callbacks turns the refresh spinner off.
     */
    private DisposableObserver<FullDetailModel> storyObserver = new DisposableObserver<FullDetailModel>() {
        @Override
        public void onNext(FullDetailModel fullDetailModel) {
            swipeRefreshLayout.setRefreshing(false);
            try {
                // A null reel feed or item list throws here and is swallowed by the catch below,
                // leaving the grid and placeholder as they were. For an empty list the placeholder
                // shows, and any earlier adapter stays on the grid.
                if (fullDetailModel.getReel_feed().getItems().size() > 0) {
                    linearLayoutHolder.setVisibility(View.GONE);
                    // The list from the response replaces the one getPosition indexes into, so a
                    // tapped position always refers to the adapter built from this same list.
                    storyImageList = fullDetailModel.getReel_feed().getItems();
                    storyAdapter = new StoryAdapter(searchDetailActivity, storyImageList, StoriesFragment.this);
                    recyclerViewStory.setAdapter(storyAdapter);
                } else {
                    linearLayoutHolder.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * Building through this factory keeps the id in the arguments bundle, so onCreate can read it
     * again when the system re-creates the fragment.
     */
    public static StoriesFragment newInstance(String userId) {

        Bundle args = new Bundle();
        args.putString("m", userId);
        StoriesFragment storiesFragment = new StoriesFragment();
        storiesFragment.setArguments(args);
        return storiesFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // activity.
        searchDetailActivity = (SearchDetailActivity) context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        commonAPI = CommonAPI.getInstance(getActivity());
        // Three columns per row, scrolling vertically as set a few steps below.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(searchDetailActivity, 3);
        recyclerViewStory = view.findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        linearLayoutHolder = view.findViewById(R.id.linearLayoutPlaceHold);
        recyclerViewStory.setLayoutManager(linearLayoutManager);
        recyclerViewStory.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // Ads are initialized and the first interstitial is requested only for non-premium users,
        // so for premium users mInterstitialAd stays null and taps always open directly.
        if (!Helper.isPremium()){
            MobileAds.initialize(getActivity(), initializationStatus -> {
            });
            initInterstitialAd();
        }
        callStoriesDetailApi();
        // The spinner is switched off right after the request is issued, and the observer switches
        // it off again when the response or error arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            callStoriesDetailApi();
            swipeRefreshLayout.setRefreshing(false);
        });

        return view;
    }

    /**
     * Without network it only shows an info toast. With commonAPI null, nothing is requested and
     * no feedback appears. Exceptions, such as getResources() on a detached fragment, are printed
     * and dropped.
     */
    private void callStoriesDetailApi() {
        try {
            Utils utils = new Utils(searchDetailActivity);
            if (utils.isNetworkAvailable()) {
                if (commonAPI != null) {
                    swipeRefreshLayout.setRefreshing(true);
                    commonAPI.getFullDetailFeed(storyObserver,
                            UserId, "");
                }
            } else
                DialogUtils.toastIconInfo(searchDetailActivity, getResources().getString(R.string.no_internet_connection));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPosition(int position) {
        // Worked example: tap 1 with a loaded ad shows it and clears the field on show, tap 2
        // opens directly and starts a new load, and tap 3 shows that new ad if loading has
        // finished by then.
        if (mInterstitialAd != null && !Helper.isPremium()) {
            mInterstitialAd.show(requireActivity());
            // The story opens only after the ad is dismissed or fails to show. Both callbacks send
            // the same extras as the direct path below.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Intent intent = new Intent(searchDetailActivity, ShowActivity.class);
                    // Concatenating with "" makes the extra a String, and it becomes "null" if
                    // getCode returns null.
                    intent.putExtra("Code", "" + storyImageList.get(position).getCode());
                    intent.putExtra("Story", "1");
                    intent.putExtra("StoryList", storyImageList);
                    intent.putExtra("Position", position);
                    intent.putExtra("From", "");
                    searchDetailActivity.startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Intent intent = new Intent(searchDetailActivity, ShowActivity.class);
                    intent.putExtra("Code", "" + storyImageList.get(position).getCode());
                    intent.putExtra("Story", "1");
                    intent.putExtra("StoryList", storyImageList);
                    intent.putExtra("Position", position);
                    intent.putExtra("From", "");
                    searchDetailActivity.startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad is shown, so the same ad is never shown twice.
                    mInterstitialAd = null;
                }
            });

        } else {
            Intent intent = new Intent(searchDetailActivity, ShowActivity.class);
            intent.putExtra("Code", "" + storyImageList.get(position).getCode());
            intent.putExtra("Story", "1");
            intent.putExtra("StoryList", storyImageList);
            intent.putExtra("Position", position);
            intent.putExtra("From", "");
            searchDetailActivity.startActivity(intent);
            // The next ad is loaded only on this direct path, after a tap that found no loaded ad.
            if (!Helper.isPremium()) {
                initInterstitialAd();
            }
        }
    }

    /**
     * The load is asynchronous: mInterstitialAd becomes the loaded ad on success or null on
     * failure. requireActivity throws if the fragment is detached when this runs.
     */
    private void initInterstitialAd() {

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), AdsManager.ADMOB_INTERSTITIAL_ID_2, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
}
