/*
 * Robolectric tests that drive the app from its launch activity into the main activity, place one
 * offer fragment (coupon center, personalized deals or club specials) in the main container, and
 * check the rows it builds against offers seeded on a StandInServer. The server starts once for
 * the class and AllURLs is pointed at it. Each test seeds its offers, waits for the fragment's
 * fetch, and reads texts by asking every list adapter to build its rows again. signIn writes a
 * returning user's preferences, token, profile, store and category masks before each test, and
 * clearFailures closes the main activity and clears server failures after it. waitFor advances the
 * main looper 50 ms at a time until a condition holds.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.jwt;
import static start.Ui.viewInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.HandleManufactureCoupons;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.CouponCenterFragment;
import com.dornerel.client.android.ui.PersonalizedDealsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.YourClubSpecialsFragment;
import com.dornerel.client.android.util.CouponStateInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.OfferRoutes;
import standin.OldScreenRoutes;
import standin.StandInServer;

/**
 * The offer screens of an older version that nothing in the program opens (coupon center, personalized
 * deals, Your Club Specials): after the program's start each is put into the main container the way
 * ViewManager.showView puts a screen there, and must show what the stand-in server holds for the user's store.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientOldOffersTest {
    /**
     * The user name feeds the login email, the profile's guid and hhid, the access token from jwt
     * and the OfferRoutes.listedBy lookup, so all of them must come from this one value.
     */
    private static final String USER = "old-offers-user";
    /**
     * The store id goes into both the profile and the selected store, and the request assertions
     * expect it as the storeId query value; the club special seeded for "9999" belongs to another
     * store.
     */
    private static final String STORE = "4321";
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; offers are seeded valid from one
     * day before now to 5, 10 or 14 days after it, so they are current when the screens load.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before any app code runs in the class, so code that reads this system property sees
        // the Android VM name.
        System.setProperty("java.vm.name", "Dalvik");
        server = new StandInServer(0);
        server.start();
        // Every URL the app builds after this goes to the server's url(), so the screens' fetches
        // and clips reach the seeded data; the server must already be started.
        AllURLs.setServerHost(server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        // The filter setting and CouponStateInfo are static app state; they are reset here so a
        // filter, card string or clip-in-progress mark from an earlier test does not change what
        // this test's screens show.
        GlobalSettings.offerFilterSetting = 0;
        CouponStateInfo.resetMyCardString();
        CouponStateInfo.resetClipinProgress();
        Context app = RuntimeEnvironment.getApplication();
        // a returning user: the app ran before (its version code is stored) and the sign-in is kept
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("app_code", 1).commit();
        // Credentials, the logged-in flag and a token from jwt(USER) are written together so the
        // start sees a signed-in user; the token carries USER, which the server's per-user lookups
        // use.
        new LoginPreferences(app).setLoginCredentialsWithSecureSeed(USER + "@example.com", "Secret-123");
        new LoginPreferences(app).setIsLoggedIn(true);
        new AppPreferences(app).setAccessToken(jwt(USER));
        // The profile carries STORE as its store id, matching the selected store written below, so
        // the profile and the store preferences name the same store.
        UserProfile profile = new UserProfile();
        profile.setSafeCustGuID("guid-" + USER);
        profile.setHhid("hh-" + USER);
        profile.setEmail(USER + "@example.com");
        profile.setPostalCode("94566");
        profile.setStoreId(STORE);
        new UserProfilePreferences(app).setUserProfile(profile);
        // Both gallery layout preferences are fixed so the coupon screens' layout does not depend
        // on values left by an earlier test.
        GalleryPreferences layout = new GalleryPreferences(app);
        layout.setUserManualPreference(true);
        layout.setTwoColumnTogglePreference(false);
        Store store = new Store();
        store.setStoreId(STORE);
        store.setExternalStoreId(STORE);
        store.setName("SAFEWAY");
        new StoreInfoPreferences(app).setSelectedStore(store, false);
        // the category list a sign-in stores (the app's standard categories), as a returning user has it
        String[] names = app.getResources().getStringArray(R.array.categories);
        String[] ids = app.getResources().getStringArray(R.array.categoryIds);
        // Names and ids are paired by index, so the categoryIds array must be at least as long as
        // categories; each pair is written with mask 0.
        for (int i = 0; i < names.length; i++) {
            new CategoryDbManager().updateCategoryMask(0, names[i], ids[i]);
        }
    }

    private static ActivityController<SafewayMainActivity> mainController;

    @After
    public void clearFailures() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            // Clearing the field after closing keeps the next test from closing the same
            // controller again if that test fails before calling splashToMain.
            mainController.close();
            mainController = null;
        }
        // Clears failures a test armed but did not use, such as a failNext whose request never
        // came, so they cannot hit the next test's requests.
        server.clearFailures();
    }

    @Test
    public void couponCenterShowsTheStoresCouponsByCategory() throws Exception {
        OfferRoutes offers = OfferRoutes.of(server);
        // Removes offers left from earlier tests on the shared server, so the count in the title
        // depends only on the offer added here.
        offers.clearOffers();
        long now = System.currentTimeMillis();
        offers.addOffer("MF7001", "MF", "Oat Crunch Bars", "Save $1.50 on two boxes", "Breakfast & Cereal", "1.50",
                now - DAY, now + 10 * DAY, "B", 1);
        // Offers are seeded before the app starts, so the first coupon fetch of the start already
        // returns them.
        SafewayMainActivity main = splashToMain();
        // the home fetches the coupons at the start; the screen is opened once that fetch is stored, as a user
        // opening it from the loaded home does (a second fetch while the first runs is queued behind it)
        waitFor(() -> new GalleryTimeStampPreferences(main).getManufactureCouponTs() > 0
                && !HandleManufactureCoupons.isRequestInProgress, 0);

        // Opened through open(), which replaces the container's fragment and idles 500 ms before
        // returning it.
        Fragment cc = open(main, new CouponCenterFragment(viewInfo(12000000)));

        waitFor(() -> rowTexts(cc).contains("Oat Crunch Bars"), 5000);
        // The full request list is the failure message, so a missing storeId query shows what was
        // requested instead.
        assertTrue(server.requests().toString(), requested("/emjo/offers/mf?storeId=" + STORE));
        List<String> rows = rowTexts(cc);
        assertTrue(rows.toString(), rows.contains("Oat Crunch Bars"));
        assertTrue(rows.toString(), rows.contains("Save $1.50 on two boxes"));
        // The title's count is 1 because exactly one offer was seeded after clearOffers.
        assertEquals("Coupon Center (1)", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void theCouponCenterTitleCountsTheCategoryListWhenItsTabIsShownAgain() throws Exception {
        OfferRoutes offers = OfferRoutes.of(server);
        offers.clearOffers();
        long now = System.currentTimeMillis();
        offers.addOffer("MF7001", "MF", "Oat Crunch Bars", "Save $1.50 on two boxes", "Breakfast & Cereal", "1.50",
                now - DAY, now + 10 * DAY, "B", 1);
        SafewayMainActivity main = splashToMain();
        waitFor(() -> new GalleryTimeStampPreferences(main).getManufactureCouponTs() > 0
                && !HandleManufactureCoupons.isRequestInProgress, 0);
        Fragment cc = open(main, new CouponCenterFragment(viewInfo(12000000)));
        waitFor(() -> rowTexts(cc).contains("Oat Crunch Bars"), 5000);
        // Tab 2 is selected and the looper idled for 500 ms, so that tab is the one shown when the
        // new coupon is fetched.
        ViewPager pager = cc.getView().findViewById(R.id.pager);
        pager.setCurrentItem(2);
        idle(500);
        // a new coupon the app's coupon refresh stores while the most recent tab is shown
        offers.addOffer("MF7003", "MF", "Frozen Peas", "Save $0.50", "Frozen Foods", "0.50",
                now - DAY, now + 14 * DAY, "B", 3);
        // Counts the manufacturer-coupon fetches made so far. The wait below needs a count above
        // this one, which proves the forced fetch was sent, and isRequestInProgress false, which
        // shows its result was handled. For example, with 2 earlier fetches it waits for a third.
        long fetches = server.requests().stream().filter(r -> r.contains("/emjo/offers/mf?")).count();
        NetUtils.fetchManufactureCoupons(null, null, true, false);
        waitFor(() -> server.requests().stream().filter(r -> r.contains("/emjo/offers/mf?")).count() > fetches
                && !HandleManufactureCoupons.isRequestInProgress, 5000);

        // Switching back to tab 0 is what must refresh the category list; the title then counts
        // both seeded offers as "Coupon Center (2)".
        pager.setCurrentItem(0);
        waitFor(() -> rowTexts(cc).contains("Frozen Peas"), 5000);

        assertEquals("Coupon Center (2)", String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void personalizedDealsShowTheUsersDeals() throws Exception {
        OfferRoutes offers = OfferRoutes.of(server);
        offers.clearOffers();
        long now = System.currentTimeMillis();
        // The only offer seeded is a PD one, so the rows can show it only through the pd request
        // asserted below.
        offers.addOffer("PD7002", "PD", "Greek Yogurt Cup", "Your price $0.89", "Dairy, Eggs & Cheese", "0.89",
                now - DAY, now + 10 * DAY, "B", 2);
        SafewayMainActivity main = splashToMain();

        Fragment pd = open(main, new PersonalizedDealsFragment(viewInfo(13000000)));

        waitFor(() -> rowTexts(pd).contains("Greek Yogurt Cup"), 5000);
        assertTrue(server.requests().toString(), requested("/emjo/offers/pd?storeId=" + STORE));
        assertTrue(rowTexts(pd).toString(), rowTexts(pd).contains("Your price $0.89"));
    }

    @Test
    public void clubSpecialsShowTheSelectedStoresSpecials() throws Exception {
        long now = System.currentTimeMillis();
        // Two club specials are seeded, one for STORE and one for store "9999"; the screen
        // requests only STORE, so "Elsewhere Cheese" must be absent from its rows.
        OldScreenRoutes.of(server).addClubSpecial(STORE, "YCS9001", "Sourdough Loaf", "Club price", "Bread & Bakery",
                "2.99", "4.49", now - DAY, now + 5 * DAY);
        OldScreenRoutes.of(server).addClubSpecial("9999", "YCS9002", "Elsewhere Cheese", "Other store", "Deli",
                "1.00", "2.00", now - DAY, now + 5 * DAY);
        SafewayMainActivity main = splashToMain();

        Fragment ycs = open(main, new YourClubSpecialsFragment(viewInfo(14000000)));

        waitFor(() -> rowTexts(ycs).contains("Sourdough Loaf"), 5000);
        assertTrue(server.requests().toString(), requested("/emjo/offers/ycs?storeId=" + STORE));
        List<String> rows = rowTexts(ycs);
        assertTrue(rows.toString(), rows.contains("Club price"));
        assertTrue(rows.toString(), rows.contains("Bread & Bakery"));
        assertFalse(rows.toString(), rows.contains("Elsewhere Cheese"));
    }

    @Test
    public void aClubSpecialClippedIsHeldByTheServerAndShowsClipped() throws Exception {
        long now = System.currentTimeMillis();
        OldScreenRoutes.of(server).addClubSpecial(STORE, "YCS9201", "Honey Ham", "Club price $5.99", "Deli",
                "5.99", "7.99", now - DAY, now + 5 * DAY);
        SafewayMainActivity main = splashToMain();
        Fragment ycs = open(main, new YourClubSpecialsFragment(viewInfo(14000000)));
        waitFor(() -> rowTexts(ycs).contains("Honey Ham"), 5000);

        // The row comes from views the adapter builds again, and get() throws when no row has the
        // title, failing the test at this line.
        View row = rows(ycs).stream().filter(r -> texts(r).contains("Honey Ham")).findFirst().get();
        row.findViewById(R.id.add_hotspot).performClick();
        // The wait ends when the server lists the offer for USER and CouponStateInfo no longer
        // marks its clip as running, so the button text below is read after the clip finished.
        waitFor(() -> OfferRoutes.of(server).listedBy(USER).contains("YCS9201")
                && !CouponStateInfo.isOfferClipInProgress("YCS9201"), 5000);

        assertTrue(server.requests().toString(), OfferRoutes.of(server).listedBy(USER).contains("YCS9201"));
        assertTrue(CouponStateInfo.isOfferInMyCard("YCS9201"));
        // The add button of the same row view must now read the app's "added" string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.added),
                ((TextView) row.findViewById(R.id.add_offer_button)).getText().toString());
    }

    @Test
    public void aFailedClubSpecialsFetchIsFetchedAgain() throws Exception {
        long now = System.currentTimeMillis();
        OldScreenRoutes.of(server).addClubSpecial(STORE, "YCS9101", "Rotisserie Chicken", "Club price", "Deli",
                "4.99", "6.99", now - DAY, now + 5 * DAY);
        SafewayMainActivity main = splashToMain();
        // Counts the club-special requests made during start, so the assertion below measures only
        // the ones the screen makes.
        long before = ycsRequests();
        // Only the next club-special request fails with status 500, so the screen's rows can
        // appear only after a second request.
        server.failNext("/emjo/offers/ycs", 500);

        Fragment ycs = open(main, new YourClubSpecialsFragment(viewInfo(14000000)));

        waitFor(() -> rowTexts(ycs).contains("Rotisserie Chicken"), 5000);
        // One failed fetch plus one successful refetch: with before = 1 the server must have seen
        // exactly 3 club-special requests.
        assertEquals(server.requests().toString(), before + 2, ycsRequests());
        assertTrue(rowTexts(ycs).toString(), rowTexts(ycs).contains("Rotisserie Chicken"));
    }

    // ---- helpers ----

    /** Puts the screen into the main container as ViewManager.showView does, and lets it load. */
    private static Fragment open(SafewayMainActivity main, Fragment fragment) throws InterruptedException {
        // Replaces whatever sits in fragment_container, under the tag the app uses.
        // commitAllowingStateLoss only schedules the transaction, so idle(500) runs it and the
        // fragment's first loading before isAdded is asserted.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "current_fragment_tag").commitAllowingStateLoss();
        idle(500);
        assertTrue(fragment.isAdded());
        return fragment;
    }

    private static long ycsRequests() {
        // Counts requests whose text contains the club-special path, with any query.
        return server.requests().stream().filter(r -> r.contains("/emjo/offers/ycs")).count();
    }

    private static boolean requested(String pathAndQuery) {
        // A substring match, so "/emjo/offers/mf?storeId=4321" also matches a request whose
        // storeId begins with 4321, such as 43210.
        return server.requests().stream().anyMatch(r -> r.contains(pathAndQuery));
    }

    /** The texts of every row of the screen's lists (the rows the adapters make). */
    private static List<String> rowTexts(Fragment f) {
        List<String> out = new ArrayList<>();
        for (View row : rows(f)) {
            out.addAll(texts(row));
        }
        return out;
    }

    /** The rows of the screen's lists: a flat list's items, an expandable list's groups and children. */
    private static List<View> rows(Fragment f) {
        List<View> out = new ArrayList<>();
        // A fragment with no view yet, for example before onCreateView, gives an empty list, so
        // waitFor simply tries again.
        if (f.getView() == null) {
            return out;
        }
        for (AbsListView list : lists(f.getView(), new ArrayList<>())) {
            // Each view is built with a null convertView, so rows off the screen are included and
            // the on-screen views are left as they are. Groups are built as expanded, and every
            // child is listed whether or not its group is open.
            if (list instanceof ExpandableListView) {
                ExpandableListAdapter a = ((ExpandableListView) list).getExpandableListAdapter();
                for (int g = 0; a != null && g < a.getGroupCount(); g++) {
                    out.add(a.getGroupView(g, true, null, list));
                    for (int c = 0; c < a.getChildrenCount(g); c++) {
                        // The isLastChild argument is true only for the last child index; for a
                        // group of 3 children, only c = 2.
                        out.add(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, list));
                    }
                }
            } else if (list.getAdapter() != null) {
                // A plain list's rows are built from its adapter for positions 0 to getCount() -
                // 1; a list with no adapter adds nothing.
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    out.add(list.getAdapter().getView(i, null, list));
                }
            }
        }
        return out;
    }

    private static List<AbsListView> lists(View v, List<AbsListView> out) {
        // Walks the view tree depth first and keeps every AbsListView, including lists nested
        // inside other lists, in visit order.
        if (v instanceof AbsListView) {
            out.add((AbsListView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, so texts of hidden
        // or gone parts of a row are not collected.
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so labels not yet filled do not show up as "" entries.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Waits ms of the program's time, and on a loaded machine up to a minute of real time. */
    private static void waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        // The loop ends as soon as the condition holds. While it does not, the loop runs until t
        // reaches ms and a minute of real time has passed, so a condition that never holds costs
        // about a minute; with ms 0 only the real-time limit counts. Each round sleeps 25 ms and
        // advances the looper 50 ms. The method never fails by itself: the caller's assertion
        // does.
        long end = System.currentTimeMillis() + 60_000;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && !condition.getAsBoolean(); t += 50) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A last idle runs tasks queued at the current looper time, so work posted by the step
        // that made the condition true is done before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private static SafewayMainActivity splashToMain() throws InterruptedException {
        // setup() takes the splash through its start; the loop then gives it up to 100 rounds of
        // 50 ms, about 5 s of looper time, to start an activity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built with the splash's intent, so it gets whatever extras the
        // splash put there, and its controller is kept for the @After close.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
