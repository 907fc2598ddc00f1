/*
 * Runs the app's main screen: it picks a light or dark theme from the "push" preferences, then
 * builds a drawer and a bottom bar that both drive a five-page pager, keeping the toolbar title
 * and the drawer's checked item matched to the page. Around that it checks a Firebase Remote
 * Config version for an update dialog, runs a Play flexible in-app update, reads subscription
 * state through two billing libraries into the shared Helper premium flag, asks for ad consent,
 * loads interstitial ads, requests storage permissions and restarts itself to switch language or
 * theme. Drawer menu positions 0 to 4 must stay aligned with pager positions 0 to 4, and most ad
 * and upgrade paths read Helper.isPremium(), which the billing callbacks can change at any time.
 */
package com.ixrenor.instagram.saver.activities;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.bumptech.glide.Glide;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.dialogs.RemoteUpdateDialog;
import com.ixrenor.instagram.saver.fragments.DownloadedFragment;
import com.ixrenor.instagram.saver.fragments.HomeFragment;
import com.ixrenor.instagram.saver.fragments.PasteFragment;
import com.ixrenor.instagram.saver.fragments.SearchFragment;
import com.ixrenor.instagram.saver.fragments.StoryFragment;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.tools.activitys.ToolsActivity;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.BillingClientSetup;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.DynamicData;
import com.ixrenor.instagram.saver.utils.LocaleManager;
import com.ixrenor.instagram.saver.utils.Preference;
import com.ixrenor.instagram.saver.utils.Utils;
import com.ixrenor.instagram.saver.utils.ViewPagerNoSwipe;
import com.ixrenor.instagram.saver.utils.iUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Hosts the pager and both navigation bars; it is the drawer's item listener, and it is the
 * BillingProcessor handler whose callbacks are fired by the processor created in onCreate.
 */
public class MainActivity
        extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
        , BillingProcessor.IBillingHandler {


    /**
     * Every navigation handler rewrites this title so it names the page currently shown.
     */
    public Toolbar toolbar;
    private DrawerLayout drawer;
    /**
     * Pages sit at positions 0 paste, 1 home, 2 search, 3 stories and 4 downloaded, in the order
     * setupViewPager adds them; both navigation listeners switch pages by these numbers.
     */
    private ViewPagerNoSwipe viewPager;
    private SectionsPagerAdapter viewPagerAdapter;
    private NavigationView navigationView;
    BottomNavigationView bottomNavigationView;
    /**
     * Set to this activity in onCreate and used as a plain Context for Preference.
     */
    Context context;
    /**
     * Holds the in-app review counter that inAppReview reads and raises on each exit attempt.
     */
    Preference sharedPref;
    Switch aSwitch;
    FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's outcome.
     */
    private static final int APP_UPDATE_REQUEST_CODE = 101;
    /**
     * Assigned in checkInAppUpdate but only registered when a flexible update is available;
     * completeUpdate and onDestroy unregister it whenever it is non-null.
     */
    InstallStateUpdatedListener listener;
    /**
     * Assigned only on the UNKNOWN-consent, EEA-or-unknown-location path in initGDPR; showform
     * checks it for null before showing.
     */
    ConsentForm form;
    AppUpdateManager appUpdateManager;
    /**
     * Holds a loaded interstitial, or null when none has loaded, a load failed, or the ad has
     * already been shown; the games button opens its screen directly whenever this is null.
     */
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    SharePrefs sharePrefs;
    /**
     * Read once in onCreate before the theme is set; changing it later has no effect until the
     * activity is recreated.
     */
    boolean isDark;
    /**
     * Self-reference used as the Context and Activity in listeners, dialogs and helper calls;
     * onCreate and onResume both set it.
     */
    MainActivity mainActivity;
    LinearLayout linearLayoutSwitch;
    /**
     * Created on every onResume by initIInAppBillingAcknologement; handledAlreadyPurchase needs it
     * to acknowledge purchases.
     */
    BillingClient billingClient;

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be chosen before super.onCreate and setContentView so that every
        // inflated view picks it up; the "dark" flag is written by the header switch further down.
        SharedPreferences darkSharedPreferences = getSharedPreferences("push", Context.MODE_PRIVATE);
        isDark = darkSharedPreferences.getBoolean("dark", false);

        if (isDark) {
            setTheme(R.style.facebook_theme_dark);
        } else {
            setTheme(R.style.facebook_theme_light);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);


        // sharePrefs must be set before initGiftBtn, which reads the gift counter from it.
        mainActivity = this;
        context = this;
        // Also creates the pager and its adapter; its listener touches navigationView, which is
        // only assigned below, but no tap can arrive before onCreate returns.
        initBottomMenu();
        sharedPref = new Preference(context);
        sharePrefs = SharePrefs.getInstance(mainActivity);
        initGiftBtn();

        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.home));
        setSupportActionBar(toolbar);

        // Navigation Drawer
        drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; syncState makes the icon match
        // whether the drawer is open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Remote config
        Map<String, Object> configMap = new HashMap<>();
        // The default "version" of 101 equals the threshold in dialogUpdateShow, so without a
        // larger remote value no update dialog appears.
        configMap.put("version", 101);
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A one-second minimum fetch interval means fetchAndActivate reaches the backend on almost
        // every launch instead of serving cached values.
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(1)
                        .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(configMap);
        // onComplete runs on success and on failure alike; after a failed fetch, getLong falls
        // back to previously activated or default values, so the default 101 shows nothing.
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        dialogUpdateShow();
                    }
                });


        navigationView = findViewById(R.id.nav_view);
        // The header is inflated at runtime, so its views have to be found through headerView and
        // not through the activity.
        View headerView = navigationView.inflateHeaderView(R.layout.header_main);
        ImageView imageViewCover = headerView.findViewById(R.id.imageViewCover);
        TextView textViewName = headerView.findViewById(R.id.textViewName);
        TextView textViewUser = headerView.findViewById(R.id.textViewUser);
        LinearLayout linearLayoutAccount = headerView.findViewById(R.id.linearLayoutAccount);
        aSwitch = headerView.findViewById(R.id.switchDarkMode);
        linearLayoutSwitch = headerView.findViewById(R.id.linearLayoutSwitch);

        // The initial state is set before the listener is attached, so this setChecked call does
        // not set off a restart.
        if (isDark) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        // Saves the new flag and then restarts through SplashActivity with the action "ignore_ad",
        // because the theme is only applied in onCreate; finish removes this instance so the old
        // theme does not stay on the back stack.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    darkSharedPreferences.edit().putBoolean("dark", true).apply();
                } else {
                    darkSharedPreferences.edit().putBoolean("dark", false).apply();
                }
                startActivity(new Intent(mainActivity, SplashActivity.class).setAction("ignore_ad"));
                finish();
            }
        });
        // With the ISINSTALOGIN flag cleared, the header shows the app name, tag and icon and
        // hides the account row; with it set, it shows the saved full name, user name and profile
        // picture.
        if (!SharePrefs.getInstance(mainActivity).getBoolean(SharePrefs.ISINSTALOGIN)) {
            try {
                linearLayoutAccount.setVisibility(View.GONE);
                textViewName.setText(getString(R.string.app_name));
                textViewUser.setText(getString(R.string.tag));
                imageViewCover.setImageResource(R.drawable.ic_insaver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                linearLayoutAccount.setVisibility(View.VISIBLE);
                textViewName.setText(sharePrefs.getString(SharePrefs.FULLNAME));
                textViewUser.setText(sharePrefs.getString(SharePrefs.USERNAME));
                // Glide loads the saved profile image URL in the background and places it in the
                // header image when it is ready.
                Glide.with(mainActivity)
                        .load(sharePrefs.getString(SharePrefs.PROFILEIMAGEURL))
                        .into(imageViewCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ImageView imageViewGames = findViewById(R.id.imageViewGames);
        // A non-premium user with a loaded ad sees it first, and GamesActivity opens once the ad
        // is dismissed or fails to show; otherwise the screen opens at once and a fresh ad starts
        // loading for the next tap.
        imageViewGames.setOnClickListener(p1 -> {
            if (mInterstitialAd != null && !Helper.isPremium()) {
                mInterstitialAd.show(Objects.requireNonNull(this));
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        startActivity(new Intent(MainActivity.this, GamesActivity.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        startActivity(new Intent(MainActivity.this, GamesActivity.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the reference once the ad is on screen stops the same ad from
                        // being shown twice; the next tap takes the direct path and reloads.
                        mInterstitialAd = null;
                    }
                });
            } else {
                startActivity(new Intent(mainActivity, GamesActivity.class));
                if (!Helper.isPremium()) {
                    initInterstitialAd();
                }
            }

        });
        linearLayoutAccount.setOnClickListener(view -> {

            startActivity(new Intent(mainActivity, AccountActivity.class));
        });


        // A null tint list leaves each drawer icon in its own colours and not in the theme tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        mainActivity = MainActivity.this;

        // create path app
        Utils.createFolder();

        // Checks the first drawer entry, the paste item, to match page 0, which the pager shows on
        // start.
        navigationView.getMenu().getItem(0).setChecked(true);

        initGDPR();
        // Helper has to be initialised before the isPremium checks below and before any billing
        // callback writes the premium state.
        Helper.initInstance(getApplicationContext());
        // initialize makes the processor call onBillingInitialized, which sets the premium flag
        // from the four subscription ids.
        billProcessor = new BillingProcessor(getApplicationContext(), getResources().getString(R.string.play_console_license), this);
        billProcessor.initialize();

        // The premium flag is read only once here, so the upgrade button and the first
        // interstitial load use whatever state Helper holds at creation.
        if (Helper.isPremium()) {
            findViewById(R.id.pro_version).setVisibility(View.GONE);
        } else {
            initInterstitialAd();
            findViewById(R.id.pro_version).setOnClickListener(operation -> startActivity(new Intent(this, SubscribeActivity.class)));
        }

        SharedPreferences.Editor editor = darkSharedPreferences.edit();

        // IS_FIRST_RUN defaults to true in the "push" preferences; the tutorial prompt is shown
        // once and the flag is then saved as false.
        boolean isFirstRun = darkSharedPreferences.getBoolean("IS_FIRST_RUN", true);
        if (isFirstRun) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Learn How To Use This App ?");
            alert.setMessage("Learn How To Use InSaver App Quick");
            alert.setIcon(R.drawable.ic_help);
            alert.setPositiveButton("Lean Now", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the tutorial page in whatever app handles ACTION_VIEW for that URI,
                    // normally a browser.
                    Uri uri = Uri.parse("http://tutorial.example/guide");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            alert.show();
            editor.putBoolean("IS_FIRST_RUN", false);
            editor.apply();
        }

        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO only exist from API 33 (TIRAMISU), so older
        // devices skip this request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkStorageReadPermission();
        }
        // Runs on every API level; the dialog only appears while WRITE_EXTERNAL_STORAGE is not
        // granted.
        checkWriteStoragePermission();
        checkInAppUpdate();
    }


    /**
     * Only PURCHASED purchases grant premium, so pending ones are ignored. An unacknowledged
     * purchase is acknowledged first and premium is set in the callback whatever result code comes
     * back; an already acknowledged one sets premium at once.
     */
    private void handledAlreadyPurchase(Purchase purchase) {

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = result -> {

            Helper.setPremiumState(true);
            iUtils.isSubactive = true;
        };
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                // Play refunds purchases that stay unacknowledged, so new subscriptions are
                // acknowledged here before the premium flag is set.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            } else {

                Helper.setPremiumState(true);
                iUtils.isSubactive = true;
            }
        }
    }

    /**
     * Builds the client through BillingClientSetup with a listener that passes every updated
     * purchase to handledAlreadyPurchase, then connects. When setup finishes, product details are
     * loaded and owned subscriptions are queried; onResume calls this, so the whole check runs
     * again every time the screen returns.
     */
    private void initIInAppBillingAcknologement() {
        billingClient = BillingClientSetup.getInstance(MainActivity.this, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchasess) {
                if (purchasess != null) {
                    for (Purchase purchase : purchasess) {

                        handledAlreadyPurchase(purchase);

                    }
                }
            }
        });

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                loadAllSubscribePackage();

                // Runs whatever the setup result code was; if the client is not ready the query
                // itself reports the error and an empty list.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

                        // Any owned subscription marks iUtils.isSubactive at once, and each
                        // purchase then goes through handledAlreadyPurchase to be acknowledged and
                        // to set premium.
                        if (list.size() > 0) {
                            iUtils.isSubactive = true;
                            for (Purchase purchase : list) {
                                handledAlreadyPurchase(purchase);
                            }

                        } else {
                            // An empty result clears both flags, overriding anything
                            // onBillingInitialized wrote earlier; whichever billing path finishes
                            // last decides Helper's premium state.
                            iUtils.isSubactive = false;
                            Helper.setPremiumState(false);
                        }

                    }
                });

            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });


    }


    /**
     * Asks Play for the details of the four subscription ids taken from string resources; only a
     * ready client is queried, otherwise an error toast is shown.
     */
    private void loadAllSubscribePackage() {
        if (billingClient.isReady()) {

            List<String> skuList = new ArrayList<>();
            skuList.add(getString(R.string.playstoresubscription_premium1month));
            skuList.add(getString(R.string.playstoresubscription_premium3month));
            skuList.add(getString(R.string.playstoresubscription_premium6months));
            skuList.add(getString(R.string.playstoresubscription_premium12months));
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    try {
                        // Results are reordered as indexes 0, 2, 3, 1: a reply [a, b, c, d]
                        // becomes [a, c, d, b]. With fewer than four entries the first missing
                        // index throws and is swallowed, so a two-item reply [a, b] leaves just
                        // [a].
                        List<SkuDetails> skuDetailsListOrdered = new ArrayList<SkuDetails>();
                        if (list != null) {
                            if (!list.isEmpty()) {
                                try {
                                    skuDetailsListOrdered.add(list.get(0));
                                    skuDetailsListOrdered.add(list.get(2));
                                    skuDetailsListOrdered.add(list.get(3));
                                    skuDetailsListOrdered.add(list.get(1));

                                } catch (Exception e) {

                                }
                            }
                        }
                        // The static list receives the ordered result, which is empty when Play
                        // returned null or nothing, and replaces any earlier list.
                        iUtils.SkuDetailsList = skuDetailsListOrdered;

                    } catch (Exception e) {

                    }
                }
            });

        } else {
            Toast.makeText(MainActivity.this, R.string.error_occ, Toast.LENGTH_SHORT).show();
        }
    }

    private void checkInAppUpdate(){

        // The listener is created on every call, but checkInAppUpdate registers it only when an
        // update is both available and allowed as FLEXIBLE.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        listener = state ->{
            if(state.installStatus() == InstallStatus.DOWNLOADING){
                state.bytesDownloaded();
                state.totalBytesToDownload();

            }else if(state.installStatus() == InstallStatus.DOWNLOADED){
                popupSnackbarForCompleteUpdate();
            }
        };


        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)){
                    // Registering before the flow starts makes sure the DOWNLOADED state reaches
                    // the listener and brings up the restart snackbar.
                    appUpdateManager.registerListener(listener);
                    requestFlexibleUpdate(appUpdateManager ,appUpdateInfo);
                }
            }
        });

        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d("ab_do", "inAppUpdateFail "+e.getMessage());
            }
        });
    }

    /**
     * Shows an indefinite snackbar until the user taps restart; the null check covers callers that
     * reach this before any manager was created.
     */
    private void popupSnackbarForCompleteUpdate() {

        if (appUpdateManager == null) {

            appUpdateManager = AppUpdateManagerFactory.create(this);
        }


        Snackbar snackbar =
                Snackbar.make(
                        findViewById(R.id.constraintContent),
                        R.string.update_completed_msg,
                        Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, view -> MainActivity.this.completeUpdate());
        snackbar.setActionTextColor(
                getResources().getColor(R.color.mainColor, getTheme()));
        snackbar.show();
    }


    /**
     * Unregisters the listener first so no more state callbacks reach this activity, then asks
     * Play to install the downloaded update, which restarts the app.
     */
    private void completeUpdate() {
        if (listener != null) {
            appUpdateManager.unregisterListener(listener);
        }
        appUpdateManager.completeUpdate();
    }

    /**
     * The flow's result comes back through onActivityResult with APP_UPDATE_REQUEST_CODE; a
     * SendIntentException is only printed, and no update starts.
     */
    private void requestFlexibleUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {

        try {
            appUpdateManager.startUpdateFlowForResult(
                    // Pass the info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // Flexible update
                    AppUpdateType.FLEXIBLE,
                    // Pass the activity used to start the update flow.
                    MainActivity.this,
                    APP_UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }

    /**
     * The gift icon stays visible until it has been used five times. Each use counts only after
     * its ad is dismissed: with a stored count of 4, a tap gives newCounter 5, which is saved on
     * dismissal and hides the icon. A tap with no ad loaded only starts a load and leaves the
     * count as it is.
     */
    private void initGiftBtn(){
        int g_count = sharePrefs.getInt("gift_count");
        ImageView gift_img = findViewById(R.id.gift);
        if (g_count>=5){
            gift_img.setVisibility(View.GONE);
        }
        else {
            gift_img.setVisibility(View.VISIBLE);
        }
        gift_img.setOnClickListener(view -> {

            // Calculated at tap time from the stored value, so it is saved only if this ad is
            // really dismissed.
            int newCounter = sharePrefs.getInt("gift_count") + 1;
            if (AdsManager.mInterstitialAdGift != null) {
                AdsManager.showAdmobInterstitialGiftBtn(MainActivity.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        sharePrefs.putInt("gift_count", newCounter);
                        if (newCounter >= 5) {
                            gift_img.setVisibility(View.GONE);
                        } else {
                            super.onAdDismissedFullScreenContent();
                        }
                    }


                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The static ad is cleared once shown so it is never shown again; the next
                        // tap then loads a new one.
                        AdsManager.mInterstitialAdGift = null;

                    }
                });
            } else {
                AdsManager.loadInterstitialGiftBtn(MainActivity.this);

            }
        });
    }

    /**
     * Requests both media permissions together under request code 10112 when either one is
     * missing.
     */
    private void checkStorageReadPermission() {
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, 10112);
        }
    }

    /**
     * Only the write permission is checked, but read and write are requested together under
     * request code 101122.
     */
    private void checkWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101122);
        }

    }

    /**
     * Reports the result of the flexible-update dialog: RESULT_OK means the user accepted and the
     * download goes on in the background, RESULT_CANCELED means they declined, and any other code
     * counts as an error.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            switch (resultCode){
                case Activity.RESULT_OK:
                    Toast.makeText(mainActivity, R.string.msg_after_start_update, Toast.LENGTH_SHORT).show();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(mainActivity, R.string.user_canceled_update, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(mainActivity, R.string.error_occ, Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * The dialog appears only when the remote "version" is above 101: a remote value of 102 shows
     * it, while 101 or the default returns early. The window gets a transparent background and
     * full width so the dialog's own layout provides the visible frame.
     */
    public void dialogUpdateShow() {
        if (firebaseRemoteConfig.getLong("version") <= 101L) {
            return;
        }
        RemoteUpdateDialog dialog = new RemoteUpdateDialog(this, firebaseRemoteConfig);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Items 0 to 4 switch pager pages and set the title and check mark, while items from 5 upward
     * open other screens or actions. select marks those items uncheckable by their menu position,
     * so reordering the drawer menu means updating these numbers as well.
     */
    @SuppressLint("RtlHardcoded")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Flips the tapped item's check state; for page items the case below checks the matching
        // item again, so they always end up checked.
        if (menuItem.isChecked()) {
            menuItem.setChecked(false);
        } else {
            menuItem.setChecked(true);
        }

        // The drawer closes before the action, so an activity started below opens with the drawer
        // already shut.
        drawer.closeDrawers();

        switch (menuItem.getItemId()) {
            case R.id.action_tools:
                select(5);
                startActivity(new Intent(this, ToolsActivity.class));
                return true;
            case R.id.action_downloader:
                navigationView.getMenu().getItem(4).setChecked(true);
                viewPager.setCurrentItem(4);
                toolbar.setTitle(R.string.downloaded);
                return true;
            case R.id.action_favorite: {
                select(7);

                startActivity(new Intent(this, FavoriteActivity.class));
                return true;
            }
            case R.id.action_stories: {
                navigationView.getMenu().getItem(3).setChecked(true);
                viewPager.setCurrentItem(3);
                toolbar.setTitle(R.string.stories);
                return true;
            }
            case R.id.action_share:{
                select(9);
                Utils.setShareApp(mainActivity);
                return true;
            }
            case R.id.action_rate_app:
                select(10);
                Utils.openAppInPlayStore(this, getPackageName());
                return true;
            case R.id.action_more:
                select(11);
                Utils.setMoreApps(mainActivity);
                return true;
            case R.id.action_privacy_policy:
                select(12);
                startActivity(new Intent(this, PolicyActivity.class));
                return true;
            case R.id.action_help:
                select(13);
                Utils.setFeedBack(mainActivity);

                return true;
            case R.id.action_home:
                navigationView.getMenu().getItem(1).setChecked(true);
                viewPager.setCurrentItem(1);
                toolbar.setTitle(R.string.instagram);
                return true;
            case R.id.action_following: {
                select(6);
                startActivity(new Intent(this, FollowingActivity.class));

                return true;
            }
            case R.id.action_login:
                select(8);
                DialogUtils.initLoginDialog(mainActivity);
                return true;
            case R.id.action_paste:
                navigationView.getMenu().getItem(0).setChecked(true);
                viewPager.setCurrentItem(0);
                toolbar.setTitle(R.string.paste_link);
                return true;
            case R.id.action_search:
                navigationView.getMenu().getItem(2).setChecked(true);
                viewPager.setCurrentItem(2);
                toolbar.setTitle(R.string.search);
                return true;
            // Unknown items are still reported as handled, so the drawer never passes them on.
            default:
                return true;
        }
    }

    /**
     * Making an action item uncheckable stops the drawer highlighting it, so the highlight stays
     * on the current page item.
     */
    private void select(int s) {
        navigationView.getMenu().getItem(s).setCheckable(false);
        navigationView.getMenu().getItem(s).setChecked(false);
    }


    @SuppressLint("NonConstantResourceId")
    private void initBottomMenu() {
        bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_paste:
                        navigationView.getMenu().getItem(0).setChecked(true);
                        toolbar.setTitle(R.string.paste_link);
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.action_downloader:
                        navigationView.getMenu().getItem(4).setChecked(true);
                        toolbar.setTitle(R.string.downloaded);
                        viewPager.setCurrentItem(4);
                        break;
                    case R.id.action_home:
                        navigationView.getMenu().getItem(1).setChecked(true);
                        toolbar.setTitle(R.string.instagram);
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.action_search:
                        navigationView.getMenu().getItem(2).setChecked(true);
                        toolbar.setTitle(R.string.search);

                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.action_stories:
                        navigationView.getMenu().getItem(3).setChecked(true);
                        toolbar.setTitle(R.string.stories);
                        viewPager.setCurrentItem(3);
                        break;
                }
                // Returning true for every id, unlisted ones included, lets the bottom bar mark
                // the tapped item as selected.
                return true;
            }
        });

        viewPager = findViewById(R.id.viewPager);
        setupViewPager(viewPager);
    }

    /**
     * The order of the addFragment calls fixes the page positions that both navigation listeners
     * rely on; each call builds new fragment instances.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        PasteFragment pasteFragment = new PasteFragment();
        HomeFragment homeFragment = new HomeFragment();
        SearchFragment searchFragment = new SearchFragment();
        StoryFragment storyFragment = new StoryFragment();
        DownloadedFragment downloadsFragment = new DownloadedFragment();

        viewPagerAdapter.addFragment(pasteFragment);
        viewPagerAdapter.addFragment(homeFragment);
        viewPagerAdapter.addFragment(searchFragment);
        viewPagerAdapter.addFragment(storyFragment);
        viewPagerAdapter.addFragment(downloadsFragment);
        viewPager.setAdapter(viewPagerAdapter);

        // Only hides the horizontal scroll bar indicator.
        viewPager.setHorizontalScrollBarEnabled(false);
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No closes it. Yes opens the goodbye screen
     * through showGoodBye, which already finishes this activity, before the dialog is dismissed.
     */
    public void exitDialogs() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mainActivity, R.style.AlertDialog);
        View view = LayoutInflater.from(mainActivity).inflate(
                R.layout.dialog_exit, findViewById(R.id.layoutDialogShow));
        builder.setView(view);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        view.findViewById(R.id.textViewYes).setOnClickListener(view1 -> {
            showGoodBye();
            finish();
            alertDialog.dismiss();
        });

        view.findViewById(R.id.textViewNo).setOnClickListener(view12 -> alertDialog.dismiss());
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    /**
     * While the stored count is 3 or less, each exit attempt only adds one; after that, every exit
     * attempt asks Play for a review flow, because the count is never reset. For example, counts 0
     * through 3 are used up by four back presses and the fifth press requests a review; Play
     * decides whether a card actually appears.
     */
    private void inAppReview() {
        if (sharedPref.getInAppReviewToken() <= 3) {
            sharedPref.updateInAppReviewToken(sharedPref.getInAppReviewToken() + 1);
        } else {
            ReviewManager reviewManager = ReviewManagerFactory.create(this);
            com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();
            // launchReviewFlow is only called after a successful request, since it needs the
            // ReviewInfo that the request returns.
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    com.google.android.play.core.tasks.Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnFailureListener(e -> {

                    }).addOnCompleteListener(task1 -> {
                        Log.d(TAG, "In-App Review Success");
                    }).addOnFailureListener(e -> {
                        Log.d(TAG, "In-App Review Rating Failed");
                    });
                }
            }).addOnFailureListener(e -> {
                Log.d("In-App Review", "In-App Request Failed " + e.getMessage());
            });
        }
        Log.d(TAG, "in app review token : " + sharedPref.getInAppReviewToken());
    }

    /**
     * An open drawer is closed first; otherwise the review check runs and then the exit
     * confirmation is shown.
     */
    @Override
    public void onBackPressed() {


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            inAppReview();
            exitDialogs();
        }
    }

    public void showGoodBye() {
        startActivity(new Intent(this, ThankYouActivity.class));
        finish();
    }

    /**
     * Releases Helper and unregisters the update listener; appUpdateManager is never null here
     * while listener is set, because both are created in checkInAppUpdate. Writes IS_FIRST_RUN as
     * true into the default preferences file.
     */
    @Override
    protected void onDestroy() {
        Helper.clean();
        if (listener != null) appUpdateManager.unregisterListener(listener);

        super.onDestroy();

        // get reference of the shared preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("IS_FIRST_RUN", true);
        editor.apply();
    }

    @Override
    protected void onResume() {
        // Billing is set up again on every resume, so purchases made on other screens are picked
        // up when the user comes back here.
        super.onResume();
        mainActivity = MainActivity.this;
        initIInAppBillingAcknologement();
        // Dynamic data is fetched again only when its last load failed.
        if (DynamicData.loadStatus == DynamicData.LoadStatus.Failed) {
            Utils.getDynamicData(this);
        }
        checkIfUpdateIsNotInstalled();
    }

    /**
     * Catches an update that finished downloading while the app was in the background and shows
     * the restart prompt again.
     */
    private void checkIfUpdateIsNotInstalled(){
        if (appUpdateManager == null){
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo result) {
                        if (result.installStatus() == InstallStatus.DOWNLOADED){
                            popupSnackbarForCompleteUpdate();
                        }
                    }
                });
    }

    /**
     * Asks the consent SDK for the status of the publisher id. A personalized or non-personalized
     * answer is saved as it is; an unknown one loads a form offering both choices when the user is
     * in the EEA or their location is unknown, and saves PERSONALIZED otherwise. A failed update
     * is only logged.
     */
    private void initGDPR() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            return;

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {getResources().getString(R.string.id_app)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, "onConsentInfoUpdated");
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG, "PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "UNKNOWN");
                        if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy.example/policy");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG, "onConsentFormLoaded");
                                            showform();
                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG, "onConsentFormOpened");
                                        }

                                        @Override
                                        public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG, "onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG, "onConsentFormError");
                                            Log.d(TAG, errorDescription);
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Loading runs in the background; onConsentFormLoaded then calls
                            // showform, so the form appears only after it has loaded.
                            form.load();
                        } else {
                            Log.d(TAG, "PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }

            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG, "onFailedToUpdateConsentInfo");
                Log.d(TAG, errorDescription);
            }
        });


    }

    /**
     * Guards against being called before the form has been built.
     */
    private void showform() {
        if (form != null) {
            Log.d(TAG, "show ok");
            form.show();
        }
    }

    /**
     * Loads an interstitial with the AdsManager server-click id; the result lands in
     * mInterstitialAd, or null on failure, where the games button checks it.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Objects.requireNonNull(this), AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        MainActivity.this.mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Wraps the base context in the saved locale before any resource is read, so every string and
     * layout on this screen uses the chosen language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_language, menu);
        return true;
    }

    /**
     * The login item opens WebLoginActivity for result code 100 when the user is not logged in,
     * and otherwise shows the login dialog. The language items save a language code and restart
     * the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_login:
                if (!SharePrefs.getInstance(mainActivity).getBoolean(SharePrefs.ISINSTALOGIN)) {
                    startActivityForResult(new Intent(mainActivity, WebLoginActivity.class), 100);
                } else {
                    DialogUtils.initLoginDialog(mainActivity);
                }
                return true;
            case R.id.action_instagram:
                // Passes the Instagram package name to Utils.setOpenApp.
                Utils.setOpenApp(mainActivity, "com.instagram.android");
                return true;

            case R.id.local_hindi:
                setNewLocale(this, "hi");
                return true;
            case R.id.local_english:
                setNewLocale(this, "en");
                return true;

            case R.id.local_Indonesia:
                setNewLocale(this, "in");
                return true;


            case R.id.local_Spanish:
                setNewLocale(this, "es");
                return true;


            case R.id.local_arabic:
                setNewLocale(this, "ar");
                return true;

            case R.id.local_Korea:
                setNewLocale(this, "ko");
                return true;


            case R.id.local_French:
                setNewLocale(this, "fr");
                return true;

            case R.id.local_japan:
                setNewLocale(this, "ja");
                return true;
            case R.id.local_Russian:
                setNewLocale(this, "ru");
                return true;

            case R.id.local_germany:
                setNewLocale(this, "de");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the language through LocaleManager, then relaunches this activity's own intent with
     * NEW_TASK and CLEAR_TASK, which clears the back stack so every screen is rebuilt through
     * attachBaseContext with the new locale.
     */
    private void setNewLocale(AppCompatActivity mContext, String language) {
        LocaleManager.setNewLocale(this, language);

        // Restart the activity in a fresh task so the new locale is applied
        Intent intent = mContext.getIntent();
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Created and initialised in onCreate; onBillingInitialized reads purchase details from it.
     */
    private BillingProcessor billProcessor;

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    /**
     * Premium is granted when any one of the four subscription ids has stored transaction details:
     * with only the 3-month details present, the result is still true. Only when all four are null
     * is premium cleared.
     */
    @Override
    public void onBillingInitialized() {
        String PRODUCT_PREMIUM_MOONTH = getResources().getString(R.string.playstoresubscription_premium1month);
        String PRODUCT_PREMIUM_3MOONTHS = getResources().getString(R.string.playstoresubscription_premium3month);
        String PRODUCT_PREMIUM_6MOONTHS = getResources().getString(R.string.playstoresubscription_premium6months);
        String PRODUCT_PREMIUM_1YEAR = getResources().getString(R.string.playstoresubscription_premium12months);

        TransactionDetails details1 = billProcessor.getPurchaseTransactionDetails(PRODUCT_PREMIUM_MOONTH);
        TransactionDetails details2 = billProcessor.getPurchaseTransactionDetails(PRODUCT_PREMIUM_3MOONTHS);
        TransactionDetails details3 = billProcessor.getPurchaseTransactionDetails(PRODUCT_PREMIUM_6MOONTHS);
        TransactionDetails details4 = billProcessor.getPurchaseTransactionDetails(PRODUCT_PREMIUM_1YEAR);

        if (details1 == null && details2 == null && details3 == null && details4 == null) {
            Helper.setPremiumState(false);

        } else {
            Helper.setPremiumState(true);

        }
    }

    /**
     * Serves the pager's fragments from a list whose order sets their positions; getItem returns
     * the same instance each time, and getCount is the number of fragments added.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * The adapter does not notify the pager when a fragment is added, so setupViewPager adds
         * all of them before setAdapter.
         */
        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

    }

}
