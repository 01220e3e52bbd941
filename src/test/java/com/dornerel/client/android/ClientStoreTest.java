package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.layout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dornerel.client.android.db.YcsRecentlyShoppedStoresDbManager;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.HandleAutoStoreInfo;
import com.dornerel.client.android.net.HandleGeoLocationInfo;
import com.dornerel.client.android.net.HandleRecentlyShoppedStores;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.ui.StoreDetailsFragment;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.WeeklyAdModuleHelperFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.ui.WebViewFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.StandInServer;
import start.OnADevice;

/** The client's store jobs: the store locator, store and gas station details, my store and the weekly ad. */
@RunWith(RobolectricTestRunner.class)
public class ClientStoreTest extends OnADevice {

    /**
     * Replaced before every test, so routes, users or failures set up on one test's server are not
     * seen by the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Must run before splashToMain, so every request the app builds goes to this test's
        // server.
        AllURLs.setServerHost(server.url());
    }

    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
        }
        server.stop();
    }

    /** On a failure, what the screen showed (for the reader of the report). */
    @Rule
    public TestWatcher dumpOnFailure = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description description) {
            // JUnit makes a new instance for each test, so main is null when the test failed
            // before reaching the main screen or never opened it; then only the request log is
            // printed.
            if (main != null) {
                dump(description.getMethodName(), main);
            }
            System.out.println("requests: " + server.requests());
        }
    };

    /**
     * Set by startAsGuest and signIn; view, text and the dump read the screen through it.
     */
    private SafewayMainActivity main;

    @Test
    public void storeLocatorFindsTheStoresNearAZipCodeNearestFirst() throws Exception {
        startAsGuestAndLookFor("94566");

        assertEquals("StoreLocatorFragment", current());
        // lastRequest picks the newest request to that path, and the whole request log is the
        // failure message.
        assertTrue(server.requests().toString(), lastRequest("/api/services/locator/store").contains("postCode=94566"));
        // Only data rows are read, headers and footers skipped, in the order the list shows them.
        assertEquals("[1001, 1002, 1003]", listedStoreIds().toString());
    }

    @Test
    public void storeLocatorFindsTheStoresNearAPlaceName() throws Exception {
        startAsGuestAndLookFor("Livermore");

        // A place name is geocoded first; the locator request then carries the latitude the
        // geocoder answered.
        assertTrue(server.requests().toString(), lastRequest("/maps/api/geocode/json").contains("address=Livermore"));
        assertTrue(lastRequest("/api/services/locator/store").contains("latitude=37.68"));
        assertEquals("1003", listedStoreIds().get(0));
    }

    @Test
    public void storeLocatorSaysSoWhenNoStoreIsNear() throws Exception {
        startAsGuestAndLookFor("59101");

        assertTrue(listedStoreIds().isEmpty());
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.str_no_store_found)));
    }

    @Test
    public void storeLocatorReportsAServiceProblemWhenTheServerFails() throws Exception {
        // Only the locator request is set to fail; the earlier calls of the start go through.
        server.failNext("/api/services/locator/store", 500);

        startAsGuestAndLookFor("94566");

        assertTrue(listedStoreIds().isEmpty());
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.service_problem_title)));
        // After the failure the search field is enabled again, so the user can search once more.
        assertTrue(view(R.id.search_store).isEnabled());
    }

    @Test
    public void backOnTheLocatorWithNoStoreChosenAsksForOne() throws Exception {
        startAsGuest();
        // Opens the locator directly, without a search, so no store has been chosen yet.
        view(R.id.launchLocator).performClick();
        settle(500);
        assertEquals("StoreLocatorFragment", current());
        // no store was ever chosen: no last-store row
        assertEquals(View.GONE, view(R.id.last_selected_store_button).getVisibility());

        // With no store chosen, back shows a dialog and the locator stays on top instead of
        // closing.
        main.onBackPressed();
        settle(200);

        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.no_store_selected)));
        assertEquals("StoreLocatorFragment", current());
    }

    @Test
    public void myStoreShowsThePickedStoreAndFindsAnother() throws Exception {
        startAsGuestAndLookFor("94566");
        pick(0);
        // The picked row is saved as the selected store in preferences.
        assertEquals("1001", new StoreInfoPreferences(main).getSelectedStore().getExternalStoreId());

        // Tab 0 opens the my-store screen, which shows the saved store.
        main.selectBottomTab(0);
        settle(500);
        assertEquals("MyStoreFragment", current());
        assertTrue(text(R.id.store_name), text(R.id.store_name).contains("Pleasanton"));

        view(R.id.mystore_findstores).performClick();
        settle(200);
        // Finding another store first asks for confirmation; its positive button opens the
        // locator.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(500);
        // the locator's last-store row shows the store chosen before
        View lastStore = view(R.id.last_selected_store_button);
        assertEquals(View.VISIBLE, lastStore.getVisibility());
        assertEquals("Pleasanton, CA 94566", ((TextView) lastStore.findViewById(R.id.store_city)).getText().toString().trim());
        search("94550");
        pick(0);

        // The new pick replaces the saved store and returns to the my-store screen.
        assertEquals("1003", new StoreInfoPreferences(main).getSelectedStore().getExternalStoreId());
        assertEquals("MyStoreFragment", current());
        assertTrue(text(R.id.store_name), text(R.id.store_name).contains("Livermore"));
    }

    @Test
    public void myStoresSettingsTabOpensMoreForTheSignedOutGuest() throws Exception {
        startAsGuestAndLookFor("94566");
        pick(0);
        main.selectBottomTab(0);
        // waitFor returns quietly when time runs out, so the assertion after it is what fails the
        // test.
        waitFor(() -> "MyStoreFragment".equals(current()), 2000);
        assertEquals("MyStoreFragment", current());

        TabLayout tabs = (TabLayout) view(R.id.mystore_tab_layout);
        TabLayout.Tab settings = null;
        // The settings tab is found by its label, not its position; contentEquals compares the
        // CharSequence label, and the last match wins.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.mystore_settings).contentEquals(tabs.getTabAt(i).getText())) {
                settings = tabs.getTabAt(i);
            }
        }
        assertNotNull("no settings tab", settings);
        // Clicking the tab's own view acts as a user's tap.
        settings.view.performClick();
        waitFor(() -> "MoreFragment".equals(current()), 2000);
        settle(100);

        assertEquals("MoreFragment", current());
        // signed out, More's first entry signs in
        assertEquals(main.getString(R.string.tab_sign_in_title), text(R.id.sign_out));
    }

    @Test
    public void theWeeklyAdTabShowsTheWeeklyAdOfMyStore() throws Exception {
        startAsGuestAndLookFor("94550");
        pick(0);
        // just for U first: its own title in the bar
        main.selectBottomTab(1);
        settle(1000);

        main.selectBottomTab(2);
        // Two waits: first for the weekly specials request, then for its text to be drawn on
        // screen.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/cloud/weeklyspecials?")), 3000);
        waitFor(() -> shownTexts(main.getWindow().getDecorView()).contains("Sourdough Bread"), 5000);

        assertEquals("WeeklyAdFragmentOld", current());
        // the bar shows the weekly ad's title, not just for U's
        assertEquals(main.getString(R.string.weekly_ad_ab_title, 1), ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());
        // 1003 is the store picked after searching 94550.
        assertTrue(server.requests().toString(), lastRequest("/cloud/weeklyspecials?").contains("storeId=1003"));
        // the Category page's group of the special, the New Deals page's special
        List<String> texts = shownTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Bakery") && texts.contains("Sourdough Bread"));
    }

    @Test
    public void theWeeklyAdOfAStoreWithoutSpecialsSaysSo() throws Exception {
        // The store picked here, 1002, gets a weekly ad with no specials, as the request check
        // below confirms.
        startAsGuestAndLookFor("94568");
        pick(0);

        main.selectBottomTab(2);
        View screen = main.getWindow().getDecorView();
        String noOffers = main.getString(R.string.no_offers_downloaded_msg);
        // the message is each list's footer, laid out as a display frame lays it out
        waitFor(() -> { layout(screen); return shownTexts(screen).contains(noOffers); }, 5000);

        assertTrue(lastRequest("/cloud/weeklyspecials?").contains("storeId=1002"));
        assertTrue(shownTexts(screen).toString(), shownTexts(screen).contains(noOffers));
    }

    @Test
    public void storeDetailsShowTheStoreAndOpenItsWeeklyAd() throws Exception {
        startAsGuestAndLookFor("94550");
        pick(0);
        Store store = new StoreInfoPreferences(main).getSelectedStore();
        ViewInfo info = new ViewInfo();
        // The same pair of values is given to the ViewInfo and to the fragment's constructor.
        info.parent_view = 11000000;
        info.child_view = 11300000;
        // The store field is set through reflection; setAccessible lifts Java's access checks on
        // it.
        java.lang.reflect.Field f = ViewInfo.class.getDeclaredField("store");
        f.setAccessible(true);
        f.set(info, store);
        // nothing in this version opens the screen: it is put in the main screen's container
        StoreDetailsFragment details = new StoreDetailsFragment(11000000, 11300000, info);
        // commitNow attaches the fragment at once, so its view exists after the short settle.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, details).commitNow();
        settle(300);

        assertEquals("1554 First St", ((TextView) details.getView().findViewById(R.id.store_address)).getText().toString().trim());
        details.getView().findViewById(R.id.store_weekly_ad).performClick();
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/cloud/weeklyspecials?")), 3000);
        settle(500);

        // The weekly ad opened from the details asks for the store shown, 1003.
        assertTrue(server.requests().toString(), lastRequest("/cloud/weeklyspecials?").contains("storeId=1003"));
    }

    @Test
    public void aStoreDetailsScreenTheSystemRecreatesCloses() throws Exception {
        startAsGuest();
        // The fragment factory builds the fragment through its no-argument constructor, as the
        // system does when it recreates a screen, so it gets no ViewInfo or store.
        Fragment recreated = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), StoreDetailsFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, recreated).commitNow();
        settle(300);

        // The fragment is expected to remove itself once added without its data.
        assertFalse(recreated.isAdded());
    }

    @Test
    public void aWeeklyAdPageTheSystemRecreatesCloses() throws Exception {
        startAsGuest();
        // Built without arguments, as when the system recreates it.
        Fragment recreated = main.getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.getClassLoader(), WebViewFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, recreated).commitNow();
        settle(300);

        assertFalse(recreated.isAdded());
    }

    @Test
    public void theWeeklyAdModuleLoadsTheWeeklyAdPageOfMyStore() throws Exception {
        startAsGuestAndLookFor("94566");
        pick(0);

        // nothing in this version opens the screen: it is put in the main screen's container
        Fragment weeklyAd = WeeklyAdModuleHelperFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, weeklyAd).commitNow();
        settle(300);

        // The WebView is found inside the fragment's layout, wherever it sits.
        WebView web = findWebView(weeklyAd.getView());
        assertNotNull(web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/weeklyads/"));
        // 1001 is the store picked for 94566.
        assertTrue(url, url.contains("/weeklyad/?store=1001"));
    }

    @Test
    public void aSignedInCustomersPickedStoreIsSentAsTheirStore() throws Exception {
        // After sign-in with no store yet, the locator is the screen shown.
        String customerId = signIn();
        assertEquals("StoreLocatorFragment", current());

        search("94550");
        ListView list = (ListView) view(R.id.store_list);
        // ListView positions count header views first, so this is the first store row.
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // the account service call runs on its own thread; the screens that follow are not this test's
        for (int i = 0; i < 60 && !server.requests().contains("POST /uca/customers/" + customerId + "/stores"); i++) {
            Thread.sleep(50);
        }

        assertEquals("1003", new StoreInfoPreferences(main).getSelectedStore().getExternalStoreId());
        assertTrue(server.requests().toString(), server.requests().contains("POST /uca/customers/" + customerId + "/stores"));
    }

    @Test
    public void gasStationDetailsShowTheStationPickedOnTheRewardsTab() throws Exception {
        signIn();

        // Tab 4 is the rewards tab, whose search lists fuel stations instead of stores.
        main.selectBottomTab(4);
        settle(500);
        search("94550");
        ListView list = (ListView) view(R.id.store_list);
        int position = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        settle(800);

        // The rewards search goes to the fuel locator with the typed postcode.
        assertTrue(lastRequest("/api/services/locator/fuel").contains("postCode=94550"));
        assertEquals("GasStationDetailsFragment", current());
        assertEquals("1560 First St", text(R.id.store_address).trim());
    }

    @Test
    public void theNearestStoreIsSavedEvenWithADoubleSpaceInItsAddress() throws Exception {
        // The parser runs with no listener, saving the nearest store straight into preferences.
        new HandleAutoStoreInfo(null).parseJsonStringForSelectedStore("{\"stores\":[{\"storeId\":\"1003\","
                + "\"address\":\"1554  FIRST ST\",\"city\":\"LIVERMORE\",\"latitude\":\"37.68\",\"longitude\":\"-121.77\","
                + "\"metaData\":{\"pharmacyPhoneNumber\":\"\",\"fuelStationPhoneNumber\":\"\"}}]}");

        // Each word of the address is cased as "First St" while both spaces stay: "1554  FIRST ST"
        // becomes "1554  First St".
        assertEquals("1554  First St", new AutoStoreInfoPreference(RuntimeEnvironment.getApplication()).getSelectedStore().getAddress());
    }

    @Test
    public void aRecentlyShoppedStoresLastVisitKeepsItsTimeWithASevenDigitFraction() {
        // The -0800 offset adds eight hours, 03:04:05 becomes 11:04:05 UTC, and the seven-digit
        // fraction .1234567 is kept to milliseconds, 123.
        new HandleRecentlyShoppedStores(null).parseJsonStringStore("{\"resultCount\":1,\"stores\":[{\"storeId\":\"1003\","
                + "\"lastVisit\":\"2020-01-02T03:04:05.1234567-0800\"}]}");

        // 2020-01-02T11:04:05.123Z
        assertEquals("[1577963045123]", String.valueOf(new YcsRecentlyShoppedStoresDbManager()
                .getColumnValuesFromDb("TB_YCS_STORES", "LAST_VISITED_TIME_MILLIS", null)));
    }

    @Test
    public void aRecentlyShoppedStoreShowsItsFuelStationsHours() {
        new HandleRecentlyShoppedStores(null).parseJsonStringStore("{\"resultCount\":1,\"stores\":[{\"storeId\":\"1003\","
                + "\"metaData\":{\"fuelStationHours\":\"6am-10pm\",\"fuelStationPhoneNumber\":\"9255550100\"}}]}");

        // The metaData key fuelStationHours is read back from the database under
        // "FuelStationHours".
        assertEquals("6am-10pm", new YcsRecentlyShoppedStoresDbManager().getRecentlyShoppedStores().get(0)
                .getMetadata().get("FuelStationHours"));
    }

    @Test
    public void anAddressTheGeocoderDoesNotKnowGivesNoLocation() {
        NWTaskObj unknown = new NWTaskObj();
        unknown.setId("00000");

        // With no result the lookup returns null rather than a location.
        assertNull(new Geocoder().find(unknown));
    }

    /** Runs the geocoding task's work on the test's thread. */
    private static class Geocoder extends HandleGeoLocationInfo {
        android.location.Location find(NWTaskObj address) {
            // doInBackground is reachable from this subclass; calling it directly does the lookup
            // synchronously and hands back its result, without starting the task.
            return doInBackground(address);
        }
    }

    // ---- steps ----

    /**
     * The first start of a guest: past the privacy notice and the onboarding, browse as a guest,
     * then the welcome screen's store search, which opens the store locator on what was typed.
     */
    private void startAsGuestAndLookFor(String where) throws Exception {
        startAsGuest();
        // Requests sent before typing are counted, so only the search's own locator request ends
        // the wait.
        int before = server.requests().size();
        EditText search = (EditText) view(R.id.search_store);
        search.setText(where);
        // Acts as the keyboard's search key, which starts the lookup through the field's editor
        // action listener.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.contains("/api/services/locator/")), 3000);
        settle(500);
    }

    /** The first start of a guest, up to the welcome screen's store search. */
    private void startAsGuest() throws Exception {
        main = splashToMain();
        // The first dialog of the start is the privacy notice; its positive button accepts it.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(200);
        // Skips the onboarding pages and goes to the choice between signing in and browsing.
        view(R.id.btn_skip).performClick();
        waitFor(() -> "ChooseWiselyFragment".equals(current()), 3000);
        view(R.id.btn_browse_as_guest).performClick();
        settle(300);
        // Browsing as a guest ends on the welcome screen, whose store search the tests use.
        assertEquals("WelcomeFragment", current());
    }

    /** A registered customer signs in from the first start's sign-in choice; their customer id. */
    private String signIn() throws Exception {
        // The account is added to this test's server before the app starts, so sign-in finds it.
        String customerId = AccountRoutes.of(server)
                .addUser("pat@example.com", "Secret123!", "Pat", "Lee", "5105550100", null).customerId;
        main = splashToMain();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        settle(200);
        view(R.id.btn_skip).performClick();
        waitFor(() -> "ChooseWiselyFragment".equals(current()), 3000);
        view(R.id.sign_in).performClick();
        settle(300);
        ((EditText) view(R.id.editTextEmail).findViewById(R.id.editTextField)).setText("pat@example.com");
        ((EditText) view(R.id.editTextPassword).findViewById(R.id.editTextField)).setText("Secret123!");
        view(R.id.buttonLogin).performClick();
        // Waits for the token request, then lets the screens after sign-in settle for a second.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("/oauth2/token")), 4000);
        settle(1000);
        return customerId;
    }

    /** Picks the row'th store the locator lists. */
    private void pick(int row) throws Exception {
        ListView list = (ListView) view(R.id.store_list);
        // With one header view, row 0 is position 1; getChildAt counts only visible children,
        // which match positions while the list is at its top.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        settle(500);
    }

    private void search(String text) throws Exception {
        EditText search = (EditText) view(R.id.search_store);
        int before = server.requests().size();
        search.setText(text);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.contains("/api/services/locator/")), 3000);
        settle(500);
    }

    /** A view of the screen shown now (earlier screens stay in the container, hidden). */
    private View view(int id) {
        // The current fragment is searched first: hidden earlier screens stay in the container,
        // and the activity's own search could find the same id in one of them.
        Fragment f = ViewManager.getInstance().getCurrentFragment();
        View v = f != null && f.getView() != null ? f.getView().findViewById(id) : null;
        if (v == null) {
            // Views outside the fragment, such as the bottom bar and the action bar, are found
            // through the activity.
            v = main.findViewById(id);
        }
        // A missing view fails with its resource name and the current screen's name.
        assertNotNull("no " + main.getResources().getResourceEntryName(id) + " on " + current(), v);
        return v;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private static void clickDialogButton(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        // Both the platform and AppCompat alert dialogs are handled; any other kind of dialog
        // fails the cast.
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        }
    }

    private List<String> listedStoreIds() {
        ListView list = (ListView) view(R.id.store_list);
        List<String> ids = new ArrayList<>();
        // getCount includes headers and footers, so both are left out of the range.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((Store) list.getItemAtPosition(i)).getExternalStoreId());
        }
        return ids;
    }

    private String lastRequest(String path) {
        List<String> r = server.requests();
        // Scans from the end, so the newest matching request is returned.
        for (int i = r.size() - 1; i >= 0; i--) {
            if (r.get(i).contains(path)) {
                return r.get(i);
            }
        }
        // A missing request fails the test and shows the whole log.
        throw new AssertionError("no request to " + path + " in " + r);
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // "(no dialog)" keeps assertion messages readable when nothing is showing.
        return d != null && d.isShowing() ? shownTexts(d.getWindow().getDecorView()).toString() : "(no dialog)";
    }

    /** The texts of the visible views under v. */
    private static List<String> shownTexts(View v) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so none of its children are read.
        if (v.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped; the view's own text comes before its children's, in depth-first
        // order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return texts;
    }

    private static WebView findWebView(View v) {
        // Returns the first WebView found depth-first, or null when there is none.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static String current() {
        Fragment f = ViewManager.getInstance().getCurrentFragment();
        // "no fragment" keeps messages readable before any screen is shown.
        return f == null ? "no fragment" : f.getClass().getSimpleName();
    }

    // ---- helpers ----

    private void dump(String label, SafewayMainActivity main) {
        Fragment f = ViewManager.getInstance().getCurrentFragment();
        System.out.println("== " + label + " fragment=" + (f == null ? null : f.getClass().getSimpleName()));
        // Prints the activity's visible views, then the dialog's if one is showing.
        print(main.getWindow().getDecorView(), 1);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("== dialog");
            print(d.getWindow().getDecorView(), 1);
        }
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = null;
        if (v.getId() != View.NO_ID) {
            try {
                // Ids assigned at runtime have no resource name and throw; the raw number is
                // printed instead.
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                id = "" + v.getId();
            }
        }
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? "\"" + ((TextView) v).getText() + "\"" : null;
        // Only views with an id or a text are printed, and only they indent their children, so
        // unnamed containers add no depth.
        if (id != null || text != null) {
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + (text != null ? " " + text : ""));
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), depth);
            }
        }
    }

    /** Lets background work (network) and the main looper move on together for ms milliseconds. */
    private static void settle(long ms) throws InterruptedException {
        // Runs one step per started 50 ms: settle(500) takes 10 steps, settle(120) takes 3 (120,
        // 70, 20).
        for (long left = ms; left > 0; left -= 50) {
            // The real sleep lets background threads answer; idleFor then moves the main looper's
            // clock 50 ms and runs what became due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        // Checks the condition before each step and returns once it holds; waitFor(..., 3000)
        // takes at most 60 steps.
        for (long left = ms; left > 0 && !done.getAsBoolean(); left -= 50) {
            settle(50);
        }
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Up to 100 steps of 50 ms, 5 s, for the splash to start its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            settle(50);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(SafewayMainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the splash's own intent, so it gets whatever the splash
        // put there.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
