/*
 * Robolectric tests that start the app at its launcher activity, signed in through stored
 * preferences, and check the hub on the first bottom tab: its tiles, the delivery tile's link, the
 * way back from the vaccine screen and signing out from the store settings. Before each test a
 * local HTTP server is started, both URL holders are pointed at it, and a selected store is
 * written to preferences, so the hub's calls reach that server and see that store. splashToMain
 * sets the mainController field, which stopServer closes before it stops the server. The hub fills
 * its tiles from calls answered on other threads, so the helpers poll: they sleep briefly, run the
 * main looper and check again.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.layout;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.chat.nw.ServerEnv;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.model.hub.DeliveryHubItem;
import com.dornerel.client.android.model.hub.GetBarcodeHubItem;
import com.dornerel.client.android.model.hub.HubItem;
import com.dornerel.client.android.model.hub.MyStoreHubItem;
import com.dornerel.client.android.model.hub.VaccineSchedulerHubItem;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.ui.ChooseWiselyFragment;
import com.dornerel.client.android.ui.HubFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewStack;
import com.dornerel.pharmacy.pharmacylist.ui.PharmacyHomeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import start.OnADevice;

/** The hub: the first tab, signed in. */
@RunWith(RobolectricTestRunner.class)
public class ClientHubMoreTest extends OnADevice {
    /**
     * Created and started anew for each test, so every test begins with an empty request log that
     * the store-resolver assertions can read.
     */
    private StandInServer server;

    /**
     * Runs before the test body, so the selected store below is already in preferences when
     * splashToMain builds the first activity.
     */
    @Before
    public void startServer() throws Exception {
        // a new process starts with empty view stacks; the static ones outlive each test
        ViewStack.getInstance().clearAllQueues();
        ViewStack.getInstance().clearSubStack();
        server = new StandInServer(0);
        server.start();
        // Both URL holders get the same host, so calls built from either class reach this test's
        // server.
        AllURLs.setServerHost(server.url());
        ServerEnv.setServerHost(server.url());
        // the user picked a store before: one the stand-in's store resolver delivers to
        Store store = new Store();
        // Store id and external id are both "1001", the same id that deliveryTileOpensTheShopLink
        // prefers for the customer on the server.
        store.setStoreId("1001");
        store.setExternalStoreId("1001");
        store.setName("Safeway");
        store.setZipCode("94566");
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
    }

    /**
     * Stays null when a test fails before splashToMain has built the main activity; stopServer
     * checks for that.
     */
    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            // close() takes the activity through pause, stop and destroy, so its screens end
            // before the server goes away.
            mainController.close();
        }
        server.stop();
    }

    /**
     * Only the first and last tile and the presence of the barcode tile are fixed; the tiles
     * between them may vary.
     */
    @Test
    public void hubOpensFromTheFirstTabWithItsTiles() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);

        HubFragment hub = visible(main, HubFragment.class);
        assertNotNull("no hub: " + main.getSupportFragmentManager().getFragments(), hub);
        // the tiles of the simple hub (signed in, no scan to pay): vaccine scheduler, get barcode, my store
        List<Class<?>> tiles = new ArrayList<>();
        // getPods() is read once, with no polling, so these three tiles must already be there once
        // selectTab has returned.
        for (HubItem item : hub.internalViewModel.getPods()) {
            tiles.add(item.getClass());
        }
        assertEquals(tiles.toString(), VaccineSchedulerHubItem.class, tiles.get(0));
        assertTrue(tiles.toString(), tiles.contains(GetBarcodeHubItem.class));
        assertEquals(tiles.toString(), MyStoreHubItem.class, tiles.get(tiles.size() - 1));
        RecyclerView list = hub.getView().findViewById(R.id.recycler_view);
        // One adapter row per pod: the recycler view shows every tile the view model holds.
        assertEquals(tiles.size(), list.getAdapter().getItemCount());
    }

    /** The delivery tile (a store whose zip code the store resolver delivers to) opens the shop's link. */
    @Test
    public void deliveryTileOpensTheShopLink() throws Exception {
        // The id "guid-1" is the customer guid that signIn writes into the profile and into the
        // token's subject.
        prefer("guid-1", "1001");
        signIn();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);
        HubFragment hub = visible(main, HubFragment.class);
        assertNotNull("no hub: " + main.getSupportFragmentManager().getFragments(), hub);
        // Polls up to 150 times (20 ms sleep plus a looper run each), because the delivery tile
        // only appears after the store resolver has answered.
        int at = awaitTile(hub, DeliveryHubItem.class);
        assertTrue("no delivery tile: " + hub.internalViewModel.getPods(), at >= 0);

        RecyclerView list = hub.getView().findViewById(R.id.recycler_view);
        // Without a layout pass, findViewByPosition returns null for rows that have not been
        // placed yet.
        layout(list);
        // Drops the intents that the splash and main activities started, so the next read returns
        // only what the tile click opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.getLayoutManager().findViewByPosition(at).performClick();
        idle();

        // The tile's click must have started a view intent whose data is the string resource of
        // the simple hub's link.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tile opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // the simple hub of a normal landing
        assertEquals(main.getString(R.string.appsflyer_shop_normal_simple), opened.getDataString());
    }

    /** The vaccine tile opens the vaccine screen; back from it shows the hub and its bottom bar again. */
    @Test
    public void backFromTheVaccineScreenReturnsToTheHub() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);
        HubFragment hub = visible(main, HubFragment.class);
        assertNotNull("no hub: " + main.getSupportFragmentManager().getFragments(), hub);
        RecyclerView list = hub.getView().findViewById(R.id.recycler_view);
        layout(list);
        // awaitTile returns -1 if the tile never appears; findViewByPosition(-1) then gives null,
        // and the click fails with an exception instead of a clear assertion.
        list.getLayoutManager().findViewByPosition(awaitTile(hub, VaccineSchedulerHubItem.class)).performClick();
        // A fixed 15 rounds, because the fragment transaction and the vaccine screen's own calls
        // have no single condition to wait on.
        settle();
        assertNotNull(main.getSupportFragmentManager().getFragments().toString(), visible(main, PharmacyHomeFragment.class));

        main.onBackPressed();
        settle();
        // The same hub instance that was found before the click must be visible again, not a newly
        // created one.
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), hub.isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_nav_bar).getVisibility());
    }

    /** Sign out from the store screen's settings: the choice screen keeps no title of the screens before it. */
    @Test
    public void signOutLeavesTheChoiceScreenWithoutTheSignOutTitle() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);
        HubFragment hub = visible(main, HubFragment.class);
        assertNotNull("no hub: " + main.getSupportFragmentManager().getFragments(), hub);
        RecyclerView list = hub.getView().findViewById(R.id.recycler_view);
        layout(list);
        list.getLayoutManager().findViewByPosition(awaitTile(hub, MyStoreHubItem.class)).performClick();
        settle();
        // The settings tab is found by its text rather than by position, so the test does not
        // depend on the order of the store tabs.
        TabLayout storeTabs = main.findViewById(R.id.mystore_tab_layout);
        for (int i = 0; i < storeTabs.getTabCount(); i++) {
            if (main.getString(R.string.mystore_settings).equals(String.valueOf(storeTabs.getTabAt(i).getText()))) {
                storeTabs.getTabAt(i).select();
            }
        }
        settle();
        // The sign_out view opens a confirmation, whose buttonSignout completes the sign-out at
        // 178.
        main.findViewById(R.id.sign_out).performClick();
        settle();
        main.findViewById(R.id.buttonSignout).performClick();
        settle();

        assertNotNull(main.getSupportFragmentManager().getFragments().toString(), visible(main, ChooseWiselyFragment.class));
        // Masking with DISPLAY_SHOW_CUSTOM leaves 0 only when the action bar is no longer showing
        // a custom title view.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    /** A store whose zip code no store delivers to or picks up in: the hub has no delivery tile. */
    @Test
    public void hubOfAStoreWithoutDeliveryHasNoDeliveryTile() throws Exception {
        // the store resolver's Sacramento store delivers no more (its delivery is not active)
        Store store = new Store();
        // A second store with its own ids and zip code, replacing the store that startServer
        // selected.
        store.setStoreId("2001");
        store.setExternalStoreId("2001");
        store.setName("Safeway");
        store.setZipCode("95816");
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
        // The server-side preferred store matches the locally selected one, so the app has no
        // reason to switch back to store 1001.
        prefer("guid-1", "2001");
        signIn();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);
        HubFragment hub = visible(main, HubFragment.class);
        assertNotNull("no hub: " + main.getSupportFragmentManager().getFragments(), hub);
        // Polls for up to 150 rounds of 20 ms until the request log holds the resolver call for
        // this zip code; stream().anyMatch stops at the first match.
        for (int i = 0; i < 150 && !server.requests().stream().anyMatch(r -> r.startsWith("GET /xapi/storeresolver/all?zipcode=95816")); i++) {
            Thread.sleep(20);
            idle();
        }
        // The same check again, outside the loop, so a timeout fails here with the full request
        // log as its message.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /xapi/storeresolver/all?zipcode=95816")));
        settle();
        // With one try, awaitTile checks the pods once and then returns -1 after a single sleep
        // and looper run: the answer was already in after settle().
        assertFalse(hub.internalViewModel.getPods().toString(), awaitTile(hub, DeliveryHubItem.class, 1) >= 0);
        // The pods are read again, so this is the list as it stands after the resolver's answer.
        assertEquals(MyStoreHubItem.class, hub.internalViewModel.getPods().get(hub.internalViewModel.getPods().size() - 1).getClass());
    }

    /**
     * 150 tries of 20 ms each give at most about 3 s of sleeping, plus the looper runs.
     */
    private static int awaitTile(HubFragment hub, Class<?> type) throws InterruptedException {
        return awaitTile(hub, type, 150);
    }

    /** The position of the hub's first tile of that type, waiting for the hub's calls to be answered; -1: none. */
    private static int awaitTile(HubFragment hub, Class<?> type, int tries) throws InterruptedException {
        // The pods are checked before each sleep, so a tile that is already present is found with
        // no delay at all.
        for (int i = 0; i < tries; i++) {
            List<?> pods = hub.internalViewModel.getPods();
            for (int p = 0; p < pods.size(); p++) {
                // isInstance also matches subclasses of the tile type; the first match in list
                // order wins.
                if (type.isInstance(pods.get(p))) {
                    return p;
                }
            }
            Thread.sleep(20);
            idle();
        }
        return -1;
    }

    /**
     * Waits a fixed time (15 × 20 ms of sleep, each followed by a looper run) rather than until
     * some condition holds.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The customer's preferred store on the server, as an earlier session of the app set it. */
    private void prefer(String customer, String storeId) throws Exception {
        // Sets the customer's preferred store on the server directly over HTTP, before the app
        // starts and reads it.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "/uca/customers/" + customer + "/stores").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"stores\":[{\"storeId\":\"" + storeId + "\"}]}").getBytes("UTF-8"));
        // getResponseCode sends the request body and blocks until the status comes back; anything
        // but 200 fails the test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** What a sign-in leaves behind: the signed-in flag and the profile. */
    private static void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        // a sign-in keeps the user's credentials; the start's version check signs out a user without them
        new LoginPreferences(c).setLoginCredentialsWithSecureSeed("ann@example.com", "Secret-123");
        new LoginPreferences(c).setIsLoggedIn(true);
        // A token with an expiry in the future, so the app treats the stored session as current.
        new AppPreferences(c).setAccessToken(jwt());
        UserProfile p = new UserProfile();
        // Matches the subject in jwt() and the customer id given to prefer().
        p.setSafeCustGuID("guid-1");
        p.setFirstName("Ann");
        p.setEmail("ann@example.com");
        new UserProfilePreferences(c).setUserProfile(p);
    }

    /** An unexpired access token for the signed-in user. */
    private static String jwt() {
        // Header and claims are URL-safe base64 with no padding, joined by dots with a literal
        // third part, in the three-part token form.
        java.util.Base64.Encoder b = java.util.Base64.getUrlEncoder().withoutPadding();
        // Expiry in seconds since the epoch, one hour ahead: a clock at 1,700,000,000,000 ms gives
        // 1,700,000,000 + 3600 = 1,700,003,600.
        long exp = System.currentTimeMillis() / 1000 + 3600;
        return b.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + b.encodeToString(("{\"sub\":\"guid-1\",\"exp\":" + exp + "}").getBytes()) + ".sig";
    }

    /**
     * The unchecked cast follows an isInstance check of the same class, so only a fragment of type
     * T is returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T visible(SafewayMainActivity main, Class<T> type) {
        // Returns the first visible fragment of that type in the manager's list, or null, which
        // the callers turn into an assertion failure.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Positions count from 0; the hub is the tab at 0.
     */
    private static void selectTab(SafewayMainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        tabs.getTabAt(position).select();
        idle();
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        // setup() takes the splash activity through create, start and resume, which starts its
        // delay.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Each round sleeps 50 ms of real time and moves the main looper on by 50 ms, for at most
        // 100 rounds, about 5 s of each, until the splash has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built with the splash's own intent, so it gets whatever action and
        // extras the splash put on it.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        SafewayMainActivity main = mainController.get();
        idle();
        return main;
    }
}
