/*
 * Lists the .mp4 files found in Utils.FolderPathShow and opens a tapped one in PreviewActivity,
 * putting an interstitial ad in front of it when one is loaded and the user is not premium.
 * getAllFiles rebuilds fileArrayList and a new FileAdapter on every onResume and swipe refresh, so
 * the list reflects the folder at that moment. The adapter calls getPosition through
 * FileClickInterface with an index into that same list, which is passed whole to PreviewActivity.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.PreviewActivity;
import com.ixrenor.instagram.saver.adapters.FileAdapter;
import com.ixrenor.instagram.saver.interfaces.FileClickInterface;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class VideoSavedFragment extends Fragment implements FileClickInterface {
    RecyclerView recyclerViewStory;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Placeholder shown when the folder holds no matching video.
     */
    LinearLayout linearLayoutHolder;
    private FileAdapter fileAdapter;
    private ArrayList<File> fileArrayList;

    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the views are already bound. Reloading here picks
        // up files saved while another screen was in front.
        getAllFiles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        recyclerViewStory = view.findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        linearLayoutHolder = view.findViewById(R.id.linearLayoutPlaceHold);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            getAllFiles();
            swipeRefreshLayout.setRefreshing(false);
        });

        return view;
    }

    private void getAllFiles() {
        // A fresh empty list and adapter are attached before scanning, so the grid is cleared even
        // when the folder cannot be read.
        fileArrayList = new ArrayList<>();
        fileAdapter = new FileAdapter(getActivity(), fileArrayList, this);
        recyclerViewStory.setAdapter(fileAdapter);
        File[] files = Utils.FolderPathShow.listFiles();
        // listFiles returns null when the folder is missing or unreadable; the placeholder then
        // keeps whatever visibility it had before.
        if (files != null) {
            for (File file : files) {
                Uri uri = Uri.fromFile(file);
                String fileUri = uri.toString();
                // The match is on the file URI string and is case-sensitive, so a file named
                // clip.MP4 is skipped.
                if (fileUri.endsWith(".mp4")) {
                    fileArrayList.add(file);
                }
            }

            if (fileArrayList.size() > 0) {
                // Reverses whatever order listFiles returned. File gives no order guarantee, so
                // this is not a sort by date.
                Collections.reverse(fileArrayList);
                linearLayoutHolder.setVisibility(View.GONE);
            } else {
                linearLayoutHolder.setVisibility(View.VISIBLE);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPosition(int position) {
        // mInterstitialAd is set only by initInterstitialAd, which runs from the else branch. So
        // the first tap always opens directly and starts the first load, and a later tap shows the
        // ad once it has loaded.
        if (mInterstitialAd != null && !Helper.isPremium()) {
            mInterstitialAd.show(getActivity());
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Intent intent = new Intent(getActivity(), PreviewActivity.class);
                    // The whole list goes along with the index, so PreviewActivity receives every
                    // listed file and the tapped position.
                    intent.putExtra("ImageDataFile", fileArrayList);
                    intent.putExtra("Position", position);
                    getActivity().startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Intent intent = new Intent(getActivity(), PreviewActivity.class);
                    intent.putExtra("ImageDataFile", fileArrayList);
                    intent.putExtra("Position", position);
                    getActivity().startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared on show, so each loaded ad is used once and the following tap opens
                    // directly and requests a replacement.
                    mInterstitialAd = null;
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), PreviewActivity.class);
            intent.putExtra("ImageDataFile", fileArrayList);
            intent.putExtra("Position", position);
            getActivity().startActivity(intent);
            if (!Helper.isPremium()) {
                initInterstitialAd();
            }
        }
    }

    private void initInterstitialAd() {

        adRequest = new AdRequest.Builder().build();
        // Objects.requireNonNull throws if the fragment is no longer attached. The result arrives
        // asynchronously into mInterstitialAd, which is set to null on failure.
        InterstitialAd.load(Objects.requireNonNull(getActivity()), AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK, adRequest,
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
