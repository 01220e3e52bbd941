/*
 * Drives the older HomeFragment inside a real MainActivity under Robolectric, with a customer
 * signed in against a local StandInServer. Setup starts the server, points the app at it, prepares
 * and goes online through ShoppingConsole, builds MainActivity, signs in and waits for a fragment
 * tagged home. The test puts an open order for tomorrow at 14:00 on the server, opens the older
 * home in fragment_container and checks its status and fulfilment bar bindings. It then taps the
 * status and expects that order's checkout to open in modify-order mode.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Ui.waitFor;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dornerel.mcommerce.android.databinding.HomeScreenFufillmentBarBinding;
import com.dornerel.mcommerce.android.databinding.HomeStatusLayoutBinding;
import com.dornerel.mcommerce.android.preferences.OrderPreferences;
import com.dornerel.mcommerce.android.ui.HomeFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.common.container.CheckoutContainerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The older home of com.dornerel.mcommerce (ui.HomeFragment), the customer signed in. No screen of the
 * running program opens it (MainActivity shows the UMA home); it is opened in MainActivity's
 * fragment_container as the program opens its screens there (OrderStatus models call back into it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class OldHomeTest extends OnADevice {

    /**
     * The order id registered on the server, expected back both in the status line and in the
     * checkout arguments.
     */
    private static final String ORDER = "70005678";

    private StandInServer server;
    private ActivityController<MainActivity> main;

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
        // Sign-in finishes asynchronously, so setup returns only once a fragment tagged home is
        // found.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("home") != null, "the home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theOpenOrdersStatusShowsAndItsTapOpensTheOrderToEdit() throws Exception {
        // The order belongs to the signed-in user's customer id and the console's store and starts
        // tomorrow at 14:00; the status is expected to show 2:00 PM - 4:00 PM for it.
        HomeRoutes.of(server).addOrder(AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId, ORDER,
                ShoppingConsole.STORE_ID, true, 54.20, LocalDate.now().plusDays(1).atTime(14, 0), 2, "CREATED");
        HomeFragment home = openHome();
        HomeStatusLayoutBinding status = binding(home, R.id.statusContainer);
        // The status text appears only after the home's order request returns, hence the wait;
        // contentEquals compares the CharSequence without converting it to a String.
        waitFor(() -> ("Created: order " + ORDER).contentEquals(status.firstLineTv.getText()), "the order's status");
        assertEquals("Delivery 2:00 PM - 4:00 PM", status.secondLineTv.getText().toString());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.statusContainer).getVisibility());
        assertEquals(View.VISIBLE, status.arrowIcon.getVisibility());
        HomeScreenFufillmentBarBinding bar = binding(home, R.id.fufillment_bar_container);
        assertEquals(View.VISIBLE, bar.fulfillbarContainer.getVisibility());
        // The bar text is the pickup string formatted with the console's zip code.
        assertEquals(main.get().getString(R.string.pickup_text, ShoppingConsole.ZIP), bar.preferenceText.getText().toString());

        // The lambda returns null until fragment_container holds a CheckoutContainerFragment, so
        // waitFor keeps polling until the tap's navigation has run.
        status.statusRootLayout.performClick();
        CheckoutContainerFragment checkout = waitFor(() -> {
            Fragment f = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return f instanceof CheckoutContainerFragment ? (CheckoutContainerFragment) f : null;
        }, "the checkout of the order");
        assertEquals(ORDER, checkout.requireArguments().getString("CHECKOUT_DETAILS_ORDER_ID"));
        assertEquals(ShoppingConsole.STORE_ID, checkout.requireArguments().getString("CHECKOUT_DETAILS_STORE_ID"));
        // Besides the checkout arguments, opening the order this way leaves OrderPreferences in
        // modify-order mode.
        assertTrue(new OrderPreferences(main.get()).isInModifyOrderMode());
    }

    // ---- helpers ----

    private HomeFragment openHome() throws InterruptedException {
        HomeFragment home = new HomeFragment();
        // handleBackPressForDifferentContainersUmaToGlobal runs before the fragment is replaced
        // into fragment_container.
        main.get().handleBackPressForDifferentContainersUmaToGlobal();
        // commit is asynchronous, so the wait below runs the looper until the fragment is resumed
        // and has a view.
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, home, HomeFragment.class.getName()).addToBackStack("home").commit();
        waitFor(() -> home.isResumed() && home.getView() != null, "the older home");
        return home;
    }

    private static <T extends androidx.databinding.ViewDataBinding> T binding(Fragment f, int container) {
        // Each container is expected to hold the included layout as its first child; bind returns
        // that child's binding, and the generic return lets the caller choose the binding type.
        return DataBindingUtil.bind(((ViewGroup) f.requireView().findViewById(container)).getChildAt(0));
    }
}
