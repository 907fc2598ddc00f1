/*
 * Drives the premium flow under Robolectric. The splash screen loads app data from StubServer,
 * MainActivity shows the server message, and the pro button opens SubscribeActivity's plan list. A
 * product id placed in BillingClient.ownedForTests makes the subscribe screen acknowledge the
 * purchase and switch premium on. The state the tests share is static: ownedForTests, the premium
 * flag in Helper, the DynamicData fields and the AdsManager ids. The @After method resets the
 * first two after every test, and the last test checks that fetched app data reaches AdsManager
 * and can be reloaded from the preferences cache.
 */
package com.ixrenor.instagram.saver.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixrenor.instagram.saver.Host;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.MainActivity;
import com.ixrenor.instagram.saver.activities.SplashActivity;
import com.ixrenor.instagram.saver.activities.SubscribeActivity;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.stubserver.StubServer;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.BillingClientSetup;
import com.ixrenor.instagram.saver.utils.DynamicData;
import com.ixrenor.instagram.saver.utils.Utils;
import com.ixrenor.instagram.saver.utils.iUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The plans screen, the premium state, the app-data ad ids and message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PremiumTest {

    /**
     * Robolectric's application for the current test; billing setup, string lookups and
     * preferences all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after each test so that a plan owned or a premium flag set by one test does not send
     * the next test's splash down the premium path.
     */
    @After
    public void unpaid() {
        BillingClient.ownedForTests.clear();
        Helper.setPremiumState(false);
    }

    /**
     * Returns the BillingClientSetup instance after asking it to connect. Both listener callbacks
     * are empty, so the caller does not wait for setup and depends on the later query callback
     * instead.
     */
    private BillingClient connected() {
        BillingClient client = BillingClientSetup.getInstance(app, (r, l) -> { });
        client.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult r) { }

            public void onBillingServiceDisconnected() { }
        });
        return client;
    }

    @Test
    public void startShowsTheServerMessageAndTheProButtonListsThePlansUnpaid() throws Exception {
        // Prepares StubServer before the splash screen asks it for app data.
        StubServer.shared();
        // Blanking the message and the plan list first means the assertions below can only pass on
        // values loaded during this test, not on values left over from another test.
        DynamicData.Message = "";
        iUtils.SkuDetailsList = new ArrayList<>();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash must report Loaded before MainActivity is followed, because the message text
        // checked next comes from that load.
        assertTrue(Host.runUntil(() -> DynamicData.loadStatus == DynamicData.LoadStatus.Loaded, 5000));
        MainActivity main = Host.follow(splash, MainActivity.class, 10000);
        assertEquals("Welcome! Paste a post link to save it.",
                ((TextView) main.findViewById(R.id.msgFromTheServerTxtView)).getText().toString());

        // The plans MainActivity stored when it resumed.
        assertTrue(Host.runUntil(() -> iUtils.SkuDetailsList.size() == 4, 2000));
        // The click only happens once four plans are stored, so SubscribeActivity has them to
        // list.
        main.findViewById(R.id.pro_version).performClick();
        SubscribeActivity screen = Host.follow(main, SubscribeActivity.class, 2000);
        RecyclerView plans = screen.findViewById(R.id.recyclerView_sub);
        assertTrue(Host.runUntil(() -> plans.getChildCount() == 4, 2000));
        String texts = Host.texts(plans);
        // The joined row texts are passed as the failure message, so a mismatch shows what the
        // rows actually said.
        assertTrue(texts, texts.contains("Premium, 12 months") && texts.contains("$1.99"));

        // With nothing owned, clicking the first plan ends in the cancel_purachse toast and
        // premium stays off.
        plans.getChildAt(0).performClick();
        assertTrue(Host.runUntil(() -> app.getString(R.string.cancel_purachse).equals(ShadowToast.getTextOfLatestToast()), 2000));
        assertFalse(Helper.isPremium());

        // Back finishes the screen with RESULT_CANCELED, which is what the caller receives when no
        // plan was bought.
        screen.findViewById(R.id.back_img).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aPaidPurchaseSetByTestCodeIsAcknowledgedAndTurnsPremiumOn() throws Exception {
        // Putting the one-month plan's id into ownedForTests makes it the purchase the subscribe
        // screen's query is expected to find.
        String plan = app.getString(R.string.playstoresubscription_premium1month);
        BillingClient.ownedForTests.add(plan);
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // Premium turns on without any click; opening SubscribeActivity is enough.
        assertTrue(Host.runUntil(Helper::isPremium, 2000));
        assertEquals(app.getString(R.string.done_subscribe), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.alreadySubscribeTxt).getVisibility());

        // A separate query through a connected client checks that the purchase was acknowledged,
        // not only that it was found.
        BillingClient client = connected();
        List<Purchase> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (r, list) -> owned.addAll(list));
        assertTrue(Host.runUntil(() -> owned.size() == 1, 2000));
        assertTrue(owned.get(0).isAcknowledged());

        // The next start takes the premium path: straight to MainActivity, no pro button.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda keep the started intent for use after the wait.
        Intent[] next = new Intent[1];
        assertTrue(Host.runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null, 5000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity is built from the exact intent the splash started, and for a premium user
        // its pro button is hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.pro_version).getVisibility());
    }

    @Test
    public void appDataIdsReachAdsManagerAndAreCached() throws Exception {
        StubServer.shared();
        // Fetches app data without a splash screen. The wait ends once the Message key is written
        // to the default preferences, which shows that the cache write has happened.
        Utils.getDynamicData(app);
        SharedPreferences cache = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(Host.runUntil(() -> cache.contains("Message"), 5000));
        assertEquals(DynamicData.LoadStatus.Loaded, DynamicData.loadStatus);
        // Both ids are compared with the exact strings the server sends.
        assertEquals("ca-app-pub-0000000000000000/2000000003", AdsManager.ADMOB_BANNER_ID_3);
        assertEquals("ca-app-pub-0000000000000000/3000000001", AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK);

        // The chained assignment blanks a banner id and the message. The reload must then restore
        // both from preferences instead of leaving them empty.
        AdsManager.ADMOB_BANNER_ID_3 = DynamicData.Message = "";
        DynamicData.loadDynamicDataFromCache(app);
        assertEquals("ca-app-pub-0000000000000000/2000000003", AdsManager.ADMOB_BANNER_ID_3);
        assertEquals("Welcome! Paste a post link to save it.", DynamicData.Message);
    }
}
