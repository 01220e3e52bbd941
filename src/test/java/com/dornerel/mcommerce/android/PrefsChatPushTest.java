/*
 * Starts a fresh StandInServer and MainActivity under Robolectric for each test, then drives the
 * screens and the Firebase messaging service and checks the result on screen, in Robolectric's
 * shadow NotificationManager, or in the requests the server recorded. Most tests call signIn
 * first. It waits for the home fragment and runs the main looper forward, so later lookups find
 * the settled container. The preference tests reach CommunicationPreferencesFragment through the
 * Account tab, and the zip code tests reach NewToSafeway through the sign-in screen's guest
 * button. The push tests build RemoteMessages from key/value pairs and decide what is shown by
 * moving the activity to the background.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.pushmessages.EcommFirebaseMessagingService;
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment;
import com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.NewToSafeway;
import com.dornerel.mcommerce.android.util.AppUpdateSettingStorage;
import com.dornerel.mcommerce.android.util.Utils;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.ReceiptRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/**
 * The shopping program's communication preferences, chat page, push messages and new-customer
 * (zip code) screen, from its start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class PrefsChatPushTest extends OnADevice {

    /**
     * A new server for each test, started in start and stopped in stop; its url is set as the
     * app's server host.
     */
    private StandInServer server;
    /**
     * Controller of the activity: tests use main.get() for the activity itself and
     * main.pause().stop() to put the program in the background.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // The server must be started before its url is read, and the host set before the activity
        // is built below, so the activity's first requests already go to this server.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // a new process: the app configuration is asked for again
        AppUpdateSettingStorage.INSTANCE.clearStoredSettings();
        // and no scan-to-pay QR screen on display (a wallet test leaves its ZTPActivity resumed)
        com.dornerel.andztp.util.Utils.INSTANCE.setQrCodeScreenVisible$app(false);
        // Built last, after the host, Firebase, the network state and the cleared settings are in
        // place; Robolectric's setup() runs the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Only the server is stopped here; a new one is made for the next test.
        server.stop();
    }

    /** The signed-in customer's communication preferences, from the Account tab's row (NEW_COMM_PREF is off). */
    private Fragment openPreferences() throws InterruptedException {
        // The Account tab is tapped only after its feature flag reads on; the text is the
        // description used when the wait fails.
        waitFor(Utils::isMyAccountFeatureEnabled, "the account tab's flag");
        main.get().onClickOfMyAccount();
        View window = main.get().getWindow().getDecorView();
        // The row is found by its visible text from the string resource, so a changed string still
        // matches.
        String row = main.get().getString(R.string.my_account_communication_title);
        waitFor(() -> Ui.viewWithText(window, row) != null, "the account's rows");
        Ui.press(window, row);
        // The result is the CommunicationPreferencesFragment found in the support fragment
        // manager, once the wait finds it.
        return waitFor(() -> Ui.find(main.get().getSupportFragmentManager(), CommunicationPreferencesFragment.class), "the preferences");
    }

    private void signIn() throws InterruptedException {
        ShoppingConsole.signIn(server, main.get());
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("home") != null, "the home");
        // the start's switch to the home's container, 300 ms after it launched the home
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 50 ms move the main looper 1000 ms ahead, well past the 300 ms delay
            // named above.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private String customer() {
        // The id the server holds for the console's email address; tests use it in subscription
        // calls and in expected paths and query parameters.
        return AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
    }

    @Test
    public void thePreferencesShowTheSavedSubscriptionsAndATappedSwitchIsSaved() throws Exception {
        signIn();
        // Statuses are set on the server before the screen opens. The asserts below expect "S" to
        // show as checked (J4U) and "U" as unchecked (EmailSave, shown by the weekly specials
        // switch).
        ReceiptRoutes.of(server).setSubscription(customer(), "J4U", "S");
        ReceiptRoutes.of(server).setSubscription(customer(), "EmailSave", "U");

        Fragment prefs = openPreferences();
        CompoundButton weekly = prefs.requireView().findViewById(R.id.weekly_specials_switch);
        CompoundButton j4u = prefs.requireView().findViewById(R.id.j4u_switch);
        // The checked states are asserted only after the weekly switch becomes visible, which
        // happens once the subscriptions are in.
        waitFor(weekly::isShown, "the weekly specials switch");
        assertTrue(j4u.isChecked());
        assertFalse(weekly.isChecked());
        assertFalse(prefs.requireView().findViewById(R.id.grocery_delivery_switch).isShown());

        weekly.performClick();

        // Read back from the server: the tapped switch must have stored "S" for EmailSave, and J4U
        // must still be "S", so nothing else was changed.
        waitFor(() -> "S".equals(ReceiptRoutes.of(server).subscriptionStatus(customer(), "EmailSave")), "the saved weekly specials");
        assertEquals("S", ReceiptRoutes.of(server).subscriptionStatus(customer(), "J4U"));
    }

    @Test
    public void aFailedLoadShowsNoSubscriptionsAndSavesNothing() throws Exception {
        signIn();
        ReceiptRoutes.of(server).setSubscription(customer(), "EmailSave", "U");
        // Set after sign-in, so sign-in's own requests are not affected, and before the screen
        // opens, so the subscriptions load meets the 500.
        server.failNext("/xapi/uca/customers/" + customer() + "/subscriptions", 500);

        Fragment prefs = openPreferences();

        // The section container is taken as the switch's grandparent, so this depends on the
        // layout nesting the switch exactly two levels down.
        View sections = (View) prefs.requireView().findViewById(R.id.weekly_specials_switch).getParent().getParent();
        View push = prefs.requireView().findViewById(R.id.push_switch);
        waitFor(() -> sections.getVisibility() == View.GONE && push.isShown(), "the subscriptions hidden and the push switch shown");
        // The server's whole request log must hold no PATCH, meaning no subscription was saved
        // after the failed load.
        assertFalse(server.requests().toString().contains("PATCH"));
    }

    @Test
    public void theChatOpensTheConfiguredPageForTheCustomer() throws Exception {
        signIn();

        // The chat is launched only once the app configuration has stored a chat page address.
        waitFor(() -> AEMSupportPreferences.getInstance(main.get()).getChatUrl() != null, "the app configuration's chat page");
        main.get().launchChatBotMyAccountFragment();

        ChatWebViewFragment chat = (ChatWebViewFragment) ShoppingConsole.screen(main.get(), "chatBot");
        String page = shadowOf(chat.webViewSignUp).getLastLoadedUrl();
        // The loaded page is passed as the assertion message, so a failure shows the actual
        // address.
        assertTrue(page, page.startsWith(server.url() + "/chat/uma?"));
        // The address must carry the signed-in customer's id as customerguid, plus uma=true and
        // banner=safeway.
        assertTrue(page, page.contains("customerguid=" + customer()) && page.contains("uma=true") && page.contains("banner=safeway"));
    }

    private static RemoteMessage push(String... keyValues) {
        RemoteMessage.Builder b = new RemoteMessage.Builder("000000000000@fcm.googleapis.com");
        // Arguments alternate key, value: push("a", "1", "b", "2") adds a=1 and b=2. An odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            b.addData(keyValues[i], keyValues[i + 1]);
        }
        return b.build();
    }

    private static NotificationManager notifications() {
        // Robolectric's shadow of this manager records every notification posted, and the push
        // tests read from it.
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @Test
    public void aStorePromotionPushInTheForegroundIsShownOnceTheProgramGoesToTheBackground() throws Exception {
        // The flag is set on the server before sign-in, so the flags the app fetches then include
        // it.
        HomeRoutes.of(server).setFeatureFlag("geoFenceNotification", true);
        signIn();
        waitFor(Utils::isGeoFenceNotificationEnabled, "the store's feature flags");
        EcommFirebaseMessagingService service = Robolectric.setupService(EcommFirebaseMessagingService.class);

        service.onMessageReceived(push("event", "GeoFencePushNotification", "pushSection", "clipDeals", "adobePush", "true",
                "title", "Deals in your store", "body", "Clip today's deals"));

        // While the activity is in the foreground, nothing is posted.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        main.pause().stop();
        // After pause and stop the notification must be posted; get(0) throws if the list is still
        // empty, so the test fails here.
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Deals in your store", shadowOf(shown).getContentTitle().toString());
        assertEquals("Clip today's deals", shadowOf(shown).getContentText().toString());
    }

    @Test
    public void aPaymentPushOutsideScanToPayShowsNothing() throws Exception {
        // No sign-in is done here; the service alone must ignore a payment push while no
        // scan-to-pay screen is visible, as start arranges.
        EcommFirebaseMessagingService service = Robolectric.setupService(EcommFirebaseMessagingService.class);

        service.onMessageReceived(push("category", "payment_success", "title", "Paid", "body", "Your payment went through"));

        main.pause().stop();
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        // Besides posting no notification, the push must start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The new customer's zip code screen, opened from the sign-in screen's guest button. */
    private NewToSafeway guestZipScreen() throws InterruptedException {
        // The guest button's id comes from the authenticator module's R, not from this app's.
        ShoppingConsole.screen(main.get(), "OktaMfaSignUpFragment").requireView().findViewById(com.dornerel.authenticator.R.id.mfa_guest).performClick();
        // The zip screen is looked up with its class name as the tag.
        return (NewToSafeway) ShoppingConsole.screen(main.get(), NewToSafeway.class.getName());
    }

    private static void enterZip(NewToSafeway screen, String zip) {
        FormEditText field = screen.requireView().findViewById(R.id.et_zip_code);
        // The text goes into the field's inner edit text; tapping its next button submits it the
        // way a user would.
        field.editTextView.setText(zip);
        field.btnNextView.performClick();
    }

    @Test
    public void aGuestEntersTheirZipCodeAndShopsItsStore() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("multiBannerMFC", false);
        HomeRoutes.of(server).setFeatureFlag("onBoardingChanges", false);
        // Both flags are set to off on the server and fetched again; the wait then holds until the
        // app's retriever reports onboarding changes off, so the guest flow opened next runs with
        // them off.
        main.get().fetchFeatureFlags();
        waitFor(() -> !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.INSTANCE.isOnBoardingChangesEnabled(), "the flags off");
        NewToSafeway screen = guestZipScreen();

        enterZip(screen, ShoppingConsole.ZIP);

        ShoppingConsole.screen(main.get(), "SelectServiceTypeFragment");
        // The request log stores method and path with the query, so the zip code check must have
        // asked for exactly this zip.
        assertTrue(server.requests().contains("GET /xapi/storeresolver/zipcodetoecom?zipcode=" + ShoppingConsole.ZIP));
        // Reaching the service type screen must also have stored the guest sign-in.
        assertTrue(new LoginPreferences(main.get()).isLoggedInAsGuest());
    }

    @Test
    public void aFailedZipCodeCheckShowsTheServiceProblemAndKeepsTheScreen() throws Exception {
        NewToSafeway screen = guestZipScreen();
        // Armed after the zip screen is showing, so only the zip code check meets the 500.
        server.failNext("/xapi/storeresolver/zipcodetoecom", 500);

        enterZip(screen, ShoppingConsole.ZIP);

        // the "Please wait..." progress dialog shows until the check's answer is in
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog), "the error dialog");
        // The dialog's texts, joined by texts(), must include the service problem title.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.get().getString(R.string.service_problem_title)));
        // The zip screen must stay resumed, and no service type screen must have been added under
        // its tag.
        assertTrue(screen.isResumed());
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("SelectServiceTypeFragment"));
    }

    private static String texts(View v) {
        // A TextView ends the walk on that branch: its text followed by "|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Children are visited in order, depth first; a view that is neither TextView nor
        // ViewGroup adds "". For example, a layout holding TextViews "A" and "B" gives "A|B|".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
