/*
 * Drives the shopping program's MainActivity under Robolectric against a server started for each
 * test, and checks what the signed-in home shows and where its banners, tiles, header entries and
 * deep links lead. Each test gets a fresh server from start, which also seeds two home zones. Most
 * tests then build the activity through home and poll the UI with waitFor, which advances the main
 * looper between checks. The helpers find views by text in classic views (press, scrolledTo) and
 * in Compose semantics (tap, node), and find fragments through nested fragment managers (find,
 * shown). A few tests bind view holders or call a handler directly instead of going through the
 * home.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.collect;
import static start.Ui.openDialog;
import static start.Ui.viewWithText;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding;
import com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding;
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding;
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule;
import com.dornerel.mcommerce.android.nwhandler.NetworkError;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.gg.uma.api.util.Utils;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.common.UMAWebviewFragment;
import com.gg.uma.common.container.HomeContainerFragment;
import com.gg.uma.feature.aemwebmobile.handler.HandlerAemWebMobile;
import com.gg.uma.feature.aemwebmobile.response.AppWebMobileConfResponse;
import com.gg.uma.common.container.ProductDetailsContainerFragment;
import com.gg.uma.common.container.ProductListContainerFragment;
import com.gg.uma.feature.browse.ui.CategoriesV2BottomSheet;
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder;
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneFlexModuleTwoEqualHorizontalViewHolder;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.gg.uma.feature.flipp.ui.FlyerListingFragment;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.util.Constants;
import com.dornerel.mcommerce.android.util.IntentsConstants;
import com.gg.uma.feature.itemdetails.ui.TwoWayChatToolTipDialogFragment;
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment;
import com.gg.uma.feature.productdetail.ui.Prop65WarnBottomSheetFragment;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.gg.uma.feature.reviews.ReviewsVideoPlayerFragment;
import com.gg.uma.feature.reviews.model.ReviewMediaUiModel;
import com.gg.uma.feature.reward.ui.RewardFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.gg.uma.feature.storedetails.view.StoreDetailsFragment;
import com.gg.uma.feature.yourorder.ui.YourOrderActivity;
import com.gg.uma.util.DeepLinkMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.ReviewRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The UMA home of the shopping program, signed in: its AEM zones from the content system, and the screens a zone's banner opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class HomeZonesTest extends OnADevice {

    /**
     * Replaced by each test's start and stopped by stop, so routes, failures and recorded requests
     * never carry over between tests.
     */
    private StandInServer server;
    /**
     * Set by home() or by a test that builds the activity itself; the helpers all read the current
     * activity through it.
     */
    private ActivityController<MainActivity> main;

    /**
     * The server must be started and its url handed to the app before any test builds
     * MainActivity, so the activity's requests go to it. The zones are seeded here, before the
     * activity exists, so the home's first zone fetch already sees them.
     */
    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        HomeRoutes home = HomeRoutes.of(server);
        // The carousel zone is a mobile-banner-carousel whose containerItems hold two banners:
        // "Soup season" links to search with query soup, and "Hot cocoa nights" links to product
        // details for 970011. zone() wraps the object in a one-element JsonArray.
        home.setZone("home", 4, zone("{\"type\": \"mobile-banner-carousel\", \"designType\": \"carouselMediumBanner\", \"headerTitle\": \"Winter warmers\", \"containerItems\": ["
                + banner("mediumBannerTextPlateWithTransparent", "Soup season", "search", "soup") + ", "
                + banner("mediumBannerTextPlateWithTransparent", "Hot cocoa nights", "productdetails", "970011") + "]}"));
        // A single medium banner whose call to action opens product 970010, the coffee that
        // several tests press.
        home.setZone("home", 3, zone(banner("mediumBanner", "Coffee for cold mornings", "productdetails", "970010")));
    }

    /**
     * Stopping after each test lets the next start begin with a new server, free of this test's
     * zones, failures and recorded requests.
     */
    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHomeShowsTheZonesOfTheContentSystem() throws Exception {
        home();
        // "Groceries delivered" is not among the banners start seeds, so this wait shows the home
        // lists the server's other content as well as the seeded zones.
        waitFor(() -> scrolledTo("Groceries delivered"), "the zone's banner");
        // The trailing "|" ties the match to the end of the header's text in screenTexts, as
        // elsewhere in this class, so a longer text that only begins with those words does not
        // pass.
        waitFor(() -> scrolledTo("Soup season") && screenTexts().contains("Hot cocoa nights") && screenTexts().contains("Winter warmers|"),
                "the zone's banner carousel, its header and its banners");
        // a carousel banner's call to action (its link type and link) opens the product it names
        press("Hot cocoa nights");
        // detailsShown only checks for the container; the product name shows the container holds
        // the cocoa that banner 970011 names, not some other product.
        waitFor(() -> detailsShown() && screenTexts().contains("Hot Cocoa Mix"), "the cocoa's details");
    }

    @Test
    public void aBannerLinkingToAProductOpensItsDetails() throws Exception {
        home();
        press("Coffee for cold mornings");
        // The same check as the carousel's, for a single-banner zone: the product name tells the
        // coffee page from any other details page.
        waitFor(() -> detailsShown() && screenTexts().contains("Ground Coffee Medium Roast"), "the coffee's details");
    }

    /**
     * The Prop 65 warning sheet. No screen of the build opens it: it is shown over a product's details as that page
     * would, with the warning under "propWarning" (the key the sheet reads).
     */
    @Test
    public void theProp65SheetShowsTheWarningAndItsCloseButtonDismissesIt() throws Exception {
        String warning = "This product can expose you to chemicals known to the State of California to cause cancer.";
        home();
        press("Coffee for cold mornings");
        waitFor(() -> details() != null && screenTexts().contains("Ground Coffee Medium Roast"), "the coffee's details");
        // Arguments are set before show, because the sheet takes its message from the
        // "propWarning" argument when it builds its view.
        Prop65WarnBottomSheetFragment sheet = Prop65WarnBottomSheetFragment.Companion.getInstance();
        Bundle args = new Bundle();
        args.putString("propWarning", warning);
        sheet.setArguments(args);
        // Shown in the details page's child fragment manager, so the sheet belongs to that page;
        // the earlier wait already made details() non-null.
        sheet.show(details().getChildFragmentManager(), Prop65WarnBottomSheetFragment.Companion.getTAG());
        // getDialog() is only reached after isResumed, so the dialog exists by then. contentEquals
        // compares the String with whatever CharSequence the TextView holds, a Spanned included,
        // character for character.
        waitFor(() -> sheet.isResumed() && sheet.getDialog().isShowing()
                && warning.contentEquals(((TextView) sheet.requireView().findViewById(R.id.prop65_message_tv)).getText()), "the warning");
        sheet.requireView().findViewById(R.id.iv_close).performClick();
        // The sheet is gone once it is no longer added; the details page must still be there, so
        // close dismissed only the sheet.
        waitFor(() -> !sheet.isAdded() && details() != null, "the details again");
    }

    /**
     * A review's video page. No screen of the build opens it: it is added over a product's details where MainActivity's
     * back handling looks for it (fragment_container, on the back stack). "Helpful" reaches the reviews service.
     */
    @Test
    public void theReviewVideoPagesHelpfulVoteReachesTheReviewsServiceAndCloseGoesBack() throws Exception {
        home();
        press("Coffee for cold mornings");
        waitFor(() -> details() != null, "the coffee's details");
        ReviewsVideoPlayerFragment player = ReviewsVideoPlayerFragment.Companion.getInstance();
        Bundle args = new Bundle();
        // The card carries review id ugc-7001 and one video item served under the test server's
        // /media path; that id is what the vote below must carry.
        args.putParcelable("reviewsUiModel", new ReviewCardUiModel("ugc-7001", "2026-11-30T10:00:00Z",
                Collections.singletonList(new ReviewMediaUiModel("m-1", "video", server.url() + "/media/m-1.mp4")), 0));
        player.setArguments(args);
        // commit only schedules the transaction; the following waitFor idles the looper so it
        // runs.
        main.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, player, ReviewsVideoPlayerFragment.Companion.getTAG())
                .addToBackStack(ReviewsVideoPlayerFragment.Companion.getTAG()).commit();
        // The card binding is read only after isResumed, through the short-circuit &&, because it
        // exists only once the player's view is created.
        waitFor(() -> player.isResumed() && player.reviewCardBinding.cardReview.getBinding().btnVote.isShown(), "the review's card");

        player.reviewCardBinding.cardReview.getBinding().btnVote.performClick();
        waitFor(() -> player.reviewCardBinding.cardReview.getBinding().tvThankYou.isShown(), "the thanks for the vote");
        // The vote must have reached the server exactly once: a duplicate vote or none fails the
        // size check. Its JSON body must name the review's ugcId and voteType helpful.
        List<JsonObject> votes = ReviewRoutes.of(server).votes();
        assertEquals(1, votes.size());
        assertEquals("ugc-7001", votes.get(0).get("ugcId").getAsString());
        assertEquals("helpful", votes.get(0).get("voteType").getAsString());

        // Close must pop the player off the back stack and leave the details page showing
        // underneath.
        player.requireView().findViewById(R.id.closeImg).performClick();
        waitFor(() -> !player.isAdded() && details() != null, "the details again");
    }

    /**
     * The two-way chat tooltip's video. Its one caller, YourOrderFragment, shows it when the order tooltip's "next"
     * reaches YourOrderViewModel.onClickToolTipNext, which nothing in the order screen's list calls: shown here as
     * YourOrderFragment.showTwoWayChatToolTipVideo shows it. "Done" closes it, tells its listener and opens the orders.
     */
    @Test
    public void theChatTooltipVideosDoneClosesItAndOpensTheOrders() throws Exception {
        home();
        TwoWayChatToolTipDialogFragment video = new TwoWayChatToolTipDialogFragment();
        // A one-element array, because the lambda can only capture effectively final locals; it
        // counts the listener's calls, which must end at exactly one.
        int[] done = {0};
        video.setToolTipVideoListener(() -> done[0]++);
        video.show(main.get().getSupportFragmentManager(), TwoWayChatToolTipDialogFragment.class.toString());
        // The dialog is only read after isResumed, so getDialog() is not null when it is checked.
        waitFor(() -> video.isResumed() && video.getDialog().isShowing(), "the tooltip's video");
        CharSequence notice = ((TextView) video.requireView().findViewById(R.id.text_view_privacy_notice)).getText();
        // The cast to Spanned throws ClassCastException if the notice is plain text. Exactly one
        // ClickableSpan must be present, and the slice it covers must equal the privacy-policy
        // link string.
        ClickableSpan[] links = ((Spanned) notice).getSpans(0, notice.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(main.get().getString(R.string.chat_privacy_policy_url_text_tool_tip),
                notice.subSequence(((Spanned) notice).getSpanStart(links[0]), ((Spanned) notice).getSpanEnd(links[0])).toString());

        video.requireView().findViewById(R.id.button_done).performClick();
        waitFor(() -> !video.isAdded(), "the video closed");
        assertEquals(1, done[0]);
        Intent orders;
        // Started intents queue up on the shadow activity. This drains them one at a time,
        // skipping any other activity started on the way, until it reaches YourOrderActivity's
        // intent or the end of the queue (null).
        do {
            orders = shadowOf(main.get()).getNextStartedActivity();
        } while (orders != null && !YourOrderActivity.class.getName().equals(orders.getComponent().getClassName()));
        assertTrue("the orders started", orders != null);
        // The default of -1 makes a missing SELECTED_TAB_INDEX extra fail against ORDERS_INDEX.
        assertEquals(YourOrderActivity.ORDERS_INDEX, orders.getIntExtra(IntentsConstants.SELECTED_TAB_INDEX, -1));
    }

    /**
     * The home's aisles: their "View all" opens the categories sheet with the home's aisles (the shop tab that would show
     * it too is an empty stand-in). An aisle opens its product list over the tabs, with its name and place in the sheet.
     */
    @Test
    public void theAislesViewAllOpensTheCategoriesSheetAndAnAisleItsProductList() throws Exception {
        home();
        // tap runs inside the wait, so it is retried on every turn until the Compose "View all" is
        // in the tree. The && keeps it from being tried before the aisles row has been scrolled
        // to.
        waitFor(() -> scrolledTo("Dairy, Eggs & Cheese") && tap(main.get().getWindow().getDecorView(), "View all"), "the aisles' view all");
        // The lambda stores find's result in the array so the steps after the wait can use the
        // same sheet.
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> (sheet[0] = find(main.get().getSupportFragmentManager(), CategoriesV2BottomSheet.class)) != null
                && viewWithText(sheet[0].requireView(), "Dairy, Eggs & Cheese") != null
                && viewWithText(sheet[0].requireView(), "Fruits & Vegetables") != null, "the sheet's aisles");
        // Clicks the dairy aisle's own view in the sheet, found by its text.
        viewWithText(sheet[0].requireView(), "Dairy, Eggs & Cheese").performClick();
        // The sheet must be dismissed and the product list container resumed; both are polled
        // together.
        waitFor(() -> !sheet[0].isAdded() && find(main.get().getSupportFragmentManager(), ProductListContainerFragment.class) != null,
                "the dairy's product list");
        Bundle args = find(main.get().getSupportFragmentManager(), ProductListContainerFragment.class).requireArguments();
        // selectionarg1 carries the aisle's name and selectedPosition its place in the sheet; the
        // dairy aisle must arrive as position 2.
        assertEquals("Dairy, Eggs & Cheese", args.getString("selectionarg1"));
        assertEquals(2, args.getInt("selectedPosition"));
        waitFor(() -> screenTexts().contains("Whole Milk 1 gal|"), "the dairy's products");
    }

    @Test
    public void aCategoriesSheetTheSystemRecreatesCloses() {
        // Built without signing in and without home(): only a host activity for the sheet is
        // needed.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Created through the FragmentFactory with no arguments, the way the system recreates a
        // fragment from saved state, and not through a factory method that would set arguments.
        CategoriesV2BottomSheet sheet = (CategoriesV2BottomSheet) main.get().getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), CategoriesV2BottomSheet.class.getName());
        sheet.show(main.get().getSupportFragmentManager(), "recreated");
        // idle runs the pending show transaction and whatever the sheet does as it is created; by
        // then the sheet must have removed itself.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isAdded());
    }

    /** A failed welcome-offer fetch tells its delegate once, with the shipped fallback read. */
    @Test
    public void aFailedWelcomeOfferFetchTellsTheDelegateOnce() {
        List<String> told = new ArrayList<>();
        // The delegate only records which callback ran. returnError is called directly with a 503
        // error.
        new HandlerAemWebMobile(new NWHandlerBaseNetworkModule.Delegate<AppWebMobileConfResponse>() {
            @Override public void onSuccess(AppWebMobileConfResponse response) { told.add("ok"); }
            @Override public void onError(NetworkError error) { told.add("error"); }
        }).returnError(new BaseNetworkError("down", 503));

        // List.of equality checks count and order together: exactly one error and no success.
        assertEquals(List.of("error"), told);
    }

    /** A deals row that a zone without deals collapsed shows the next zone's deals at its own height. */
    @Test
    public void aDealsRowReusedAfterAZoneWithoutDealsShowsItsDeals() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // Inflated with the content view as parent for its layout params, but not attached
        // (false).
        ViewholderAemZoneDealCarouselBinding row = ViewholderAemZoneDealCarouselBinding.inflate(LayoutInflater.from(main.get()), content, false);
        // The height as inflated, which the row must have again after the second bind.
        int height = row.clCarouselLayout.getLayoutParams().height;
        // The empty anonymous OnClick compiles only because every method it declares has a default
        // body.
        AEMZoneDealCarouselViewHolder holder = new AEMZoneDealCarouselViewHolder(row, new OnClick<BaseUiModel>() { });
        // A zone with no deal list is bound first; this is the case that collapses the row.
        holder.onBindData(new AEMZoneUiModel());
        AEMZoneUiModel deals = new AEMZoneUiModel();
        deals.setDealList(List.of(new DealUiModel()));
        // The same holder is rebound with one deal, as a RecyclerView reuses a row for the next
        // zone.
        holder.onBindData(deals);

        assertEquals(View.VISIBLE, row.clCarouselLayout.getVisibility());
        // Visibility and the inflated height must both be back, not just one of them.
        assertEquals(height, row.clCarouselLayout.getLayoutParams().height);
    }

    /** An aisle's tile on the home opens the aisle's products from the catalogue (no other aisle's); a card opens its product. */
    @Test
    public void anAislesTileOpensItsProductsAndACardItsProduct() throws Exception {
        home();
        // The scroll and the tap on the aisle's Compose tile are retried together until the tile
        // is found and tapped.
        waitFor(() -> scrolledTo("Fruits & Vegetables") && tap(main.get().getWindow().getDecorView(), "Fruits & Vegetables"), "the aisle's tile");
        RecyclerView[] products = new RecyclerView[1];
        // aemzone_rv is looked up in the whole activity. Exactly three items means no other
        // aisle's products were added to the list.
        waitFor(() -> (products[0] = main.get().findViewById(R.id.aemzone_rv)) != null && products[0].getAdapter() != null
                && products[0].getAdapter().getItemCount() == 3 && screenTexts().contains("Bananas|"), "the aisle's three products");
        // findViewById returns the first itemParentLayout in tree order, and the following wait
        // expects it to be the bananas card.
        products[0].findViewById(R.id.itemParentLayout).performClick();
        // The page must show both the freshness note and the product name, in that order.
        waitFor(() -> details() != null && screenTexts().contains("Guaranteed fresh|Bananas|"), "the bananas' page");
    }

    /** An aisle's push (its category id and title) opens the aisle's products (no other aisle's) under the aisle's name. */
    @Test
    public void anAislesPushOpensItsProductsUnderItsName() throws Exception {
        home();
        // The trailing pairs give the push's category id 1 and its screen title; the leading
        // strings are passed as they stand.
        ShoppingConsole.tapPush(main, "aisles", "Fresh", "Fresh fruits", "categoryId", "1", "screentitle", "Fruits & Vegetables");
        RecyclerView[] products = new RecyclerView[1];
        // The ProductListL2Fragment must be resumed and unhidden, and its list must hold exactly
        // three products, no other aisle's.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProductListL2Fragment.class) != null
                && (products[0] = main.get().findViewById(R.id.aemzone_rv)) != null && products[0].getAdapter() != null
                && products[0].getAdapter().getItemCount() == 3, "the aisle's three products");
        // The app bar title must be the push's screentitle value.
        assertEquals("Fruits & Vegetables", ((TextView) find(main.get().getSupportFragmentManager(), ProductListL2Fragment.class)
                .requireView().findViewById(R.id.tv_app_bar_title)).getText().toString());
    }

    /** A kitchen recipe's tile opens the recipe's page (the url its tile carries) in the home tab, under its name. */
    @Test
    public void aKitchenRecipeOpensItsPage() throws Exception {
        home();
        // Scrolls to the recipe tile and taps it in one retried step.
        waitFor(() -> scrolledTo("Chicken noodle soup") && tap(main.get().getWindow().getDecorView(), "Chicken noodle soup"), "the recipe");
        // The current screen must be the web view fragment, and its title must be the recipe's
        // name.
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof UMAWebviewFragment
                && screenTexts().contains("Chicken noodle soup|"), "the recipe's page");
        WebView page = Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()).requireView().findViewById(R.id.umaWebview);
        // Only the end of the path is checked, since the host is the test server's url. The
        // assertion message is the loaded url itself, so a failure shows what was loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/xapi/recipes/page/r1"));
    }

    /** Back on the home leaves the program (the dashboard is the first screen of its stack), the container is not emptied. */
    @Test
    public void backOnTheHomeLeavesTheProgram() throws Exception {
        home();
        // Waits until the home itself is the displayed screen, so Back reaches it and not a screen
        // still being added.
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment, "the home screen");
        main.get().onBackPressed();
        // Checked right after Back with no wait, so finishing must have started within the call
        // itself.
        assertTrue(main.get().isFinishing());
    }

    /**
     * The home header's address opens the store picker at the home's zip; a store chosen and its change confirmed becomes
     * the shopper's store, and its pickup slots follow; a slot reserved, the header shows the new store.
     */
    @Test
    public void theHeadersAddressChangesThePickupStore() throws Exception {
        home();
        // Taps the header's Compose address text once it is in the tree.
        waitFor(() -> tap(main.get().getWindow().getDecorView(), "100 Main St"), "the header's address");
        Fragment[] picker = new Fragment[1];
        // The picker counts as ready only once the Dublin store's card is listed.
        waitFor(() -> (picker[0] = find(main.get().getSupportFragmentManager(), CheckoutStorePickerFragment.class)) != null
                && viewWithText(picker[0].requireView(), "Dublin, CA 94568") != null, "the stores near the home's zip");
        // The picker must receive the home's zip under ACCOUNT_ADD_ADDRESS_BOOK.
        assertEquals(ShoppingConsole.ZIP, picker[0].requireArguments().getString("ACCOUNT_ADD_ADDRESS_BOOK"));
        View card = viewWithText(picker[0].requireView(), "Dublin, CA 94568");
        // The address text view is not itself clickable; climbing its parents reaches the
        // clickable card. The loop expects some ancestor to be clickable.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        // The store change must first be confirmed in an AlertDialog; its positive button accepts
        // the change.
        waitFor(() -> openDialog() instanceof AlertDialog, "the store change's confirmation");
        ((AlertDialog) openDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The change has taken effect once UserPreferences holds store 1002 and the slot step is
        // resumed.
        waitFor(() -> "1002".equals(new UserPreferences(main.get()).getStoreId())
                && find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class) != null, "the new store's slots");
        // a slot reserved closes the sheet: the home's header shows the new store
        View step = find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class).requireView();
        RecyclerView slots = step.findViewById(R.id.slot_recycler_view);
        // Slot rows appear only after the slot list has been filled, so the wait runs before a row
        // is picked.
        waitFor(() -> slots.getChildCount() > 0, "a slot");
        // The first slot row is chosen, then confirmed with the selection button. The header must
        // then list the new store's address, with "|" on both sides so the match covers the whole
        // text.
        slots.getChildAt(0).performClick();
        step.findViewById(R.id.slot_selection_btn).performClick();
        waitFor(() -> start.Ui.texts(main.get().findViewById(R.id.home_header_compose_view)).contains("|4440 Tassajara Rd, Dublin, CA 94568|"),
                "the new store in the header");
    }

    /**
     * The store picker's info button opens the store's details: its address and its hours by day. Back shows the picker
     * again, whose own Back goes home.
     */
    @Test
    public void theStorePickersInfoOpensTheStoresDetails() throws Exception {
        home();
        waitFor(() -> tap(main.get().getWindow().getDecorView(), "100 Main St"), "the header's address");
        Fragment[] picker = new Fragment[1];
        waitFor(() -> (picker[0] = find(main.get().getSupportFragmentManager(), CheckoutStorePickerFragment.class)) != null
                && viewWithText(picker[0].requireView(), "Dublin, CA 94568") != null, "the stores near the home's zip");
        View card = viewWithText(picker[0].requireView(), "Dublin, CA 94568");
        // Climbs from the address text until the ancestor's subtree holds the store's info button,
        // so the button belongs to that store's card.
        while (card.findViewById(R.id.store_info_button_layout) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.store_info_button_layout).performClick();
        Fragment[] details = new Fragment[1];
        waitFor(() -> (details[0] = find(main.get().getSupportFragmentManager(), StoreDetailsFragment.class)) != null
                && details[0].isResumed() && start.Ui.texts(details[0].requireView()).contains("Monday|0600 - 2300"), "the store's hours");
        // The address is split into street and city lines, each matched with its separators.
        assertTrue(start.Ui.texts(details[0].requireView()).contains("|4440 Tassajara Rd |Dublin, CA 94568|"));
        // The first Back pops the details. The picker must come back resumed and the activity must
        // not be finishing.
        main.get().onBackPressed();
        waitFor(() -> (picker[0] = find(main.get().getSupportFragmentManager(), CheckoutStorePickerFragment.class)) != null
                && picker[0].isResumed() && viewWithText(picker[0].requireView(), "Dublin, CA 94568") != null, "the store picker again");
        assertFalse(main.get().isFinishing());
        // The picker's own Back must then lead to the home screen.
        main.get().onBackPressed();
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment, "the home screen");
    }

    /** The home header's reserve-time entry ("Select" while no time is reserved) opens the slot step of a prebook at the home's zip. */
    @Test
    public void theHeadersReserveTimeEntryOpensTheSlotStepAtTheHomesZip() throws Exception {
        home();
        // The entry is found by the select string resource, the label shown while no time is
        // reserved.
        waitFor(() -> tap(main.get().getWindow().getDecorView(), main.get().getString(R.string.select)), "the header's reserve-time entry");
        waitFor(() -> find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class) != null, "the slot step");
        Bundle args = find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class).requireArguments();
        // The reserve-time entry must open the slot step with ARG_MODE 2 and the home's zip.
        assertEquals(2, args.getInt("ARG_MODE"));
        assertEquals(ShoppingConsole.ZIP, args.getString("ARG_ZIP_CODE"));
    }

    /** The weekly ad link ("weeklyad") opens the flyer list, which shows the flyer of the user's store and its dates. */
    @Test
    public void theWeeklyAdLinkOpensTheFlyersOfTheUsersStore() throws Exception {
        home();
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment, "the home screen");
        Fragment home = Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get());
        // Calls the deep-link map directly, with the home fragment, its view and the dashboard,
        // and no extra parameters.
        DeepLinkMap.INSTANCE.deepLinkNavigation("weeklyad", home.getView(), home, (DashBoardFragment) ShoppingConsole.screen(main.get(), "home"),
                Collections.emptyMap(), null);
        // The expected range runs from yesterday to a week from today. Each end is formatted as an
        // abbreviated month and a day in the US locale, and the two are joined by " - ".
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("MMM d", java.util.Locale.US);
        String dates = java.time.LocalDate.now().minusDays(1).format(day) + " - " + java.time.LocalDate.now().plusDays(7).format(day);
        waitFor(() -> find(main.get().getSupportFragmentManager(), FlyerListingFragment.class) != null
                && screenTexts().contains("Weekly ad, store " + ShoppingConsole.STORE_ID + "|" + dates + "|"), "the store's flyer in the list");
        // The flyers must have been requested for the user's store id, as this exact request line
        // among those the server records.
        assertTrue(server.requests().contains("GET /xapi/flipp/flyers?storeId=" + ShoppingConsole.STORE_ID));
    }

    /**
     * The in-store home's rewards link (its caller in the in-store home is in no file: called as that home would, from
     * the home screen with "is_from" set to the in-store home) opens the rewards in the home tab's graph; Back returns home.
     */
    @Test
    public void theInStoreHomesRewardsLinkOpensTheRewardsInTheHomeTab() throws Exception {
        home();
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment, "the home screen");
        Fragment home = Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get());
        // The single entry sets is_from to the in-store home value, as that home's caller would.
        DeepLinkMap.INSTANCE.deepLinkNavigation("rewards", home.getView(), home, (DashBoardFragment) ShoppingConsole.screen(main.get(), "home"),
                Collections.singletonMap(Constants.Companion.getIS_FROM(), Constants.Companion.getISM_HOME()), null);
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof RewardFragment
                && Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()).isResumed(), "the rewards in the home tab");
        Fragment rewards = Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get());
        // The rewards must sit inside the home tab's container and carry FLOW_ARG true.
        assertTrue(rewards.getParentFragment() instanceof HomeContainerFragment);
        assertTrue(rewards.requireArguments().getBoolean("FLOW_ARG"));
        // Back goes through the OnBackPressedDispatcher, so it is handled by the callbacks
        // registered with it.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment, "the home again");
    }

    /** An order in progress whose history answers after the home's sections were built (as on a loaded machine) joins the home's list. */
    @Test
    public void anOrderHistoryAnsweredLateJoinsTheHomeAsTheOrderCarousel() throws Exception {
        home();
        waitFor(() -> scrolledTo("Groceries delivered"), "the home's sections");
        // The order is added only after the home's sections showed. It is placed for the signed-in
        // user's customer id, as number 70001 at the user's store, timed a day ahead, with status
        // CREATED.
        HomeRoutes.of(server).addOrder(AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId, "70001",
                ShoppingConsole.STORE_ID, true, 42.50, java.time.LocalDateTime.now().plusDays(1), 2, "CREATED");
        ((HomeFragment) Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get())).homeViewModel.fetchOrderHistoryData();
        // The carousel row shows the status before the number, as "Created|#70001|".
        waitFor(() -> scrolledTo("#70001") && screenTexts().contains("Created|#70001|"), "the order's status in the carousel");
    }

    @Test
    public void whenTheZonesFailTheHomeShowsItsAislesWithoutThem() throws Exception {
        // Every getZone request answers 500 from here on, so the home gets no zones.
        server.fail("/xapi/dnfservice/content/mobile/getZone", 500);
        home();
        // At least four getZone requests must have been made before the aisles' title is accepted;
        // the filter counts request lines ending in /getZone.
        waitFor(() -> server.requests().stream().filter(r -> r.endsWith("/getZone")).count() >= 4
                && scrolledTo(main.get().getString(R.string.browse_aisle_categories)), "the zones asked for and the aisles shown");
        // Neither the server's own banner nor the seeded carousel may appear, even after scrolling
        // through the whole list.
        assertFalse(scrolledTo("Groceries delivered") || scrolledTo("Soup season"));
    }

    /** The program's start, signed in, up to its home. */
    private void home() throws Exception {
        // setup drives the activity through create, start and resume; the new activity replaces
        // any earlier one held in main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Signs in against this test's server before the home tab is selected.
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    /** Taps the banner that shows this title (the clickable view of its row), once it is on the home. */
    private void press(String title) throws Exception {
        // Waits until the home list has scrolled the title into a row before looking up its view.
        waitFor(() -> scrolledTo(title), title);
        // Walks from the view showing the title up through its ancestors. At each level clickable
        // searches that view's whole subtree, so a clickable sibling of the text is found before a
        // more distant ancestor.
        for (View v = viewWithText(main.get().getWindow().getDecorView(), title); v != null;
             v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View clickable = clickable(v);
            if (clickable != null) {
                clickable.performClick();
                return;
            }
        }
        // Reached only when no ancestor's subtree, up to the window's root, holds a clickable,
        // shown view.
        fail("nothing to tap on " + title);
    }

    /** Taps the Compose text [text] (its clickable node) in this view's tree; false while none shows it. */
    private static boolean tap(View v, String text) {
        // Only a Compose host, a ViewRootForTest, has a semantics owner. Its unmerged tree keeps
        // each text node separate, so an exact text match can be found.
        SemanticsNode n = v instanceof ViewRootForTest ? node(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        if (n != null) {
            // Climbs from the text's node to the nearest node with an OnClick action and invokes
            // it, the click a tap would cause.
            while (!n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                n = n.getParent();
            }
            n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        // Hidden subtrees are skipped. A Compose host whose tree lacks the text is still searched
        // as a ViewGroup, for hosts nested inside it.
        if (v instanceof ViewGroup && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first search, each node before its children, for a node whose own texts, joined with
     * nothing between them, equal text exactly. A node with texts "A" and "B" matches only "AB".
     */
    private static SemanticsNode node(SemanticsNode node, String text) {
        StringBuilder own = new StringBuilder();
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> own.append(t.getText()));
        }
        if (own.toString().equals(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode n = node(child, text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /**
     * Depth-first, a view before its children: the first view in v's subtree that is both
     * clickable and shown, or null.
     */
    private static View clickable(View v) {
        if (v.isClickable() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the home's list, as the user would, until a row shows this text; false while none does. */
    private boolean scrolledTo(String text) {
        // Looked up on every call, because the home's list may not exist yet or may have been
        // rebuilt.
        RecyclerView list = main.get().findViewById(R.id.rv_home);
        // Stops at the first position whose row shows the text. A missing list, a missing adapter
        // or an empty adapter gives false at once, and waitFor then retries.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // 20 ms of looper time lets the scroll lay out the new rows before they are searched.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The row check is backed by screenTexts, which searches the whole window.
            if (viewWithText(list, text) != null || screenTexts().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the home tab shows the product details container (the screen the home's product links open). */
    private boolean detailsShown() {
        // A boolean check that also passes for a container whose own page has not resumed yet,
        // unlike details().
        return shown(main.get().getSupportFragmentManager(), ProductDetailsContainerFragment.class);
    }

    /** The product details page the home tab shows, or null. */
    private ProductDetailsFragment details() {
        return (ProductDetailsFragment) find(main.get().getSupportFragmentManager(), ProductDetailsFragment.class);
    }

    /**
     * Depth-first over the manager's fragments in list order, descending into child managers. Only
     * resumed, unhidden fragments and their children count, so a page that is hidden behind
     * another or still starting is not found.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (f.isResumed() && !f.isHidden()) {
                Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The same walk as find, but it only answers whether a match exists.
     */
    private static boolean shown(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (f.isResumed() && !f.isHidden() && (type.isInstance(f) || shown(f.getChildFragmentManager(), type))) {
                return true;
            }
        }
        return false;
    }

    /** A banner item (type mobile-banner-unit) whose call to action links to a screen (its type) for the query. */
    private static String banner(String design, String title, String linkType, String query) {
        // For example, ("mediumBanner", "Coffee for cold mornings", "productdetails", "970010")
        // gives {"type": "mobile-banner-unit", "designType": "mediumBanner", "bannerTitle":
        // "Coffee for cold mornings", "ctaText": "Shop now", "ctaLinkType": "productdetails",
        // "ctaLink": {"query": "970010"}}. The arguments are concatenated unescaped, so they must
        // not contain quotes or backslashes.
        return "{\"type\": \"mobile-banner-unit\", \"designType\": \"" + design + "\", \"bannerTitle\": \"" + title
                + "\", \"ctaText\": \"Shop now\", \"ctaLinkType\": \"" + linkType + "\", \"ctaLink\": {\"query\": \"" + query + "\"}}";
    }

    private static JsonArray zone(String item) {
        // item may be one object or several joined with commas; either way the result is the
        // zone's array.
        return JsonParser.parseString("[" + item + "]").getAsJsonArray();
    }

    /**
     * Every text in the window, in the form the tests match with "|" separators; waitFor also puts
     * it in its failure message.
     */
    private String screenTexts() {
        StringBuilder out = new StringBuilder();
        collect(main.get().getWindow().getDecorView(), out);
        return out.toString();
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // A wall-clock budget of 30 seconds. Each turn sleeps 20 ms, so there are at most 1,500
        // turns, then advances the main looper by 50 ms of its own clock before checking.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            // The real sleep gives work on other threads, such as the server answering requests,
            // time to progress between looper advances.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The message names what was awaited and lists the screen's texts as they were at the end.
        fail("waited in vain for " + what + "; the screen shows " + screenTexts());
    }

    /** A two-card row that showed an ad banner and is reused for a zone without one shows regular cards (the text plate as inflated). */
    @Test
    public void aTwoCardRowReusedAfterAnAdBannerShowsRegularCards() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // Inflated with the content view as parent for its layout params, but not attached.
        ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding row = ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding.inflate(LayoutInflater.from(main.get()), content, false);
        FlexModuleTwoEqualHorizontalAemCardBinding card = row.flexModuleTwoEqualHorizontalRightCard;
        // Records the right card's text-plate guide percent, image start constraint and image top
        // padding as inflated, the three values the regular bind must restore.
        float percent = ((ConstraintLayout.LayoutParams) card.glTextPlate.getLayoutParams()).guidePercent;
        int start = ((ConstraintLayout.LayoutParams) card.ivCardImage.getLayoutParams()).startToEnd;
        int padding = card.ivCardImage.getPaddingTop();
        AEMZoneFlexModuleTwoEqualHorizontalViewHolder holder = new AEMZoneFlexModuleTwoEqualHorizontalViewHolder(row, new OnClick<BaseUiModel>() { });
        AEMZoneUiModel ad = new AEMZoneUiModel();
        // The second item, the one for the right card, is marked as a GAM banner.
        ad.setGAMBanner(true);
        AEMZoneUiModel ads = new AEMZoneUiModel();
        ads.setContainerItems(List.of(new AEMZoneUiModel(), ad));
        holder.onBindData(ads);
        AEMZoneUiModel regular = new AEMZoneUiModel();
        regular.setContainerItems(List.of(new AEMZoneUiModel(), new AEMZoneUiModel()));
        // The same holder is rebound with two plain items, as a RecyclerView reuses a row for a
        // zone without an ad banner.
        holder.onBindData(regular);
        // Idles so anything the binds posted to the looper has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A delta of 0 means the percent must be exactly the inflated one.
        assertEquals(percent, ((ConstraintLayout.LayoutParams) card.glTextPlate.getLayoutParams()).guidePercent, 0f);
        assertEquals(start, ((ConstraintLayout.LayoutParams) card.ivCardImage.getLayoutParams()).startToEnd);
        assertEquals(padding, card.ivCardImage.getPaddingTop());
    }
}
