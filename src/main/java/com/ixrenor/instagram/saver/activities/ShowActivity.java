/*
 * Shows a swipeable pager of images and videos, either from a list of story items passed in the
 * intent or from one post fetched over the network, and lets the user download, share or repost
 * the item on screen. onCreate reads the intent extras and sets up a banner ad unless the user is
 * premium, then initViews builds the pager at once for stories or starts callFetchImages, whose
 * observer builds it later. Both paths fill imageList, and page listeners keep Position in step
 * with the selected page. Each action button sets ShareRepostDownload and then goes through
 * checkPermissions to Download, which reads both fields.
 */
package com.ixrenor.instagram.saver.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.ShowAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.model.FullViewModel;
import com.ixrenor.instagram.saver.model.MediaModel;
import com.ixrenor.instagram.saver.model.graph.ResponseModel;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.LocaleManager;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends AppCompatActivity {

    ViewPager viewPager;
    ImageView[] dots;
    int dotscount;
    LinearLayout linearLayoutDots;
    /**
     * Index of the page on screen. It starts from the "Position" extra, is updated by the page
     * listeners, and Download uses it to pick the item.
     */
    private int Position = 0;
    /**
     * Requested only below Android 11, before a download, by checkPermissions.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    AdRequest adRequest;
    String Story;
    String UrlCode;
    /**
     * Set by the button pressed ("Download", "Share" or "Repost") and passed unchanged to
     * Utils.startDownload. It must be set before checkPermissions runs, because Download may run
     * later from onRequestPermissionsResult and reads it then.
     */
    String ShareRepostDownload="";
    String intentFrom = "";

    ShowAdapter showAdapter;
    LinearLayout adContainer;
    AdView adView;
    CommonAPI commonClassForAPI;

    /**
     * Holds one entry per story item or post edge, in pager order; Download indexes it by
     * Position.
     */
    private ArrayList<FullViewModel> imageList = new ArrayList<>();
    /**
     * Filled only when the "Story" extra is "1".
     */
    ArrayList<ItemModel> IntentStoryImageList = new ArrayList<>();

    private ShowActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);

        activity = this;
        commonClassForAPI = CommonAPI.getInstance(this);
        LocaleManager.setLocale(this);
        // Premium users get no banner, and the container is hidden so it takes no space.
        if (!Helper.isPremium()) {
            MobileAds.initialize(ShowActivity.this, initializationStatus -> {
            });
            adContainer = findViewById(R.id.llAdsBanner);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID);
            adContainer.addView(adView);
            adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } else {
            adContainer = findViewById(R.id.llAdsBanner);
            adContainer.setVisibility(View.GONE);
        }

        Story = getIntent().getStringExtra("Story");
        // The "Story" extra must be present, since equals is called on it. The value "1" means the
        // items arrive as a serializable "StoryList" extra and no network call is made.
        if (Story.equals("1"))
            IntentStoryImageList = (ArrayList<ItemModel>) getIntent().getSerializableExtra("StoryList");
        Position = getIntent().getIntExtra("Position", 0);
        // "Code" and "From" are used only by callFetchImages to build the post URL.
        UrlCode = getIntent().getStringExtra("Code");
        intentFrom = getIntent().getStringExtra("From");

        // Both views must be found before initViews, which sets the adapter and adds dots to them.
        viewPager = findViewById(R.id.viewPager);
        linearLayoutDots = findViewById(R.id.linearLayoutDots);
        initViews();
    }

    public void initViews() {
        // A fresh list is made on every call, so the pager never shows items from an earlier
        // build.
        imageList = new ArrayList<>();
        FullViewModel fullViewModel;

        if (Story.equals("1")) {

            for (int i = 0; i < IntentStoryImageList.size(); i++) {
                fullViewModel = new FullViewModel();
                if (IntentStoryImageList.get(i).getMedia_type() == 2) { // 2 marks a video
                    fullViewModel.setVideo(true);
                    // Only the first video version and the first image candidate are read, so each
                    // story item needs at least one of each.
                    fullViewModel.setVideoUrl(IntentStoryImageList.get(i).getVideo_versions().get(0).getUrl());

                } else {
                    fullViewModel.setVideo(false);
                    fullViewModel.setVideoUrl("");
                }
                // Image and thumbnail both come from the first candidate, so a video item also has
                // a still image.
                fullViewModel.setImageUrl(IntentStoryImageList.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                fullViewModel.setThumbnail(IntentStoryImageList.get(i).getImage_versions2().getCandidates().get(0).getUrl());
                fullViewModel.setId(IntentStoryImageList.get(i).getId());
                imageList.add(fullViewModel);
            }

            showAdapter = new ShowAdapter(imageList, activity);
            viewPager.setAdapter(showAdapter);
            // Opens at the page the caller tapped. Story mode adds no dots, only a listener that
            // keeps Position current for Download.
            viewPager.setCurrentItem(Position);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Position = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // Post mode fills imageList asynchronously through instaObserver. Until the response
            // arrives, the list is empty and Download returns without doing anything.
            callFetchImages();
        }

        findViewById(R.id.linearLayout_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareRepostDownload="Download";
                // Below Android 6 permissions are granted at install, so the download starts
                // directly. Share and repost follow the same pattern.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {
                    Download();
                }
            }
        });

        findViewById(R.id.linearLayout_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareRepostDownload="Share";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {
                    Download();
                }
            }
        });

        findViewById(R.id.linearLayout_repost).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareRepostDownload="Repost";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermissions(100);
                } else {
                    Download();
                }
            }
        });

        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer and dialog calls use this field as their context.
        activity = this;
    }

    /**
     * Receives the post details and builds the list shown in the pager.
     */
    private final DisposableObserver<JsonObject> instaObserver = new DisposableObserver<JsonObject>() {

        // Maps each edge to a FullViewModel and rebuilds the adapter. A parsing exception is
        // caught, printed and reported to the user, and the pager is left as it was.
        @Override
        public void onNext(JsonObject jsonObject) {
            // The progress dialog is closed before parsing, so it is gone even if parsing throws.
            DialogUtils.hideProgress();
            try {
                Gson gs = new Gson();
                String MediaJsonString = jsonObject.toString();
                // The JSON object is turned back into a string and parsed by Gson into
                // ResponseModel, using the type from the TypeToken.
                Type type = new TypeToken<ResponseModel>() {
                }.getType();
                ResponseModel responseModel = gs.fromJson(MediaJsonString, type);
                List<MediaModel> data = responseModel.getEdges();
                FullViewModel fullViewModel;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getMedia_type() == 2) { // 2 marks a video
                        String VideoUrl = data.get(i).getVideoVersionModelsList().get(0).getUrl();
                        String ImageUrl = data.get(i).getImageVersionModel().getCandidates().get(0).getUrl();
                        fullViewModel = new FullViewModel();
                        fullViewModel.setVideo(true);
                        fullViewModel.setVideoUrl(VideoUrl);
                        fullViewModel.setImageUrl(ImageUrl);
                        fullViewModel.setThumbnail(ImageUrl);
                        // The pk becomes the id used in the download file name. For example, pk
                        // 123 on a video gives "insta_123.mp4".
                        fullViewModel.setId(String.valueOf(data.get(i).getPk()));
                    } else {
                        String ImageUrl = data.get(i).getImageVersionModel().getCandidates().get(0).getUrl();
                        fullViewModel = new FullViewModel();
                        fullViewModel.setVideoUrl("");
                        fullViewModel.setVideo(false);
                        fullViewModel.setImageUrl(ImageUrl);
                        fullViewModel.setThumbnail(ImageUrl);
                        fullViewModel.setId(String.valueOf(data.get(i).getPk()));
                    }
                    // Items are appended to imageList as it stands. The list is not cleared here.
                    imageList.add(fullViewModel);
                }

                showAdapter = new ShowAdapter(imageList, activity);
                viewPager.setAdapter(showAdapter);
                // Dots are built only after the adapter is set, because AddDots sizes them from
                // the adapter's count.
                AddDots(Position);
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.toastIconInfo(activity, getResources().getString(R.string.error_occ));
            }
        }

        @Override
        public void onError(Throwable e) {
            // Only the stack trace is printed, so the pager stays empty and the user sees no
            // message.
            DialogUtils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            // Every terminal path of the observer hides the progress dialog.
            DialogUtils.hideProgress();
        }
    };

    /**
     * Builds the post URL and asks CommonAPI to fetch it, passing a cookie string built from the
     * saved user id and session id. The result goes to instaObserver.
     */
    private void callFetchImages() {
        // For example, code "abc" gives Config.POSTDETAILLINK + "abc?__a=1". A "From" of "IGTV",
        // in any letter case, switches the base to POSTDETAILLINKIGTV.
        String postUrl = Config.POSTDETAILLINK + UrlCode + "?__a=1";

        if (intentFrom.equalsIgnoreCase("IGTV")) {
            postUrl = Config.POSTDETAILLINKIGTV + UrlCode + "?__a=1";
        }

        try {

            // Without an API client, a no-internet message is shown instead of fetching.
            if (commonClassForAPI != null) {
                DialogUtils.showProgress(activity);
                commonClassForAPI.callResult(instaObserver, postUrl, "ds_user_id=" +
                        SharePrefs.getInstance(activity).getString(SharePrefs.USERID) + "; sessionid=" + SharePrefs.getInstance(activity).getString(SharePrefs.SESSIONID));
            } else {
                DialogUtils.toastIconInfo(activity, getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one inactive dot per adapter page, marks the first dot active, and registers a listener
     * that moves the active dot and Position with the selected page. For example, with 3 pages
     * dots[0..2] are created, and selecting page 2 resets all three and highlights dots[2]. With
     * zero pages, dots[0] throws; from onNext that lands in its catch and shows the error toast.
     */
    public void AddDots(int i) {

        dotscount = showAdapter.getCount();
        dots = new ImageView[dotscount];
        for (int j = 0; j < dotscount; j++) {

            dots[j] = new ImageView(activity);
            dots[j].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // setMargins takes pixels, so each dot has 4 px on its left and right.
            params.setMargins(4, 0, 4, 0);
            linearLayoutDots.addView(dots[j], params);
        }
        // The first dot is marked active to match page 0, which a freshly set adapter shows.
        dots[0].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Position = position;

                // Every dot is reset before the selected one is marked, so only one dot is active
                // at a time.
                for (int j = 0; j < dotscount; j++) {
                    dots[j].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * On Android 11 and later with code 100, the download starts without asking. Otherwise only
     * the storage permissions not yet granted are requested. If none are missing, the download
     * starts at once; after a request, the answer arrives in onRequestPermissionsResult.
     */
    private void checkPermissions(int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && REQUEST_CODE == 100) { //Android 11+
            Download();
        } else {
            List<String> wannaPermissions = new ArrayList<>();
            for (String wanna : permissions) {
                if (ContextCompat.checkSelfPermission(activity, wanna) != PackageManager.PERMISSION_GRANTED) {
                    wannaPermissions.add(wanna);
                }
            }
            if (!wannaPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(activity, wannaPermissions.toArray(new String[wannaPermissions.size()]), REQUEST_CODE);
            } else {
                if (REQUEST_CODE == 100) {
                    Download();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result decides. If it is denied, nothing happens and no message is
            // shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Download();
            }
        }
    }

    /**
     * The file name is "insta_" + id, with .mp4 for videos and .png otherwise. For example, id
     * "123" gives "insta_123.png". Nothing is downloaded while no item is on screen, as after a
     * failed post fetch.
     */
    public void Download() {
        if (Position >= imageList.size()) return;
        // Download indexes imageList and its video flag by Position, as the page listeners last
        // set it.
        if (imageList.get(Position).isVideo()) {
            Utils.startDownload(imageList.get(Position).getVideoUrl(), Utils.FolderPath, activity, "insta_" + imageList.get(Position).getId() + ".mp4",ShareRepostDownload);
        } else {
            Utils.startDownload(imageList.get(Position).getImageUrl(), Utils.FolderPath, activity, "insta_" + imageList.get(Position).getId() + ".png",ShareRepostDownload);
        }
    }

}
