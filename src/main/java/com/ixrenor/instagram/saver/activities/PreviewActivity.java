/*
 * Shows a swipeable preview of saved files, with share, repost and delete actions for the page on
 * screen. The file list and starting index come from the launching intent and feed a
 * PreviewAdapter in a ViewPager. The Position field follows the selected page, and every action
 * reads it at tap time. A delete goes through FileUtils. Its outcome comes back either straight
 * through onFileDeleted, as this activity is the DeleteFileListener, or through the intent-sender
 * launcher once the user answers a system consent prompt. On success deleteFile drops the entry
 * and closes the screen when none remain.
 */
package com.ixrenor.instagram.saver.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.adapters.PreviewAdapter;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.DeleteFileListener;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.FileUtils;
import com.ixrenor.instagram.saver.utils.LocaleManager;
import com.ixrenor.instagram.saver.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class PreviewActivity extends AppCompatActivity implements  DeleteFileListener {

    ImageView imageViewBack;
    ViewPager viewPager;
    LinearLayout linearLayoutDelete, linearLayoutShare, linearLayoutRepost, adContainer;
    PreviewAdapter previewAdapter;
    /**
     * Files being previewed, read from the "ImageDataFile" extra. deleteFile removes entries by
     * index.
     */
    private ArrayList<File> files;
    ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;
    /**
     * Index of the page on screen. It starts from the "Position" extra, and onPageSelected then
     * keeps it current.
     */
    private int Position = 0;
    private PreviewActivity previewActivity;
    AdRequest adRequest;
    AdView adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        previewActivity = this;
        LocaleManager.setLocale(this);
        // Without extras, files stays null and Position stays 0.
        if (getIntent().getExtras() != null) {
            files = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
            Position = getIntent().getIntExtra("Position", 0);
        }
        initViews();
        // The launcher is registered inside onCreate, as the Activity Result API requires
        // registration before the activity starts. FileUtils receives it so it can launch a
        // consent request.
        intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),

                new ActivityResultCallback<ActivityResult>() {

                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // A result of RESULT_OK counts as user approval. Any other result code
                        // reports the delete as failed.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // On Android 10 the delete is retried once the user has granted access
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                FileUtils.deletePhotoFromExternalStorage(PreviewActivity.this, files.get(Position).getAbsolutePath(), PreviewActivity.this, Position, intentSenderLauncher);
                            } else {
                                // On other versions the code treats approval as a completed delete
                                // and only updates the list.
                                onFileDeleted(true, Position);
                            }
                        } else {
                            onFileDeleted(false, Position);
                        }

                    }


                });
    }

    public void initViews() {
        imageViewBack = findViewById(R.id.imageViewBack);
        viewPager = findViewById(R.id.viewPager);
        linearLayoutDelete = findViewById(R.id.linearLayout_delete);
        linearLayoutRepost = findViewById(R.id.linearLayout_repost);
        linearLayoutShare = findViewById(R.id.linearLayout_share);
        // Banner ads are set up only for users who are not premium. For premium users the banner
        // container is hidden if the layout has one.
        if (!Helper.isPremium()){
            MobileAds.initialize(this, initializationStatus -> {});
            adContainer = findViewById(R.id.llAdsBanner);
            adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AdsManager.ADMOB_BANNER_ID_2);
            adContainer.addView(adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adContainer = findViewById(R.id.llAdsBanner);
            if (adContainer != null){
                adContainer.setVisibility(View.GONE);
            }
        }


        previewAdapter = new PreviewAdapter(this, files, previewActivity);
        viewPager.setAdapter(previewAdapter);
        // This runs after setAdapter so the pager opens at the index from the intent. For example,
        // Position 3 opens the fourth file.
        viewPager.setCurrentItem(Position);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Position = position;
                System.out.println("Current position=="+Position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linearLayoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDeleteDialog();
            }
        });

        linearLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice depends only on the name containing ".mp4". So "a.mp4" is shared as a
                // video and "a.jpg" as an image.
                if (files.get(Position).getName().contains(".mp4")){
                    Utils.shareVideo(previewActivity, files.get(Position).getPath());
                }else {
                    Utils.shareImage(previewActivity, files.get(Position).getPath());
                }
            }
        });

        linearLayoutRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (files.get(Position).getName().contains(".mp4")){
                    // This uses the same name test, and the third argument tells the helper
                    // whether the file is a video.
                    Utils.shareImageVideoOnInstagram(previewActivity, files.get(Position).getPath(), true);
                }else {
                    Utils.shareImageVideoOnInstagram(previewActivity, files.get(Position).getPath(), false);
                }
            }
        });

        imageViewBack.setOnClickListener(view -> onBackPressed());
    }


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the chosen locale before the activity uses it, so resources
        // load in that language.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }


    /**
     * Builds a confirmation dialog that cannot be cancelled, so only its Delete or Cancel button
     * closes it.
     */
    public void initDeleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_delete, findViewById(R.id.layoutDialogShow));
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        view.findViewById(R.id.textViewDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the file at the current Position. The result arrives later through
                // onFileDeleted or the launcher callback, not here.
                FileUtils.deletePhotoFromExternalStorage(PreviewActivity.this, files.get(Position).getAbsolutePath(), PreviewActivity.this, Position, intentSenderLauncher);
                alertDialog.dismiss();
            }
        });

        view.findViewById(R.id.textViewCancel).setOnClickListener(view1 -> alertDialog.dismiss());

        if (alertDialog.getWindow() != null){
            // A transparent window background lets the dialog layout's own background show
            // through.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewActivity = this;
    }

    /**
     * The parameter shadows the Position field, so the field is not changed here. For example,
     * deleting the only file leaves the size at 0, and the screen then goes back.
     */
    public void deleteFile(int Position) {
        files.remove(Position);
        previewAdapter.notifyDataSetChanged();
        DialogUtils.toastIconInfo(previewActivity, getResources().getString(R.string.file_deleted));
        if (files.size() == 0) {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button goes back, and the item still passes to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFileDeleted(boolean isDeleted, int position) {
        if (isDeleted) {
            deleteFile(position);
        } else {
            Toast.makeText(this, "couldn't be deleted", Toast.LENGTH_SHORT).show();
        }
    }
}
