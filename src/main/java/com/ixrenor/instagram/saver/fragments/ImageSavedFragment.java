/*
 * Lists the .png and .jpg files in Utils.FolderPathShow and shows them with a FileAdapter. The
 * list is rebuilt from disk on every resume and every swipe refresh. A tap opens PreviewActivity
 * with the list and the tapped position. For non-premium users, an interstitial ad is shown first
 * if one has loaded. When no ad is ready, the tap opens the preview at once and starts loading an
 * ad for the next tap.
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
import android.widget.Toast;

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

public class ImageSavedFragment extends Fragment implements FileClickInterface {
    RecyclerView recyclerViewStory;
    private FileAdapter fileAdapter;
    /**
     * Replaced by a new list on each getAllFiles call, and the new adapter is given that same
     * instance. The preview receives whatever list is current at the time of the tap.
     */
    private ArrayList<File> fileArrayList;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout linearLayoutHolder;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on every resume shows files that were saved or deleted while another screen
        // was open.
        getAllFiles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_saved, container, false);
        recyclerViewStory = v.findViewById(R.id.recyclerViewStory);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        linearLayoutHolder = v.findViewById(R.id.linearLayoutPlaceHold);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            getAllFiles();
            swipeRefreshLayout.setRefreshing(false);
        });
        return v;
    }

    private void getAllFiles() {
        // A fresh list and adapter are created on each scan instead of clearing the old one, so
        // the grid starts empty until the scan fills it.
        fileArrayList = new ArrayList<>();
        fileAdapter = new FileAdapter(getActivity(), fileArrayList, this);
        recyclerViewStory.setAdapter(fileAdapter);
        try {
            // listFiles returns null when the folder is missing or is not a directory. The adapter
            // then stays empty and the placeholder's visibility is left as it was.
            File[] files = Utils.FolderPathShow.listFiles();
            if (files != null) {
                for (File uri : files) {
                    // The suffix check runs on the file URI string and is case-sensitive, so names
                    // ending in ".JPG" or ".jpeg" are left out.
                    if (Uri.fromFile(uri).toString().endsWith(".png") || Uri.fromFile(uri).toString().endsWith(".jpg")) {
                        fileArrayList.add(uri);
                    }
                }
                if (fileArrayList.size() > 0) {
                    // Reverses the order returned by listFiles. Java does not define that order,
                    // so the display order follows the file system.
                    Collections.reverse(fileArrayList);
                    linearLayoutHolder.setVisibility(View.GONE);
                } else {
                    linearLayoutHolder.setVisibility(View.VISIBLE);
                }
                fileAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // requireContext throws if the fragment is no longer attached when this runs.
            Toast.makeText(requireContext(), "Error happen " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getPosition(final int pos) {
        // Only a loaded ad and a non-premium user take this path. The preview opens only after the
        // ad is dismissed or fails to show.
        if (mInterstitialAd != null && !Helper.isPremium()) {
            mInterstitialAd.show(requireActivity());
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Intent it = new Intent(getActivity(), PreviewActivity.class);
                    it.putExtra("ImageDataFile", fileArrayList);
                    it.putExtra("Position", pos);
                    startActivity(it);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intent it = new Intent(getActivity(), PreviewActivity.class);
                    it.putExtra("ImageDataFile", fileArrayList);
                    it.putExtra("Position", pos);
                    startActivity(it);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the ad once it has shown stops the same ad being shown on a later
                    // tap.
                    mInterstitialAd = null;
                }
            });
        } else {
            // pos indexes the reversed list that was passed to the adapter, so it also indexes the
            // list sent here.
            Intent it = new Intent(getActivity(), PreviewActivity.class);
            it.putExtra("ImageDataFile", fileArrayList);
            it.putExtra("Position", pos);
            startActivity(it);
            // The ad starts as null, so a non-premium user's first tap always opens the preview
            // directly and starts the first ad load.
            if (!Helper.isPremium()) {
                initInterstitialAd();
            }
        }
    }

    /**
     * The load finishes later: success stores the ad for the next tap, and failure clears it so
     * taps keep opening the preview directly.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Objects.requireNonNull(getActivity()), AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK,
                adRequest, new InterstitialAdLoadCallback() {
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
