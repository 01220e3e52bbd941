/*
 * Robolectric end-to-end tests of the shopping list, card and rewards screens, each starting from
 * the launcher activity and talking over HTTP to a local server. Route helpers on that server
 * (accounts, list, offers, stores) seed its data beforehand and inspect it afterwards. A typical
 * test registers and signs in a user with a token fetched from the server, may store a selected
 * store, walks the screens through bottom tabs and clicks, and then checks the screen, the app's
 * list table and the server. waitFor is what every step synchronizes on: it advances the main
 * looper, sleeps so that network threads can progress, and on timeout fails with the screen's
 * texts, the list rows and the server's request log. State that outlives a test (view stacks, the
 * last store search, list rows, the static server reference) is reset in setup or teardown.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.net.ExternalNwTaskQScheduler;
import com.dornerel.client.android.net.ExternalNwTaskScheduler;
import com.dornerel.client.android.net.HandleSyncList;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.ui.AddOverlayFragment;
import com.dornerel.client.android.ui.GRLandingFragment;
import com.dornerel.client.android.ui.GroceryRewardsFragment;
import com.dornerel.client.android.ui.MyGroceryRewardsFragment;
import com.dornerel.client.android.ui.HowToUseMyCardFragment;
import com.dornerel.client.android.ui.JustForUFragment;
import com.dornerel.client.android.ui.AddedItemDetailFragment;
import com.dornerel.client.android.ui.CategorySettingsFragment;
import com.dornerel.client.android.ui.MoreFragment;
import com.dornerel.client.android.ui.SyncAllFragment;
import com.dornerel.client.android.ui.GRIntroductionFragment;
import com.dornerel.client.android.ui.MyCardLandingFragment;
import com.dornerel.client.android.ui.MyListFragment;
import com.dornerel.client.android.ui.MyListSettingsFragment;
import com.dornerel.client.android.ui.RewardsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ShowBarcodeFragment;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.StoreLocatorFragment;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.ui.ViewStack;
import com.dornerel.client.android.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.ListRoutes;
import standin.OfferRoutes;
import standin.StandInServer;
import standin.StoreRoutes;
import start.OnADevice;

/** The shopping list, card and rewards jobs of the client program, from its start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = start.Ui.DeviceWebView.class)
public class ClientListCardRewardsTest extends OnADevice {

    /**
     * The single account of every test; the list and grocery-reward routes on the server are keyed
     * by this address.
     */
    private static final String EMAIL = "ann@example.com";

    private StandInServer server;
    private ActivityController<SafewayMainActivity> mainController;
    /**
     * A static copy of the current server, so that the static waitFor can add its request log to a
     * failure message.
     */
    private static StandInServer running;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer(0);
        server.start();
        AllURLs.setServerHost(server.url());
        // Set after start(), so a failure message always reads the log of the running server.
        running = server;
        // the screens' stacks are static: each test starts the program afresh
        ViewStack.getInstance().clearAllQueues();
        // so is the last store search, which the rewards tab searches again when it opens
        com.dornerel.client.android.settings.GlobalSettings.storeLastSearch = null;
    }

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors: left open, a list's cursor would be
        // finalized after the cursors the list reads, and its closing would make the list read them (the process crashes)
        if (mainController != null) {
            mainController.close();
        }
        server.stop();
        // the app's database handle is static as well: the next test starts with an empty list
        try {
            // Called with all-null arguments to clear the list table between tests.
            new com.dornerel.client.android.db.DBQueries().hardDeleteAllMyListItems(null, null, null, null);
        } catch (RuntimeException noDatabaseOpened) {
            // nothing was stored
        }
    }

    // ---- the shopping list ----

    @Test
    public void anItemTypedOnTheAddScreenIsListed() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        openMyList(main);

        addItem(main, "Oat milk");

        // The checks go in order from screen, to local table, to request log, to the server's own
        // list; each one polls, because the send happens on a background thread.
        waitFor(() -> current() instanceof MyListFragment, "back on the list after Done");
        waitFor(() -> listRows().contains("Oat milk"), "the added item in the list");
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /emjo/list/clip")),
                "the item sent to the list service");
        // Exactly one entry: sending the item twice would fail here.
        waitFor(() -> OfferRoutes.of(server).listedBy(EMAIL).size() == 1, "the item on the server's list");
        // ListRoutes sees the same item that OfferRoutes recorded, with its typed text.
        assertEquals(java.util.List.of("Oat milk"), ListRoutes.of(server).texts(EMAIL));
    }

    @Test
    public void theAddScreenAndTheOffersTabShownAgainKeepTheirOwnTitles() throws Exception {
        // Switching between the list and the offers tab twice first, because the titles are only
        // checked on the later visits to those screens.
        signIn();
        selectStore();
        SafewayMainActivity main = splashToMain();
        openMyList(main);
        selectTab(main, 1);
        openMyList(main);
        selectTab(main, 1);
        waitFor(() -> current() instanceof com.dornerel.client.android.ui.JustForUFragment, "the offers tab");
        // The offers tab's title is read from the action bar's custom title view, not from
        // getTitle().
        assertEquals(main.getString(R.string.nav_just4u), ((TextView) main.findViewById(R.id.action_bar_title)).getText().toString());

        openMyList(main);
        main.findViewById(R.id.btnFloatingADD).performClick();
        waitFor(() -> current() instanceof AddOverlayFragment, "the add screen");
        // the add screen shows the list's title beside its up caret
        assertEquals(main.getString(R.string.tab_my_list_title), String.valueOf(main.getSupportActionBar().getTitle()));
    }

    @Test
    public void theSignedOutListLinksToSignIn() throws Exception {
        // Registered on the server but not signed in on the device, so the list screen shows its
        // signed-out state.
        AccountRoutes.User u = AccountRoutes.of(server).addUser(EMAIL, "Secret-123", "Ann", "Lee", "5551234567", null);
        // The server holds a preferred store for this customer, which the app fetches after the
        // sign-in.
        StoreRoutes.of(server).prefer(u.customerId, "1001");
        selectStore();
        SafewayMainActivity main = splashToMain();
        MyListFragment list = openMyList(main);

        TextView link = list.getView().findViewById(R.id.textPlaceholder_signin);
        // The placeholder's text only becomes a Spanned once the link has been set; clicking the
        // span found in characters 0 to 7 stands in for tapping the link.
        waitFor(() -> link.getText() instanceof android.text.Spanned, "the sign-in link");
        ((android.text.Spanned) link.getText()).getSpans(0, 7, android.text.style.ClickableSpan.class)[0].onClick(link);

        waitFor(() -> current() instanceof com.dornerel.client.android.ui.SignInFragment, "the sign-in screen");
        View form = current().getView();
        ((TextView) form.findViewById(R.id.editTextEmail).findViewById(R.id.editTextField)).setText(EMAIL);
        ((TextView) form.findViewById(R.id.editTextPassword).findViewById(R.id.editTextField)).setText("Secret-123");
        // the sign-in's result reaches the main thread after the preferred store's, as it may on a phone
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).postDelayed(runnable, 1000);
            }
        });
        try {
            form.findViewById(R.id.buttonLogin).performClick();
            waitFor(() -> current() instanceof SyncAllFragment, "the sync-all screen after the sign-in");
        } finally {
            // In finally, so that a failed wait still puts the default executor back and later
            // tests are not slowed down.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    @Test
    public void blankTextAddsNothing() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        openMyList(main);

        // Three spaces: after Done, neither a row nor a clip request may appear.
        addItem(main, "   ");

        waitFor(() -> current() instanceof MyListFragment, "back on the list after Done");
        assertTrue(listRows().toString(), listRows().isEmpty());
        // contains rather than startsWith, so a clip request sent with any method counts.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/emjo/list/clip")));
    }

    @Test
    public void theListShowsTheServersItemsAndAnItemIsCheckedOff() throws Exception {
        signIn();
        // Seeded before the app starts, so the start's sync is the first to fetch it.
        ListRoutes.of(server).addTextItem(EMAIL, "Eggs", "Dairy");
        SafewayMainActivity main = splashToMain();
        MyListFragment list = openMyList(main);

        openGroup(list, "Dairy");
        waitFor(() -> findText(list.getView(), "Eggs") != null, "the server's item after the sync");
        // The check box is looked up in the row found after the syncs, since earlier rows may
        // carry stale ids.
        View row = syncedRow(list, "Eggs");
        View box = row.findViewById(R.id.mylist_checkBox);
        // Rows start unchecked; the click must then flip both the table and, once sent, the
        // server.
        assertFalse(box.isSelected());
        box.performClick();
        idle();

        waitFor(() -> listRows().contains("Eggs (checked)"), "Eggs checked off");
        // the app going to the background sends the list's changes
        mainController.pause();
        waitFor(() -> ListRoutes.of(server).isChecked(EMAIL, "Eggs"), "Eggs checked off on the server");
    }

    @Test
    public void anItemsDetailRenamesItOnTheServersList() throws Exception {
        signIn();
        ListRoutes.of(server).addTextItem(EMAIL, "Eggs", "Dairy");
        SafewayMainActivity main = splashToMain();
        MyListFragment list = openMyList(main);
        openGroup(list, "Dairy");
        waitFor(() -> findText(list.getView(), "Eggs") != null, "the server's item after the sync");

        // A tap on the row's text area, not on its check box, opens the item's detail.
        syncedRow(list, "Eggs").findViewById(R.id.layoutText).performClick();

        waitFor(() -> current() instanceof AddedItemDetailFragment, "the item's detail");
        TextView title = current().getView().findViewById(R.id.offer_title_edit);
        assertEquals("Eggs", title.getText().toString());
        // The title is edited and the looper run before Done, so that the detail reads the new
        // text when it saves.
        title.setText("Brown eggs");
        idle();
        main.findViewById(R.id.btn_done).performClick();

        waitFor(() -> current() instanceof MyListFragment, "back on the list after Done");
        // An exact list of one: the rename must replace the item, not add a second one.
        waitFor(() -> ListRoutes.of(server).texts(EMAIL).equals(java.util.List.of("Brown eggs")),
                "the new text on the server's list");
    }

    @Test
    public void doneOnAnItemsDetailKeepsItsCategory() throws Exception {
        signIn();
        // A category with a comma and an ampersand, to check that saving keeps it character for
        // character.
        ListRoutes.of(server).addTextItem(EMAIL, "Eggs", "Dairy, Eggs & Cheese");
        SafewayMainActivity main = splashToMain();
        MyListFragment list = openMyList(main);
        openGroup(list, "Dairy, Eggs & Cheese");
        waitFor(() -> findText(list.getView(), "Eggs") != null, "the server's item after the sync");

        syncedRow(list, "Eggs").findViewById(R.id.layoutText).performClick();
        waitFor(() -> current() instanceof AddedItemDetailFragment, "the item's detail");
        main.findViewById(R.id.btn_done).performClick();

        waitFor(() -> current() instanceof MyListFragment, "back on the list after Done");
        // try-with-resources closes the cursor; only the first row's CATEGORY is read, for the
        // selected store's external id.
        try (android.database.Cursor c = new DBQueries().getMyListData(null, 3, new String[]{"CATEGORY"},
                new com.dornerel.client.android.preferences.StoreInfoPreferences(main).getExternalStoreID())) {
            assertTrue(c.moveToFirst());
            assertEquals("Dairy, Eggs & Cheese", c.getString(0));
        }
    }

    // The aisle tests choose a store, whose header leaves the default screen's list shorter than a group
    // header: they run on a taller screen, so that an opened group's rows are laid out.
    @Test
    @Config(qualifiers = "h640dp")
    public void theListShowsAnItemsAisleFromTheServerAndSendsAisleFeedback() throws Exception {
        // Returns once the app has asked for the aisle data; the aisle itself may show up later.
        MyListFragment list = openListWithAisles();
        // the aisle page groups the item under the server's aisle (a number, shown as "Aisle 7")
        waitFor(() -> findAnyText(list.getView(), "Aisle 7") != null, "the server's aisle on the list");

        Fragment detail = openItemDetail(list, "Eggs");
        // The detail shows the bare number, while the list header shows it with the word before
        // it.
        waitFor(() -> "7".equals(((TextView) detail.getView().findViewById(R.id.txtAisleValue)).getText().toString()),
                "the item's aisle on its detail");
        sendAisleFeedback(detail, "Aisle 3");

        waitFor(() -> !ListRoutes.of(server).aisleFeedback("1234").isEmpty(), "the feedback on the server");
        // The server records feedback as "item: old -> new"; here 7 is the server's aisle and
        // "Aisle 3" the text that was tapped.
        assertEquals(java.util.List.of("Eggs: 7 -> Aisle 3"), ListRoutes.of(server).aisleFeedback("1234"));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void aisleFeedbackGivenOfflineIsDroppedAndTheNextIsSent() throws Exception {
        MyListFragment list = openListWithAisles();
        Fragment detail = openItemDetail(list, "Eggs");
        waitFor(() -> detail.getView().findViewById(R.id.btnAisleNotFound).isShown(), "the aisle-not-found button");

        // The application's manager and the activity's manager are shadowed separately, so
        // whichever one the app asks reports no network.
        android.net.ConnectivityManager[] managers = {
                RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class),
                detail.getActivity().getSystemService(android.net.ConnectivityManager.class)};
        // Saved, so both can be restored after the offline send.
        android.net.NetworkInfo[] online = {managers[0].getActiveNetworkInfo(), managers[1].getActiveNetworkInfo()};
        shadowOf(managers[0]).setActiveNetworkInfo(null);
        shadowOf(managers[1]).setActiveNetworkInfo(null);
        sendAisleFeedback(detail, "Aisle 2");
        // the feedback task runs at once on the app's network thread and finds no network
        for (int i = 0; i < 6; i++) {
            idle();
            Thread.sleep(50);
        }
        // Back online before the second send, which must reach the server.
        shadowOf(managers[0]).setActiveNetworkInfo(online[0]);
        shadowOf(managers[1]).setActiveNetworkInfo(online[1]);

        // The feedback screen returns to the very same detail fragment instance.
        waitFor(() -> current() == detail, "back on the item's detail");
        sendAisleFeedback(detail, "Aisle 3");
        waitFor(() -> !ListRoutes.of(server).aisleFeedback("1234").isEmpty(), "the feedback sent once online");
        // Only the online feedback arrives: the one sent offline is never delivered later.
        assertEquals(java.util.List.of("Eggs: 7 -> Aisle 3"), ListRoutes.of(server).aisleFeedback("1234"));
    }

    @Test
    public void aFailedSyncListsNothingNew() throws Exception {
        signIn();
        ListRoutes.of(server).addTextItem(EMAIL, "Eggs", "Dairy");
        // fail() makes every request to this path answer 500, unlike failNext further down, which
        // fails only the next request.
        server.fail("/emjo/list", 500);
        SafewayMainActivity main = splashToMain();
        openMyList(main);

        // The leading space and the "?" match only the sync's GET on the list path itself, not
        // /emjo/list/clip.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains(" /emjo/list?")), "the sync request");
        idle();
        // Checked after the sync request and one more looper run: the failed answer must not have
        // added the seeded item.
        assertTrue(listRows().toString(), listRows().isEmpty());
    }

    @Test
    public void theListBarOpensTheListSettings() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        openMyList(main);

        // The list settings button is in the activity's bar, so it is looked up from the activity
        // rather than the fragment.
        View createList = main.findViewById(R.id.create_list);
        assertNotNull("no list settings button in the bar", createList);
        createList.performClick();
        waitFor(() -> current() instanceof MyListSettingsFragment, "the list settings");
    }

    @Test
    public void syncAllFromTheSettingsBringsTheServersListIn() throws Exception {
        signIn();
        selectStore();
        SafewayMainActivity main = splashToMain();
        Fragment settings = openSettings(main);
        // typed on the list elsewhere (another phone, no category) after this one last synced
        ListRoutes.of(server).addTextItem(EMAIL, "Bread", null);
        // Not listed yet, so the row at 667 can only come from the sync-all.
        assertFalse(listRows().contains("Bread"));
        java.util.concurrent.atomic.AtomicBoolean syncAllShown = new java.util.concurrent.atomic.AtomicBoolean();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, Fragment f, View v,
                                                      android.os.Bundle state) {
                        // compareAndSet with false as the expected value only turns false into
                        // true; once a sync-all view has been created, later fragments cannot
                        // reset the flag.
                        syncAllShown.compareAndSet(false, f instanceof SyncAllFragment);
                    }
                }, true);
        View sync = settings.getView().findViewById(R.id.syncall);
        sync.performClick();

        // the sync-all screen syncs every card and closes itself when all of them succeeded
        waitFor(syncAllShown::get, "the sync-all screen");
        waitFor(() -> listRows().contains("Bread"), "the server's item synced in");
        waitFor(() -> !(current() instanceof SyncAllFragment), "the sync-all screen closed after success");
        // The sync-all must have fetched the list itself, not only the offers.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /emjo/list?")));
        try (android.database.Cursor c = new DBQueries().getMyListData(null, 3, new String[]{"CATEGORY"},
                new com.dornerel.client.android.preferences.StoreInfoPreferences(main).getExternalStoreID())) {
            assertTrue(c.moveToFirst());
            // An item synced in without a category is stored under "Added Items".
            assertEquals("Added Items", c.getString(0));
        }
    }

    @Test
    public void syncAllMarksAFailedListSyncAndOffersRetry() throws Exception {
        signIn();
        selectStore();
        // Set before the app starts, so the start's syncs fail as well as the sync-all.
        server.fail("/emjo/list", 500);
        SafewayMainActivity main = splashToMain();
        openSettings(main).getView().findViewById(R.id.syncall).performClick();

        waitFor(() -> current() instanceof SyncAllFragment, "the sync-all screen");
        // The row counts as failed when its image is visible and was created from the delete
        // drawable.
        waitFor(() -> syncRowShows(R.id.syncall_mylist_image, R.drawable.ic_delete), "the list row marked failed");
        waitFor(() -> current().getView().findViewById(R.id.syncall_retry_button).getVisibility() == View.VISIBLE,
                "the retry button");
    }

    @Test
    public void syncAllMarksTheOffersRowFailedWhenOnlyTheManufacturerCouponsRecover() throws Exception {
        signIn();
        selectStore();
        SafewayMainActivity main = splashToMain();
        Fragment settings = openSettings(main);
        // The manufacturer coupons fail only on their first call, while the deals keep failing.
        server.failNext("/emjo/offers/mf", 500);
        server.fail("/emjo/offers/pd", 500);
        settings.getView().findViewById(R.id.syncall).performClick();
        waitFor(() -> current() instanceof SyncAllFragment, "the sync-all screen");
        View screen = current().getView();
        TextView header = screen.findViewById(R.id.syncall_header_textView);
        // The first round ends with the completed header even though some rows failed.
        waitFor(() -> header.getText().toString().equals(main.getString(R.string.sync_completed)), "the first round's end");

        // the retry sends the manufacturer coupons again, which now succeed; the deals still fail
        screen.findViewById(R.id.syncall_retry_button).performClick();
        waitFor(() -> header.getText().toString().equals(main.getString(R.string.sync_completed)), "the retry's end");
        // Even after the retry the offers row shows no spinner, but the failed mark and the retry
        // button, because the deals are still failing.
        assertEquals(View.GONE, screen.findViewById(R.id.syncall_j4u_progress).getVisibility());
        assertTrue(syncRowShows(R.id.syncall_j4u_image, R.drawable.ic_delete));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.syncall_retry_button).getVisibility());
    }

    @Test
    public void theSettingsOpenTheCategorySettings() throws Exception {
        signIn();
        selectStore();
        SafewayMainActivity main = splashToMain();
        // The settings screen from openSettings; categories is one of its rows.
        openSettings(main).getView().findViewById(R.id.categories).performClick();

        waitFor(() -> current() instanceof CategorySettingsFragment, "the category settings");
    }

    // ---- card ----

    @Test
    public void theHubBarcodeShowsTheSignedInUsersCard() throws Exception {
        // The registered user is returned so the card number can be checked against what the
        // server issued.
        AccountRoutes.User u = signIn();
        selectStore();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);

        clickText(main, main.getString(R.string.hub_barcode_title));

        waitFor(() -> current() instanceof ShowBarcodeFragment, "the barcode screen");
        View root = current().getView();
        // findText needs a shown view whose text is exactly the card number.
        assertNotNull("the card number on the barcode screen", findText(root, u.clubCard));
        android.widget.ImageView code = root.findViewById(R.id.img_code);
        // A drawable is set on the code image, so a barcode was drawn.
        assertNotNull(code.getDrawable());
    }

    @Test
    public void theAccountScreenShowsTheServersSavings() throws Exception {
        AccountRoutes.User u = signIn();
        // The savings are seeded before the app starts and before it asks for them.
        ListRoutes.of(server).setSavings(u.customerId, "12.50", "301.75");
        selectStore();
        SafewayMainActivity main = splashToMain();
        selectTab(main, 0);
        clickText(main, main.getString(R.string.hub_mystore_title));
        // The account tab of the store screen, found by its text like the store tile before it.
        clickText(main, main.getString(R.string.mystore_account));

        waitFor(() -> current() instanceof MyCardLandingFragment, "the account screen");
        // A substring match, because the amount appears within longer formatted text.
        waitFor(() -> findTextContaining(current().getView(), "12.50") != null, "this year's savings");
        assertNotNull(findTextContaining(current().getView(), "301.75"));
    }

    @Test
    public void howToUseTheCardOpensFromItsOwnViewInfo() throws Exception {
        signIn();
        // Its return value is not needed; the call starts the main activity and sets
        // mainController for teardown.
        splashToMain();

        // only the old card screen's menu opens it: opened with the view the screen names for itself
        SafewayMainActivity.processFragmentStatus(com.dornerel.client.android.ui.ViewEvent.ViewAction.ADD,
                new HowToUseMyCardFragment().getViewInfo());

        waitFor(() -> current() instanceof HowToUseMyCardFragment, "the how-to screen");
    }

    // ---- rewards ----

    @Test
    public void theRewardsLandingTellsMoreWithTheProgramPage() throws Exception {
        // Signed out: the landing only needs a started main activity.
        SafewayMainActivity main = splashToMain();
        // nothing in the program opens this screen: added the way the main activity adds its screens
        com.dornerel.client.android.ui.ViewInfo info = new com.dornerel.client.android.ui.ViewInfo();
        info.parent_view = 17;
        info.child_view = 17;
        // commitNow adds the fragment at once, so it can be found by tag right after.
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new GRLandingFragment(info), "gr_landing").commitNow();
        idle();

        main.getSupportFragmentManager().findFragmentByTag("gr_landing").getView().findViewById(R.id.btn_tell_more).performClick();

        waitFor(() -> current() instanceof GRIntroductionFragment, "the program page");
        // The button leaves the next screen's details in the activity's static mViewInfo, which
        // the test reads after the click.
        assertEquals(18, SafewayMainActivity.mViewInfo.child_view);
        assertEquals(AllURLs.getRewardsProgramUrl(), SafewayMainActivity.mViewInfo.webUrl);
    }

    @Test
    public void theRewardsTabSignedOutShowsTheProgramWithSignIn() throws Exception {
        // No signIn(): the rewards tab shows the signed-out introduction.
        SafewayMainActivity main = splashToMain();
        selectTab(main, 4);

        waitFor(() -> current() instanceof GRIntroductionFragment, "the rewards introduction");
        // the program page loaded closes its progress dialog
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), "the page's progress dialog closed");
        TextView signIn = current().getView().findViewById(R.id.sign_in);
        // The sign-in control's text is the sign_in string itself.
        assertEquals(main.getString(R.string.sign_in), signIn.getText().toString());
        // the view-rewards button is the signed-in layout's, hidden with it
        assertFalse(current().getView().findViewById(R.id.btn_view_rewards).isShown());
        signIn.performClick();
        waitFor(() -> current() instanceof com.dornerel.client.android.ui.SignInFragment, "the sign-in screen");
    }

    @Test
    public void theRewardsTabShowsTheServersPoints() throws Exception {
        AccountRoutes.User u = signIn();
        // Points are seeded on the household id returned by addUser, not on the customer id.
        ListRoutes.of(server).setPoints(u.householdId, 120, 2, 1);
        SafewayMainActivity main = splashToMain();
        selectTab(main, 4);

        waitFor(() -> current() instanceof RewardsFragment, "the rewards screen");
        // The lambda may run before the view exists, hence the null check.
        waitFor(() -> {
            TextView pts = current().getView().findViewById(R.id.tvRewardPts);
            return pts != null && "120".equals(pts.getText().toString());
        }, "the points from the server");

        // a search by zip code lists the fuel stations near it, the map's spinner shown once more
        java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
        java.io.PrintStream stderr = System.err;
        System.setErr(new java.io.PrintStream(err, true));
        try {
            TextView search = current().getView().findViewById(R.id.search_store);
            search.setText("94566");
            // Sends the search action to the field as the keyboard would, which starts the station
            // search for the zip code.
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            android.widget.ListView stations = current().getView().findViewById(R.id.store_list);
            waitFor(() -> {
                stations.setSelection(1);  // scrolled past the header, as a finger would
                return findAnyText(stations, "6790 Bernal Ave") != null;
            }, "the stations near the zip code");
        } finally {
            System.setErr(stderr);
        }
        // Fails with the captured output when it contains this phrase, which Android uses when a
        // child view is added to a second parent.
        assertFalse(err.toString(), err.toString().contains("already has a parent"));
    }

    @Test
    public void aGroceryStoresRewardsTabShowsThePointsAndOpensTheClippedRewards() throws Exception {
        AccountRoutes.User u = signIn();
        // A different point total from the fuel test, so the 75 found at 858 can only come from
        // this seed.
        ListRoutes.of(server).setPoints(u.householdId, 75, 3, 0);
        // One clipped reward for the account, which the clipped-rewards screen must list.
        ListRoutes.of(server).addGroceryReward(EMAIL, "GR501", "Free Bakery Bread", 1);
        SafewayMainActivity main = splashToMain();
        // a customer with no store starts on the locator: the store near 93721 has a grocery rewards program
        waitFor(() -> current() instanceof StoreLocatorFragment, "the store locator");
        EditText search = current().getView().findViewById(R.id.search_store);
        search.setText("93721");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the store found for 93721 before choosing it.
        waitFor(() -> findAnyText(current().getView(), "2555 Tulare St") != null, "the store near 93721");
        ListView stores = current().getView().findViewById(R.id.store_list);
        // The first data row's position is the number of header rows: with one header, the store
        // is at position 1. getChildAt uses the same index, as the list is not scrolled.
        int row = stores.getHeaderViewsCount();
        stores.performItemClick(stores.getChildAt(row), row, stores.getItemIdAtPosition(row));
        waitFor(() -> current() instanceof JustForUFragment, "the chosen store's offers");
        // Tab 4 is the rewards tab, opened after the store change.
        selectTab(main, 4);

        // the tab's first visit after the store change introduces the program
        waitFor(() -> current() instanceof GRIntroductionFragment, "the program's introduction");
        // This store's introduction has the signed-in button that leads on to the rewards screen.
        current().getView().findViewById(R.id.btn_view_rewards).performClick();
        waitFor(() -> current() instanceof GroceryRewardsFragment, "the grocery rewards screen");
        // An exact match on the point total seeded for the household.
        waitFor(() -> findText(current().getView(), "75") != null, "the points from the server");
        current().getView().findViewById(R.id.gr_rewards).performClick();

        waitFor(() -> current() instanceof MyGroceryRewardsFragment, "the clipped grocery rewards");
        waitFor(() -> findText(current().getView(), "Free Bakery Bread") != null, "the server's clipped reward");
    }

    // ---- steps ----

    /** The settings screen, through the hub's My Store item and its settings tab. */
    private Fragment openSettings(SafewayMainActivity main) {
        // Tab 0 is the hub; its My Store tile leads to the store screen, whose settings tab is
        // MoreFragment.
        selectTab(main, 0);
        clickText(main, main.getString(R.string.hub_mystore_title));
        clickText(main, main.getString(R.string.mystore_settings));
        waitFor(() -> current() instanceof MoreFragment, "the settings screen");
        return current();
    }

    /**
     * The shadowed drawable remembers the resource it came from, so the mark is compared by
     * resource id.
     */
    private static boolean syncRowShows(int imageId, int drawable) {
        android.widget.ImageView image = current().getView().findViewById(imageId);
        return image.getVisibility() == View.VISIBLE && image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable;
    }

    /** The store chosen on the store screen (its external id is what the list calls carry). */
    private static void selectStore() {
        // "1234" is also the store id given to the server's aisle and aisle-feedback routes.
        com.dornerel.client.android.model.Store store = new com.dornerel.client.android.model.Store();
        store.setStoreId("1234");
        store.setExternalStoreId("1234");
        store.setName("Main Street");
        store.setBrandId("1");
        // Stored in preferences, so the selection is in place before the app starts.
        new com.dornerel.client.android.preferences.StoreInfoPreferences(RuntimeEnvironment.getApplication())
                .setSelectedStore(store, false);
    }

    /**
     * Tab 3 is the list tab.
     */
    private MyListFragment openMyList(SafewayMainActivity main) {
        selectTab(main, 3);
        waitFor(() -> current() instanceof MyListFragment, "the list screen");
        return (MyListFragment) current();
    }

    /** Opens the add screen with the list's add button, types the text and taps Done. */
    private void addItem(SafewayMainActivity main, String text) {
        View add = main.findViewById(R.id.btnFloatingADD);
        assertNotNull("no add button", add);
        add.performClick();
        waitFor(() -> current() instanceof AddOverlayFragment, "the add screen");
        waitFor(() -> main.findViewById(R.id.atv_mylist_item) != null, "the add field");
        android.widget.AutoCompleteTextView field = main.findViewById(R.id.atv_mylist_item);
        // Text is only typed once the suggestions adapter is attached to the field.
        waitFor(() -> field.getAdapter() != null, "the add field's suggestions loaded");
        field.setText(text);
        idle();
        // The Done button is looked up from the activity, as it sits outside the add field's
        // fragment.
        main.findViewById(R.id.btnDoneFloatting).performClick();
        idle();
    }

    /**
     * Signs in as the sign-in screen does: a user registered on the server, the token the sign-in
     * service issues for the password, and what the app keeps of it (token, signed-in flag, the profile
     * read from the token's claims, as HandleUserProfile stores it).
     */
    private AccountRoutes.User signIn() throws Exception {
        // The same email and password are then sent to the token endpoint.
        AccountRoutes.User u = AccountRoutes.of(server).addUser(EMAIL, "Secret-123", "Ann", "Lee", "5551234567", null);
        // A password grant to the server's token endpoint, sent as an urlencoded form.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth2/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("grant_type=password&username=" + URLEncoder.encode(EMAIL, "UTF-8")
                    + "&password=Secret-123&scope=openid").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body blocks until the server has answered.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only access_token is kept from the JSON answer.
        String token = JsonParser.parseString(body).getAsJsonObject().get("access_token").getAsString();
        Context ctx = RuntimeEnvironment.getApplication();
        new AppPreferences(ctx).setAccessToken(token);
        // a sign-in keeps the user's credentials; the start's version check signs out a user without them
        new LoginPreferences(ctx).setLoginCredentialsWithSecureSeed(EMAIL, "Secret-123");
        new LoginPreferences(ctx).setIsLoggedIn(true);
        // The stored profile comes from the token's own claims, so it matches the server's user.
        new UserProfilePreferences(ctx).setUserProfile(Utils.getUserInfoFromOktaClaim(token));
        return u;
    }

    /**
     * May return null before any screen has been shown; waitFor's failure message allows for that.
     */
    private static Fragment current() {
        return ViewManager.getInstance().getCurrentFragment();
    }

    /**
     * Runs the looper for 100 ms so the tab change takes effect before the caller goes on.
     */
    private static void selectTab(SafewayMainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        tabs.getTabAt(position).select();
        idle();
    }

    /** Taps the view showing this text (or the nearest clickable view around it). */
    private static void clickText(SafewayMainActivity main, String text) {
        View decor = main.getWindow().getDecorView();
        // Each round that misses the text scrolls every list to its end and then looks again, so
        // tiles beyond the first screen get a chance to be bound.
        waitFor(() -> {
            if (findAnyText(decor, text) == null) {
                scrollListsToEnd(decor);
            }
            return findAnyText(decor, text) != null;
        }, "'" + text + "' on screen");
        View v = findAnyText(decor, text);
        // Climbs from the text to the first clickable ancestor, for instance the tile around a
        // title; if none is clickable, the topmost view reached is clicked.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The list row (the view holding the check box) around one of its views. */
    private static View rowOf(View v) {
        // findViewById also searches the view's descendants, so the first ancestor that contains a
        // check box is taken as the row.
        while (v.findViewById(R.id.mylist_checkBox) == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * A depth-first search for an exact text match, children in order; the first match wins.
     */
    private static TextView findText(View v, String text) {
        if (v == null) {
            return null;
        }
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Like findText, but also a view not laid out on screen yet (a tile of a list still loading). */
    private static TextView findAnyText(View v, String text) {
        if (v == null) {
            return null;
        }
        // No isShown check here, so a view that is hidden or not yet laid out also matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findAnyText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls every recycler view to its last item, as a finger would, so that its last tiles are bound. */
    private static void scrollListsToEnd(View v) {
        // Scrolling only asks for the position; the binding happens on later looper runs, such as
        // the next waitFor round.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) {
                r.scrollToPosition(r.getAdapter().getItemCount() - 1);
            }
        }
        // A recycler view is also a ViewGroup, so lists nested inside it are scrolled too.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollListsToEnd(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Signs in, chooses store 1234 with the store aisles on (as the configuration service sets them; a chosen
     * store starts at aisle status 4), puts Eggs (Dairy) on the server's list in aisle 7 of the store, and
     * opens the list from the program's start.
     */
    private MyListFragment openListWithAisles() throws Exception {
        signIn();
        selectStore();
        Context ctx = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is in place before the splash reads settings.
        android.preference.PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("FEATURE_SA", true).commit();
        new com.dornerel.client.android.preferences.StoreInfoPreferences(ctx).setMyAisleStoreStatus("4");
        ListRoutes.of(server).addTextItem(EMAIL, "Eggs", "Dairy");
        // Store "1234" and aisle "7", as the aisle tests later expect.
        ListRoutes.of(server).setAisle("1234", "Eggs", "7");
        SafewayMainActivity main = splashToMain();
        // the list screen loads its (hidden) aisle page once: after the start's syncs have refreshed the aisles
        waitForSyncs();
        MyListFragment list = openMyList(main);
        // Returns once the aisle data has been requested, not once it has been answered.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /emjo/aisle/data")), "the aisle data asked");
        return list;
    }

    /** Opens the item's category group and taps the item's row. */
    private static Fragment openItemDetail(MyListFragment list, String text) {
        // openGroup is called again each round, but it returns early when the group is already
        // open, so repeated calls do not collapse it.
        waitFor(() -> {
            openGroup(list, "Dairy");
            return findAnyText(list.getView(), text) != null;
        }, "the server's item after the sync");
        // syncedRow first waits out any syncs, so the row tapped carries a current id.
        syncedRow(list, text).findViewById(R.id.layoutText).performClick();
        waitFor(() -> current() instanceof AddedItemDetailFragment, "the item's detail");
        return current();
    }

    /** Waits (twice, against a task between queue and start) until no list sync, nor the aisle refresh it runs, is queued or running. */
    private static void waitForSyncs() {
        for (int i = 0; i < 2; i++) {
            // Done only when the static in-progress flag is clear and neither scheduler still
            // holds a list-sync task.
            waitFor(() -> !HandleSyncList.isRequestInProgress && !ExternalNwTaskScheduler.getInstance().checkTasks(ExternalNwTask.SYNC_LIST)
                    && !ExternalNwTaskQScheduler.getInstance().checkTasks(ExternalNwTask.SYNC_LIST), "the list's syncs done");
        }
    }

    /** The item's row once the list's syncs are done and it has reloaded: each sync stores the list anew, under new row ids. */
    private static View syncedRow(MyListFragment list, String text) {
        // Each sync stores the list anew, so any row found before the syncs end may point at a
        // deleted id.
        waitForSyncs();
        waitFor(() -> {
            TextView t = findAnyText(list.getView(), text);
            // The row's tag holds its database id; a lookup that is not null means the view was
            // bound after the last sync.
            return t != null && new DBQueries().getAddedMyListItemById(
                    ((Utils.TagObject) rowOf(t).findViewById(R.id.layoutText).getTag()).dbId) != null;
        }, "the list reloaded after its sync");
        // Looked up again instead of reusing the view from the lambda, because a reload can
        // replace it.
        return rowOf(findAnyText(list.getView(), text));
    }

    /** From an item's detail, taps the aisle-not-found button and picks the aisle on the feedback screen. */
    private static void sendAisleFeedback(Fragment detail, String aisle) {
        waitFor(() -> detail.getView().findViewById(R.id.btnAisleNotFound).isShown(), "the aisle-not-found button");
        detail.getView().findViewById(R.id.btnAisleNotFound).performClick();
        waitFor(() -> current() instanceof com.dornerel.client.android.ui.AisleFeedbackFragment, "the aisle feedback");
        // The aisle is tapped by its text on the feedback screen.
        clickText((SafewayMainActivity) detail.getActivity(), aisle);
    }

    /** Taps a category header of the list to open its group. */
    private static void openGroup(MyListFragment list, String category) {
        // Climbs from the header's text to the view that is a direct child of the expandable list,
        // which is the one the list knows by position.
        waitFor(() -> findText(list.getView(), category) != null, "the category '" + category + "'");
        View header = findText(list.getView(), category);
        while (!(header.getParent() instanceof android.widget.ExpandableListView)) {
            header = (View) header.getParent();
        }
        android.widget.ExpandableListView lv = (android.widget.ExpandableListView) header.getParent();
        // Flat position, then packed position, then group index; an open group is left as it is,
        // since clicking it would close it.
        int position = lv.getPositionForView(header);
        if (lv.isGroupExpanded(android.widget.ExpandableListView.getPackedPositionGroup(lv.getExpandableListPosition(position)))) {
            return;
        }
        // An item click on a group header toggles it, here from closed to open.
        lv.performItemClick(header, position, lv.getItemIdAtPosition(position));
        idle();
    }

    private static TextView findTextContaining(View v, String text) {
        if (v == null) {
            return null;
        }
        // A substring match that also requires the view to be shown.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findTextContaining(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void dumpTexts(View v, StringBuilder out) {
        // Output stops growing once it passes 1500 characters; views whose text is empty are left
        // out.
        if (v == null || out.length() > 1500) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Hidden texts are marked, so a failure message tells apart what was actually on
            // screen.
            out.append(((TextView) v).getText()).append(v.isShown() ? "" : "(hidden)").append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dumpTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The titles and check state of the rows in the app's list table (TB_SHOPPING_LIST). */
    private static java.util.List<String> listRows() {
        java.util.List<String> rows = new java.util.ArrayList<>();
        // All rows for the selected store's external id; the cursor is closed by
        // try-with-resources.
        try (android.database.Cursor c = new com.dornerel.client.android.db.DBQueries().getMyListData(null, 3,
                new String[]{"SL_TITLE", "IS_CHECKED"},
                new com.dornerel.client.android.preferences.StoreInfoPreferences(RuntimeEnvironment.getApplication()).getExternalStoreID())) {
            while (c.moveToNext()) {
                // The check flag is added as a suffix, e.g. "Eggs" stored with IS_CHECKED 1
                // becomes "Eggs (checked)".
                rows.add(c.getString(0) + (c.getInt(1) == 1 ? " (checked)" : ""));
            }
        } catch (RuntimeException e) {
            // A failing query becomes a row holding the exception text, so a failure message can
            // still be built; an assertion of an empty list then fails with that text.
            rows.add(String.valueOf(e));
        }
        return rows;
    }

    private static void idle() {
        // Advances the main looper by 100 ms, running the tasks that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (and lets background calls finish) until the condition holds, for at most ~5 s. */
    private static void waitFor(BooleanSupplier condition, String what) {
        // At most 100 rounds; each advances the looper 50 ms, checks, then sleeps 20 ms of real
        // time: 5 s of looper time and about 2 s of sleep.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and polling goes on until the round limit.
                Thread.currentThread().interrupt();
            }
        }
        Fragment f = current();
        StringBuilder texts = new StringBuilder();
        if (f != null) {
            dumpTexts(f.getView(), texts);
        }
        // Names the awaited state, the current screen with its texts, the list rows and the
        // server's request log.
        fail("waited in vain for " + what + "; on screen: " + f + " showing [" + texts + "]; list rows "
                + listRows() + "; requests " + (running == null ? "" : running.requests()));
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Each round sleeps 50 ms and moves the looper 50 ms, for at most 100 rounds, until the
        // splash has started an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The splash must lead straight to the main activity, not to another screen.
        assertEquals(SafewayMainActivity.class.getName(), next.getComponent().getClassName());
        // Kept in the field so that stopServer can close the activity.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
