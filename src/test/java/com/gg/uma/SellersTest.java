/*
 * Drives the sellers list of the app's main activity under Robolectric, against a local server
 * that start launches and stops after each test. The test seeds one zone on the server, signs in,
 * navigates from the home fragment to the sellers list, polls until two seller rows show, taps one
 * and checks the seller it selected. Every wait goes through waitFor, which sleeps, turns the main
 * looper and re-checks a condition. When 45 seconds pass without success, it fails the test with
 * the window's texts.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.texts;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.marketplace.SellerDataHelper;
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment;
import com.gg.uma.feature.marketplace.ui.SellersListFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.HomeRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The marketplace sellers list of the signed-in shopping program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class SellersTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // The server is started and its URL set as the app's host before the activity is built
        // below, so the activity is set up against this server.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Stops the server from start; each test gets its own.
        server.stop();
    }

    /**
     * The sellers list shows the sellers of the marketplace landing's seller zone; a seller's tap selects it and opens
     * its landing page. Nothing in the build opens the list (the marketplace link opens the newer landing), so the test
     * opens it in the home tab with the marketplace link's arguments.
     */
    @Test
    public void theSellersListShowsTheSellersAndASellerOpensItsLandingPage() throws Exception {
        // One marketplace-seller entry holding two sellers, S1 "Harbor Olive Co" and S2 "Mesa
        // Coffee Roasters"; the list below must show exactly these two.
        HomeRoutes.of(server).setZone("mkp-main-landing", 1, JsonParser.parseString("[{\"type\": \"marketplace-seller\", \"sellerList\": ["
                + "{\"sellerId\": \"S1\", \"sellerName\": \"Harbor Olive Co\"}, {\"sellerId\": \"S2\", \"sellerName\": \"Mesa Coffee Roasters\"}]}]")
                .getAsJsonArray());
        ShoppingConsole.signIn(server, main.get());
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        Bundle args = new Bundle();
        args.putString("aemZoneAnalytics", "marketplace-carousel");
        Navigation.findNavController(home.requireView()).navigate(R.id.sellersListFragment, args);

        View list = waitForScreen(SellersListFragment.class).requireView();
        // Single-element arrays let the condition lambda store what it finds, since a lambda may
        // only capture effectively final locals.
        View[] harbor = new View[1];
        RecyclerView[] sellers = new RecyclerView[1];
        // The && chain short-circuits: the adapter is read only once the view is found, the count
        // only once the adapter exists, and the row is looked up only at a count of 2.
        waitFor(() -> (sellers[0] = list.findViewById(R.id.mkp_landing_v2_rv_seller_list)) != null && sellers[0].getAdapter() != null
                && sellers[0].getAdapter().getItemCount() == 2 && (harbor[0] = rowWith(sellers[0], "Harbor Olive Co")) != null, "the two sellers");

        // The Harbor row is seller S1, so this tap should make S1 the selected seller.
        harbor[0].performClick();
        waitForScreen(SellerLandingFragment.class);
        assertEquals("S1", SellerDataHelper.INSTANCE.getSelectedSellerId());
    }

    /**
     * Returns the first child whose texts contain the text. A null group or no match gives null,
     * so the lookup can sit inside a waitFor condition before rows exist. For a RecyclerView only
     * laid-out children are searched.
     */
    private static View rowWith(ViewGroup rows, String text) {
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Polls until a fragment of the type is found under the activity's fragment manager and is
     * resumed, then returns it.
     */
    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    /**
     * Each round sleeps 20 ms, then idles the main looper for 50 ms, running its tasks due in that
     * span, and only then checks the condition. The 45,000 ms deadline thus allows at most 2,250
     * rounds.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The failure names what was awaited and every text on the window, so a timeout shows the
        // screen it stopped on.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
