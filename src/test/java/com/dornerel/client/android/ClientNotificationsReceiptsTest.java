/*
 * Robolectric tests that start the app through its launcher activity into the main activity,
 * talking to a local HTTP server, and check receipts, receipt and e-mail settings, push messages,
 * the inbox and server messages. Before each test a counter gives a new household and customer id
 * and the size of the server's request log is noted, so requested() sees only this test's calls.
 * Each test then seeds the sign-in preferences, and splashToMain keeps the resulting main activity
 * in mainController, which is closed after the test. Server answers come back on other threads, so
 * the await, waitUntil and settle helpers sleep and advance the main looper in 20 ms steps until
 * the screen catches up.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.layout;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.pushmessages.SwyFirebaseInstanceIDService;
import com.dornerel.client.android.pushmessages.SwyFirebaseMessagingService;
import com.dornerel.client.android.ui.DigitalReceiptDetailsFragment;
import com.dornerel.client.android.ui.DigitalReceiptsFragment;
import com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment;
import com.dornerel.client.android.ui.DigitalReceiptsSettingsFragmentOld;
import com.dornerel.client.android.ui.ETInboxFragment;
import com.dornerel.client.android.ui.ETNotificationFragment;
import com.dornerel.client.android.ui.EmailSubscriptionsFragment;
import com.dornerel.client.android.ui.LocalyticsInboxDetailFragment;
import com.dornerel.client.android.ui.LocalyticsInboxFragment;
import com.dornerel.client.android.ui.MyCardLandingFragment;
import com.dornerel.client.android.ui.NoOfferFoundFragment;
import com.dornerel.client.android.ui.NotificationFragment;
import com.dornerel.client.android.ui.NotificationsSettingsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.android.InboxDetailSupportFragment;
import com.localytics.android.Localytics;

import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ReceiptRoutes;
import standin.StandInServer;

/** Notifications, the inbox, digital receipts and their settings, e-mail subscriptions, the push service. */
@RunWith(RobolectricTestRunner.class)
public class ClientNotificationsReceiptsTest {
    /** One server for the class: the app's repositories keep the base URL they were first built with. */
    private static StandInServer server;
    /**
     * Route helper over the same server: seeds receipts and server messages, and reads back the
     * preference choices and subscription statuses the app sent.
     */
    private static ReceiptRoutes receipts;
    /**
     * Counts the tests run in this class; it is appended to the ids and e-mail, so the third test
     * gets household "880013" and customer "cust-773".
     */
    private static int run;

    /** The signed-in user of this test: its own household and customer id, so tests share no server state. */
    private String householdId;
    private String customerId;
    /** Requests before this index were made by earlier tests. */
    private int firstRequest;
    /**
     * Set by splashToMain; some tests pause or stop it themselves, and clearFailures closes it
     * after each test.
     */
    private ActivityController<SafewayMainActivity> mainController;

    @BeforeClass
    public static void startServer() throws Exception {
        // Makes code that checks the java.vm.name property treat this JVM as an Android runtime;
        // set once before any test runs.
        System.setProperty("java.vm.name", "Dalvik");
        // Port 0 lets the server take any free port; its real address is read back through url().
        server = new StandInServer(0);
        server.start();
        // Receipt, message, preference and subscription routes are set up on the one server shared
        // by every test.
        receipts = ReceiptRoutes.of(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newUser() {
        // Points the app's URLs at the server before the test builds any request.
        AllURLs.setServerHost(server.url());
        run++;
        householdId = "88001" + run;
        customerId = "cust-77" + run;
        // Index of the first request this test can make; for example, with 40 requests logged,
        // only entries 40 and later count for requested().
        firstRequest = server.requests().size();
        // the screens' stacks are static: each test starts the program afresh
        com.dornerel.client.android.ui.ViewStack.getInstance().clearAllQueues();
    }

    @After
    public void clearFailures() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            // Closing runs the activity's lifecycle down to destroy.
            mainController.close();
        }
        // The server is shared, so a failure injected with fail() would otherwise also hit the
        // next tests.
        server.clearFailures();
    }

    /** Whether this test made a request starting with "METHOD /path". */
    private boolean requested(String start) {
        List<String> all = server.requests();
        // Math.min keeps the sublist valid if the log is shorter than the noted index; then
        // nothing matches and the result is false.
        return all.subList(Math.min(firstRequest, all.size()), all.size()).stream().anyMatch(r -> r.startsWith(start));
    }

    // ---- jobs ----

    @Test
    public void receiptsOfTheHouseholdListedThenOneOpens() throws Exception {
        // Two receipts for this household, 3 days and 1 day old, plus one for another household
        // that must not appear in the list.
        receipts.addReceipt(householdId, "T-100", recent(3), "42.10", "5.00", 7, "<Text>MILK 2.99</Text><Text>BREAD 3.49</Text>");
        receipts.addReceipt(householdId, "T-101", recent(1), "12.00", "1.50", 2, "<Text>EGGS 4.00</Text>");
        receipts.addReceipt("other-household", "T-900", recent(2), "99.00", "0.00", 1, "<Text>NOT MINE</Text>");
        // The store is chosen before sign-in, both in the app's preferences and on the server.
        selectStore();
        SafewayMainActivity main = signedInMain();

        openAccount(main).getView().findViewById(R.id.btnDigitalReceipts).performClick();
        DigitalReceiptsFragment list = await(main, DigitalReceiptsFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view_digital_receipts);
        // The household id saved by signedInMain is the one the list is fetched for.
        assertEquals(householdId, new UserProfilePreferences(main).getHHIDPreference());
        // Exactly two rows: the other household's receipt is left out.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Lays the list out so the layout manager has row views; before that, findViewByPosition
        // has no view to return.
        layout(rows);
        // newest first (date, descending is the default sort)
        View first = rows.getLayoutManager().findViewByPosition(0);
        // The row texts serve as the failure message, so a wrong order shows what the first row
        // held.
        assertTrue(texts(first), texts(first).contains("2"));
        first.performClick();
        // Runs the fragment transaction the click posts.
        idle();

        DigitalReceiptDetailsFragment details = await(main, DigitalReceiptDetailsFragment.class);
        TextView text = details.getView().findViewById(R.id.txt_details);
        // The details come from the server, so the text is polled; seeing the EGGS line means the
        // clicked row was T-101, the newer receipt.
        waitUntil(() -> text.getText().toString().contains("EGGS 4.00"));
        // The receipt body's markup tags must not appear in the shown text.
        assertFalse(text.getText().toString().contains("<Text>"));
    }

    @Test
    public void receiptSettingSwitchedOnIsStoredAndReadBack() throws Exception {
        SafewayMainActivity main = signedInMain();
        // the settings screen lists this item for the NAI banners only, not for this build's banner

        open(20000000, 22);
        // open() added the settings screen through the main activity's view handling, as the app's
        // own navigation does.
        DigitalReceiptsSettingsFragment settings = await(main, DigitalReceiptsSettingsFragment.class);
        // the screen is the main activity's current view (its back and title go to it)
        assertEquals(22, SafewayMainActivity.mViewInfo.child_view);
        CompoundButton toggle = settings.getView().findViewById(R.id.toggleButton1);
        // The switch is only set once the server's answer lands, so the test waits for the request
        // and then for its answer before reading the switch.
        waitUntil(() -> requested("GET /receipts/preferences"));
        settle();
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The server records the choice under the arguments EMAIL, RECEIPT and DIGITAL.
        waitUntil(() -> "OPT_IN".equals(receipts.preferenceChoice("EMAIL", "RECEIPT", "DIGITAL")));
        // The app also keeps the new value in the locally stored profile.
        waitUntil(() -> "OPT_IN".equals(new UserProfilePreferences(main).getUserProfile().getmDigitalReceipt()));

        main.onBackPressed();
        idle();
        open(20000000, 22);
        // The old screen may still be held by the fragment manager, so it is excluded and a fresh
        // instance is awaited.
        DigitalReceiptsSettingsFragment again = await(main, DigitalReceiptsSettingsFragment.class, settings);
        CompoundButton toggleAgain = again.getView().findViewById(R.id.toggleButton1);
        // The fresh screen reads the stored choice back and shows the switch on.
        waitUntil(toggleAgain::isChecked);
    }

    @Test
    public void emailSubscriptionChangedIsSentOnLeavingAndReadBack() throws Exception {
        selectStore();
        SafewayMainActivity main = signedInMain();

        openAccount(main).getView().findViewById(R.id.btnEmailSubs).performClick();
        EmailSubscriptionsFragment subs = await(main, EmailSubscriptionsFragment.class);
        // The customer id stored in the profile is the one in the subscriptions path below.
        assertEquals(customerId, new UserProfilePreferences(main).getSafewayGUID());
        waitUntil(() -> requested("GET /uca/customers/" + customerId + "/subscriptions"));
        // Lets the subscriptions answer arrive before the switch is read.
        settle();
        CompoundButton weekly = subs.getView().findViewById(R.id.email_subs_weekly_switch);
        assertFalse(weekly.isChecked());

        // setChecked only changes the switch; nothing is sent until the screen is left with the
        // back press below.
        weekly.setChecked(true);
        main.onBackPressed();
        // After leaving, the switched list reads "S" on the server while the untouched ProdRecall
        // still reads "U".
        waitUntil(() -> "S".equals(receipts.subscriptionStatus(customerId, "EmailSave")));
        assertEquals("U", receipts.subscriptionStatus(customerId, "ProdRecall"));

        // Back led to the account screen, so its button reopens the subscriptions.
        await(main, MyCardLandingFragment.class).getView().findViewById(R.id.btnEmailSubs).performClick();
        EmailSubscriptionsFragment again = await(main, EmailSubscriptionsFragment.class, subs);
        CompoundButton weeklyAgain = again.getView().findViewById(R.id.email_subs_weekly_switch);
        // The reopened screen's state comes from the server, so it is polled.
        waitUntil(weeklyAgain::isChecked);
    }

    @Test
    public void pushMessageIsShownAsANotification() throws Exception {
        signedInMain();
        // create() runs the service's own setup before messages are handed to it.
        SwyFirebaseMessagingService service = Robolectric.buildService(SwyFirebaseMessagingService.class).create().get();

        // A push carrying "ll" data, a title and a message; exactly one notification must show
        // those two texts.
        service.onMessageReceived(new RemoteMessage(push("{\"ca\":\"4711\"}", "Weekly deals", "Your deals are ready")));
        idle();

        List<Notification> shown = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Weekly deals", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your deals are ready", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** A token refresh: the service reads the new token from Firebase's own cache and hands it to the messaging SDK,
     * without any call leaving this machine. */
    @Test
    public void refreshedFirebaseTokenIsHandedToTheMessagingSdk() throws Exception {
        signedInMain();
        Context app = RuntimeEnvironment.getApplication();
        // Synchronized because the selector can be called from network threads.
        List<URI> outside = Collections.synchronizedList(new ArrayList<>());
        ProxySelector before = ProxySelector.getDefault();
        // Every connection asks the default proxy selector; this one records any URI whose host is
        // not a loopback address and lets the connection go directly.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                // A URI with no host is also counted as outside.
                if (host == null || !(host.equals("localhost") || host.startsWith("127.") || host.equals("::1") || host.equals("[::1]"))) {
                    outside.add(uri);
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Clears any earlier Firebase instances so the default app can be initialised here with
        // the options below.
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
        try {
            // the host's part (a real build has FirebaseInitProvider and the google-services values): placeholders
            FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("Aplaceholder-not-a-real-api-key-0000000")
                    .setProjectId("placeholder-project")
                    .setGcmSenderId("000000000000")
                    .build());
            // the new token as Firebase Instance ID caches it: store "com.google.android.gms.appid", key
            // "<subtype>|T|<sender id>|<scope>" (default app: no subtype, scope "*"), with the app version and fetch time
            String token = "fcm-token-" + customerId;
            // The cached entry carries the installed app's version code, read from the package
            // manager.
            String appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            JSONObject cached = new JSONObject().put("token", token).put("appVersion", appVersion)
                    .put("timestamp", System.currentTimeMillis());
            // commit() writes synchronously, so the entry is in place before the service reads it.
            app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                    .putString("|T|000000000000|*", cached.toString()).commit();

            // FirebaseInstanceIdService (firebase-iid 21.x) has no dispatch of its own: the refresh is its onTokenRefresh
            SwyFirebaseInstanceIDService service = Robolectric.buildService(SwyFirebaseInstanceIDService.class).create().get();
            // Called directly, as the refresh path of the service itself.
            service.onTokenRefresh();
            idle();

            // The token the messaging SDK now holds is the one written to the cache above.
            assertEquals(token, pushRegistrationId());
            assertTrue("outside calls: " + outside, outside.isEmpty());
        } finally {
            // Restores the selector and clears Firebase state even on failure, so later tests run
            // without this app instance.
            ProxySelector.setDefault(before);
            FirebaseApp.clearInstancesForTest();
            FirebaseInstanceId.clearInstancesForTest();
        }
    }

    @Test
    public void notificationsSwitchedOffInSettingsStopPushes() throws Exception {
        SafewayMainActivity main = signedInMain();

        open(20000000, 53000000);
        // open() with these view ids brings up the notifications settings screen.
        NotificationsSettingsFragment settings = await(main, NotificationsSettingsFragment.class);
        CompoundButton push = settings.getView().findViewById(R.id.switchMoreNotification);
        // Pushes are on by default for the signed-in user.
        assertTrue(push.isChecked());
        push.performClick();
        idle();
        // The switch stores the setting at once and the screen's text changes to the off message.
        assertFalse(new PushNotificationPreferences(main).getPushSetting());
        assertEquals("Notification Off", ((TextView) settings.getView().findViewById(R.id.txtPushMessage1)).getText().toString());
        // the user leaves the app: the settings screen stops and hands the setting on
        mainController.pause().stop();
        idle();

        // A fresh service instance, built after the activity stopped, must drop the push: no
        // notification is posted.
        SwyFirebaseMessagingService service = Robolectric.buildService(SwyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push("{\"ca\":\"4712\"}", "Weekly deals", "Not shown")));
        idle();
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());
    }

    @Test
    public void inboxWithoutMessagesShowsItsEmptyView() throws Exception {
        SafewayMainActivity main = signedInMain();

        // These view ids bring up the messaging SDK's inbox.
        open(12, 12);
        LocalyticsInboxFragment inbox = await(main, LocalyticsInboxFragment.class);
        ListView list = inbox.getView().findViewById(R.id.lv_inbox);
        // Lets the inbox fill its adapter before it is counted.
        idle();
        assertEquals(0, list.getAdapter().getCount());
        // With no messages the empty-state layout is visible.
        assertEquals(View.VISIBLE, inbox.getView().findViewById(R.id.no_msgs_layout).getVisibility());
    }

    @Test
    public void tappedPushOpensTheNotificationScreenWhichReadsTheUsersPreferences() throws Exception {
        Store store = new Store();
        store.setStoreId("1234");
        store.setExternalStoreId("1234");
        // A store is selected in preferences only, without telling the server.
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
        // An intent as a tapped push hands it to the launcher: message, campaign and section
        // extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        tap.putExtra("message", "Your weekly ad is here");
        tap.putExtra("pushCampaign", "C-77");
        tap.putExtra("pushSection", "WEEKLYAD");
        SafewayMainActivity main = signedInMain(tap);

        await(main, ETNotificationFragment.class);
        // The notification screen asks the server for this customer's stores.
        waitUntil(() -> requested("GET /uca/customers/" + customerId + "/stores"));
    }

    /** The push preferences screen (pharmacy, offers, SMS; no caller opens it): a change goes to the profile on leaving. */
    @Test
    public void pushPreferenceChangeIsSentToTheProfileOnLeaving() throws Exception {
        SafewayMainActivity main = signedInMain();

        open(20000000, 62000000);
        NotificationFragment prefs = await(main, NotificationFragment.class);
        CompoundButton offers = prefs.getView().findViewById(R.id.chkBoxMarketing);
        // The marketing box starts unchecked.
        assertFalse(offers.isChecked());
        offers.performClick();
        // Leaving the screen sends the change to the profile service.
        main.onBackPressed();
        waitUntil(() -> requested("POST /emjo/profile/clubcard"));
    }

    /** A change the profile service refuses keeps the screen with the change, and says so. */
    @Test
    public void aPushPreferenceChangeTheServiceRefusesStaysOnTheScreenWithAnError() throws Exception {
        SafewayMainActivity main = signedInMain();
        open(20000000, 62000000);
        NotificationFragment prefs = await(main, NotificationFragment.class);
        CompoundButton offers = prefs.getView().findViewById(R.id.chkBoxMarketing);
        offers.performClick();
        // The failure is injected after the click, so only the save on leaving is refused.
        server.fail("/emjo/profile/clubcard", 500);

        main.onBackPressed();
        // The error dialog shows the app's service_error string.
        waitUntil(() -> shownDialogTexts().contains(main.getString(R.string.service_error)));

        // The screen stays in place with the change still checked.
        assertTrue(prefs.isAdded());
        assertTrue(offers.isChecked());
    }

    /** The ET inbox (no caller opens it): shown through the fragment manager, with no messages. */
    @Test
    public void etInboxShowsAnEmptyMessageList() throws Exception {
        SafewayMainActivity main = signedInMain();
        ViewInfo info = new ViewInfo();
        info.parent_view = 12;
        info.child_view = 12;

        // commitNow runs the replace synchronously, without going through the main activity's view
        // handling.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ETInboxFragment(info)).commitNow();
        ETInboxFragment inbox = await(main, ETInboxFragment.class);
        RecyclerView list = inbox.getView().findViewById(R.id.inbox_recycler_view);
        // A list with no adapter yet and an empty adapter both count as empty.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    /** A message of the inbox (a push of the messaging SDK, kept in the signed-in customer's inbox) opens its detail. */
    @Test
    public void inboxMessageOpensItsDetail() throws Exception {
        SafewayMainActivity main = signedInMain();
        // the start hands the signed-in customer to the messaging SDK
        settle();
        SwyFirebaseMessagingService service = Robolectric.buildService(SwyFirebaseMessagingService.class).create().get();
        // A push with the SDK's "ll" data, which the SDK keeps as an inbox message for the
        // signed-in customer.
        service.onMessageReceived(new RemoteMessage(push("{\"ca\":\"4720\"}", "Berry week", "Save on berries all week")));
        idle();

        open(12, 12);
        LocalyticsInboxFragment inbox = await(main, LocalyticsInboxFragment.class);
        ListView list = inbox.getView().findViewById(R.id.lv_inbox);
        // Polled until the message is in the inbox adapter.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, inbox.getView().findViewById(R.id.no_msgs_layout).getVisibility());
        // The row is built straight from the adapter, so no layout pass of the list is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row), texts(row).contains("Berry week"));
        // Clicking position 0 with id 0 runs the list's item click listener.
        list.performItemClick(row, 0, 0);
        idle();

        LocalyticsInboxDetailFragment detail = await(main, LocalyticsInboxDetailFragment.class);
        // the SDK's detail is the detail screen's child, not the activity's
        waitUntil(() -> detail.getChildFragmentManager().findFragmentById(R.id.container) != null
                && detail.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        InboxDetailSupportFragment shown = (InboxDetailSupportFragment) detail.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(texts(shown.getView()), texts(shown.getView()).contains("Save on berries all week"));
        // shown inside the detail screen's container
        assertTrue(((ViewGroup) detail.getView().findViewById(R.id.container)).indexOfChild(shown.getView()) >= 0);
    }

    /**
     * A push naming a section, handed in while the program runs: its notification's tap starts the program again, and
     * the push-routing of the notification screen opens that section: messages.
     */
    @Test
    public void tappedPushWithASectionOpensThatSection() throws Exception {
        selectStore();
        signedInMain();
        settle();
        Bundle data = push("{\"ca\":\"4721\"}", "New messages", "You have new messages");
        // Section and campaign extras ride in the push data and later in the notification's tap.
        data.putString("pushCampaign", "C-78");
        data.putString("pushSection", "MESSAGES");
        Robolectric.buildService(SwyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
        // Sending the notification's PendingIntent records the started activity with Robolectric.
        shadowOf(notificationManager()).getAllNotifications().get(0).contentIntent.send();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other started activities may be queued ahead of it, so they are skipped until the one
        // for the launcher turns up.
        while (!tap.getComponent().getClassName().equals(SplashActivity.class.getName())) {
            tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The tap's intent starts the app again through the launcher.
        SafewayMainActivity main = splashToMain(tap);

        await(main, ETNotificationFragment.class);
        // The notification screen routes the MESSAGES section to the inbox.
        await(main, LocalyticsInboxFragment.class);
    }

    /** A server message for the app's banner is shown at start, and not again within a day. */
    @Test
    public void serverMessageIsShownAtStartOnceADay() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The banner is the app's name without whitespace, so "My App" gives "MyApp".
        String banner = app.getString(R.string.app_name).replaceAll("\\s+", "");
        long now = System.currentTimeMillis();
        // Valid from an hour before now to an hour after (3600_000 ms is one hour), so it is
        // current at start.
        receipts.addServerMessage(501, banner, "Stores close early on Friday", "Holiday hours", now - 3600_000L, now + 3600_000L);
        // Same time window but another banner: the app must not show it.
        receipts.addServerMessage(502, "OtherBanner", "Not for this app", "", now - 3600_000L, now + 3600_000L);
        try {
            signedInMain();
            waitUntil(() -> requested("GET /cloud/messages"));
            waitUntil(() -> shownDialogTexts().contains("Stores close early on Friday"));
            assertFalse(shownDialogTexts(), shownDialogTexts().contains("Not for this app"));

            // the next start of the same day asks again but shows nothing
            mainController.pause().stop().destroy();
            ShadowDialog.reset();
            // Moves the log index on, so the next wait sees the second start's request, not the
            // first one's.
            firstRequest = server.requests().size();
            // The sign-in kept from the first start is reused; nothing is seeded again.
            splashToMain(null);
            waitUntil(() -> requested("GET /cloud/messages"));
            // Waits for the answer to be handled before checking that nothing was shown; otherwise
            // the check could pass too early.
            settle();
            assertFalse(shownDialogTexts(), shownDialogTexts().contains("Stores close early"));
        } finally {
            // The messages live on the shared server, so they are removed even if the test fails.
            receipts.clearServerMessages();
        }
    }

    // ---- rules and error paths ----
    /** A tapped push whose category doesn't go with its section opens the notification error screen. */
    @Test
    public void tappedPushWithACategoryOutsideItsSectionShowsTheErrorScreen() throws Exception {
        selectStore();
        // A tapped push for the MYSTORE section with the category Dairy.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        tap.putExtra("message", "Dairy deals");
        tap.putExtra("pushCampaign", "C-79");
        tap.putExtra("pushSection", "MYSTORE");
        tap.putExtra("pushCategory", "Dairy");
        SafewayMainActivity main = signedInMain(tap);

        await(main, ETNotificationFragment.class);
        // The notification screen then opens the error screen for the unmatched category.
        await(main, NoOfferFoundFragment.class);
    }

    /** The older receipts settings screen (no caller opens it): a refused profile update puts the switch back. */
    @Test
    public void oldReceiptSettingRefusedByTheServerIsPutBack() throws Exception {
        // Injected before sign-in, so every profile update in this test is refused.
        server.fail("/emjo/profile/clubcard", 500);
        SafewayMainActivity main = signedInMain();
        ViewInfo info = new ViewInfo();
        info.parent_view = 20000000;
        info.child_view = 22;

        // Shown directly with commitNow, as in the ET inbox test.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new DigitalReceiptsSettingsFragmentOld(info)).commitNow();
        DigitalReceiptsSettingsFragmentOld old = await(main, DigitalReceiptsSettingsFragmentOld.class);
        CompoundButton toggle = old.getView().findViewById(R.id.toggleButton1);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        waitUntil(() -> requested("POST /emjo/profile/clubcard"));
        // After the refused update the switch is turned back off.
        waitUntil(() -> !toggle.isChecked());
        // And a dialog is shown.
        assertNotNull(ShadowDialog.getLatestDialog());
    }


    @Test
    public void receiptsServerFailureShowsTheEmptyStateAndAMessage() throws Exception {
        receipts.addReceipt(householdId, "T-100", recent(3), "42.10", "5.00", 7, "<Text>MILK 2.99</Text>");
        // The receipt exists, but its list request answers 500.
        server.fail("/receipts/purchases", 500);
        selectStore();
        SafewayMainActivity main = signedInMain();

        openAccount(main).getView().findViewById(R.id.btnDigitalReceipts).performClick();
        DigitalReceiptsFragment list = await(main, DigitalReceiptsFragment.class);
        View empty = list.getView().findViewById(R.id.txt_no_result);
        // The empty-state text is shown, the list is hidden and a dialog reports the failure.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getView().findViewById(R.id.recycler_view_digital_receipts).getVisibility());
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void receiptsFilterChosenOfflineLeavesNoWaitingDialog() throws Exception {
        receipts.addReceipt(householdId, "T-100", recent(3), "42.10", "5.00", 7, "<Text>MILK 2.99</Text>");
        selectStore();
        SafewayMainActivity main = signedInMain();
        openAccount(main).getView().findViewById(R.id.btnDigitalReceipts).performClick();
        DigitalReceiptsFragment list = await(main, DigitalReceiptsFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_view_digital_receipts);
        // Waits for the one receipt, so the list has loaded before going offline.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // Both the application's and the activity's connectivity managers are taken offline, so
        // the app sees no network through either context.
        android.net.ConnectivityManager[] managers = {
                RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class),
                main.getSystemService(android.net.ConnectivityManager.class)};
        // The active networks are kept so the finally block can restore them.
        android.net.NetworkInfo[] online = {managers[0].getActiveNetworkInfo(), managers[1].getActiveNetworkInfo()};
        shadowOf(managers[0]).setActiveNetworkInfo(null);
        shadowOf(managers[1]).setActiveNetworkInfo(null);
        try {
            // what the filter screen hands the main screen for its first choice ("30 Days")
            ViewInfo filter = new ViewInfo();
            // The values the filter screen passes for its first choice.
            filter.filterFor = 4;
            main.onFilterAction(0, filter);
            idle();
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                // Offline, no progress dialog may be left showing.
                assertFalse("a waiting dialog left open", shown instanceof android.app.ProgressDialog && shown.isShowing());
            }
        } finally {
            shadowOf(managers[0]).setActiveNetworkInfo(online[0]);
            shadowOf(managers[1]).setActiveNetworkInfo(online[1]);
        }
    }

    @Test
    public void pushesThatAreNotTheSdksOrArePaymentResultsRaiseNoNotification() throws Exception {
        signedInMain();
        SwyFirebaseMessagingService service = Robolectric.buildService(SwyFirebaseMessagingService.class).create().get();

        // A push without the SDK's "ll" data.
        Bundle plain = new Bundle();
        plain.putString("title", "No ll data");
        plain.putString("message", "dropped");
        service.onMessageReceived(new RemoteMessage(plain));
        Bundle payment = push("{\"ca\":\"1\"}", "Paid", "payment");
        // A push with "ll" data but the PAYMENT_SUCCESS category.
        payment.putString("category", "PAYMENT_SUCCESS");
        service.onMessageReceived(new RemoteMessage(payment));
        idle();

        // Neither push may post a notification.
        assertEquals(0, shadowOf(notificationManager()).getAllNotifications().size());
    }

    // ---- helpers ----

    /** The push registration id the messaging SDK (stand-in) holds; it has no getter for it. */
    private static String pushRegistrationId() throws ReflectiveOperationException {
        // The field is static, so it is read with a null receiver after being made accessible.
        java.lang.reflect.Field id = Localytics.class.getDeclaredField("pushRegistrationId");
        id.setAccessible(true);
        return (String) id.get(null);
    }

    /** The texts of the dialogs shown since the last reset. */
    private static String shownDialogTexts() {
        StringBuilder sb = new StringBuilder();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count; a dismissed dialog's text is left out.
            if (d.isShowing()) {
                sb.append(texts(d.getWindow().getDecorView()));
            }
        }
        return sb.toString();
    }

    /** The user's store, chosen in the app and kept as the customer's preferred store on the server. */
    private void selectStore() throws Exception {
        Store store = new Store();
        store.setStoreId("1001");
        store.setExternalStoreId("1001");
        store.setZipCode("94566");
        new StoreInfoPreferences(RuntimeEnvironment.getApplication()).setSelectedStore(store, false);
        // Sets the customer's preferred store on the server directly, not through the app.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + "/uca/customers/" + customerId + "/stores").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"stores\":[{\"storeId\":\"1001\"}]}".getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request; anything but 200 fails the test at once.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    /** A push as Firebase hands it over: the SDK's "ll" data plus title and message. */
    private static Bundle push(String ll, String title, String message) {
        // Title and message sit next to "ll" at the top level of the data, as the service reads
        // them.
        Bundle b = new Bundle();
        b.putString("ll", ll);
        b.putString("title", title);
        b.putString("message", message);
        return b;
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String recent(int daysAgo) {
        // Local date-time text such as yyyy-MM-ddTHH:mm:ss; nanos are zeroed so no fraction is
        // printed, and toString leaves out the seconds when they are 0.
        return java.time.LocalDateTime.now().minusDays(daysAgo).withNano(0).toString();
    }

    /** A signed-in user (session token valid for an hour, household and customer id), then the program's start. */
    private SafewayMainActivity signedInMain() throws InterruptedException {
        return signedInMain(null);
    }

    private SafewayMainActivity signedInMain(Intent launch) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // a returning user: the app ran before (its version code is stored) and the sign-in is kept
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("app_code", 1).commit();
        new LoginPreferences(app).setLoginCredentialsWithSecureSeed("shopper" + run + "@example.com", "Secret-123");
        new LoginPreferences(app).setIsLoggedIn(true);
        // The token expires an hour from now in seconds: at 1,000,000 s now, exp is 1,003,600.
        new AppPreferences(app).setAccessToken(token(System.currentTimeMillis() / 1000 + 3600));
        UserProfile profile = new UserProfile();
        profile.setHhid(householdId);
        profile.setSafeCustGuID(customerId);
        profile.setEmail("shopper" + run + "@example.com");
        new UserProfilePreferences(app).setUserProfile(profile);
        // the e-mail lists of the account's banner
        new SubscriptionsPreferences().setSubscriptionCodes(new HashSet<>(Arrays.asList("J4U", "EmailSave", "GroceryDel", "ProdRecall")));
        return splashToMain(launch);
    }

    private String token(long exp) {
        // An unsigned token (alg none): the app reads the subject and expiry from its body; the
        // third segment is fixed text.
        String header = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
        String body = b64("{\"sub\":\"" + customerId + "\",\"exp\":" + exp + "}");
        return header + "." + body + ".c2ln";
    }

    private static String b64(String s) {
        // URL-safe alphabet without line breaks or padding, the base64url form used in JWT
        // segments.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The account screen, through the hub's My store and its account tab, as the user goes there. */
    private MyCardLandingFragment openAccount(SafewayMainActivity main) throws InterruptedException {
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabAt(0).select();
        // Two presses in order: the hub's My store entry, then its account entry.
        for (String text : new String[]{main.getString(R.string.hub_mystore_title), main.getString(R.string.mystore_account)}) {
            View decor = main.getWindow().getDecorView();
            // Each poll scrolls the hub list to its last item, so entries further down get bound
            // and their text can be found.
            start.Ui.waitFor(() -> {
                RecyclerView hub = main.findViewById(R.id.recycler_view);
                if (hub != null && hub.getAdapter() != null && hub.getAdapter().getItemCount() > 0) {
                    hub.scrollToPosition(hub.getAdapter().getItemCount() - 1);
                }
                return start.Ui.viewWithText(decor, text) != null;
            }, text + " among [" + start.Ui.texts(decor) + "]");
            start.Ui.press(decor, text);
            idle();
        }
        return await(main, MyCardLandingFragment.class);
    }

    private static void open(int parent, int child) {
        ViewInfo info = new ViewInfo();
        info.parent_view = parent;
        info.child_view = child;
        // A static call on the main activity, so it needs no activity reference; the looper is
        // then run so the screen is added.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        idle();
    }

    private static <T extends Fragment> T await(SafewayMainActivity main, Class<T> type) throws InterruptedException {
        return await(main, type, null);
    }

    /** Waits for a fragment of that type (other than the given one) with its view, or resumed when it has none. */
    private static <T extends Fragment> T await(SafewayMainActivity main, Class<T> type, Fragment not) throws InterruptedException {
        // Up to 100 rounds of a 20 ms sleep and a 20 ms looper advance, about 2 s of wall time.
        for (int i = 0; i < 100; i++) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A fragment with no view counts once it is resumed.
                if (type.isInstance(f) && f != not && (f.getView() != null || f.isResumed())) {
                    return type.cast(f);
                }
            }
            Thread.sleep(20);
            idle();
        }
        // Fails with the list of fragments present.
        throw new AssertionError("no " + type.getSimpleName() + " in " + main.getSupportFragmentManager().getFragments());
    }

    private void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds, about 5 s of wall time; the condition is checked before each round.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more; on failure the message lists all server requests.
        assertTrue("requests: " + server.requests(), condition.getAsBoolean());
    }

    /** Lets an answer on its way from the server arrive and be handled. */
    private static void settle() throws InterruptedException {
        // 15 rounds, about 300 ms, with no condition to end it early.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static void idle() {
        // Moves the paused main looper's clock on 20 ms and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Collects texts depth first, each followed by '|': a layout holding "A" and "B" gives "A|B|".
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // TextView is tested first, so buttons and switches count as texts and their children are
        // not visited.
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain(Intent launch) throws InterruptedException {
        // setup() runs the launcher's create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent next = null;
        // Up to 100 rounds of 50 ms, enough for the launcher's delay, until it has started another
        // activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built from the launcher's own intent, and its controller is kept
        // for the after-test close.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
