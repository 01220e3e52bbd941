/*
 * Runs MainActivity's pickup arrival flow against a local StandInServer that holds one pickup
 * order, plus a few compose screens rendered alone. Before each test the default time zone is set
 * so the device clock reads about 11:00. The order is registered with a 20:00 last pickup and
 * status ARRIVED, the customer is signed in, and the test waits for the home; afterwards the zone
 * is restored and the server stopped. Tests change the shared order's fields before starting the
 * flow or checking in. They then wait for the resumed fragment of a given class and assert on its
 * texts and on the order's status, bay and events.
 */
package com.dornerel.fulfillment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Ui.idle;
import static start.Ui.waitFor;

import android.app.Application;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.coreui.customviews.timepicker.CustomTimePicker;
import com.dornerel.fulfillment.compose.ui.DugArrivalPickUpReadyScreenKt;
import com.dornerel.fulfillment.compose.ui.DugV2ErrorScreenKt;
import com.dornerel.fulfillment.compose.ui.EtaShareScreenKt;
import com.dornerel.fulfillment.compose.ui.ShowCodeScreenKt;
import com.dornerel.fulfillment.compose.ui.SpeedUpYourNextPickupSheetKt;
import com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment;
import com.dornerel.fulfillment.dugarrival.ui.DugPickupFinishedFragment;
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;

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

import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BiConsumer;

import kotlin.Unit;
import standin.PickupRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/**
 * The pickup flow's check-in (NotifyStoreFragment), confirmation code, finished and error screens as
 * MainActivity.startDugArrivalFlow reaches them for a pickup order the stand-in holds; the compose
 * screens no flow screen hosts yet, shown in an activity of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CheckInTest extends OnADevice {

    /**
     * Its last four digits, 1234, are what the code screen shows when the order has no code.
     */
    private static final String ORDER = "70001234";

    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * The same object the server serves: tests set status and code on it, then read status, bay
     * and events back after the app has acted.
     */
    private PickupRoutes.Order order;
    /**
     * The default zone from before start changed it, restored in stop so later tests are not left
     * on the shifted zone.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        // The store's last pickup (20:00) lies some hours ahead: the device's clock reads about 11:00.
        zone = TimeZone.getDefault();
        // Hours to add to UTC to make the local hour 11. At 18:xx UTC, (11 - 18 + 24) % 24 = 17;
        // the extra +24 keeps the value non-negative before the modulo.
        int offset = (int) ((11 - System.currentTimeMillis() / 3_600_000 % 24 + 24) % 24);
        // Offsets above 12 wrap to negative ones within the usual zone range: 17 becomes -7, and
        // %+03d formats it as "GMT-07:00", so the local time reads 11:xx.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset > 12 ? offset - 24 : offset)));
        // The server is up and the order registered before MainActivity is built and signs in.
        server = new StandInServer(0);
        server.start();
        order = PickupRoutes.of(server).addOrder(ORDER, ShoppingConsole.STORE_ID,
                new String[]{"100 Main St", "Pleasanton", "CA", "94566"}, 37.6624, -121.8747, "20:00", "Sam", "Shopper");
        // ARRIVED is the status for which the flow opens on the check-in screen (see notifyStore).
        order.status = "ARRIVED";
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // The flow opens over the home once the sign-in screens are gone.
        waitFor(() -> main.get().findViewById(com.dornerel.mcommerce.android.R.id.fragment_container).isShown() ? null : true, "the home");
    }

    @After
    public void stop() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void aCheckInWithABayNumberShowsTheCodeUntilTheStoreHandsTheOrderOver() throws Exception {
        // Picks the first car and colour, types bay "12" and submits. The server then holds the
        // order as STORE_NOTIFIED with that bay.
        checkIn(notifyStore(), "12");

        Fragment code = screen(ArrivalConfirmationCodeFragment.class);
        assertEquals("STORE_NOTIFIED", order.status);
        assertEquals("12", order.bay);
        // The order as the flow got it had no code yet: the screen shows the order number's last four digits.
        assertTrue(texts(code.requireView()).contains("|1234|"));
        // The code screen asks for the order every 30 s; the store has handed it over a few seconds after the check-in.
        waitFor(() -> find(main.get().getSupportFragmentManager(), DugPickupFinishedFragment.class) != null, 80_000);
        assertTrue(texts(screen(DugPickupFinishedFragment.class).requireView())
                .contains(main.get().getString(R.string.dug_arrival_your_order_is_complete)));
    }

    @Test
    public void theCodeScreenShowsTheCodeOfACheckedInOrder() throws Exception {
        // Status and code are set before the flow starts, so it opens straight on the code screen
        // with the server's code instead of the order-number fallback.
        order.status = "STORE_NOTIFIED";
        order.code = "4821";
        startFlow();

        String shown = texts(screen(ArrivalConfirmationCodeFragment.class).requireView());
        assertTrue(shown.contains("|4821|"));
        // The wait-time line is the string resource formatted with "5".
        assertTrue(shown.contains(main.get().getString(R.string.dug_arrival_wait_time, "5")));
    }

    @Test
    public void aMissingBayNumberLeavesNotifyStoreOff() throws Exception {
        // A car is picked but no bay typed, so the submit button must stay disabled.
        Fragment notify = notifyStore();
        pickCar(notify);
        View button = notify.requireView().findViewById(R.id.commonSubmitBtn);
        assertFalse(button.isEnabled());

        // A finger's tap: a disabled button takes no click (performClick would run its listener, and its check-in call
        // would reach the stand-in while the test goes on).
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // Typing the bay afterwards turns the button on, which shows the bay field alone was
        // holding it off.
        typeBay(notify, "12");

        assertTrue(button.isEnabled());
        // The server's event record is checked rather than the status, so any STORE_NOTIFIED it
        // ever received would show up.
        assertFalse(order.events.contains("STORE_NOTIFIED"));
    }

    @Test
    public void aServerErrorAtCheckInShowsTheErrorAndTryAgainChecksIn() throws Exception {
        // Only the next request to the status path answers 500, so the retry from the dialog goes
        // through.
        server.failNext("/dug/arrival/status", 500);
        checkIn(notifyStore(), "12");

        // Polls the newest dialog until one is showing and returns it.
        Dialog error = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null, "the error dialog");
        String shown = texts(error.getWindow().getDecorView());
        assertTrue(shown.contains(main.get().getString(R.string.dug_arrival_common_error_message)));
        // The failed call left the order's status where start put it.
        assertEquals("ARRIVED", order.status);

        // button2 is the dialog's negative button, here the try-again action; the retried check-in
        // then reaches the code screen and notifies the store.
        error.findViewById(android.R.id.button2).performClick();
        screen(ArrivalConfirmationCodeFragment.class);
        assertEquals("STORE_NOTIFIED", order.status);
    }

    @Test
    public void anOrderTheStoreHasHandedOverOpensOnTheFinishedScreenAndBackHomeClosesTheFlow() throws Exception {
        // Set to COMPLETE before the flow starts, so it opens on the finished screen without any
        // check-in.
        order.status = "COMPLETE";
        startFlow();

        Fragment finished = screen(DugPickupFinishedFragment.class);
        String shown = texts(finished.requireView());
        assertTrue(shown.contains(main.get().getString(R.string.dug_arrival_your_order_is_complete)));
        finished.requireView().findViewById(R.id.commonSubmitBtn).performClick();
        // The flow is closed once no fragment tagged "DugArrivalFlow" remains; returning null
        // keeps waitFor polling.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("DugArrivalFlow") == null ? true : null,
                "the flow closed");
    }

    @Test
    public void aCheckInAfterTheLastPickupHourShowsThePickupErrorAndBackHomeClosesTheFlow() throws Exception {
        // Registers ORDER again with a 00:00 last pickup, which lies behind the device's 11:00,
        // and keeps the new order object for the checks below.
        order = PickupRoutes.of(server).addOrder(ORDER, ShoppingConsole.STORE_ID,
                new String[]{"100 Main St", "Pleasanton", "CA", "94566"}, 37.6624, -121.8747, "00:00", "Sam", "Shopper");
        order.status = "ARRIVED";
        checkIn(notifyStore(), "12");

        Fragment error = screen(DugPickUpErrorFragment.class);
        assertTrue(texts(error.requireView()).contains(main.get().getString(R.string.dug_arrival_order_no_longer_active_sub_title)));
        // The store was never notified; the pickup error screen came instead.
        assertFalse(order.events.contains("STORE_NOTIFIED"));

        error.requireView().findViewById(R.id.commonSubmitBtn).performClick();
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("DugArrivalFlow") == null ? true : null,
                "the flow closed");
    }

    @Test
    public void theShowCodeScreenShowsTheDigitsAndAfterTheWaitTheCareNumber() {
        // Code "4821", phone "8005551234", a true flag and a callback that does nothing, composed
        // alone.
        View screen = show((c, i) -> ShowCodeScreenKt.ShowCodeComposable("4821", "8005551234", true, n -> Unit.INSTANCE, c, 0, 0));

        String shown = texts(screen);
        // Each digit is its own text, so they read in a row as 4|8|2|1.
        assertTrue(shown.contains("|4|8|2|1|"));
        // The ten digits are shown grouped 3-3-4 with dashes.
        assertTrue(shown.contains("800-555-1234"));
        // With the care number shown, the "out shortly" message is absent.
        assertFalse(shown.contains(main.get().getString(R.string.we_will_be_out_with_your_order_shortly)));
    }

    @Test
    public void thePickupReadySpeedUpAndExpiredScreensShowTheirTexts() {
        // Each screen gets a new activity of its own, and only one expected string is checked per
        // screen.
        assertTrue(texts(show(DugArrivalPickUpReadyScreenKt::DugArrivalPickUpReadyScreen))
                .contains(main.get().getString(R.string.dug_arrival_v2_your_pick_up_order_is_ready)));
        assertTrue(texts(show(SpeedUpYourNextPickupSheetKt::SpeedUpYourNextPickupScreen))
                .contains(main.get().getString(R.string.speed_up_your_next_pickup)));
        assertTrue(texts(show(DugV2ErrorScreenKt::DugV2ErrorScreen))
                .contains(main.get().getString(R.string.dug_arrival_2_link_expire)));
    }

    /** The arrival-time screen (no flow screen hosts it): its texts and the time picker. */
    @Test
    public void theEtaShareScreenShowsItsQuestionAndATimePicker() {
        // The same tree is read twice, once for each string.
        View screen = show(EtaShareScreenKt::EtaShareScreen);
        assertTrue(texts(screen).contains(main.get().getString(R.string.share_eta_title)));
        assertTrue(texts(screen).contains(main.get().getString(R.string.continue_without_time)));
        assertTrue(hasTimePicker(screen));
    }

    // ---- helpers ----

    private static boolean hasTimePicker(View v) {
        // Depth-first over the View hierarchy, returning true at the first CustomTimePicker. For a
        // view that is not a ViewGroup the loop ends at once.
        if (v instanceof CustomTimePicker) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (hasTimePicker(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private void startFlow() {
        // Every flow test opens the flow the same way; the screen it lands on depends on the order
        // fields the test set beforehand.
        main.get().startDugArrivalFlow(false, true, ShoppingConsole.STORE_ID, ORDER, "ffo1", true);
    }

    /** The check-in screen the flow opens for an order whose customer has arrived. */
    private Fragment notifyStore() throws InterruptedException {
        startFlow();
        Fragment notify = screen(NotifyStoreFragment.class);
        // The car lists fill after the screen appears, so the colour list is polled until it has a
        // child; null keeps waitFor going.
        waitFor(() -> ((ViewGroup) notify.requireView().findViewById(R.id.rv_color)).getChildCount() > 0 ? true : null,
                "the car lists");
        return notify;
    }

    private void checkIn(Fragment notify, String bay) {
        // The order matters: car, then bay, then submit, since submit is enabled only once both
        // are set.
        pickCar(notify);
        typeBay(notify, bay);
        notify.requireView().findViewById(R.id.commonSubmitBtn).performClick();
        // Queued main-thread work runs before the caller looks for the next screen.
        idle();
    }

    /**
     * Picks the first vehicle and the first colour. The caller must have waited for the lists, or
     * getChildAt returns null and the click throws.
     */
    private static void pickCar(Fragment notify) {
        ((ViewGroup) notify.requireView().findViewById(R.id.rv_vehicle)).getChildAt(0).performClick();
        ((ViewGroup) notify.requireView().findViewById(R.id.rv_color)).getChildAt(0).performClick();
        idle();
    }

    private static void typeBay(Fragment notify, String bay) {
        // Chooses the spot option, then types the bay into the FormEditText's inner text field.
        notify.requireView().findViewById(R.id.dugSpotRadio).performClick();
        ((FormEditText) notify.requireView().findViewById(R.id.dugSpotEditText)).editTextView.setText(bay);
        idle();
    }

    /** The flow's screen of this class once it shows. */
    private Fragment screen(Class<?> type) throws InterruptedException {
        // A fragment counts only when find sees it resumed and its view exists, so callers can use
        // requireView at once.
        return waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), type);
            return f != null && f.getView() != null ? f : null;
        }, type.getSimpleName());
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        // Depth-first through child fragment managers, so screens hosted inside another fragment
        // are found. Each fragment is checked before its children, and its children before the
        // next sibling.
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

    /** Shows the composable in an activity of its own, laid out. */
    private static View show(BiConsumer<Composer, Integer> content) {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        view.setContent((c, i) -> {
            content.accept(c, i);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        idle();
        return view;
    }

    /** The texts a view tree shows (with those of its Compose views), each followed by '|', after a leading '|'. */
    private static String texts(View v) {
        // The leading '|' lets a search such as "|1234|" match even when that text is the first
        // one shown.
        return "|" + Ui.texts(v);
    }
}
