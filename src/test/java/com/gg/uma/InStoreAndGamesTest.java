/*
 * Robolectric tests that drive the main activity against a local server. They open the in-store
 * sheets, the store map dialog and the games screens over the home screen, act on them through
 * views, Compose semantics or direct callbacks, and check the results in preferences, server
 * records, local broadcasts and notifications. start() prepares every test: the server is running,
 * the app's host points at it, the activity is set up, the user is signed in and the home screen
 * is shown. waitFor polls while advancing the main looper, so work the screens post finishes
 * before any assertion. The told list is the shared log: listener callbacks and broadcasts append
 * to it in arrival order, and tests compare the whole sequence.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.dornerel.coreui.customviews.UMAPartnerEditText;
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.gg.uma.location.InStoreNotificationForeGroundService;
import com.gg.uma.location.InstoreNotificationWorkerManager;
import com.gg.uma.location.TrackingNotificationCancelReceiver;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.EpisodicGamesCarouselData;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.gg.uma.common.container.GamesContainerFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.episodicgames.ui.GamesLandingFragment;
import com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment;
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding;
import com.gg.uma.feature.ism.model.IsmWifiBottomSheetUIData;
import com.gg.uma.feature.ism.ui.InStoreWifiBottomSheet;
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet;
import com.gg.uma.feature.wayfinder.view.StoreMapCalibrationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

import standin.GamesRoutes;
import standin.HomeRoutes;
import standin.StandInServer;
import start.Console;
import start.OnADevice;
import start.ShoppingConsole;

/** The in-store mode's sheets (the sheet asking to share the location in the background), the store map's dialog and the games screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class InStoreAndGamesTest extends OnADevice {

    /**
     * Local server the app talks to; GamesRoutes and HomeRoutes read and change what it records
     * and serves.
     */
    private StandInServer server;
    /**
     * Controller of the activity built in start(); main.get() is the context for preferences and
     * for finding fragments.
     */
    private ActivityController<MainActivity> main;
    /**
     * Event log filled by the sheet listener and the broadcast receiver in arrival order; JUnit
     * builds a new test instance per test, so each test starts with it empty.
     */
    private final List<String> told = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // The host is handed to the app below before the activity is built, so the activity's
        // first requests already go to this server.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() runs the activity through create, start and resume, which sign-in and the home
        // screen need.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        // The listener is held statically by the sheet's companion, and it would keep this test's
        // told list alive into the next test unless cleared here.
        BackgroundLocationOnboardingBottomSheet.Companion.setSharedBackgroundLocationListener(null);
        server.stop();
    }

    @Test
    public void noThanksOnTheBackgroundLocationSheetRecordsWhenItWasShown() throws Exception {
        // The returned view is the sheet's root, so texts() covers every label and button it
        // inflated.
        View sheet = openBackgroundLocationSheet();
        // the texts the sheet's settings hold, each in its place
        assertEquals("|No thanks|Share my location|Save time in store|Turn it on in the app settings|Share your location|Learn more|",
                texts(sheet));
        sheet.findViewById(R.id.no_thanks_btn).performClick();
        waitFor(() -> told.contains("dismissed"), "the sheet dismissed");
        // The exact list proves the order: the no-thanks callback with its dismiss value comes
        // first, then the dismiss callback.
        assertEquals("[noThanks, dismissed]", told.toString());
        // the home screen may show the sheet again only after the configured days from now
        assertTrue(new UserPreferences(main.get()).getLastShownIsmBackgroundLocationOnBoardingTime() > 0);
        assertFalse(HomeFragment.Companion.isBackgroundOnboardingShowing());
    }

    @Test
    public void sharingTheLocationLeavesTheSheetDueAgain() throws Exception {
        View sheet = openBackgroundLocationSheet();
        sheet.findViewById(R.id.primaryButton).performClick();
        waitFor(() -> told.contains("dismissed"), "the sheet dismissed");
        assertEquals("[shared, dismissed]", told.toString());
        // A zero time means no show was recorded, so the sheet is left due rather than snoozed.
        assertEquals(0L, new UserPreferences(main.get()).getLastShownIsmBackgroundLocationOnBoardingTime());
    }

    /* Nothing in the build opens the games container (no link or graph names it): it is added over the home screen the
       way the activity adds its checkout container (Utils.addFragmentToUMAContainer). */
    @Test
    public void theGamesLandingShowsTheCarouselAndTheVerificationOptsThePlayerIn() throws Exception {
        // The carousel data is stored before the games container is added, so the landing screen
        // finds it when it builds its cards.
        AEMSupportPreferences.getInstance(main.get()).setEpisodicList(Arrays.asList(
                new EpisodicGamesCarouselData("games-1.png", "Explore the flavors"),
                new EpisodicGamesCarouselData("games-2.png", "Play each week"),
                new EpisodicGamesCarouselData("games-3.png", "Win prizes")));
        // The container goes into the activity's container over the home screen, so home must be
        // resumed first.
        waitForScreen(HomeFragment.class);
        com.gg.uma.api.util.Utils.addFragmentToUMAContainer(main.get(), new GamesContainerFragment(), "games", "games");
        View landing = waitForScreen(GamesLandingFragment.class).requireView();
        // The bars around the caption make it match only a whole TextView text, not part of a
        // longer one.
        waitFor(() -> texts(landing).contains("|Explore the flavors|"), "the carousel's first card");
        landing.findViewById(R.id.btn_flavor_adv_start).performClick();

        View verification = waitForScreen(GamesVerificationFragment.class).requireView();
        ((UMAPartnerEditText) verification.findViewById(R.id.first_name)).getEditTextView().setText("Ada");
        ((UMAPartnerEditText) verification.findViewById(R.id.last_name)).getEditTextView().setText("Lovelace");
        ((UMAPartnerEditText) verification.findViewById(R.id.email_name)).getEditTextView().setText("ada@example.com");
        View play = verification.findViewById(R.id.btn_flavor_adv_start_verification);
        // The play button starts disabled even with all three fields filled; only the check below
        // enables it.
        assertFalse(play.isEnabled());
        verification.findViewById(R.id.radio_button).performClick();
        waitFor(play::isEnabled, "the play button enabled by the check");
        play.performClick();
        // The opt-in request is asynchronous, so the test polls the server's records until a
        // player with that email appears.
        waitFor(() -> GamesRoutes.of(server).playerWithEmail("ada@example.com") != null, "the player opted in");
        JsonObject player = GamesRoutes.of(server).playerWithEmail("ada@example.com");
        assertEquals("Ada", player.get("firstName").getAsString());
        // The first enrollment carries the program code the verification screen sends.
        assertEquals("EPISODIC_GAMEPLAY_2022_01",
                player.getAsJsonArray("enrollments").get(0).getAsJsonObject().get("programCode").getAsString());
    }

    /* Nothing in the build opens the in-store Wi-Fi sheet (the in-store home that shows it over itself is a stand-in):
       it is shown over the home screen, where the in-store Wi-Fi link enters the in-store mode. */
    @Test
    public void theWifiSheetShowsTheStoreNetworkAndClosesOnItsButton() throws Exception {
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        // getInstance builds the sheet from this UI data, and it is shown in home's child fragment
        // manager as a screen hosting it would.
        InStoreWifiBottomSheet.Companion.getInstance(new IsmWifiBottomSheetUIData("Connect to our free Wi-Fi",
                "Browse faster in store", "SAFEWAY_FREE_WIFI", "Got it")).show(home.getChildFragmentManager(), "wifi");
        InStoreWifiBottomSheet sheet = (InStoreWifiBottomSheet) waitForScreen(InStoreWifiBottomSheet.class);
        // the sheet's ComposeView holds the Compose root
        ViewRootForTest content = (ViewRootForTest) ((android.view.ViewGroup) sheet.requireView()).getChildAt(0);
        // Equality, not contains, checks that the sheet shows exactly these four texts and in this
        // order.
        waitFor(() -> composeTexts(content).equals("|Connect to our free Wi-Fi|Browse faster in store|SAFEWAY_FREE_WIFI|Got it|"), "the sheet's texts");
        // Showing the sheet writes the time under this key, so a value above zero proves the show
        // was recorded.
        assertTrue(main.get().getSharedPreferences("user_preferences", Context.MODE_PRIVATE).getLong("last_shown_wifi_sheet_time", 0L) > 0);
        // The search returns the node whose text contains "Got it", which is usually the label
        // inside the button rather than the clickable node.
        SemanticsNode button = node(content.getSemanticsOwner().getUnmergedRootSemanticsNode(), "Got it");
        // Climbs to the nearest ancestor that carries the click action, since the label node
        // itself may not.
        while (!button.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            button = button.getParent();
        }
        // Invoking the semantics action runs the same handler a tap would, without needing touch
        // coordinates.
        button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        waitFor(() -> !sheet.isAdded(), "the sheet closed");
    }

    @Test
    public void aWifiSheetTheSystemRecreatesCloses() throws Exception {
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        // Built through the fragment factory with no getInstance data, the way the system rebuilds
        // a fragment after process death.
        InStoreWifiBottomSheet recreated = (InStoreWifiBottomSheet) home.getChildFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), InStoreWifiBottomSheet.class.getName());
        recreated.show(home.getChildFragmentManager(), "recreated");
        // Running the looper lets the sheet's creation code run; the sheet is expected to have
        // removed itself by then.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(recreated.isAdded());
    }

    /** Near the pickup store the in-store service turns the in-store mode on; the stop action of its tracking notification ends it. */
    @Test
    public void theInStoreServiceTurnsTheInStoreModeOnNearTheStoreAndItsNotificationStopsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service needs both permissions to post its notification and to act on locations.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeRoutes.of(server).setFeatureFlag("ismWrapper", true);
        main.get().fetchFeatureFlags();
        // fetchFeatureFlags is asynchronous; the test waits until the retriever reports the flag
        // that the service's in-store logic checks.
        waitFor(UtilFeatureFlagRetriever::ismWrapper, "the in-store mode flag");
        // With the store at the latitude below, the first location is 0.0003 degrees north, about
        // 33 m away, and the second is 0.01 degrees north, about 1.1 km away, so only the first is
        // within this radius if the radius is in metres.
        AEMSupportPreferences.getInstance(app).setInStoreNotificationRadius(100);
        GeoFencePreferences geo = new GeoFencePreferences(app);
        geo.setDugStoreLatitude("37.7749");
        geo.setDugStoreLongitude("-122.4194");
        // Listens on the local broadcast manager for both in-store mode actions and logs each
        // action name into told.
        IntentFilter filter = new IntentFilter("com.dornerel.client.android.safeway.ENABLE_ISM");
        filter.addAction("com.dornerel.client.android.safeway.DISABLE_ISM");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getAction());
            }
        }, filter);
        ServiceController<InStoreNotificationForeGroundService> controller =
                Robolectric.buildService(InStoreNotificationForeGroundService.class).create();
        InStoreNotificationForeGroundService service = controller.get();
        // The private location callback is read by reflection so the test can feed it locations
        // directly, without a location provider.
        Field callback = InStoreNotificationForeGroundService.class.getDeclaredField("locationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(service)).onLocationResult(LocationResult.create(
                Arrays.asList(location(37.7752, -122.4194), location(37.7849, -122.4194))));
        // Two broadcasts are expected from the two locations: enabling near the store, then
        // disabling once outside.
        waitFor(() -> told.size() == 2, "the in-store mode broadcasts");
        assertEquals(Arrays.asList("com.dornerel.client.android.safeway.ENABLE_ISM",
                "com.dornerel.client.android.safeway.DISABLE_ISM"), told);

        // With tracking marked on, unbinding is expected to leave the service posting its tracking
        // notification, which the count below checks.
        geo.setTrackingLocation(true);
        service.onUnbind(new Intent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // The cancel receiver is called directly with an empty intent. The service start it
        // requests is then delivered by hand to the same controller, since Robolectric only
        // records started services.
        new TrackingNotificationCancelReceiver().onReceive(app, new Intent());
        // Flags 0 and start id 1 deliver the intent as a first plain start; the service is
        // expected to stop itself in response.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());

        // With the service stopped the worker is scheduled (Robolectric installs no WorkManager initializer).
        Configuration configuration = new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        InstoreNotificationWorkerManager.Companion.startWork(app);
        // The future's get() blocks until the query finishes; one entry under this unique name
        // shows the work was enqueued once.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("GeoBoundryWorker").get().size());
    }

    /* Nothing in the build opens the store map's calibration dialog (the map screen that shows it over itself is a
       stand-in): it is shown over the home screen as that screen would, its argument picking the card. */
    @Test
    public void theStoreMapDialogShowsTheCardItsArgumentPicksAndItsButtonsCloseIt() throws Exception {
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        // False selects the calibration card; showStoreMapDialog returns only after the dialog is
        // resumed.
        StoreMapCalibrationDialog calibration = showStoreMapDialog(home, false);
        View card = calibration.requireView();
        assertEquals(View.VISIBLE, card.findViewById(R.id.cv_calibration).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.cv_outside_the_store).getVisibility());
        TextView cancel = card.findViewById(R.id.txt_cancel);
        // The cancel text is drawn underlined through its paint flags rather than through styled
        // text.
        assertTrue((cancel.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        cancel.performClick();
        waitFor(() -> !calibration.isAdded(), "the calibration card closed");
        // Cancelling closes the dialog without marking the calibration complete.
        assertFalse(calibration.getCalibrationComplete());

        StoreMapCalibrationDialog outside = showStoreMapDialog(home, true);
        assertEquals(View.GONE, outside.requireView().findViewById(R.id.cv_calibration).getVisibility());
        assertEquals(View.VISIBLE, outside.requireView().findViewById(R.id.cv_outside_the_store).getVisibility());
        outside.requireView().findViewById(R.id.button_got_it).performClick();
        waitFor(() -> !outside.isAdded(), "the outside-the-store card closed");
        // Resets the static flag to false so its value does not carry into later tests in the same
        // process.
        ProductDetailsFragment.IS_FROM_WAYFINDER_FRAGMENT = false;
    }

    /**
     * Builds the dialog with the boolean argument that picks its card, shows it in the host's
     * child fragment manager, and waits until it is resumed, so its view exists when the caller
     * reads it.
     */
    private StoreMapCalibrationDialog showStoreMapDialog(Fragment host, boolean notInStore) throws InterruptedException {
        StoreMapCalibrationDialog dialog = new StoreMapCalibrationDialog();
        Bundle args = new Bundle();
        args.putBoolean("showUserNotInStoreDialog", notInStore);
        dialog.setArguments(args);
        dialog.show(host.getChildFragmentManager(), "storeMap");
        waitFor(dialog::isResumed, "the store map dialog");
        return dialog;
    }

    /**
     * The provider name only labels the fix; latitude and longitude are all the service reads from
     * it here.
     */
    private static Location location(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Layout is forced first so the semantics tree reflects the current composition. The result
     * has the same bar format as texts(), for example "|a|b|" for two texts, and "|" when there
     * are none.
     */
    private static String composeTexts(ViewRootForTest v) {
        v.measureAndLayoutForTest();
        StringBuilder out = new StringBuilder("|");
        Console.composeTexts(v.getSemanticsOwner().getUnmergedRootSemanticsNode(), t -> out.append(t).append('|'));
        return out.toString();
    }

    /**
     * Depth-first, parents before children: returns the first node whose text property contains
     * the given string, or null when no node in the subtree has one.
     */
    private static SemanticsNode node(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = node(child, text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /* The home screen's delayed check (navigateToBackgroundLocationOnboardingAfterDelay) opens the sheet by its
       home-graph destination; nothing in the build calls that check yet, so the test takes the same navigation. */
    private View openBackgroundLocationSheet() throws Exception {
        // The sheet reads its texts and its 7-day interval from these stored settings when it
        // opens, so they must be stored before the navigation below.
        AEMSupportPreferences.getInstance(main.get()).setBackgroundLocationOnboardingAemData(new BackgroundLocationOnboarding(
                null, "Save time in store", "Share your location", "Turn it on in the app settings", "Learn more",
                "Share my location", "No thanks", 7));
        // Each callback logs one word into told, so tests can assert which callbacks ran and in
        // what order.
        BackgroundLocationOnboardingBottomSheet.Companion.setSharedBackgroundLocationListener(
                new BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener() {
                    @Override public void onCancelOrNoThanks(String dismissValue) { told.add(dismissValue); }
                    @Override public void onBackgroundLocationShared() { told.add("shared"); }
                    @Override public void navigateToIsmLearnMorePage() { told.add("learnMore"); }
                    @Override public void onDismiss(Class<?> dismissedSheet) { told.add("dismissed"); }
                });
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        // The flag is set as the home screen's check would set it before navigating; the no-thanks
        // test then expects it cleared.
        HomeFragment.setBackgroundOnboardingShowing(true);
        // Navigates with home's own nav controller to the sheet's destination in the home graph.
        Navigation.findNavController(home.requireView()).navigate(R.id.backgroundLocationOnboardingBottomSheet);
        Fragment sheet = waitForScreen(BackgroundLocationOnboardingBottomSheet.class);
        return sheet.requireView();
    }

    /**
     * The one-element array lets the lambda hand back the fragment it found; the wait ends only
     * once that fragment is both present and resumed, so its view exists.
     */
    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    /**
     * Same bar format as composeTexts, for example "|A|B|" for two TextViews in view order.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder("|");
        collect(v, out);
        return out.toString();
    }

    /**
     * Visits the tree in pre-order: a view's own text comes before its children's, and children
     * follow in index order.
     */
    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Polls for up to 60 seconds of real time. Each pass advances the main looper by 100 ms of
     * virtual time, running any posted or delayed work that falls due, then sleeps 20 ms so
     * background threads can progress. fail throws, which ends the loop on timeout.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
