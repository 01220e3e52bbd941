/*
 * Exercises com.dornerel.mcommerce's pickup arrival screens for an order registered on a local
 * StandInServer, with the customer signed in. Each screen is added to MainActivity's
 * fragment_container directly or through the activity's own navigation methods. Before each test
 * the clock is set near 11:00 local time, the order is registered with an 8 PM last pickup, and a
 * matching OrderDetails is built as the landing's argument. Tests bind each screen's data-binding
 * class to its view, tap through Ui.tap, and follow navigation by polling which fragment tops the
 * container. Permission requests and started activities are read from the activity's Robolectric
 * shadow.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.tap;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.databinding.ArrivalLandingPageBinding;
import com.dornerel.mcommerce.android.databinding.ArrivedFragmentBinding;
import com.dornerel.mcommerce.android.databinding.DugPickupLandingFragmentBinding;
import com.dornerel.mcommerce.android.databinding.EnableSharingDugFragmentBinding;
import com.dornerel.mcommerce.android.databinding.ManualEtaSharingPageBinding;
import com.dornerel.mcommerce.android.model.order.OrderDetails;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.ui.ArrivalLandingPageFragment;
import com.dornerel.mcommerce.android.ui.ArrivedDugFragment;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.DugEnableLocationSharingFragment;
import com.dornerel.mcommerce.android.ui.DugPickupLandingFragment;
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import standin.PickupRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/**
 * The pickup arrival screens of com.dornerel.mcommerce for a pickup order the stand-in holds, the
 * customer signed in. The running program shows none of them from its home: the pickup landing
 * opens as the legacy home's order bar does (HomeFragment.dugArrivalNotificationFlow), the learn-more
 * page as MainActivity.navigateToLearnMoreFromWayfinder, the arrived page as
 * DugEnableLocationSharingFragment.navigateToArrivedPage and the arrival landing page (no caller) the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ArrivalScreensTest extends OnADevice {

    private static final String ORDER = "70001234";
    /**
     * Must equal the text the landing and ETA screens show, since the tests wait for an exact
     * match.
     */
    private static final String ADDRESS = "100 Main St, Pleasanton, CA 94566";

    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * The order as the landing receives it, carrying this file's ADDRESS as the text the screens
     * are expected to show.
     */
    private OrderDetails order;
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        // The device's clock reads about 11:00, hours before the store's last pickup (8 PM).
        zone = TimeZone.getDefault();
        // Hours to add to UTC to make the local hour 11. At 02:xx UTC, (11 - 2 + 24) % 24 = 9,
        // formatted as "GMT+09:00"; offsets above 12 wrap to negative ones.
        int offset = (int) ((11 - System.currentTimeMillis() / 3_600_000 % 24 + 24) % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        server = new StandInServer(0);
        server.start();
        PickupRoutes.Order o = PickupRoutes.of(server).addOrder(ORDER, ShoppingConsole.STORE_ID,
                new String[]{"100 Main St", "Pleasanton", "CA", "94566"}, 37.6624, -121.8747, "20:00", "Sam", "Shopper");
        // Only id, store, service type "DUG" and address are set on the OrderDetails handed to the
        // landing.
        order = new OrderDetails();
        order.setOrderId(o.orderId);
        order.setStoreId(o.storeId);
        order.setServiceType("DUG");
        order.setOrderAddress(ADDRESS);
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // Only the home's tag is awaited here, not the container being hidden as in the
        // fulfillment tests.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("home") != null, "the home");
    }

    @After
    public void stop() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void thePickupLandingShowsTheOrdersStoreAndLeadsToLocationSharing() throws Exception {
        DugPickupLandingFragment landing = pickupLanding();
        // DataBindingUtil.bind gives the view's binding, so its views are read by field name.
        DugPickupLandingFragmentBinding b = DataBindingUtil.bind(landing.requireView());
        // The address arrives after the screen shows, so it is polled; contentEquals compares the
        // CharSequence without a toString.
        waitFor(() -> ADDRESS.contentEquals(b.storeAddress.getText()), "the order's store address");
        assertEquals(str(R.string.dug_loc_not_enabled_header), b.orderReady.getText().toString());
        assertEquals(str(R.string.enable_location_sharing), b.enableLocationSharing.getText().toString());
        assertEquals(View.VISIBLE, b.shareEtaManually.getVisibility());

        // Enabling location sharing leads to the sharing screen, found as the fragment now on top
        // of the container.
        tap(b.enableLocationSharing);
        DugEnableLocationSharingFragment sharing = shown(DugEnableLocationSharingFragment.class);
        assertTrue(texts(sharing.requireView()).contains(str(R.string.dug_enable_location_txt)));
    }

    @Test
    public void manualEtaListsTheHoursLeftAndTheChosenHoursMinutes() throws Exception {
        tap(((DugPickupLandingFragmentBinding) DataBindingUtil.bind(pickupLanding().requireView())).shareEtaManually);
        ManualEtaSharingFragment eta = shown(ManualEtaSharingFragment.class);
        ManualEtaSharingPageBinding b = DataBindingUtil.bind(eta.requireView());
        // The address and the hour list both fill after the screen opens; more than one hour shows
        // the list has loaded.
        waitFor(() -> ADDRESS.contentEquals(b.textSafewayAddr.getText()) && b.hrPicker.getDisplayedValues().length > 1, "the address and the hours");
        String[] hours = b.hrPicker.getDisplayedValues();
        // At about 11:00 with the last pickup at 8 PM, the hour wheel ends at "8" and includes
        // "12".
        assertEquals("8", hours[hours.length - 1]);
        assertTrue(Arrays.asList(hours).contains("12"));
        // With the wheel on its first hour, only one minute slot is listed.
        assertEquals(1, b.minPicker.getDisplayedValues().length);

        // The wheel turned to its next hour, as the user's scroll tells it.
        b.hrPicker.setValue(1);
        // setValue alone notifies nothing, so the item-selected callback is invoked by hand with
        // the wheel's selection, as a user's scroll would.
        b.hrPicker.getOnItemSelected().invoke(b.hrPicker.getSelected());
        // The next hour lists six minute slots, the first being "00".
        waitFor(() -> b.minPicker.getDisplayedValues().length == 6, "the next hour's six minute slots");
        assertEquals("00", b.minPicker.getDisplayedValues()[0]);

        // The text link below the wheels also leads to location sharing.
        tap(b.enableSharingClickTextView);
        assertNotNull(shown(DugEnableLocationSharingFragment.class));
    }

    @Test
    public void gotItAsksForLocationAndADenialLeadsBackToThePickupLanding() throws Exception {
        AEMSupportPreferences prefs = AEMSupportPreferences.getInstance(main.get());
        tap(((DugPickupLandingFragmentBinding) DataBindingUtil.bind(pickupLanding().requireView())).enableLocationSharing);
        DugEnableLocationSharingFragment sharing = shown(DugEnableLocationSharingFragment.class);
        // Set once the sharing screen is open, so got-it takes the first-time path and requests
        // the permission instead of opening settings.
        prefs.setFirstTimeLocationEnablePermission(true);

        tap(((EnableSharingDugFragmentBinding) DataBindingUtil.bind(sharing.requireView())).gotItButton);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        // The request clears the first-time flag, which sends the second got-it to the settings
        // path.
        assertFalse(prefs.isFirstTimeLocationEnablePermission());
        // The denial is delivered by calling the activity's result method by hand, then the looper
        // is idled.
        main.get().onRequestPermissionsResult(1234, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();

        waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DugPickupLandingFragment,
                "the pickup landing again");
        // Once the landing is back on top, the sharing screen is no longer resumed.
        assertFalse(sharing.isResumed());

        // Asked once already: the next "got it" opens the app's settings.
        tap(((DugPickupLandingFragmentBinding) DataBindingUtil.bind(
                main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView())).enableLocationSharing);
        tap(((EnableSharingDugFragmentBinding) DataBindingUtil.bind(shown(DugEnableLocationSharingFragment.class).requireView())).gotItButton);
        // The second got-it starts the app-details settings screen for a result; its data URI's
        // scheme-specific part is the app's package name.
        Intent settings = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(main.get().getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void theArrivedPageShowsProgressOnImHereAndBackReturnsToThePickupLanding() throws Exception {
        tap(((DugPickupLandingFragmentBinding) DataBindingUtil.bind(pickupLanding().requireView())).enableLocationSharing);
        DugEnableLocationSharingFragment sharing = shown(DugEnableLocationSharingFragment.class);
        // The flag marks the page as opened from location sharing; the Back below then returns to
        // the pickup landing.
        ArrivedDugFragment arrived = new ArrivedDugFragment();
        arrived.setFromLocationEnableSharing(true);
        // Added through the sharing screen's own navigation helper with the flow's tags.
        sharing.addFragmentWithAnimation(arrived, "ArrivedLandingFlow", "LocationDisableFlow", BaseFragment.FragmentAnimation.RIGHT);
        shown(ArrivedDugFragment.class);

        tap(((ArrivedFragmentBinding) DataBindingUtil.bind(arrived.requireView())).arrivedButton);
        // Ui::openDialog is polled until it returns the progress dialog.
        Dialog progress = waitFor(Ui::openDialog, "the progress dialog");
        assertTrue(texts(progress.getWindow().getDecorView()).contains("Please wait..."));
        // Closes the progress dialog so it does not cover the steps that follow.
        main.get().stopProgressDialog();

        // Back is called on the fragment itself, not dispatched through the activity.
        arrived.onBackPressed();
        assertNotNull(shown(DugPickupLandingFragment.class));
    }

    @Test
    public void theArrivalLandingSendsOnlyATypedMessageAndCallsTheStoreOnceAllowed() throws Exception {
        // The store's number is stored before the page opens, and the page shows it in its
        // please-call text.
        AEMSupportPreferences.getInstance(main.get()).setDugStorePhoneNumber("925-555-0142");
        ArrivalLandingPageFragment page = open(new ArrivalLandingPageFragment(), "ArrivalLandingPage", ArrivalLandingPageFragment.class);
        ArrivalLandingPageBinding b = DataBindingUtil.bind(page.requireView());
        waitFor(() -> b.textPleaseCall.getText().toString().contains("925-555-0142"), "the store's number");
        // Send stays disabled while no message has been typed.
        assertFalse(b.buttonSend.isEnabled());

        b.edittextLocation.editTextView.setText("Blue car, bay 3");
        // The button's isEnabled serves directly as the waitFor condition.
        waitFor(b.buttonSend::isEnabled, "the send button enabled");
        tap(b.buttonSend);
        assertTrue(texts(waitFor(Ui::openDialog, "the progress dialog").getWindow().getDecorView()).contains("Please wait..."));
        main.get().stopProgressDialog();

        // Without CALL_PHONE the tap asks for it: the one activity started is not a dial, and
        // nothing follows it.
        tap(b.textPleaseCall);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        Intent asked = shadowOf(main.get()).getNextStartedActivity();
        assertFalse(Intent.ACTION_DIAL.equals(asked.getAction()));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // Once the permission is granted, the same tap dials; the tel: URI carries the digits
        // without the dashes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(b.textPleaseCall);
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9255550142", dial.getDataString());
    }

    @Test
    public void learnMoreShowsTheParagraphsAndBackLeavesIt() throws Exception {
        // the page's Back without the enhanced in-store landing (with it, Back leaves only the in-store home's page)
        standin.HomeRoutes.of(server).setFeatureFlag("omniEnhancedLandingPage", false);
        // The flags are fetched again and then polled until the enhanced-landing one reads off, so
        // the test does not assume the fetch has already finished.
        main.get().fetchFeatureFlags();
        waitFor(() -> !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.INSTANCE.isOmniEnhancedLandingPage(), "the enhanced landing flag off");
        // Two paragraphs stored in the preferences become the two rows of the learn-more list.
        AEMSupportPreferences.getInstance(main.get()).setBackgroundLocationLearnMoreAemData(
                Arrays.asList("Why we ask for your location", "We only use it while you shop."));
        Bundle args = new Bundle();
        // isFromWayFinder is set true for the wayfinder entry point.
        args.putBoolean("isFromWayFinder", true);
        main.get().navigateToLearnMoreFromWayfinder(args);
        LearnMoreBackgroundLocationPermissionFragment learnMore = shown(LearnMoreBackgroundLocationPermissionFragment.class);
        waitFor(() -> texts(learnMore.requireView()).contains("We only use it while you shop."), "the paragraphs");
        assertEquals(2, ((RecyclerView) learnMore.requireView().findViewById(R.id.rv_learn_more)).getAdapter().getItemCount());

        tap(learnMore.requireView().findViewById(R.id.iv_back));
        // The page is gone once nothing tagged with its class name remains in the manager.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("LearnMoreBackgroundLocationPermissionFragment") == null,
                "the learn-more page gone");
    }

    // ---- helpers ----

    /** The pickup landing for the order, as the home's order bar opens it. */
    private DugPickupLandingFragment pickupLanding() throws InterruptedException {
        DugPickupLandingFragment f = new DugPickupLandingFragment();
        Bundle args = new Bundle();
        // The OrderDetails goes in as the serializable "order_object" argument.
        args.putSerializable("order_object", order);
        f.setArguments(args);
        return open(f, "DugPickupLanding", DugPickupLandingFragment.class);
    }

    /** Adds the screen over the current one, as BaseFragment.addFragmentWithAnimation does. */
    private <T extends Fragment> T open(T f, String tag, Class<T> type) throws InterruptedException {
        // Added on top rather than replacing, with a back-stack entry named "home", so popping
        // returns to the screen beneath.
        main.get().getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, tag).addToBackStack("home").commit();
        return shown(type);
    }

    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        return waitFor(() -> {
            // findFragmentById gives the most recently added fragment in the container; it counts
            // only if it has the wanted class, is resumed and has a view.
            Fragment f = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return type.isInstance(f) && f.isResumed() && f.getView() != null ? type.cast(f) : null;
        }, type.getSimpleName());
    }

    private String str(int id) {
        return main.get().getString(id);
    }
}
