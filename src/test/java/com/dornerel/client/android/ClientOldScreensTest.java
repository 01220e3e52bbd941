/*
 * Robolectric tests that sign a user in, go from the launch activity into the main activity, and
 * put My Card, the home dashboard, the scan result or the UPC offers fragment into its container.
 * They then check what those fragments show and what reaches the server and the app's database.
 * The StandInServer starts once for the class and AllURLs points at it; tests seed offers, club
 * specials or products, and clip offers with a direct POST before the app starts. signedInMain
 * writes the sign-in state inside each test and then passes the splash. Helpers read private list
 * fields by reflection and query TB_SHOPPING_LIST, and the recreation tests build fragments
 * through the fragment factory with the UI context unset.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.jwt;
import static start.Ui.viewInfo;
import static start.Ui.waitFor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.client.android.db.MyClubSpecialsDbManager;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.HomeScreenFragment;
import com.dornerel.client.android.ui.MyCardFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ScanResultFragment;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.util.ScanUtils;
import com.google.gson.JsonObject;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.MyCardRoutes;
import standin.OfferRoutes;
import standin.OldScreenRoutes;
import standin.ScanRoutes;
import standin.StandInServer;

/**
 * The screens of an older version that nothing in the program opens (My Card, the home dashboard, the
 * scan result): after the program's start each is put into the main activity's fragment container the
 * way its ViewManager shows a screen, and must show and do what the stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientOldScreensTest {
    /**
     * Used in the login email, the profile ids and the token sent both by clip and by the app, so
     * the server's clips and the app's fetches are for the same user.
     */
    private static final String USER = "card.user";
    /**
     * The store goes into both the profile and the selected store; the club special, the expected
     * storeId of requests and the clip's storeId all use it.
     */
    private static final String STORE = "4321";
    /**
     * One day in milliseconds, 86,400,000, for validity windows from a day before now to 5 or 10
     * days after.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Shared by every test of the class, and static because the class-level start and stop methods
     * are static.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before app code runs, so code that reads this property sees the Android VM name.
        System.setProperty("java.vm.name", "Dalvik");
        server = new StandInServer(0);
        server.start();
        // Every app URL built afterwards goes to the server's url(), so fetches, syncs and scans
        // reach the seeded data.
        AllURLs.setServerHost(server.url());
    }

    private static ActivityController<SafewayMainActivity> mainController;

    @After
    public void clearFailures() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
            // Cleared after closing, so a later test that fails before signedInMain does not close
            // it twice.
            mainController = null;
        }
        // The server's failures are cleared after every test, including one that ended with a
        // failed assertion, because the server is shared by the class.
        server.clearFailures();
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server once all tests have run.
        server.stop();
    }

    @Test
    public void myCardListsTheClippedOffersAndPutsThemAllOnTheList() throws Exception {
        long now = System.currentTimeMillis();
        OfferRoutes offers = OfferRoutes.of(server);
        // Offers left by earlier tests on the shared server are removed, so the categories below
        // come only from these three.
        offers.clearOffers();
        offers.addOffer("MF7001", "MF", "Oat Crunch Bars", "Save $1.50 on two boxes", "Breakfast & Cereal", "1.50",
                now - DAY, now + 10 * DAY, "B", 1);
        offers.addOffer("PD7002", "PD", "Greek Yogurt Cup", "Your price $0.89", "Dairy, Eggs & Cheese", "0.89",
                now - DAY, now + 10 * DAY, "B", 2);
        // MF7003 is seeded but not clipped, so its "Frozen Foods" category must not appear among
        // the card's groups.
        offers.addOffer("MF7003", "MF", "Frozen Peas", "Save $0.50", "Frozen Foods", "0.50",
                now - DAY, now + 10 * DAY, "B", 3);
        // The clips are made at the server before sign-in, so the card's first fetch already
        // returns both.
        clip("MF7001", "MF");
        clip("PD7002", "PD");
        SafewayMainActivity main = signedInMain();

        MyCardFragment card = open(main, new MyCardFragment(viewInfo(20000000)));

        // Two groups, one per category of the two clipped offers; the order is not fixed, so the
        // assertion compares sorted names.
        waitFor(() -> groups(card).size() == 2, 10000);
        assertTrue(server.requests().toString(), requested("/emjo/offers/mycard"));
        assertEquals(List.of("Breakfast & Cereal", "Dairy, Eggs & Cheese"), sorted(groups(card)));
        // a category heading opens to show the clipped offer of that category
        assertEquals(List.of("Oat Crunch Bars"), expand(card, "Breakfast & Cereal"));
        assertEquals(List.of("Greek Yogurt Cup"), expand(card, "Dairy, Eggs & Cheese"));

        // the menu's "all to My List" puts both offers on the list and shows them on the list tab's badge
        List<String> listed = listTitles();
        // The menu handler is called directly with a menu item of that id, as a menu tap would
        // pass it.
        card.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_to_mylist));
        waitFor(() -> listTitles().size() == listed.size() + 2, 5000);
        listed.add("Greek Yogurt Cup");
        listed.add("Oat Crunch Bars");
        assertEquals(sorted(listed), sorted(listTitles()));
        // The fourth tab of the bottom bar (index 3) has a custom view whose counter must read "2"
        // after the two offers were added.
        TextView badge = ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabAt(3).getCustomView()
                .findViewById(R.id.counter);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void homeDashboardShowsItsTilesAndFetchesTheClubSpecials() throws Exception {
        long now = System.currentTimeMillis();
        // The club special is seeded for STORE, so the dashboard's fetch for the selected store
        // returns it.
        OldScreenRoutes.of(server).addClubSpecial(STORE, "YCS9101", "Rotisserie Chicken", "Club price", "Deli",
                "4.99", "6.99", now - DAY, now + 5 * DAY);
        SafewayMainActivity main = signedInMain();

        HomeScreenFragment home = open(main, new HomeScreenFragment(viewInfo(10000000)));

        // Tiles are built through the grid's adapter, and positions 0, 3 and 4 are checked by
        // their texts against the app's strings.
        GridView grid = home.getView().findViewById(R.id.home_grid_view);
        assertEquals(main.getString(R.string.weekly_specials_button), tile(grid, 0));
        assertEquals(main.getString(R.string.nav_mycard), tile(grid, 3));
        assertEquals(main.getString(R.string.nav_mylist), tile(grid, 4));
        // the dashboard fetches the club specials of the selected store into the database
        waitFor(() -> !clubSpecials().isEmpty(), 10000);
        assertTrue(server.requests().toString(), requested("/emjo/offers/ycs?storeId=" + STORE));
        // Exactly one title: the single special seeded for STORE.
        assertEquals(List.of("Rotisserie Chicken"), clubSpecials());
    }

    @Test
    public void scanResultShowsTheProductAndPutsItOnTheList() throws Exception {
        // The same barcode goes to the server's product, the ScanUtils fields, the fetch and the
        // view info, so all of them name one product.
        String upc = "0001111042850";
        ScanRoutes.of(server).addProduct(upc, "Sparkling Water 12 pk", "Beverages", "7");
        SafewayMainActivity main = signedInMain();
        // the scan screen's request for the barcode read (as the scan activity sends it), which hands the
        // product on in ScanUtils and the barcode in the main activity's view info
        ScanUtils.barcode = upc;
        ScanUtils.barcodeType = 2;
        ScanUtils.scanValidUpcCodeFound = true;
        ScanUtils.scanOffers = null;
        // Sends the scan request for the barcode; the wait that follows ends once its result sets
        // scanOffers.
        NetUtils.fetchOfferForScannedProduct(null, null, upc, 2);
        waitFor(() -> ScanUtils.scanOffers != null, 5000);
        // The fragment reads the barcode from the main activity's static view info, so it is set
        // before the fragment is added.
        SafewayMainActivity.mViewInfo.scannedBarcode = upc;

        ScanResultFragment result = open(main, new ScanResultFragment(viewInfo(81000000)));

        // At least two scan requests: the one sent above and one the fragment makes for the
        // barcode.
        waitFor(() -> server.requests().stream().filter(r -> r.contains("/emjo/scan?")).count() >= 2, 5000);
        // The views are looked up from the root view, so they are found wherever they sit in the
        // window.
        TextView product = result.getView().getRootView().findViewById(R.id.textOffer);
        assertEquals("Sparkling Water 12 pk", product.getText().toString());
        TextView category = result.getView().getRootView().findViewById(R.id.textOfferCategory);
        // The category label is "Category:" followed directly by the category name, with no space.
        assertEquals("Category:Beverages", category.getText().toString());

        Button add = result.getView().getRootView().findViewById(R.id.offerAddButtonFooter);
        // A snapshot of the list before the tap, so the expected list is this plus the product's
        // title.
        List<String> listed = listTitles();
        add.performClick();
        // Waits until the server has recorded a clip from the add button, the sign that the tap
        // finished its request.
        waitFor(() -> !MyCardRoutes.of(server).expertMakerClips().isEmpty(), 5000);
        listed.add("Sparkling Water 12 pk");
        assertEquals(sorted(listed), sorted(listTitles()));
        // After adding, the footer button must be disabled.
        assertTrue(!add.isEnabled());
        // The first recorded clip carries the barcode as offerId, the product's category, and
        // STORE as storeId.
        JsonObject clip = MyCardRoutes.of(server).expertMakerClips().get(0);
        assertEquals(upc, clip.get("offerId").getAsString());
        assertEquals("Beverages", clip.get("category").getAsString());
        assertEquals(STORE, clip.get("storeId").getAsString());
    }

    @Test
    public void aFailedCardSyncKeepsTheCardAndSaysSo() throws Exception {
        long now = System.currentTimeMillis();
        OfferRoutes offers = OfferRoutes.of(server);
        offers.clearOffers();
        offers.addOffer("PD8001", "PD", "Almond Milk", "Your price $2.19", "Dairy, Eggs & Cheese", "2.19",
                now - DAY, now + 10 * DAY, "B", 1);
        // One clipped offer, so the card shows a single "Dairy, Eggs & Cheese" group before the
        // sync.
        clip("PD8001", "PD");
        SafewayMainActivity main = signedInMain();
        MyCardFragment card = open(main, new MyCardFragment(viewInfo(20000000)));
        waitFor(() -> groups(card).size() == 1, 10000);

        // Sets a failure for My Card requests with fail rather than failNext, so the sync started
        // next meets a 500.
        server.fail("/emjo/offers/mycard", 500);
        card.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sync_button));

        // another dialog may show first under load: wait for the sync's own
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Synchronization Failure".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()), 5000);
        // Taken after the wait, which already checked this dialog's title; the assertion states it
        // again for the failure message.
        AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Synchronization Failure", shadowOf(failure).getTitle().toString());
        // The card still shows the group it had, so a failed sync leaves the loaded list in place.
        assertEquals(List.of("Dairy, Eggs & Cheese"), groups(card));
        List<String> syncTexts = new ArrayList<>();
        // Each of the three headers (by category, most recent, by expiration) must show the sync
        // error text.
        collectSyncTexts(card, syncTexts);
        assertEquals(List.of("Last synchronized with errors", "Last synchronized with errors",
                "Last synchronized with errors"), syncTexts);
    }

    @Test
    public void aScanResultTheSystemRecreatesInANewProcessCloses() throws Exception {
        SafewayMainActivity main = signedInMain();
        // a new process: no scan result, and its screens are built before the main activity sets the UI context
        ScanUtils.scanOffers = null;
        GlobalSettings.getSingleton().setUiContext(null);
        // The fragment factory builds the fragment by class name, as the system does when it
        // restores one, while the UI context is null.
        Fragment recreated = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), ScanResultFragment.class.getName());
        // The UI context is set again before the transaction, so only the fragment's construction
        // sees it null.
        GlobalSettings.getSingleton().setUiContext(main);
        // commitNowAllowingStateLoss runs the transaction at once; the idle then lets the fragment
        // act on the missing scan result.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, recreated, "current_fragment_tag").commitNowAllowingStateLoss();
        idle(500);

        // A fragment built without a scan result must have removed itself, so it is no longer
        // added.
        assertTrue(!recreated.isAdded());
    }

    // ---- helpers ----

    /** Puts the screen into the main container as ViewManager.showView does, and lets it load. */
    private static <T extends Fragment> T open(SafewayMainActivity main, T fragment) throws InterruptedException {
        // Replaces the container's fragment under the tag the app uses. commitNow runs the
        // transaction immediately, and idle(500) lets the fragment's first loading run before
        // isAdded is checked. The type parameter hands the fragment back as the caller's type.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "current_fragment_tag").commitNowAllowingStateLoss();
        idle(500);
        assertTrue(fragment.isAdded());
        return fragment;
    }

    /** The group (category) names the screen's category list shows. */
    private static List<String> groups(Fragment f) {
        try {
            // categoryList is a private field of OfferBaseFragment, read by reflection; a missing
            // field or denied access becomes an AssertionError, so the test fails at once.
            Field field = OfferBaseFragment.class.getDeclaredField("categoryList");
            field.setAccessible(true);
            ExpandableListView list = (ExpandableListView) field.get(f);
            // A list or adapter not yet set gives an empty list, which lets waitFor retry.
            ExpandableListAdapter adapter = list == null ? null : list.getExpandableListAdapter();
            List<String> out = new ArrayList<>();
            for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
                // Each group item is a Cursor, and its CATEGORIES column holds the category name
                // shown.
                Cursor c = (Cursor) adapter.getGroup(i);
                out.add(c.getString(c.getColumnIndexOrThrow("CATEGORIES")));
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The sync messages of the card's list headers. */
    private static void collectSyncTexts(MyCardFragment card, List<String> out) {
        try {
            // The three header fields are read in this order, so the collected texts follow
            // category, most recent, expiration.
            for (String name : new String[]{"categoryHeader", "mostrecentHeader", "expirationHeader"}) {
                Field field = MyCardFragment.class.getDeclaredField(name);
                field.setAccessible(true);
                android.view.View header = (android.view.View) field.get(card);
                // The sync message view of each header is read, so each field must hold a header
                // view that contains it.
                out.add(((TextView) header.findViewById(R.id.mylist_textViewSyncMessage)).getText().toString());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the category's heading in the screen's category list, gives the titles of the offers it shows, closes it. */
    private static List<String> expand(Fragment f, String category) throws Exception {
        Field field = OfferBaseFragment.class.getDeclaredField("categoryList");
        field.setAccessible(true);
        ExpandableListView list = (ExpandableListView) field.get(f);
        // The group index comes from groups, so it matches the adapter's group order; an unknown
        // category fails with the category as the message.
        int group = groups(f).indexOf(category);
        assertTrue(category, group >= 0);
        list.expandGroup(group);
        idle(200);
        assertTrue(list.isGroupExpanded(group));
        List<String> out = new ArrayList<>();
        // Walks the flat positions and keeps only children of this group. For example, with groups
        // A and B and A opened with one child, flat 0 is A, flat 1 is A's child and flat 2 is B,
        // so only flat 1 is read.
        for (int flat = 0; flat < list.getCount(); flat++) {
            long packed = list.getExpandableListPosition(flat);
            if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD
                    && ExpandableListView.getPackedPositionGroup(packed) == group) {
                Cursor c = (Cursor) list.getItemAtPosition(flat);
                // The child item is a Cursor whose TITLE column holds the offer title.
                out.add(c.getString(c.getColumnIndexOrThrow("TITLE")));
            }
        }
        // closed again, so the category's stored open state is as before
        list.collapseGroup(group);
        idle(100);
        return out;
    }

    private static String tile(GridView grid, int position) {
        // Builds the tile at that position afresh through the adapter and reads its text view.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.grid_item_text))
                .getText().toString();
    }

    /** Titles of the items on the user's list (the list table). */
    private static List<String> listTitles() {
        List<String> out = new ArrayList<>();
        // Reads the app's own database directly; rows marked deleted are left out, and
        // try-with-resources closes the cursor.
        try (Cursor c = GlobalSettings.getSingleton().getSQLiteDatabase()
                .rawQuery("SELECT SL_TITLE, FREE_FORM_TEXT FROM TB_SHOPPING_LIST WHERE IS_DELETED = 0", null)) {
            while (c.moveToNext()) {
                // A row with an empty SL_TITLE is a free-form item, so its FREE_FORM_TEXT is used
                // as the title.
                out.add(c.getString(0).isEmpty() ? c.getString(1) : c.getString(0));
            }
        }
        return out;
    }

    private static List<String> clubSpecials() {
        List<String> out = new ArrayList<>();
        // Reads the specials the app stored; a null result gives an empty list.
        List<com.dornerel.client.android.model.Offer> rows = new MyClubSpecialsDbManager().getMyClubSpecialItemsFromDb(null);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            out.add(rows.get(i).getTitle());
        }
        return out;
    }

    private static List<String> sorted(List<String> in) {
        // Sorts a copy in natural order, so the caller's list is unchanged.
        List<String> out = new ArrayList<>(in);
        out.sort(null);
        return out;
    }

    private static boolean requested(String pathAndQuery) {
        // A substring match: a request passes when its text contains the path and query anywhere.
        return server.requests().stream().anyMatch(r -> r.contains(pathAndQuery));
    }

    /** Clips an offer for the user at the offers service, as the app's clip button does. */
    private static void clip(String offerId, String type) throws Exception {
        // Posts directly to the server with the user's bearer token, so the clip exists before the
        // app starts.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/emjo/offers/clip").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + jwt(USER));
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // For clip("MF7001", "MF") the body is
            // {"items":[{"clipType":"C","itemId":"MF7001","itemType":"MF"}]}.
            out.write(("{\"items\":[{\"clipType\":\"C\",\"itemId\":\"" + offerId + "\",\"itemType\":\"" + type + "\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails the test here; the response stream is then closed.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** A signed-in user (a token valid for an hour, the profile sign-in keeps) at a selected store. */
    private static SafewayMainActivity signedInMain() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // a returning user: the app ran before (its version code is stored) and the sign-in is kept; without
        // them the start's version check signs the user out
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("app_code", 1).commit();
        // Credentials, the logged-in flag and the token are written together so the start sees a
        // signed-in user.
        new LoginPreferences(app).setLoginCredentialsWithSecureSeed(USER + "@example.com", "Secret-123");
        new LoginPreferences(app).setIsLoggedIn(true);
        new AppPreferences(app).setAccessToken(jwt(USER));
        UserProfile profile = new UserProfile();
        profile.setSafeCustGuID("guid-" + USER);
        profile.setHhid("hh-" + USER);
        profile.setEmail(USER + "@example.com");
        profile.setPostalCode("94566");
        profile.setFirstName("Pat");
        profile.setStoreId(STORE);
        new UserProfilePreferences(app).setUserProfile(profile);
        Store store = new Store();
        store.setStoreId(STORE);
        store.setExternalStoreId(STORE);
        store.setName("SAFEWAY");
        // The selected store and the profile name the same STORE.
        new StoreInfoPreferences(app).setSelectedStore(store, false);
        return splashToMain();
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private static SafewayMainActivity splashToMain() throws InterruptedException {
        // setup() takes the splash through its start; then up to 100 rounds of 50 ms, about 5 s of
        // looper time, wait for it to start an activity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // Built with the splash's intent, so the main activity gets what the splash put into it;
        // the controller is kept for @After.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }

    @Test
    public void myCardTheSystemRecreatesListsTheClippedOffers() throws Exception {
        long now = System.currentTimeMillis();
        OfferRoutes offers = OfferRoutes.of(server);
        offers.clearOffers();
        offers.addOffer("MF7101", "MF", "Maple Granola", "Save $1.00", "Breakfast & Cereal", "1.00",
                now - DAY, now + 10 * DAY, "B", 1);
        // Clipped at the server before sign-in, so the card's fetch returns it.
        clip("MF7101", "MF");
        SafewayMainActivity main = signedInMain();
        // a new process builds its screens before the main activity sets the UI context
        GlobalSettings.getSingleton().setUiContext(null);
        // Built by the fragment factory while the UI context is null, then cast to MyCardFragment
        // for the menu call below.
        MyCardFragment card = (MyCardFragment) main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), MyCardFragment.class.getName());
        GlobalSettings.getSingleton().setUiContext(main);

        open(main, card);

        // A single group: the category of the one clipped offer.
        waitFor(() -> groups(card).size() == 1, 10000);
        assertEquals(List.of("Breakfast & Cereal"), groups(card));
        // its menu's "all to My List" (which shows a progress dialog) still works
        card.onOptionsItemSelected(new RoboMenuItem(R.id.menu_all_to_mylist));
        // The list table must gain the clipped offer's title.
        waitFor(() -> listTitles().contains("Maple Granola"), 5000);
        assertTrue(listTitles().toString(), listTitles().contains("Maple Granola"));
    }

    @Test
    public void upcOffersTheSystemRecreatesCloses() throws Exception {
        SafewayMainActivity main = signedInMain();
        // a new process builds its screens before the main activity sets the UI context
        GlobalSettings.getSingleton().setUiContext(null);
        // Built by class name through the factory while the UI context is null.
        Fragment recreated = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), com.dornerel.client.android.ui.UpcOffersFragment.class.getName());
        GlobalSettings.getSingleton().setUiContext(main);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, recreated, "current_fragment_tag").commitNowAllowingStateLoss();
        idle(500);

        // The recreated UPC offers fragment must have removed itself.
        assertTrue(!recreated.isAdded());
    }
}
