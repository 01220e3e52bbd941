/*
 * Drives the app bar's search screen from a signed-in home to cart and checkout, all against a
 * StandInServer. start() brings up the server, clears the cart array kept by Settings and switches
 * to touch mode. It then builds MainActivity, signs in, waits for the home and idles the main
 * looper past the home's delayed container switch. Most tests open search, type "sourdough" and
 * submit it with the keyboard's search action. After that they act on the results: adding from the
 * detail page or the row's stepper, toggling deals, or checking the ad card. Results are checked
 * against the requests and orders the server recorded. Every wait goes through the local waitFor,
 * which advances the main looper in 50 ms steps for up to 30 seconds of wall time. It stops on the
 * first non-null value.
 */
package com.dornerel.mcommerce.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.google.gson.JsonObject;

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
import java.util.function.Supplier;

import kotlin.Unit;
import unnamed.GoogleAdViewGlobalSearchKt;

import standin.CheckoutRoutes;
import standin.HomeRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.Console;
import start.OnADevice;
import start.ShoppingConsole;

/** The app bar's search screen (SearchOldFragment, the program's SearchFragment): a product found there is added and checked out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class SearchFragmentTest extends OnADevice {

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
        // Emptied before the activity exists so the cart badge and cart contents start from
        // nothing in each test.
        Settings.clearCartArray();
        // Set before the activity is built so its views are created in touch mode, the state
        // performClick-driven taps expect.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // the start's switch to the home's container, 300 ms after it launched the home
        for (int i = 0; i < 20; i++) {
            // Twenty passes of 50 ms move the looper clock 1000 ms ahead, well past the 300 ms
            // delay, plus 400 ms of real sleep.
            idle();
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aSearchedProductIsAddedToTheCartAndCheckedOut() throws Exception {
        // The app bar's search entry opens the screen tagged "searchflow".
        main.get().findViewById(R.id.search).performClick();
        View search = ShoppingConsole.screen(main.get(), "searchflow").requireView();
        EditText box = search.findViewById(R.id.editSearch);
        box.setText("sourdough");
        // Sending IME_ACTION_SEARCH submits the query the way the keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Conditions return true or null rather than a boolean, because waitFor stops on any
        // non-null value and a false would end the wait at once.
        waitFor(() -> texts(search).contains("Sourdough Bread|") ? true : null, "the bread in the results");
        // findViewById returns the first itemParentLayout in the view tree, so this taps the first
        // result row.
        search.findViewById(R.id.itemParentLayout).performClick();

        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        // tapText is retried until it finds and taps the button, since the details may still be
        // loading.
        waitFor(() -> Console.tapText(details, "Add to cart") ? true : null, "the details' add button");
        // The server's request log must show the POST that adds item 970008 to order 1001, the
        // same item id the placed order is checked for.
        waitFor(() -> server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008") ? true : null, "the bread added");
        main.get().findViewById(R.id.menu_cart).performClick();
        View cart = ShoppingConsole.screen(main.get(), "shoppingcart").requireView();
        View checkout = cart.findViewById(R.id.checkout_button);
        waitFor(() -> checkout.isShown() ? true : null, "the cart's checkout");
        checkout.performClick();
        // waitFor returns the found view, so the slot time field is tapped as soon as the checkout
        // page lays it out; the tap opens the slot dialog.
        View.class.cast(waitFor(() -> main.get().findViewById(R.id.tv_slot_time), "the checkout page")).performClick();
        // The slot list lives in the most recent dialog; null is returned until that dialog and
        // its list exist.
        RecyclerView slots = waitFor(() -> ShadowDialog.getLatestDialog() != null ? (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.slot_recycler_view) : null, "the slot step");
        // The first time row is tapped only once the list has laid out at least one child.
        waitFor(() -> slots.getChildCount() > 0 ? slots.getChildAt(0) : null, "a time").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.slot_selection_btn).performClick();

        View place = main.get().findViewById(R.id.btnCheckout);
        // Placing the order waits until the slot dialog has closed and the place-order button is
        // enabled, meaning the time was held.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && place.isEnabled() ? true : null, "the time held and place order enabled");
        place.performClick();
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("orderconfirmation"), "the order confirmation");
        // The first order the server recorded is the one this test placed, since each test has its
        // own server.
        JsonObject order = CheckoutRoutes.of(server).placedOrders().get(0);
        assertEquals("970008", order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString());
        // The order's slotId must equal the slot the server reserved for the signed-in email,
        // tying the chosen time to the order.
        assertEquals(ShoppingRoutes.of(server).reservedSlot(ShoppingConsole.EMAIL), order.get("slotId").getAsString());
    }

    @Test
    public void aResultRowsAddToCartAddsTheProductAndTheBadgeOpensTheCart() throws Exception {
        // The flag is set on the server first, so the fetch that follows picks it up. The wait
        // makes sure the retriever reports it before search opens.
        HomeRoutes.of(server).setFeatureFlag("addToCartFix", true);
        main.get().fetchFeatureFlags();
        waitFor(() -> UtilFeatureFlagRetriever.INSTANCE.isFeatureAddToCartFixEnabled() ? true : null, "the add-to-cart flag");
        main.get().findViewById(R.id.search).performClick();
        View search = ShoppingConsole.screen(main.get(), "searchflow").requireView();
        EditText box = search.findViewById(R.id.editSearch);
        box.setText("sourdough");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("Sourdough Bread|") ? true : null, "the bread in the results");
        // The add button sits inside the stepper_v2 of the first result row found in the tree.
        search.findViewById(R.id.stepper_v2).findViewById(com.dornerel.coreui.R.id.addButton).performClick();
        waitFor(() -> server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008") ? true : null, "the bread added");
        TextView count = search.findViewById(R.id.tvTotalItemCount);
        // contentEquals compares the badge's CharSequence text directly; the badge must be shown
        // and read exactly "1".
        waitFor(() -> count.isShown() && "1".contentEquals(count.getText()) ? true : null, "the badge's count");
        // Tapping the badge opens the cart, which must list the same bread.
        search.findViewById(R.id.constraintBadge).performClick();
        View cart = ShoppingConsole.screen(main.get(), "shoppingcart").requireView();
        waitFor(() -> texts(cart).contains("Sourdough Bread|") ? true : null, "the bread in the cart");
    }

    @Test
    public void aDealsAnswerWithoutAProductListShowsTheNoDealsNotice() throws Exception {
        main.get().findViewById(R.id.search).performClick();
        View search = ShoppingConsole.screen(main.get(), "searchflow").requireView();
        EditText box = search.findViewById(R.id.editSearch);
        box.setText("sourdough");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(search).contains("Sourdough Bread|") ? true : null, "the bread in the results");
        // Armed only after the first results have arrived, so it hits the request the deals toggle
        // sends and not the plain search.
        server.failNext("/bloomreach/xapi/search/products", 200); // a 200 answer that holds no product list
        search.findViewById(R.id.dealsToggle).performClick();
        View noDeals = search.findViewById(R.id.noDealsAvailableLayout);
        waitFor(() -> noDeals.isShown() ? true : null, "the no-deals notice");
    }

    @Test
    public void theSearchAdCardShowsTheAdsTitleCallToActionAndSponsoredLabel() throws Exception {
        AEMZoneUiModel ad = new AEMZoneUiModel();
        ad.setTitle("Fresh bakes daily");
        ad.setCtaText("Shop now");
        ad.setGAMBanner(true);
        // The ad is placed on the shared AEMZoneGlobalSearchUiModel before composition, so the
        // card finds it when it first draws.
        AEMZoneGlobalSearchUiModel.INSTANCE.setAemZoneUiModel(ad);
        ComposeView card = new ComposeView(main.get());
        card.setContent((c, i) -> {
            GoogleAdViewGlobalSearchKt.GoogleAdViewGlobalSearch(click -> Unit.INSTANCE, c, 0);
            return Unit.INSTANCE;
        });
        // Replacing the whole content view leaves only the card in the window, so the texts
        // checked come from the ad alone.
        main.get().setContentView(card);

        waitFor(() -> texts(card).contains("Fresh bakes daily|") ? true : null, "the ad's title");
        // The card's texts are the assertion message, so a failure shows what the card actually
        // rendered.
        assertTrue(texts(card), texts(card).contains("Shop now|") && texts(card).contains(main.get().getString(R.string.sponsored) + "|"));
    }

    /**
     * Runs main-looper tasks due within the next 50 ms of looper time. It then sleeps 20 ms of
     * real time so work off the main thread, such as server replies, can progress.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(20);
    }

    /**
     * Polls for up to 30 seconds of wall time, idling before each check, and returns the first
     * non-null value. On timeout it fails with the window's texts. fail throws, and the return
     * after it exists only because Java requires one.
     */
    private <T> T waitFor(Supplier<T> condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            idle();
            T value = condition.get();
            if (value != null) {
                return value;
            }
        }
        fail("no " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
        return null;
    }
}
