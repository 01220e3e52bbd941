/*
 * Tests the product screens against the StandInServer, with a MainActivity that start has already
 * signed in and settled on the home. Each test either opens the search screen from the app bar's
 * search icon and submits a term, or puts a fragment straight into the fragment container with
 * open. It then polls with its own waitFor, which runs the main looper in 50 ms steps until a
 * condition holds, and checks texts read from the view tree, the server's request log, dialogs or
 * started activities. One test builds product models from JSON with Gson and involves no screen at
 * all.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.model.FilterObject;
import com.dornerel.mcommerce.android.model.FilterType;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.coreui.util.Banners;
import com.dornerel.mcommerce.android.ui.AdobeRecsFragment;
import com.dornerel.mcommerce.android.ui.BaseFragment;
import com.dornerel.mcommerce.android.ui.BrandMismatchFragment;
import com.dornerel.mcommerce.android.ui.OffersFragment;
import com.dornerel.mcommerce.android.ui.PLFilterFragment;
import com.dornerel.mcommerce.android.ui.ScanNoResultFragment;
import com.google.gson.Gson;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.ShoppingRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The shopping program's product screens: search, results, product details and what they open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ProductScreensTest extends OnADevice {

    private StandInServer server;
    /**
     * Controller of the activity built in start; tests use main.get() for the activity itself.
     */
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
        // Signing in here means every test begins on the signed-in home.
        ShoppingConsole.signIn(server, main.get());
        // the home's content (its aisle zone), then the start's switch to the home's container, which
        // MainActivity runs 300 ms after it launched the home (handleBackPressForGlobalToUMA)
        waitFor(() -> screenTexts().contains(main.get().getString(R.string.browse_aisle_categories)), "the home");
        // The main looper is run 300 ms ahead, the delay named above, so later screen lookups find
        // the settled container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @After
    public void stop() {
        // Only the server is stopped; each test builds its own server and activity.
        server.stop();
    }

    @Test
    public void aSearchedTermShowsTheCatalogueProductsThatMatchIt() throws Exception {
        View search = search("milk");
        // The result count text and one product name must both appear: two products in the
        // server's catalogue match "milk".
        waitFor(() -> texts(search).contains("2 results for \"milk\"") && texts(search).contains("Whole Milk 1 gal"), "the milk products");
    }

    @Test
    public void aTermNothingMatchesShowsNoResults() throws Exception {
        View search = search("caviar");
        // The expected text is the no-results string, a space, and the term in quotes.
        waitFor(() -> texts(search).contains(main.get().getString(R.string.no_search_result1) + " \"caviar\""), "the no results view");
        assertFalse(search.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void aTappedResultOpensItsProductDetails() throws Exception {
        View search = search("sourdough");
        waitFor(() -> texts(search).contains("Sourdough Bread"), "the bread");
        ((ViewGroup) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.itemParentLayout).performClick();
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        waitFor(() -> texts(details).contains("Sourdough Bread"), "the product's details");
    }

    @Test
    public void aFailedDetailsRequestShowsTheProblemAndItsRetryShowsTheProduct() throws Exception {
        View search = search("sourdough");
        waitFor(() -> texts(search).contains("Sourdough Bread"), "the bread");
        // Armed after the results are shown, so the following details request meets the 500.
        server.failNext("/xapi/catalog/products", 500);
        ((ViewGroup) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.itemParentLayout).performClick();
        View details = ShoppingConsole.screen(main.get(), "productdetail").requireView();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the problem dialog");
        // While the problem dialog is up, the details must not show the product.
        assertFalse(texts(details).contains("Sourdough Bread"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After the positive button, the details must load the product.
        waitFor(() -> texts(details).contains("Sourdough Bread"), "the product's details");
    }

    @Test
    public void anOutOfStockResultsViewSimilarShowsTheOtherProductsOfItsAisle() throws Exception {
        // The product is set out of stock on the server before the search, and the first row's
        // view similar link is tapped.
        ShoppingRoutes.of(server).setOutOfStock("970004", true);
        View search = search("whole milk");
        waitFor(() -> texts(search).contains("Whole Milk 1 gal"), "the milk");
        ((ViewGroup) search.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.tv_view_similar_redesign).performClick();
        View similar = ShoppingConsole.screen(main.get(), "shopbyaislepod").requireView();
        waitFor(() -> texts(similar).contains("Reduced Fat 2% Milk 1 gal"), "the other milk");
        // The aisle screen must list the other milk and leave out the out-of-stock one.
        assertFalse(texts(similar).contains("Whole Milk 1 gal"));
    }

    @Test
    public void theHomesViewAllRecommendationsListsTheRecommendedProducts() throws Exception {
        View recs = open(AdobeRecsFragment.newInstance("Picked for you", "home-recs", "home"), "listOfAllAdobeRecommandations").requireView();
        waitFor(() -> texts(recs).contains("Bananas"), "the recommended products");
        // Besides showing the products, the screen must have requested the carousel with
        // mbox=home-recs.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/recommendations/carousel") && r.contains("mbox=home-recs")));
    }

    @Test
    public void aStoreOfAnotherBannerOffersThatBannersApp() throws Exception {
        main.get().findViewById(R.id.search).performClick();
        BaseFragment shown = (BaseFragment) ShoppingConsole.screen(main.get(), "searchflow");
        // as the service type screen opens it for a store of another banner
        shown.openBannerMismatchFragment("Carrs", false, true, false, "delivery", false, false);
        // The mismatch screen is found with its class name as the tag.
        View mismatch = ShoppingConsole.screen(main.get(), BrandMismatchFragment.class.getName()).requireView();

        mismatch.findViewById(R.id.button_shop).performClick();

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // Its shop button must start an activity for the store listing page of the other banner's
        // app package.
        assertEquals("market://details?id=" + Banners.CARRS.getUmaPackageId(), next.getDataString());
    }

    @Test
    public void theAisleFilterStartsOnAllAislesAndSavesTheChosenAisle() throws Exception {
        ArrayList<FilterObject> aisles = new ArrayList<>();
        // The first entry uses the all aisles string; none is built as selected, yet row 0 is
        // expected checked below.
        for (String name : new String[]{main.get().getString(R.string.all_ailse), "Milk", "Eggs"}) {
            aisles.add(new FilterObject.FilterObjectBuilder(name, FilterType.FILTER_AISLE_NAME, false).build());
        }
        Bundle args = new Bundle();
        args.putSerializable(PLFilterFragment.ARG_FILTER, aisles);
        PLFilterFragment filter = new PLFilterFragment();
        filter.setArguments(args);
        // A one-element array, so the listener lambda can write the reported position.
        int[] saved = {-1};
        filter.setFilterSelectionListener(position -> saved[0] = position);
        View screen = open(filter, "plfilter").requireView();
        RecyclerView rows = screen.findViewById(R.id.filter_recycler_view);
        // All three rows must be laid out before row 0's checked state is read.
        waitFor(() -> rows.getChildCount() == 3, "the aisle rows");
        assertTrue(((Checkable) rows.getChildAt(0)).isChecked());

        rows.getChildAt(1).performClick();
        screen.findViewById(R.id.tvSave).performClick();

        // Tapping row 1 (Milk) and saving reports position 1, and the filter screen is popped from
        // the back stack.
        assertEquals(1, saved[0]);
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("plfilter") == null, "the filter screen to close");
    }

    @Test
    public void theOffersScreenListsTheProductsOffers() throws Exception {
        OfferObject offer = new OfferObject();
        offer.setId("ofr-1");
        offer.setTitle("$1.00 OFF");
        offer.setDesc("On any Sourdough Bread");
        Bundle args = new Bundle();
        // The offers go in as a JSON list under "availableOffers", alongside the product id.
        args.putString("availableOffers", new Gson().toJson(Collections.singletonList(offer)));
        args.putString("productID", "970008");
        OffersFragment offers = new OffersFragment();
        offers.setArguments(args);
        View screen = open(offers, "offers").requireView();
        // texts() joins each TextView's text with "|", so title and description must be adjacent
        // text views in this order.
        waitFor(() -> texts(screen).contains("$1.00 OFF|On any Sourdough Bread"), "the offer");
    }

    /** A catalogue product on a buy-one-get-one promotion, made into a product as the scan and clipped deals screens do: it keeps its offer. */
    @Test
    public void aCatalogueProductOnABuyOneGetOneKeepsItsOffer() {
        // Gson's fromJson reads this relaxed JSON, with unquoted names and single quotes.
        com.dornerel.mcommerce.android.model.catalog.CatalogProduct bread = new Gson().fromJson("{bpnId:'970008',name:'Sourdough Bread',"
                + "primaryUpc:'4011',priceInfo:{price:'3.99'},promotion:{promoType:'B',promoText:'Buy 1 Get 1 Free'}}",
                com.dornerel.mcommerce.android.model.catalog.CatalogProduct.class);
        // The inner parse builds a product from the catalogue product with view type PRODUCT, and
        // the outer parse takes that result; the offer must survive both.
        ProductModel product = ProductModel.parse(ProductModel.parse(bread, ProductModel.ViewType.PRODUCT));
        // A null offers list gives null, so the test fails on the assertion rather than with a
        // NullPointerException.
        assertEquals("Buy 1 Get 1 Free", product.getOffers() == null ? null : product.getOffers().get(0).getPromoText());
    }

    @Test
    public void aScanWithNoResultSaysTheItemWasNotFound() throws Exception {
        View screen = open(new ScanNoResultFragment(), "scanNoResult").requireView();
        // The screen's only check: the result text equals the scan not found string.
        assertEquals(main.get().getString(R.string.scan_not_found), ((TextView) screen.findViewById(R.id.txt_scan_result)).getText().toString());
    }

    /**
     * Shows a screen whose opener the running program does not reach (OffersFragment,
     * PLFilterFragment and ScanNoResultFragment have none; AdobeRecsFragment's is the older home's
     * view-all) as that opener or MainActivity's search icon does: in the fragment container, on the
     * back stack under its tag.
     */
    private Fragment open(Fragment screen, String tag) throws InterruptedException {
        // The fragment replaces the container's content and is put on the back stack under the
        // same tag, so a screen closing itself shows up as that tag disappearing; commit runs
        // later, on the main looper.
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen, tag)
                .addToBackStack(tag).commit();
        // The fragment is returned once it is found under its tag.
        return ShoppingConsole.screen(main.get(), tag);
    }

    /**
     * Opens the search screen from the app bar's search icon, taps the box, types the term and
     * presses the keyboard's search key.
     */
    private View search(String term) throws Exception {
        main.get().findViewById(R.id.search).performClick();
        View screen = ShoppingConsole.screen(main.get(), "searchflow").requireView();
        EditText box = screen.findViewById(R.id.editSearch);
        // Touch mode is set before the focus request, matching a window that has seen a tap.
        inTouchMode(box);
        box.requestFocus();
        box.setText(term);
        // The keyboard's search action submits the typed term; the screen's view is returned for
        // reading results.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    /** The window is in touch mode, as after the user's first tap (Robolectric starts it out of it). */
    private static void inTouchMode(View v) throws ReflectiveOperationException {
        // Both fields are hidden platform fields read by reflection: a renamed field throws
        // NoSuchFieldException, and a view not yet attached gives a null info and a
        // NullPointerException below.
        java.lang.reflect.Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(v);
        java.lang.reflect.Field touch = info.getClass().getDeclaredField("mInTouchMode");
        touch.setAccessible(true);
        touch.setBoolean(info, true);
    }

    private String screenTexts() {
        // The whole window's texts, joined by "|"; they are also put into waitFor's failure
        // message.
        return texts(main.get().getWindow().getDecorView());
    }

    /** Runs the main looper while background calls go on, until the condition holds (30 s at most). */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The limit is real time, 30 000 ms. Each pass sleeps 20 ms so background threads can
        // work, then runs the looper 50 ms ahead, and only then checks the condition, so even a
        // condition that already holds costs one pass.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Reached only when time runs out; the message names what was awaited and lists everything
        // the screen shows.
        fail("waited in vain for " + what + "; the screen shows " + screenTexts());
    }
}
