package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.press;
import static start.Ui.texts;
import static start.Ui.viewWithText;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.itemdetails.ui.DoNotSubConfirmationBottomSheet;
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment;
import com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment;
import com.gg.uma.feature.yourorder.ui.YourOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.OrderHistoryRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The live "Your order" screen of an order in progress, opened from its details' item list (real-time order updates on). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class YourOrderTest extends OnADevice {

    /**
     * Started fresh in start and stopped in stop; every route the tests seed or read lives on this
     * server.
     */
    private StandInServer server;
    /**
     * The controller is kept so tests can reach the activity, and through it the fragment manager
     * that waitForScreen searches.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // the screen's pull-to-refresh indicator animates without end: frames come as the test's clock moves, not at once
        ShadowChoreographer.setPaused(true);
        // The server starts, the flag is set and the host is pointed at the server before
        // MainActivity is built, so the activity's first requests reach this server with live
        // updates on.
        server = new StandInServer(0);
        server.start();
        HomeRoutes.of(server).setFeatureFlag("enableRealTimeLiveOrderUpdate", true);
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        // Seeds order "70001" for store "1001", totalling 42.50, due a day from now, with status
        // "CREATED", which the history later shows as "Created".
        HomeRoutes.of(server).addOrder(customer, "70001", "1001", true, 42.50, LocalDateTime.now().plusDays(1), 2, "CREATED");
        // A single item line on that order; the last step of the first test waits for this name on
        // the "Your order" screen.
        OrderHistoryRoutes.of(server).addItem("70001", "960001", "Whole Milk 1 gal", 2, 4.29);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theOrdersItemListOpensYourOrder() throws Exception {
        waitForScreen(HomeFragment.class);
        // Opens the order history; the next wait confirms this by its fragment rather than
        // trusting the call.
        main.get().displayView(4);
        View history = waitForScreen(NewOrderHistoryFragment.class).requireView();
        // The history row only appears once the server's answer arrives, so pressing "Created"
        // before this would find nothing.
        waitFor(() -> viewWithText(history, "Created") != null, "the order in progress");
        press(history, "Created");
        View details = waitForScreen(OrderDetailsFragment.class).requireView();
        // View all hands on the order the details have read: none before their read answers
        String number = main.get().getString(R.string.order_number, "70001");
        // The view is looked up again on each poll, because it can be missing or hidden until the
        // details have loaded.
        waitFor(() -> viewWithText(details, number) != null && details.findViewById(R.id.text_view_item_list_view_all) != null
                && details.findViewById(R.id.text_view_item_list_view_all).isShown(),
                "the order read and its item list");
        assertEquals(main.get().getString(R.string.view_all), ((TextView) details.findViewById(R.id.text_view_item_list_view_all)).getText().toString());

        details.findViewById(R.id.text_view_item_list_view_all).performClick();

        View yourOrder = waitForScreen(YourOrderFragment.class).requireView();
        // The bars on both sides match the item name only as a whole text among the joined texts,
        // not as part of a longer one.
        waitFor(() -> texts(yourOrder).contains("|Whole Milk 1 gal|"), "the order's items");
    }

    /** The don't-substitute sheet the system recreates without its substitution closes instead of confirming nothing. */
    @Test
    public void aDoNotSubstituteSheetTheSystemRecreatesCloses() {
        // Created with no arguments, as the system does when it recreates the sheet, so the sheet
        // has no substitution to confirm.
        DoNotSubConfirmationBottomSheet sheet = (DoNotSubConfirmationBottomSheet) main.get().getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), DoNotSubConfirmationBottomSheet.class.getName());
        sheet.show(main.get().getSupportFragmentManager(), "recreated");
        // Half a second on the main looper lets the show transaction run, and gives the sheet time
        // to close itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertFalse(sheet.isAdded());
    }

    /**
     * The one-element array carries the found fragment out of the lambda. Requiring resumed and a
     * view lets callers call requireView without it throwing.
     */
    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed() && f[0].getView() != null, type.getSimpleName());
        return f[0];
    }

    /**
     * Each round sleeps 20 ms of real time so server and background threads can progress, then
     * moves the paused looper clock 50 ms, which also delivers the paused Choreographer's frames.
     * The condition is checked only after idling. The deadline is 30 seconds of wall-clock time,
     * so there are at most about 1,500 rounds. On timeout, the failure message lists the texts on
     * screen.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
