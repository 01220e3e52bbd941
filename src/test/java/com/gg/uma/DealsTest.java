/*
 * Drives the app's deals screens in Robolectric against a StandInServer that each test starts
 * fresh and points the app at before the main activity is built. Most tests sign in and reach the
 * deals tab through openDeals, then act on views and poll with waitFor until the server's records
 * or the shown texts change. The route helpers seed the server's data before the screens load it
 * and read back what the app sent. The private helpers at the end walk the fragment and view trees
 * depth first to find a fragment, a tab page, a list's texts or a deal card's clip button.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.laidOutTexts;
import static start.Ui.openDialog;
import static start.Ui.tapCompose;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsBinding;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.gg.uma.common.container.DealsContainerFragment;
import com.gg.uma.common.container.SearchContainerFragment;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.viewholder.SavingsViewHolder;
import com.gg.uma.feature.deals.datamapper.DealsDataMapper;
import com.gg.uma.feature.deals.ui.AllDealsFragment;
import com.gg.uma.feature.deals.ui.CategoryDetailsFragment;
import com.gg.uma.feature.deals.ui.DealsFragment;
import com.gg.uma.feature.deals.ui.RefineCouponsBottomSheetFragment;
import com.gg.uma.feature.deals.ui.viewpagerui.DealsCategoriesFragment;
import com.gg.uma.feature.deals.ui.viewpagerui.DealsForYouFragment;
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment;
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel;
import com.gg.uma.feature.loyaltyhub.deals.ui.PartnerOffersPageFragment;
import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment;
import com.gg.uma.feature.wallet.ui.ClippedDealsFragV2;
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment;
import com.gg.uma.room.RoomDataBaseProvider;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccessibilityManager;

import standin.AccountRoutes;
import standin.DealsRoutes;
import standin.HomeRoutes;
import standin.OfferRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The deals tab of the shopping program: the signed-in shopper opens it from the bottom navigation, clips a deal,
 * sees the deals for them, the categories with their deals, refines all deals, and reads the promo tab's promo codes
 * and partner offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class DealsTest extends OnADevice {

    /**
     * Title of the deal card most tests look for; it must match the server's offer text exactly,
     * since the finders compare with contentEquals.
     */
    private static final String OATS = "Crunchy Oats Cereal";
    /**
     * A new server per test, created in start and stopped in stop, so seeded offers, clips and
     * promos never carry over between tests.
     */
    private StandInServer server;
    /**
     * Built in start after the server host is set; every helper reaches the activity through
     * main.get().
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before buildActivity below, so the requests the activity makes from its first
        // lifecycle calls go to this test's server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        // Done before the activity is built, so it is set up with these in place.
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() runs the activity through create, start, postCreate, resume and visible, so
        // tests can look up its fragments and views at once.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        // Stops the server made in start; the next test's start makes another.
        server.stop();
    }

    /**
     * The oats card's clip is tapped, then the test waits for both the server recording MF1001 as
     * clipped for the console's email and the card swapping its clip layout for the
     * eligible-products text.
     */
    @Test
    public void allDealsShowTheServersOffersAndAClipIsRecorded() throws Exception {
        View clip = openDealsAndFindClip();
        // Checked before the tap, so the later wait proves a change rather than the card's first
        // state.
        assertTrue(clip.findViewById(R.id.clip_coupon_layout).isShown());
        clip.performClick();
        // Polls the server's record rather than the UI, so it passes only once the app's clip
        // request has reached OfferRoutes.
        waitFor(() -> OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"), "the clip on the server");
        waitFor(() -> !clip.findViewById(R.id.clip_coupon_layout).isShown() && clip.findViewById(R.id.tv_eligible_products).isShown(),
                "the card shown clipped");
        // the shopper has an email and a phone number on file: no profiling sheet asks for either
        assertNull(find(main.get().getSupportFragmentManager(), ProgressiveProfilingBaseFragment.class));
    }

    /**
     * A shopper with no phone number on file: their first clip opens the profiling sheet on its phone number step; the
     * number saved there gets a code, and the code typed in the code step makes it the shopper's number.
     */
    @Test
    public void aShopperWithoutAPhoneNumberIsAskedForItAtTheirFirstClip() throws Exception {
        // Registered before openDealsAndFindClip signs in, so the signed-in shopper is this
        // account; u is kept so its phone field can be read once the code is accepted.
        AccountRoutes.User u = AccountRoutes.of(server).addUser(ShoppingConsole.EMAIL, ShoppingConsole.PASSWORD, "Sam", "Shopper", null, null);
        u.zipCode = ShoppingConsole.ZIP;
        u.storeId = ShoppingConsole.STORE_ID;
        openDealsAndFindClip().performClick();
        // The phone step is recognised by this title being shown, not merely by the sheet fragment
        // existing.
        String title = main.get().getString(R.string.pp_verify_your_new_number_txt);
        // A one-element array lets the waitFor lambda hand out the sheet it found, since a lambda
        // cannot assign a local variable.
        ProgressiveProfilingBaseFragment[] sheet = new ProgressiveProfilingBaseFragment[1];
        waitFor(() -> (sheet[0] = find(main.get().getSupportFragmentManager(), ProgressiveProfilingBaseFragment.class)) != null
                && sheet[0].isResumed() && shownText(sheet[0].requireView(), title) != null, "the phone number step");
        ((FormEditText) sheet[0].requireView().findViewById(R.id.email_edit_text)).getEditTextView().setText("5550104477");
        // Save sends the number typed into the email_edit_text field, which is where this step
        // takes it; the server then records a code for that number.
        sheet[0].requireView().findViewById(R.id.save).performClick();
        // This waitFor returns the supplied value once it is not null, so code holds the code the
        // server made for the number.
        String code = waitFor(() -> HomeRoutes.of(server).factorCode("5550104477"), "the code sent");
        // The code step is a child of the sheet, so it is looked up in the sheet's child fragment
        // manager, not the activity's.
        PPOtpVerificationFragment step = waitFor(() -> find(sheet[0].getChildFragmentManager(), PPOtpVerificationFragment.class), "the code step");
        // The OTP view's first child is the EditText that takes the code.
        EditText field = (EditText) ((ViewGroup) step.requireView().findViewById(R.id.edit_text_otp)).getChildAt(0);
        field.setText(code);
        // The keyboard's done action is what submits the typed code.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The lambda gives null rather than false until the account's phone matches, keeping
        // waitFor polling on the server's record.
        waitFor(() -> "5550104477".equals(u.phone) ? true : null, "the number saved");
        // The app's own stored preference must hold the number too, not only the server.
        assertEquals("5550104477", new UserPreferences(main.get()).getPhoneNumber());
    }

    @Test
    public void aFailedClipShowsTheClipErrorAndClipsNothing() throws Exception {
        // Set before the deals load, so the clip of MF1001 fails with this error code.
        OfferRoutes.of(server).failClipOf("MF1001", "EMJOC2051E");
        View clip = openDealsAndFindClip();
        clip.performClick();
        String desc = main.get().getString(R.string.clip_error_dialog_desc);
        // openDialog is read again inside the check, as it is null until the dialog appears; the
        // description must be among the dialog window's texts.
        waitFor(() -> openDialog() != null && texts(openDialog().getWindow().getDecorView()).contains(desc), "the clip error");
        // The request log proves the app did send the clip, with the console's store id as query
        // parameter, so the error comes from the server's answer.
        assertTrue(server.requests().contains("POST /xapi/uca/offers/MF1001/clip?storeId=" + ShoppingConsole.STORE_ID));
        assertFalse(OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"));
        // After the failure the card keeps its clip layout, unlike after a successful clip.
        assertTrue(clip.findViewById(R.id.clip_coupon_layout).isShown());
    }

    @Test
    public void forYouShowsTheDealsOnItemsBoughtAndTheOnesTheShopperMayLike() throws Exception {
        // Used only to be sure the deals have loaded; the clip button it returns is not used.
        openDealsAndFindClip();
        View page = openTab(R.string.for_you, DealsForYouFragment.class).requireView();
        // The oats and the milk were bought before ("items you buy"); the strawberries were not ("you may like")
        waitFor(() -> rowsOf(page, R.id.rv_offers).contains(OATS) && rowsOf(page, R.id.rv_offers).contains("Fresh Strawberries"),
                "the for-you carousels' deals");
        // Checked as the title followed by " (", so it passes only when the heading carries that
        // parenthesised suffix.
        assertTrue(texts(page).contains(main.get().getString(R.string.items_you_may_like_title) + " ("));
        // The links row at the end of the tab opens the categories tab
        String browse = main.get().getString(R.string.deals_browse_by_category);
        View[] link = new View[1];
        // The links row can be laid out after the carousels, so its shown text is polled for.
        waitFor(() -> (link[0] = shownText(page, browse)) != null, "the links row");
        link[0].performClick();
        // The categories page lives in DealsFragment's child fragment manager, so the deals
        // fragment is found first.
        DealsFragment deals = find(main.get().getSupportFragmentManager(), DealsFragment.class);
        Fragment[] categories = new Fragment[1];
        waitFor(() -> (categories[0] = find(deals.getChildFragmentManager(), DealsCategoriesFragment.class)) != null
                && categories[0].isResumed() && categories[0].requireView().isShown(), "the categories page");
    }

    @Test
    public void noFavouriteOffersGiveAnEmptyFavouritesCarousel() {
        // Maps an empty list straight through DealsDataMapper with the activity as context; no
        // server call or screen is involved.
        FavouriteDealCarouselUiModel favourites = new DealsDataMapper(main.get()).getFavouriteDealsUiData(Collections.emptyList());

        assertTrue(favourites.getDealsList().isEmpty());
        assertNull(favourites.getZoomedDeal());
    }

    @Test
    public void theSearchOpenedFromTheDealsLeavesByItsBackArrow() throws Exception {
        // openDeals is enough here: the test needs the deals screen, not a card's clip button.
        openDeals();
        DealsFragment deals = find(main.get().getSupportFragmentManager(), DealsFragment.class);
        deals.requireView().findViewById(R.id.iv_search_deals).performClick();
        Fragment[] search = new Fragment[1];
        waitFor(() -> (search[0] = find(main.get().getSupportFragmentManager(), SearchContainerFragment.class)) != null
                && search[0].isResumed(), "the search page");
        // The bottom navigation must be hidden while search is open and shown again once search is
        // left.
        View bar = main.get().findViewById(R.id.bottom_navigation_view);
        assertFalse(bar.isShown());
        search[0].requireView().findViewById(R.id.iv_back_arrow).performClick();
        // Search must be gone from the fragment tree, not just covered, and the deals fragment's
        // view shown again.
        waitFor(() -> find(main.get().getSupportFragmentManager(), SearchContainerFragment.class) == null && deals.requireView().isShown(),
                "the deals again");
        assertTrue(bar.isShown());
    }

    @Test
    public void categoriesListACategoryWithItsDealsCountAndOpenItsDeals() throws Exception {
        openDealsAndFindClip();
        View page = openTab(R.string.categories, DealsCategoriesFragment.class).requireView();
        View[] row = new View[1];
        waitFor(() -> (row[0] = categoryRow(page, "Breakfast & Cereal")) != null, "the cereal category");
        // Gives a dialog up to 2000 to appear after the categories load; this waitFor overload
        // must return without failing, since the next line expects no dialog.
        waitFor(() -> openDialog() != null, 2000);
        assertNull(openDialog());
        // The categories_title heading is one of the rows of the same rv_categories list.
        assertTrue(rowsOf(page, R.id.rv_categories).contains(main.get().getString(R.string.categories_title)));
        // With the server's offers as seeded by default, the cereal category's count reads 1.
        assertEquals("1", ((TextView) row[0].findViewById(R.id.tv_my_category_count)).getText().toString());
        // Tapping the row opens CategoryDetailsFragment, found anywhere under the activity's
        // manager, which must list the oats and not the strawberries.
        row[0].performClick();
        Fragment[] details = new Fragment[1];
        waitFor(() -> (details[0] = find(main.get().getSupportFragmentManager(), CategoryDetailsFragment.class)) != null
                && details[0].isResumed() && texts(details[0].requireView()).contains(OATS), "the cereal category's deals");
        assertFalse(texts(details[0].requireView()).contains("Fresh Strawberries"));
    }

    /**
     * A savings row lets the accessibility service go while its view is off the window (turning accessibility on no
     * longer takes its snapping away) and listens again once it is back.
     */
    @Test
    public void aSavingsRowListensToAccessibilityOnlyWhileOnTheWindow() {
        // The row is put under the activity's content view so that adding and removing it attaches
        // it to the window and detaches it.
        ViewGroup content = main.get().findViewById(android.R.id.content);
        ViewholderSavingsBinding row = ViewholderSavingsBinding.inflate(LayoutInflater.from(main.get()), content, false);
        // The holder is built for what it does to the binding's list; the empty OnClick takes no
        // action.
        new SavingsViewHolder(row, new OnClick<BaseUiModel>() { });
        ShadowAccessibilityManager accessibility = shadowOf((AccessibilityManager) main.get().getSystemService(Context.ACCESSIBILITY_SERVICE));
        content.addView(row.getRoot());
        // Accessibility off while attached: the list keeps its fling listener, which gives the
        // snapping.
        accessibility.setEnabled(false);
        // Runs the main looper's pending work so attach callbacks and listener changes are handled
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(row.rvSavingsItemList.getOnFlingListener());

        content.removeView(row.getRoot());
        // Turned on while the row is detached, so the row does not react and its fling listener
        // stays.
        accessibility.setEnabled(true);
        assertNotNull(row.rvSavingsItemList.getOnFlingListener());

        content.addView(row.getRoot());
        // Set again once reattached, where the row listens, so it now drops its fling listener.
        accessibility.setEnabled(true);
        assertNull(row.rvSavingsItemList.getOnFlingListener());
    }

    @Test
    public void refineToCouponCenterDealsSortedByExpiryNarrowsAndSortsAllDeals() throws Exception {
        long now = System.currentTimeMillis();
        // 86_400_000 ms is one day: each offer started a day ago, so all are current; the bread
        // ends in five days, before the ham (late next year) and the bubbly (early the year
        // after), so soonest first gives bread, ham, bubbly.
        OfferRoutes.of(server).addOffer("CC4001", "cc", "Sourdough Bread", "Save $0.50", "Bread & Bakery", "0.50",
                now - 86_400_000L, now + 5 * 86_400_000L, "L", 4);
        // ending on 12/20 of next year and on 01/05 of the year after: the end dates' texts sort the other way
        int year = LocalDate.now().getYear();
        OfferRoutes.of(server).addOffer("CC4002", "cc", "Holiday Ham", "Save $5.00", "Meat & Seafood", "5.00", now - 86_400_000L,
                LocalDate.of(year + 1, 12, 20).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), "L", 5);
        OfferRoutes.of(server).addOffer("CC4003", "cc", "New Year Bubbly", "Save $3.00", "Beverages", "3.00", now - 86_400_000L,
                LocalDate.of(year + 2, 1, 5).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), "L", 6);
        openDealsAndFindClip();
        AllDealsFragment all = find(main.get().getSupportFragmentManager(), AllDealsFragment.class);
        // Waiting for the bread row confirms the added offers reached the list before refining.
        waitFor(() -> rowsOf(all.requireView(), R.id.all_deals_recycler_view).contains("Sourdough Bread"), "the bread deal");
        all.requireView().findViewById(R.id.tv_category_refine).performClick();
        RefineCouponsBottomSheetFragment[] sheet = new RefineCouponsBottomSheetFragment[1];
        // The refine sheet is shown in AllDealsFragment's child manager and is found by the TAG
        // its companion exposes.
        waitFor(() -> (sheet[0] = (RefineCouponsBottomSheetFragment) all.getChildFragmentManager()
                .findFragmentByTag(RefineCouponsBottomSheetFragment.Companion.getTAG())) != null && sheet[0].isResumed(), "the refine sheet");
        // The coupon center filter and the expiring sort are picked before show results, which
        // applies both at once.
        sheet[0].requireView().findViewById(R.id.rb_refine_coupons_center).performClick();
        sheet[0].requireView().findViewById(R.id.rb_refine_coupons_expiring).performClick();
        sheet[0].requireView().findViewById(R.id.btn_refine_coupon_show_result).performClick();
        // (?s) lets .* cross the line breaks between row texts, so the regex checks only the order
        // of the three titles; the oats being gone shows the list was narrowed, not only sorted.
        waitFor(() -> !rowsOf(all.requireView(), R.id.all_deals_recycler_view).contains(OATS) && rowsOf(all.requireView(),
                R.id.all_deals_recycler_view).matches("(?s).*Sourdough Bread.*Holiday Ham.*New Year Bubbly.*"), "the coupon center's deals, soonest first");
    }

    @Test
    public void aRefineSheetTheSystemRecreatesCloses() {
        // Built through the fragment factory with no arguments, as the system does when it
        // restores a fragment, then shown under the activity's manager.
        RefineCouponsBottomSheetFragment sheet = (RefineCouponsBottomSheetFragment) main.get().getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), RefineCouponsBottomSheetFragment.class.getName());
        sheet.show(main.get().getSupportFragmentManager(), "recreated");
        // DialogFragment.show commits its transaction asynchronously, so the main looper is run to
        // take the sheet through its creation.
        shadowOf(Looper.getMainLooper()).idle();

        // The sheet must have removed itself during that creation rather than stay shown.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void thePromoTabListsTheStoresPromoCodesAndATapCopiesTheCode() throws Exception {
        // One promo for the console's store and one for store 1002; only the first belongs to the
        // signed-in shopper's store.
        DealsRoutes.of(server).addPromo(ShoppingConsole.STORE_ID, "SAVE10", "$10 off your first order", "On orders of $50 or more");
        DealsRoutes.of(server).addPromo("1002", "OTHER5", "$5 off at another store", "Elsewhere");
        openDealsAndFindClip();
        View page = openTab(R.string.promo, PromoTabDetailsFragment.class).requireView();
        waitFor(() -> rowsOf(page, R.id.promo_recycler_view).contains("$10 off your first order"), "the store's promo code");
        // The other store's code must not be listed at all.
        assertFalse(rowsOf(page, R.id.promo_recycler_view).contains("OTHER5"));
        View[] code = new View[1];
        // The code appears as its own shown text, which is the button that copies it.
        waitFor(() -> (code[0] = shownText(page, "SAVE10")) != null, "the code's button");
        code[0].performClick();
        ClipboardManager clipboard = (ClipboardManager) main.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip is checked first, as there is no clip before the tap; contentEquals
        // compares against the clip item's CharSequence.
        waitFor(() -> clipboard.hasPrimaryClip() && "SAVE10".contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()), "the code copied");
        // The snackbar's message is this string formatted with the code, so the expected text is
        // built the same way.
        String copied = main.get().getString(R.string.promo_code_copied, "SAVE10");
        waitFor(() -> texts(main.get().getWindow().getDecorView()).contains(copied), "the snackbar telling of it");
    }

    @Test
    public void thePromoTabsPartnerCarouselsViewAllOpensThePartnerOffers() throws Exception {
        HomeRoutes.of(server).setFeatureFlag("enablePartnersOffers", true);
        DealsRoutes.of(server).addPartnerPromo("Free delivery for a month", "With a partner membership", "Join now", "https://delivery-partner.example/join");
        DealsRoutes.of(server).addPartnerPromo("Half-price streaming", "Three months at half price", "Get the deal", "https://streaming-partner.example/offer");
        DealsRoutes.of(server).addPromo(ShoppingConsole.STORE_ID, "SAVE10", "$10 off your first order", "On orders of $50 or more");
        openDealsAndFindClip();
        // Flags are fetched again after sign-in and the retriever polled, so the promo tab is
        // opened only once the flag reads as on.
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isPartnerOffersEnabled, "the partner offers flag");
        View page = openTab(R.string.promo, PromoTabDetailsFragment.class).requireView();
        String viewAll = main.get().getString(R.string.view_all);
        // tapCompose is retried until it reports a tap, and only after the second partner title
        // shows, so the carousel has loaded.
        waitFor(() -> texts(page).contains("Half-price streaming") && tapCompose(page, viewAll), "the partner carousel's view all");
        PartnerOffersPageFragment[] offers = new PartnerOffersPageFragment[1];
        // The first partner offer must be laid out, the second present among the page's texts.
        waitFor(() -> (offers[0] = find(main.get().getSupportFragmentManager(), PartnerOffersPageFragment.class)) != null
                && offers[0].isResumed() && laidOutTexts(offers[0].requireView()).contains("Free delivery for a month")
                && texts(offers[0].requireView()).contains("Half-price streaming"), "the partner offers page");
        // the store's promo codes are the promo tab's cards, no partner offers
        assertFalse(texts(offers[0].requireView()).contains("$10 off your first order"));
    }

    @Test
    public void aPartnerOffersPushOpensThePartnerOffers() throws Exception {
        DealsRoutes.of(server).addPartnerPromo("Free delivery for a month", "With a partner membership", "Join now", "https://delivery-partner.example/join");
        openDeals();
        // Taps a push of type partneroffer with this title and body while the deals are open.
        ShoppingConsole.tapPush(main, "partneroffer", "Partners", "Partner offers");
        PartnerOffersPageFragment[] offers = new PartnerOffersPageFragment[1];
        waitFor(() -> (offers[0] = find(main.get().getSupportFragmentManager(), PartnerOffersPageFragment.class)) != null
                && offers[0].isResumed() && laidOutTexts(offers[0].requireView()).contains("Free delivery for a month"), "the partner offers page");
    }

    @Test
    public void theClippedTabListsTheShoppersClippedDealUnderItsCategory() throws Exception {
        // The migration flag must be on before the clipped tab is opened, so it is set, fetched
        // and waited on first.
        HomeRoutes.of(server).setFeatureFlag("clippedDealsMigration", true);
        main.get().fetchFeatureFlags();
        waitFor(UtilFeatureFlagRetriever::isClippedDealsMigrationEnabled, "the clipped deals flag");
        openDealsAndFindClip().performClick();
        waitFor(() -> OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"), "the clip on the server");
        // the tab reads the phone's stored offers once, and the clip is stored there only after the server's answer
        waitFor(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> RoomDataBaseProvider.getInstance(main.get()).getAlbertsonDataBase()
                .provideCompanionOfferDao().getClippedOffers()).join().stream().anyMatch(o -> "MF1001".equals(o.getOfferId())), "the clip stored on the phone");
        View page = openTab(R.string.tab_clippedDeals, ClippedDealsFragment.class).requireView();
        View[] row = new View[1];
        // The category header is found by its shown name; its parent row is what takes the tap
        // that shows the deals under it.
        waitFor(() -> (row[0] = shownText(page, "Breakfast & Cereal")) != null, "the cereal category");
        // The strawberries were never clipped, so the clipped tab must not list them.
        assertFalse(texts(page).contains("Fresh Strawberries"));
        ((View) row[0].getParent()).performClick();
        waitFor(() -> texts(page).contains(OATS), "the clipped oats deal");
    }

    @Test
    public void theComposeClippedDealsPageListsTheClippedDealAndOpensItsDetails() throws Exception {
        openDealsAndFindClip().performClick();
        waitFor(() -> OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"), "the clip on the server");
        // Nothing opens this page yet: it is shown in the deals tab, as its clipped page, which is told when it is shown.
        ClippedDealsFragV2 page = new ClippedDealsFragV2();
        // commitNow adds the page synchronously into the deals container's slot, so its view
        // exists before screenVisible is called.
        find(main.get().getSupportFragmentManager(), DealsContainerFragment.class).getChildFragmentManager().beginTransaction()
                .add(R.id.deals_fragment_container, page).commitNow();
        page.screenVisible(true);
        // The oats must be among the laid-out texts before the tap that goes to that row.
        waitFor(() -> laidOutTexts(page.requireView()).contains(OATS), "the clipped oats deal");
        assertFalse(texts(page.requireView()).contains("Fresh Strawberries"));
        assertTrue(tapCompose(page.requireView(), OATS));
        FragmentManager fm = main.get().getSupportFragmentManager();
        // Tapping the oats row must add an OfferDetailsFrag somewhere under the activity's
        // manager, child managers included.
        waitFor(() -> find(fm, OfferDetailsFrag.class) != null, "the deal's details");
    }

    @Test
    public void aDealsDetailsPageShowsTheDealClipsItAndOpensItsTerms() throws Exception {
        ((View) openDealsAndFindClip().getParent()).findViewById(R.id.tv_offer_details_link).performClick();
        FragmentManager fm = main.get().getSupportFragmentManager();
        View[] page = new View[1];
        // page[0] is set inside the check once the details fragment exists; the test goes on only
        // once that view shows the oats title.
        waitFor(() -> find(fm, OfferDetailsFrag.class) != null
                && shownText(page[0] = find(fm, OfferDetailsFrag.class).requireView(), OATS) != null, "the oats deal's details");
        // The add-to-list button on the details page is what clips the deal here; the server's
        // record confirms it.
        page[0].findViewById(R.id.btn_add_to_list).performClick();
        waitFor(() -> OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"), "the clip on the server");
        // Tapping the detail container reveals the terms, which name the console's store id.
        page[0].findViewById(R.id.deal_detail_container).performClick();
        waitFor(() -> page[0].findViewById(R.id.offer_terms_text).isShown()
                && texts(page[0]).contains("Valid at store " + ShoppingConsole.STORE_ID), "the deal's terms");
        // Back on all deals, the deal's card shows it clipped
        main.get().getOnBackPressedDispatcher().onBackPressed();
        // After back, the card is sought afresh from the window's root, as the all-deals list may
        // have rebuilt its views.
        View root = main.get().getWindow().getDecorView();
        View[] clip = new View[1];
        // The same clipped look as after a clip from the list: clip layout hidden,
        // eligible-products text shown.
        waitFor(() -> (clip[0] = clipOf(root, OATS)) != null && !clip[0].findViewById(R.id.clip_coupon_layout).isShown()
                && clip[0].findViewById(R.id.tv_eligible_products).isShown(), "the card shown clipped");
    }

    /** Selects the deals screen's tab of this title and answers its page once shown. */
    private <T extends Fragment> T openTab(int title, Class<T> page) throws Exception {
        // The tab layout and the tab pages are both under the DealsFragment found in the
        // activity's manager.
        DealsFragment deals = find(main.get().getSupportFragmentManager(), DealsFragment.class);
        TabLayout tabs = deals.requireView().findViewById(R.id.tab_layout);
        String text = main.get().getString(title);
        // Every tab whose text equals the title is selected; a title with no tab selects nothing,
        // and the wait below then never succeeds.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        Fragment[] found = new Fragment[1];
        // Sought in the deals fragment's child manager and required resumed with a shown view,
        // since a tab page can exist before it is displayed.
        waitFor(() -> (found[0] = find(deals.getChildFragmentManager(), page)) != null && found[0].isResumed()
                && found[0].requireView().isShown(), "the " + text + " page");
        // The cast cannot fail, as find only returns instances of page.
        return page.cast(found[0]);
    }

    /** The first fragment of this class under this manager (its children's too). */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment is checked before its children, and its children before its
        // later siblings, so the first match in that order wins.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Recurses into the child manager of each fragment that did not match.
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        // Null when no fragment at any depth matches.
        return null;
    }

    /** The texts shown in this screen's lists of this id. */
    private static String rowsOf(View v, int listId) {
        StringBuilder out = new StringBuilder();
        // A matching RecyclerView gives all its texts at once and is not walked further; any other
        // group is walked child by child.
        if (v instanceof RecyclerView && v.getId() == listId) {
            out.append(texts(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Texts are appended in child order, which the refine test's ordering regex relies
                // on; with no matching list the result is empty.
                out.append(rowsOf(((ViewGroup) v).getChildAt(i), listId));
            }
        }
        return out.toString();
    }

    /** The shown view showing this text, if any. */
    private static View shownText(View v, String text) {
        // The whole text must be equal and the view shown, so hidden views with the same text are
        // skipped.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // The instanceof test in the loop condition ends the search at leaves; children are tried
        // in order and the first hit is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown categories row of this name. */
    private static View categoryRow(View page, String name) {
        RecyclerView list = page.findViewById(R.id.rv_categories);
        // Only the list's current children, the rows laid out, are checked; a missing list or an
        // unlaid row gives null, which waitFor retries.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_my_category_name);
            if (t != null && t.isShown() && name.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Signs in, taps the deals tab and waits for the server's offers; answers the oats deal's clip button. */
    private View openDealsAndFindClip() throws Exception {
        View root = openDeals();
        View[] clip = new View[1];
        // Polled for, as the card's button can be laid out after the deals' texts appear.
        waitFor(() -> (clip[0] = clipOf(root, OATS)) != null, "the oats deal's clip button");
        return clip[0];
    }

    /** Signs in, taps the deals tab and waits for the server's offers; answers the window's view. */
    private View openDeals() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        // The home screen comes from ShoppingConsole by the name "home" and is taken to be a
        // DashBoardFragment.
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        // Both the home view shown and the login preference set are required before deals are
        // opened.
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        // The view with this id under the home screen's view is tapped to open the deals.
        home.requireView().findViewById(R.id.dealsContainerFragment).performClick();
        View root = main.get().getWindow().getDecorView();
        // Both the oats and the strawberries must appear somewhere in the window, showing the
        // server's offers reached the screen.
        waitFor(() -> texts(root).contains(OATS) && texts(root).contains("Fresh Strawberries"), "the server's deals");
        return root;
    }

    /** The clip button of the card (nearest ancestor holding one) that shows this title. */
    private static View clipOf(View v, String title) {
        // A TextView matches on its full text whether shown or not; only the button it leads to
        // must be shown.
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            // Walks up until a parent is no longer a View; at each ancestor findViewById searches
            // that ancestor's subtree, so the first shown clip button met is the nearest one.
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                View b = p.findViewById(R.id.btn_clip_challenge);
                if (b != null && b.isShown()) {
                    return b;
                }
            }
        }
        // A title with no such ancestor does not end the search; the remaining children are tried
        // in order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = clipOf(((ViewGroup) v).getChildAt(i), title);
                if (b != null) {
                    return b;
                }
            }
        }
        // Null when no title in the tree leads to a shown clip button.
        return null;
    }
}
