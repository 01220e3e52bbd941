package com.dornerel.fulfillment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.tap;
import static start.Ui.press;
import static start.Ui.texts;
import static start.Ui.viewWithText;
import static start.Ui.waitFor;

import android.app.Application;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.fulfillment.databinding.UmaFragmentChooseArrivalTimeBinding;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment;
import com.dornerel.fulfillment.geofence.ForegroundOnlyLocationService;
import com.dornerel.fulfillment.geofence.GeoHelper;
import com.dornerel.fulfillment.geofence.LocationState;
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.TimeZone;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.PickupRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The pickup arrival flow as the shopping program starts it (MainActivity.startDugArrivalFlow) for a
 * pickup order the stand-in holds, with the signed-in customer on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ArrivalFlowTest extends OnADevice {

    private static final String ORDER = "70001234";

    private StandInServer server;
    private ActivityController<MainActivity> main;
    private PickupRoutes.Order order;
    /**
     * The default zone found in start(), put back in stop() so later tests see the original zone.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        // The store's last pickup (20:00) lies some hours ahead: the device's clock reads about 11:00.
        zone = TimeZone.getDefault();
        // The current UTC hour is epoch millis / 3,600,000 mod 24. If it is 18, offset = (11 - 18
        // + 24) % 24 = 17; the +24 keeps the value non-negative before the modulo.
        int offset = (int) ((11 - System.currentTimeMillis() / 3_600_000 % 24 + 24) % 24);
        // Offsets above 12 become negative, so 17 becomes -7 and the zone is "GMT-07:00", putting
        // local time at 18 - 7 = 11. Minutes are not adjusted, hence "about 11:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        server = new StandInServer(0);
        server.start();
        // The street, city, state and ZIP are what the entry sheet shows joined with commas. The
        // coordinates are what the geofence test moves near, and "20:00" is the last pickup shown
        // as 8 PM.
        order = PickupRoutes.of(server).addOrder(ORDER, ShoppingConsole.STORE_ID,
                new String[]{"100 Main St", "Pleasanton", "CA", "94566"}, 37.6624, -121.8747, "20:00", "Sam", "Shopper");
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        waitFor(() -> find(main.get().getSupportFragmentManager(), HomeFragment.class) != null
                && main.get().appMainBinding.appBarMain.fragmentContainer.getVisibility() != View.VISIBLE, "the home");
    }

    @After
    public void stop() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** The order's slot began half an hour ago: the store has it ready, and the history's "Check in now" opens the flow. */
    @Test
    public void theEntrySheetShowsTheServersOrder() throws Exception {
        // The order-history entry's slot time is 30 minutes before now, with status CREATED.
        HomeRoutes.of(server).addOrder(AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId, ORDER,
                ShoppingConsole.STORE_ID, false, 12.50, LocalDateTime.now().minusMinutes(30), 2, "CREATED");
        main.get().displayView(4); // the drawer's "My orders"
        String checkIn = str(com.dornerel.mcommerce.android.R.string.check_in_now);
        // Polls until the history fragment's view holds a view with the "Check in now" text, and
        // returns the history view to press in.
        View history = waitFor(() -> { Fragment h = find(main.get().getSupportFragmentManager(), NewOrderHistoryFragment.class);
            return h != null && h.getView() != null && viewWithText(h.getView(), checkIn) != null ? h.getView() : null; }, checkIn);
        press(history, checkIn);

        Fragment entry = flow("EntryPointDialogFragment");
        // The address is the order's four address parts joined with commas. The 20:00 last pickup
        // reads "Today until 8 PM".
        waitFor(() -> texts(entry.requireView()).contains("100 Main St, Pleasanton, CA 94566"), "the store's address");
        assertTrue(texts(entry.requireView()).contains(str(R.string.dug_arrival_your_pick_up_order_is_ready)));
        assertTrue(texts(entry.requireView()).contains("Today until 8 PM"));
    }

    @Test
    public void onMyWayWithoutLocationSharesTheArrivalTimeAndShowsOnTheWay() throws Exception {
        Fragment sheet = arrivalTimeSheet();
        String first = minute(sheet, 0);
        tap(minuteRow(sheet, 0));
        share(sheet);

        OnTheWayFragment onTheWay = (OnTheWayFragment) waitFor(() -> find(main.get().getSupportFragmentManager(),
                OnTheWayFragment.class), "the on-the-way screen");
        waitFor(() -> onTheWay.getView() != null && texts(onTheWay.requireView()).contains("100 Main St"), "the pickup address");
        assertEquals("ETA_SHARED", order.status);
        assertEquals(first, time(order.eta));
        assertTrue(texts(onTheWay.requireView()).contains(first));
    }

    @Test
    public void theArrivalTimeSheetSetsTheChosenTime() throws Exception {
        Fragment sheet = arrivalTimeSheet();
        // Tapping the second hour row loads that hour's minutes. The wait is for more than two
        // minute rows so that index 2 exists.
        RecyclerView hours = sheet.requireView().findViewById(R.id.rv_hour);
        String hour = ((TextView) hours.getChildAt(1).findViewById(R.id.hour_tv)).getText().toString();
        tap(hours.getChildAt(1));
        waitFor(() -> ((RecyclerView) sheet.requireView().findViewById(R.id.rv_minute)).getChildCount() > 2, "the next hour's times");
        String chosen = minute(sheet, 2);
        tap(minuteRow(sheet, 2));
        share(sheet);

        waitFor(() -> order.eta != null, "the shared time at the stand-in");
        assertEquals(chosen, time(order.eta));
        // The chosen time must begin with the hour row's number, taken from before its first
        // space: for example "2 PM" gives "2:".
        assertTrue(chosen.startsWith(hour.split(" ")[0] + ":"));
    }

    @Test
    public void reachingTheStoreWhileTrackedFromAnEarlierVisitShowsTheGeofenceSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted, and binding to ForegroundOnlyLocationService is routed to the
        // binder of a service Robolectric has created, so the flow's bind reaches it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ForegroundOnlyLocationService tracking = Robolectric.buildService(ForegroundOnlyLocationService.class).create().get();
        Intent bind = new Intent(app, ForegroundOnlyLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, ForegroundOnlyLocationService.class), tracking.onBind(bind));
        main.get().startDugArrivalFlow(false, true, ShoppingConsole.STORE_ID, ORDER, "ffo1", true);
        tap(flow("EntryPointDialogFragment").requireView().findViewById(R.id.buttonPrimary));
        waitFor(() -> find(main.get().getSupportFragmentManager(), OnTheWayFragment.class), "the on-the-way screen");
        // After on my way with location granted, the first activity is destroyed and a new one is
        // built. The geofence sheet must therefore appear in the new activity from the tracking
        // the first visit started.
        main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> find(main.get().getSupportFragmentManager(), HomeFragment.class) != null, "the home");

        // The GPS fix lies 0.0001 degrees from the order's coordinates in each axis and is fed to
        // the shadow location manager.
        Location atStore = new Location(LocationManager.GPS_PROVIDER);
        atStore.setLatitude(37.6625);
        atStore.setLongitude(-121.8748);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(atStore);

        Fragment sheet = flow("GeoFenceBrokenDialogFragment");
        assertTrue(texts(sheet.requireView()).contains(str(R.string.dug_arrival_we_noticed_that_you_re_close)));
        waitFor(() -> "GEO_FENCE_BROKEN".equals(order.status), "the geofence event at the stand-in");
        waitFor(() -> GeoFenceRepository.init(app).getGeoPrefs().getGeoArrivalStatusUpdated(), "the geofence arrival stored as updated");
        GeoHelper.INSTANCE.updateGeoEvent(app, LocationState.ShutDown.INSTANCE);
        waitFor(() -> !GeoFenceRepository.init(app).getGeoPrefs().isTrackingLocation(), "the end of the tracking");
    }

    /** A pickup order's details from its substitutes push: the substitutes approved, the order's arrival flow opens. */
    @Test
    public void approvingAPickupOrdersSubstitutesOpensItsArrivalFlow() throws Exception {
        String customer = standin.AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        standin.HomeRoutes.of(server).addOrder(customer, ORDER, ShoppingConsole.STORE_ID, false, 12.00, java.time.LocalDateTime.now().plusHours(1), 1, "CREATED");
        standin.OrderHistoryRoutes.of(server).addItem(ORDER, "960001", "Whole Milk 1 gal", 1, 4.29);
        standin.OrderHistoryRoutes.of(server).substitute(ORDER, "960001", "960101", "2% Milk 1 gal");
        // The bundle holds the push's order number, store number and event, and is passed to the
        // deep link under extraBundle.
        android.os.Bundle push = new android.os.Bundle();
        push.putString("order_number", ORDER);
        push.putString("order_store_number", ShoppingConsole.STORE_ID);
        push.putString("pushEvent", "reviewSubs");
        HomeFragment home = (HomeFragment) find(main.get().getSupportFragmentManager(), HomeFragment.class);
        // Navigation goes through the deep-link map, with the home fragment and the dashboard
        // screen as its hosts.
        com.gg.uma.util.DeepLinkMap.INSTANCE.deepLinkNavigation("orderdetails", home.getView(), home,
                (com.gg.uma.feature.dashboard.DashBoardFragment) ShoppingConsole.screen(main.get(), "home"), java.util.Collections.singletonMap("extraBundle", push), null);
        View review = waitFor(() -> find(main.get().getSupportFragmentManager(),
                com.gg.uma.feature.reviewsubstitutions.ui.ReviewSubstitutionsFragment.class), "the substitutes' review").requireView();
        RecyclerView rows = review.findViewById(com.dornerel.mcommerce.android.R.id.rv_review_substitutions_list);
        waitFor(() -> rows.getChildCount() > 0 ? rows : null, "the substitute");
        // First the row's approve button is tapped, then the screen's own button with the same id,
        // which is found on the review view itself.
        tap(rows.getChildAt(0).findViewById(com.dornerel.mcommerce.android.R.id.btn_approve));
        tap(review.findViewById(com.dornerel.mcommerce.android.R.id.btn_approve));

        Fragment entry = flow("EntryPointDialogFragment");
        waitFor(() -> texts(entry.requireView()).contains("100 Main St, Pleasanton, CA 94566"), "the store's address");
        assertEquals("APPROVED", standin.OrderHistoryRoutes.of(server).answer(ORDER, "960001"));
    }

    // ---- helpers ----

    /** From the entry sheet without location permission: on my way, not now (share location), the time sheet. */
    private Fragment arrivalTimeSheet() throws Exception {
        main.get().startDugArrivalFlow(false, true, ShoppingConsole.STORE_ID, ORDER, "ffo1", true);
        tap(flow("EntryPointDialogFragment").requireView().findViewById(R.id.buttonPrimary));
        tap(flow("DugShareLocationFragment").requireView().findViewById(R.id.buttonSecondary));
        Fragment sheet = flow("ChooseArrivalTimeBottomFragment");
        // Waits until the minute list has at least one row, so callers can read row 0.
        waitFor(() -> ((RecyclerView) sheet.requireView().findViewById(R.id.rv_minute)).getChildCount() > 0, "the times");
        return sheet;
    }

    /** The flow's sheet of this class once shown. */
    private Fragment flow(String simpleName) throws InterruptedException {
        return waitFor(() -> {
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                // A dialog fragment counts only while its dialog is showing, so a sheet that is
                // resumed but not yet shown, or already dismissed, is skipped.
                if (f.getClass().getSimpleName().equals(simpleName) && f.isResumed() && f.getView() != null
                        && (!(f instanceof DialogFragment) || ((DialogFragment) f).getDialog().isShowing())) {
                    return f;
                }
            }
            return null;
        }, simpleName);
    }

    /**
     * Depth-first search through each fragment and then its child fragment manager. A match that
     * is not resumed is skipped, but its children are still searched.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return f;
            }
            Fragment child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static TextView minuteRow(Fragment sheet, int index) {
        // getChildAt counts the list's laid-out children, so the index refers to visible rows, not
        // adapter positions.
        return ((RecyclerView) sheet.requireView().findViewById(R.id.rv_minute)).getChildAt(index).findViewById(R.id.btn_min_select);
    }

    private static String minute(Fragment sheet, int index) {
        return minuteRow(sheet, index).getText().toString();
    }

    /** Taps the sheet's share button. */
    private static void share(Fragment sheet) {
        // Binds the sheet's existing view to its generated binding to reach the nested share
        // button.
        UmaFragmentChooseArrivalTimeBinding binding = DataBindingUtil.bind(sheet.requireView());
        tap(binding.btnShareEtaRoot.commonSubmitBtn);
    }

    /** "2026-12-15T15:20:00-0800" as the screens show it ("3:20 PM"). */
    private static String time(String eta) {
        try {
            // The Z pattern parses a numeric offset such as -0800. The time is printed in the
            // JVM's default zone, which start() shifted. A parse failure fails the test and
            // reports the raw value.
            return new SimpleDateFormat("h:mm a", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(eta));
        } catch (java.text.ParseException e) {
            throw new AssertionError(eta, e);
        }
    }

    private String str(int id) {
        return main.get().getString(id);
    }
}
