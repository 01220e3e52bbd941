/*
 * Drives MainActivity under Robolectric against a local StandInServer to check slot reservation on
 * the order info screen, the order type screen, and the service type screens V1 and V2. Setup
 * signs the console's customer in, waits for the resumed UMA home and then idles the looper 300 ms
 * more before any test acts. shopper is the server's record of that user, which tests edit before
 * a flow and read back after. The helpers open screens the way MainActivity does, turn
 * NumberPicker wheels through accessibility scroll actions, search fragment trees for a resumed
 * fragment of a type, and poll the main looper until a condition holds.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.customviews.TimePicker;
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.MyOrdersFragment;
import com.dornerel.mcommerce.android.ui.NewToSafeway;
import com.dornerel.mcommerce.android.ui.OrderInfoFragment;
import com.dornerel.mcommerce.android.ui.SelectOrderTypeFragment;
import com.dornerel.mcommerce.android.ui.SelectServiceTypeFragment;
import com.dornerel.mcommerce.android.ui.SelectServiceTypeFragmentV2;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;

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
import java.time.LocalDate;
import java.util.function.Supplier;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * My orders and its order info (time slot) screen, the order type and the service type (V1, and V2
 * behind the multi-banner flag), with the stand-in's customer signed in on the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class OrdersAndServiceTypeTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * The server-side record for the signed-in email; tests set its zip code or store id, then
     * check whether the app's save changed it.
     */
    private AccountRoutes.User shopper;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // find returns only resumed fragments, so this waits until the UMA home is resumed, not
        // merely added.
        waitFor(() -> find(main.get().getSupportFragmentManager(), HomeFragment.class), "the home");
        // the sign-in's container switch to the home runs 300 ms after it (BaseActivity), before a finger could open a screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shopper = AccountRoutes.of(server).user(ShoppingConsole.EMAIL);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void myOrdersOpensTheOrderInfoWhereAPickedPickupTimeIsReserved() throws Exception {
        OrderInfoFragment info = orderInfo();
        TimePicker times = pickTomorrowsSecondTime(info);
        // The bottom bar's save button sends the reservation of the slot picked on the wheels.
        info.binding.llBottomSave.getRoot().performClick();

        // held() reads the slot the server holds for the email; the wait ends when it equals the
        // slot id picked on the time wheel.
        waitFor(() -> times.getSelected().getSlotId().equals(held()), "the time held at the stand-in");
        // The slot list is asked for tomorrow's date with itemCount 0 and serviceType DUG, matched
        // exactly against the request line the server recorded.
        assertTrue(server.requests().contains("GET /xapi/payments/slots/" + ShoppingConsole.STORE_ID + "?slotDate="
                + LocalDate.now().plusDays(1) + "&itemCount=0&serviceType=DUG"));
    }

    @Test
    public void aFailedReservationShowsTheServiceProblemAndItsRetryHoldsTheTime() throws Exception {
        OrderInfoFragment info = orderInfo();
        TimePicker times = pickTomorrowsSecondTime(info);
        // Only the next reserve request answers 500, so the retry from the dialog can succeed.
        server.failNext("/xapi/payments/slots/reserve", 500);
        info.binding.llBottomSave.getRoot().performClick();

        // Returns the latest dialog once it is a showing AlertDialog, and null until then so
        // polling goes on.
        AlertDialog problem = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null, "the error dialog");
        // The failed attempt leaves no slot held; the positive button's retry is then expected to
        // hold the picked time.
        assertNull(held());
        problem.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> times.getSelected().getSlotId().equals(held()), "the time held after the retry");
    }

    @Test
    public void theOrderTypeSavesHomeDeliveryAndGoesBack() throws Exception {
        // Only the older HomeFragment opens it (onResume, a first drive-up choice), and no screen opens
        // that HomeFragment: opened here as it does.
        SelectOrderTypeFragment types = new SelectOrderTypeFragment();
        Bundle args = new Bundle();
        args.putString("ARG_COME_FROM", "home");
        types.setArguments(args);
        // As in openHome, the container switch runs before the replace is committed.
        main.get().handleBackPressForDifferentContainersUmaToGlobal();
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, types, "driveUpAndGo")
                .addToBackStack("driveUpAndGo").commit();
        // The tags are set after commit but before the wait, so they are in place when the screen
        // resumes; the calling tag matches the ARG_COME_FROM value.
        types.setCurrentFragmentTAG("driveUpAndGo");
        types.setCallingFragmentTAG("home");
        waitFor(types::isResumed, "the order type");
        // Choosing home delivery and then select should send a PUT to cart preferences, store
        // preference type 2 and remove the screen.
        types.requireView().findViewById(R.id.llHomeDelivery).performClick();
        types.requireView().findViewById(R.id.selectbtn).performClick();

        // isAdded turning false is the sign that the screen went back after the save.
        waitFor(() -> !types.isAdded(), "the screen before");
        assertTrue(server.requests().contains("PUT /xapi/carts/cart/preferences"));
        assertEquals(2, new DeliveryTypePreferences(main.get()).getSelectedDeliveryPreferenceType());
    }

    @Test
    public void aZipCodeOpensTheServiceTypeWhereDeliveryIsSaved() throws Exception {
        // The record starts at 94550, unlike ShoppingConsole.ZIP, so finding ZIP there afterwards
        // shows the save reached the server.
        shopper.zipCode = "94550";
        HomeRoutes.of(server).setFeatureFlag("multiBannerMFC", false);
        // Flags are fetched again after the server's flag changes, and the wait makes sure the
        // app's retriever has the new value before the service type screen is opened.
        main.get().fetchFeatureFlags();
        waitFor(() -> !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.INSTANCE.isMultiBannerMFCEnabled(), "the flag off");
        Fragment types = serviceType(SelectServiceTypeFragment.class);
        types.requireView().findViewById(R.id.type_delivery_card).performClick();
        types.requireView().findViewById(R.id.start_shopping).performClick();

        // After a successful save MainActivity hides fragment_container and the home shows again.
        waitFor(() -> main.get().appMainBinding.appBarMain.fragmentContainer.getVisibility() != View.VISIBLE, "the home again");
        assertEquals(ShoppingConsole.ZIP, shopper.zipCode);
        assertEquals(2, new DeliveryTypePreferences(main.get()).getSelectedDeliveryPreferenceType());
    }

    @Test
    public void withMultiBannerStoresTheServiceTypeV2SavesThePickedPickupStore() throws Exception {
        // Store 1003 differs from the console's store id, so the later equality shows the picked
        // pickup store was saved.
        shopper.storeId = "1003";
        HomeRoutes.of(server).setFeatureFlag("multiBannerMFC", true);
        main.get().fetchFeatureFlags();
        waitFor(() -> com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.INSTANCE.isMultiBannerMFCEnabled(), "the flag");
        Fragment types = serviceType(SelectServiceTypeFragmentV2.class);
        RecyclerView stores = types.requireView().findViewById(R.id.rv_dug_stores);
        // The pickup store list fills after the screen opens, so the first row is awaited before
        // its select button is tapped.
        waitFor(() -> stores.getChildCount() > 0, "the pickup stores near the zip code");
        stores.getChildAt(0).findViewById(R.id.btn_select).performClick();
        types.requireView().findViewById(R.id.start_shopping).performClick();

        waitFor(() -> main.get().appMainBinding.appBarMain.fragmentContainer.getVisibility() != View.VISIBLE, "the home again");
        assertEquals(ShoppingConsole.STORE_ID, shopper.storeId);
        // The V2 pickup save stores preference type 6, where the V1 delivery save stores 2.
        assertEquals(6, new DeliveryTypePreferences(main.get()).getSelectedDeliveryPreferenceType());
    }

    @Test
    public void aFailedSaveOfTheServiceTypeShowsTheErrorAndKeepsTheScreen() throws Exception {
        shopper.zipCode = "94550";
        HomeRoutes.of(server).setFeatureFlag("multiBannerMFC", false);
        main.get().fetchFeatureFlags();
        waitFor(() -> !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.INSTANCE.isMultiBannerMFCEnabled(), "the flag off");
        Fragment types = serviceType(SelectServiceTypeFragment.class);
        types.requireView().findViewById(R.id.type_delivery_card).performClick();
        // Only the next request under the customers path fails; the screen must stay resumed and
        // the record keep 94550.
        server.failNext("/xapi/uca/customers/", 500);
        types.requireView().findViewById(R.id.start_shopping).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the error dialog");
        assertTrue(types.isResumed());
        assertEquals("94550", shopper.zipCode);
    }

    // ---- helpers ----

    /** My orders (MyOrdersFragment, shown as MainActivity shows its screens), and from it the order info. */
    private OrderInfoFragment orderInfo() throws Exception {
        // Nothing in the program opens MyOrdersFragment (the drawer's orders open the newer order
        // history): shown the way MainActivity shows its older screens.
        MyOrdersFragment orders = new MyOrdersFragment();
        // Here the replace comes before the container switch, the reverse of the order type test;
        // the back stack entry is named home.
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, orders, "myorders")
                .addToBackStack("home").commit();
        main.get().handleBackPressForDifferentContainersUmaToGlobal();
        waitFor(orders::isResumed, "my orders");
        // The order info is opened through MyOrdersFragment's own method instead of a tap, then
        // found as a resumed fragment anywhere in the tree.
        orders.openOrderInfoPage(false, null);
        return waitFor(() -> (OrderInfoFragment) find(main.get().getSupportFragmentManager(), OrderInfoFragment.class), "the order info");
    }

    /** Tomorrow on the day wheel, then its second pickup time on the time wheel. */
    private TimePicker pickTomorrowsSecondTime(OrderInfoFragment info) throws Exception {
        TimePicker times = info.requireView().findViewById(R.id.time_picker);
        // One step forward on the date wheel picks tomorrow, matching the slotDate the test
        // expects in the slot request.
        pickNext(info.requireView().findViewById(R.id.date_picker));
        // The time wheel is refilled after the day changes; a maxValue above 0 means there is a
        // further value to step to.
        waitFor(() -> times.getMaxValue() > 0, "the day's pickup times");
        pickNext(times);
        return times;
    }

    private String held() {
        return ShoppingRoutes.of(server).reservedSlot(ShoppingConsole.EMAIL);
    }

    /** The zip code screen as MainActivity opens it (launchZipCodeScreen), the shopper's zip typed in: the service type. */
    private Fragment serviceType(Class<? extends Fragment> type) throws Exception {
        main.get().launchZipCodeScreen(false, false, false);
        // The zip code screen is looked up by its class name, and the console's zip is typed into
        // its edit text before next is tapped.
        Fragment zip = ShoppingConsole.screen(main.get(), NewToSafeway.class.getName());
        ((FormEditText) zip.requireView().findViewById(R.id.et_zip_code)).getEditTextView().setText(ShoppingConsole.ZIP);
        zip.requireView().findViewById(R.id.btn_next).performClick();
        return waitFor(() -> find(main.get().getSupportFragmentManager(), type), type.getSimpleName());
    }

    /** Turns the wheel one item on, as a swipe (or a screen reader's scroll) does, frame by frame. */
    private static void pickNext(NumberPicker wheel) {
        // ACTION_SCROLL_FORWARD on the host view (View.NO_ID) moves the wheel one value on, as a
        // swipe does, by starting a scroll.
        wheel.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        // 20 frames of 30 ms, 600 ms in all, each followed by computeScroll, so the scroll runs to
        // its end and the wheel settles on the new value.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            wheel.computeScroll();
        }
    }

    /**
     * Depth first through each manager's fragments and their child managers; a match that is not
     * resumed is skipped, though its children are still searched; null when nothing is found.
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

    /** Runs the main looper while background calls go on, until the value is there (not null nor false; 30 s at most). */
    private static <T> T waitFor(Supplier<T> found, String what) throws InterruptedException {
        // A 30-second wall-clock deadline; each round sleeps 20 ms for background threads and runs
        // 50 ms of main looper time, so scheduled UI work moves faster than real time.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T t = found.get();
            // A Boolean supplier ends on true and any other supplier on a non-null value; null and
            // false both mean keep waiting.
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
        }
        fail("waited in vain for " + what);
        // fail throws AssertionError, so this return is reached only in form; the method must
        // still return a value.
        return null;
    }
}
