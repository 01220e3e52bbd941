package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductRequest;
import com.dornerel.mcommerce.android.nwhandler.HandleUpdateOrderCartV2;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.feature.checkout.CheckoutFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.checkout.repository.CheckoutRepository;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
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
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.function.Supplier;

import standin.CheckoutRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.ShoppingConsole;

/** The UMA checkout of the shopping program: the cart's order, opened as the cart opens it, placed and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CheckoutTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void onADevice() {
        System.setProperty("java.vm.name", "Dalvik");
    }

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
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCartsOrderIsPlacedInTheHeldPickupTimeAndConfirmed() throws Exception {
        String slot = fillTheCartAndHoldATime();
        View page = openCheckout();
        waitFor(() -> texts(page).contains("6790 Bernal Ave, Pleasanton, CA, 94566") && texts(page).contains("10:00 AM")
                && texts(page).contains("1 item") && texts(page).contains("Add a payment method") && texts(page).contains("$8.58")
                ? true : null, "the checkout's address, time, items, payment and total");
        View place = page.findViewById(R.id.btnCheckout);
        waitFor(() -> place.isEnabled() ? true : null, "place order enabled");

        place.performClick();

        View confirmation = waitFor(() -> {
            Fragment f = main.get().getSupportFragmentManager().findFragmentByTag("orderconfirmation");
            return f instanceof NewOrderConfirmationFragment && f.getView() != null ? f.getView() : null;
        }, "the order confirmation");
        List<JsonObject> orders = CheckoutRoutes.of(server).placedOrders();
        assertEquals(1, orders.size());
        assertTrue(texts(confirmation).contains(orders.get(0).get("orderId").getAsString()));
        assertEquals(slot, orders.get(0).get("slotId").getAsString());
        assertEquals("970008", orders.get(0).getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString());
    }

    @Test
    public void aRefusedOrderShowsTheServiceError() throws Exception {
        fillTheCartAndHoldATime();
        View page = openCheckout();
        View place = page.findViewById(R.id.btnCheckout);
        waitFor(() -> place.isEnabled() ? true : null, "place order enabled");
        server.failNext("/xapi/carts/checkout/", 503);

        place.performClick();

        Dialog error = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }, "the error dialog");
        TextView message = error.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("503"));
        assertTrue(CheckoutRoutes.of(server).placedOrders().isEmpty());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("orderconfirmation") == null);
    }

    /**
     * Two loaves in the cart (the program's item call), tomorrow's 10 AM pickup held (its reserve call) and the
     * customer's first name kept as the contact step keeps it (sign-in keeps none); the slot id.
     */
    private String fillTheCartAndHoldATime() throws Exception {
        new UserPreferences(main.get()).setFirstName("Sam");
        new HandleUpdateOrderCartV2(null, "-1", ShoppingConsole.STORE_ID, new ProductRequest("970008", 2)).startNwConnection();
        waitFor(() -> server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008") ? true : null, "the loaves added");
        String slot = ShoppingConsole.STORE_ID + "-P-" + LocalDate.now().plusDays(1).atTime(10, 0)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + "-ONEHR";
        new CheckoutRepository().reserveSlot(new MutableLiveData<>(), "-1", slot, "ATTENDED", null, ShoppingConsole.STORE_ID, null);
        waitFor(() -> slot.equals(ShoppingRoutes.of(server).reservedSlot(ShoppingConsole.EMAIL)) ? true : null, "the held time");
        return slot;
    }

    /** Opens checkout as the cart's checkout button does; the checkout page's view. */
    private View openCheckout() throws Exception {
        main.get().launchCheckoutFragment();
        CheckoutContainerFragment container = waitFor(() -> {
            Fragment f = main.get().getSupportFragmentManager().findFragmentByTag("checkout");
            return f instanceof CheckoutContainerFragment && f.isResumed() ? (CheckoutContainerFragment) f : null;
        }, "the checkout");
        return waitFor(() -> {
            Fragment f = container.getCurrentShowingFragment();
            return f instanceof CheckoutFragment && f.getView() != null ? f.getView() : null;
        }, "the checkout page");
    }

    private static <T> T waitFor(Supplier<T> condition, String what) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        fail("no " + what);
        return null;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
