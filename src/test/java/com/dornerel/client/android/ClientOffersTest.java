/*
 * Robolectric tests that drive the client's offer screens against a local HTTP server, which
 * records each request and the clips and list entries per user. Before each test, the server
 * starts on a free port and AllURLs is pointed at it. The app's static coupon state is also reset,
 * and a signed-in user with a selected store is written to preferences. Tests then go through
 * splashToMain and usually openOffersTab. They find list rows by walking the view tree, click
 * views inside them, and check both the screen's texts and what the server recorded. Static state
 * outlives each test in the shared process, so resets happen in setup and tests run in name order.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.jwt;
import static start.Ui.waitFor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dornerel.client.android.adapter.GalleryOffersAdapter;
import com.dornerel.client.android.db.GroceryRewardDbManager;
import com.dornerel.client.android.model.GrOffer;
import com.dornerel.client.android.model.GroceryRewards;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.BaseNetworkHandler;
import com.dornerel.client.android.net.ExternalNwTask;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BoxtopEnrollmentFragment;
import com.dornerel.client.android.ui.ChooseWiselyFragment;
import com.dornerel.client.android.ui.FilterSortFragment;
import com.dornerel.client.android.ui.J4UProgramDetailFragment;
import com.dornerel.client.android.ui.OnboardingStackAndSaveOne;
import com.dornerel.client.android.ui.OnboardingStackAndSaveTwo;
import com.dornerel.client.android.ui.RecentPurchasesFragment;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.ui.StackAndSaveDialogFragment;
import com.dornerel.client.android.ui.StackAndSaveOfferFragment;
import com.dornerel.client.android.ui.UpcOffersFragment;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.JustForUFragment;
import com.dornerel.client.android.ui.OfferItemDetailsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.RewardsUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.OfferRoutes;
import standin.StandInServer;
import start.OnADevice;

/** The client's offers: the offers list, clipping, filter and sort, details and the offer screens beside them. */
@RunWith(RobolectricTestRunner.class)
// the offer lists share process-wide state that some jobs leave behind: the jobs run in name order
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = start.Ui.DeviceWebView.class)
public class ClientOffersTest extends OnADevice {
    /**
     * The user id written to preferences and put in the token; the server's clip and list records
     * are read back per this id.
     */
    private static final String USER = "offers-user";
    /**
     * Set on the profile and the selected store; offer and purchase requests carry it as the
     * storeId query.
     */
    private static final String STORE = "1234";
    // the offers the stand-in server keeps for a store (OfferRoutes)
    private static final String MF_ID = "MF1001";
    /**
     * Titles are matched as exact row texts, so they must equal what the server's offer routes
     * send.
     */
    private static final String MF_TITLE = "Crunchy Oats Cereal";
    private static final String SC_TITLE = "Fresh Strawberries";
    private static final String PD_TITLE = "Whole Milk Gallon";

    private StandInServer server;
    private OfferRoutes offers;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, so the real address is only known from url() after start.
        server = new StandInServer(0);
        server.start();
        // This must precede any activity start, since the app builds its request URLs from this
        // host.
        AllURLs.setServerHost(server.url());
        // Route handlers bound to this server; tests read clips and list entries per user through
        // it.
        offers = OfferRoutes.of(server);
        // what earlier tests left in the app's process-wide state
        GlobalSettings.offerFilterSetting = 0;
        CouponStateInfo.resetMyCardString();
        CouponStateInfo.resetMyListStrings();
        CouponStateInfo.resetClipinProgress();
        // Written before any activity exists, so the splash and main screens find a signed-in user
        // from their first read.
        signedInAtStore();
    }

    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            // close() takes the activity through pause, stop and destroy.
            mainController.close();
        }
        // Runs after each test, so every test gets a fresh server with empty records.
        server.stop();
    }

    @Test
    public void theOfferClippedIsClippedOnTheServerAndInTheList() throws Exception {
        JustForUFragment j4u = openOffersTab(splashToMain());
        waitForTexts(j4u, MF_TITLE);

        // The add hotspot sends the clip over the network off the main thread, so the server
        // records it later.
        clickInRow(j4u, MF_TITLE, R.id.add_hotspot);
        // Polls up to 5 s; the assertion below then reports the request log if the clip never
        // arrived.
        waitFor(() -> offers.clippedBy(USER).contains(MF_ID), 5000);

        assertTrue(server.requests().toString(), offers.clippedBy(USER).contains(MF_ID));
        // Clipping also adds the offer to the user's list: exactly one entry, this offer.
        assertEquals(Collections.singletonList(MF_ID), offers.listedBy(USER));
        // The local status stays AddedToCardInProgress until the clip's response is handled, so
        // the card check waits for it to leave that state.
        waitFor(() -> CouponStateInfo.getOfferStatus(MF_ID, Offer.OfferType.CouponCenter) != Offer.OfferStatus.AddedToCardInProgress, 3000);
        // The failure message carries the status actually reached.
        assertTrue(String.valueOf(CouponStateInfo.getOfferStatus(MF_ID, Offer.OfferType.CouponCenter)),
                CouponStateInfo.isOfferInMyCard(MF_ID));
    }

    @Test
    public void twoOffersClippedFromARowOfTheTwoColumnGalleryAreClipped() throws Exception {
        // the gallery's first layout: two offers a row
        new GalleryPreferences(RuntimeEnvironment.getApplication()).setTwoColumnTogglePreference(true);
        JustForUFragment j4u = openOffersTab(splashToMain());
        waitForTexts(j4u, MF_TITLE);

        // each pod's add hotspot clips its own offer (the pod is what the add handler looks in)
        clickInRow(j4u, MF_TITLE, R.id.add_hotspot);
        // The second pod of the same row has its own hotspot id; two clips on the server mean both
        // pods were handled separately.
        clickInRow(j4u, MF_TITLE, R.id.add_hotspot_1);
        waitFor(() -> offers.clippedBy(USER).size() == 2, 5000);

        assertEquals(server.requests().toString(), 2, offers.clippedBy(USER).size());
        assertTrue(offers.clippedBy(USER).toString(), offers.clippedBy(USER).contains(MF_ID));
    }

    @Test
    public void aClipTheServerRefusesLeavesTheOfferUnclipped() throws Exception {
        // The server answers this offer's clip with the given error code instead of success.
        offers.failClipOf(MF_ID, "EMJOC2051E");
        JustForUFragment j4u = openOffersTab(splashToMain());
        waitForTexts(j4u, MF_TITLE);

        clickInRow(j4u, MF_TITLE, R.id.add_hotspot);
        // other dialogs may open during the start: wait for the clip's own
        String problem = RuntimeEnvironment.getApplication().getString(R.string.add_to_card_problem);
        // The latest dialog may be null or belong to something else, so both the presence and the
        // title are checked in each poll.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && problem.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 5000);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no failure message", dialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.add_to_card_problem),
                String.valueOf(shadowOf(dialog).getTitle()));
        // The server recorded no clip, and the local state must show the offer neither on the card
        // nor still in progress after the failure.
        assertTrue(offers.clippedBy(USER).isEmpty());
        assertFalse(CouponStateInfo.isOfferInMyCard(MF_ID));
        assertFalse(CouponStateInfo.isOfferClipInProgress(MF_ID));
    }

    @Test
    public void yourRecentPurchasesListThePurchasesAndOpenTheirOffers() throws Exception {
        // A purchase for this user linked to the MF offer, so its product offers screen has that
        // offer to show.
        offers.addPurchase(USER, "0001111000", "Oat Cereal 12 oz", "Crunchy oats", "Breakfast & Cereal", 1, MF_ID);
        splashToMain();
        // what the card screen's purchase history entry opens (MyCardLandingFragment.showPurchaseHistoryScreen)
        open(20000000, 27000000);
        waitFor(() -> ViewManager.getInstance().getCurrentFragment() instanceof RecentPurchasesFragment, 3000);
        Fragment purchases = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(purchases), purchases instanceof RecentPurchasesFragment);
        // The purchases request must carry the selected store's id.
        waitFor(() -> requested("/emjo/purchases/recent?storeId=" + STORE), 5000);

        List<String> shown = waitForTexts(purchases, "Oat Cereal 12 oz");
        assertTrue(shown.toString(), shown.contains("Oat Cereal 12 oz"));

        // Clicking a row's parentLayer is what opens that product's offers screen.
        clickInRow(purchases, "Oat Cereal 12 oz", R.id.parentLayer);
        waitFor(() -> ViewManager.getInstance().getCurrentFragment() instanceof UpcOffersFragment, 3000);
        Fragment upcOffers = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(upcOffers), upcOffers instanceof UpcOffersFragment);
        // The offer may show as plain text in the screen's view or as a row of one of its lists;
        // either counts.
        waitFor(() -> texts(upcOffers.getView()).contains(MF_TITLE) || rowTexts(upcOffers).contains(MF_TITLE), 3000);
        List<String> offerTexts = new ArrayList<>(texts(upcOffers.getView()));
        offerTexts.addAll(rowTexts(upcOffers));
        assertTrue(offerTexts.toString(), offerTexts.contains(MF_TITLE));
    }

    @Test
    public void aWelcomeOfferAddedInTheTwoColumnGalleryLeavesEachOfferShownOnce() throws Exception {
        // Both times are in milliseconds: one day is 24 × 60 × 60 × 1000 = 86,400,000.
        long now = System.currentTimeMillis();
        // The window runs from a day ago to 30 days ahead; 30 days is 2,592,000,000 ms, more than
        // an int holds, so the L suffix keeps the arithmetic in long.
        offers.addOffer("MF1009", "MF", "Welcome Bonus Bread", "A free loaf", "Welcome Offers", "0.00",
                now - 24L * 60 * 60 * 1000, now + 30L * 24 * 60 * 60 * 1000, "L", 4);
        new GalleryPreferences(RuntimeEnvironment.getApplication()).setTwoColumnTogglePreference(true);
        JustForUFragment j4u = openOffersTab(splashToMain());
        waitForTexts(j4u, "Welcome Bonus Bread", MF_TITLE, PD_TITLE, SC_TITLE);
        // the expiring-soon tab: the welcome offer on a row of its own, the other offers two a row
        ((ViewPager) live(j4u).getView().findViewById(R.id.pager)).setCurrentItem(3);
        // The idle gives the pager's page change time to settle before rows are read.
        idle(500);

        clickInRow(j4u, "Welcome Bonus Bread", R.id.add_hotspot);
        // Waits on the user's list rather than the clip record, as a welcome offer added here
        // shows up there.
        waitFor(() -> offers.listedBy(USER).contains("MF1009"), 5000);

        List<String> gallery = null;
        // Walks every list in the screen and keeps the texts of the one wrapping a
        // GalleryOffersAdapter in a header adapter that shows the welcome offer; if several match,
        // the last one wins.
        for (AbsListView list : lists(live(j4u).getView(), new ArrayList<>())) {
            List<String> shown = new ArrayList<>();
            for (View row : rows(list)) {
                shown.addAll(texts(row));
            }
            if (list.getAdapter() instanceof HeaderViewListAdapter && shown.contains("Welcome Bonus Bread")
                    && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() instanceof GalleryOffersAdapter) {
                gallery = shown;
            }
        }
        // Null means no gallery list showed the welcome offer at all.
        assertNotNull(gallery);
        for (String title : Arrays.asList("Welcome Bonus Bread", MF_TITLE, PD_TITLE, SC_TITLE)) {
            // Each title must appear exactly once, so a duplicated or missing offer in the rebuilt
            // rows fails.
            assertEquals(gallery.toString(), 1, Collections.frequency(gallery, title));
        }
    }

    @Test
    public void programDetailsLoadTheirPageAndViewDealsOpensTheOffers() throws Exception {
        JustForUFragment j4u = openOffersTab(splashToMain());
        // the More screen's program details entry (MoreFragment -> BaseFragment.showProgramDetailsScreen)
        ((JustForUFragment) live(j4u)).showProgramDetailsScreen(20000000);
        idle(500);
        Fragment details = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(details), details instanceof J4UProgramDetailFragment);
        WebView page = details.getView().findViewById(R.id.webView_takeover);
        // Robolectric's WebView shadow records the last URL loaded, which must be the program URL
        // AllURLs builds.
        assertEquals(AllURLs.getProgramDetailURLforTakeOver(), shadowOf(page).getLastLoadedUrl());

        // The view-all-deals button should lead back to the offers screen.
        details.getView().findViewById(R.id.btn_view_all_deals).performClick();
        waitFor(() -> ViewManager.getInstance().getCurrentFragment() instanceof JustForUFragment, 3000);
        assertTrue(String.valueOf(ViewManager.getInstance().getCurrentFragment()),
                ViewManager.getInstance().getCurrentFragment() instanceof JustForUFragment);
    }

    @Test
    public void chooseWiselySignInOpensTheSignInScreen() throws Exception {
        // Overrides the flag set in setup so the screen opened below is shown to a guest.
        new LoginPreferences(RuntimeEnvironment.getApplication()).setIsLoggedIn(false);
        splashToMain();
        open(98000000, 98000000);
        Fragment choose = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(choose), choose instanceof ChooseWiselyFragment);
        // The browse-as-guest button is visible for a signed-out user.
        assertEquals(View.VISIBLE, choose.getView().findViewById(R.id.btn_browse_as_guest).getVisibility());

        choose.getView().findViewById(R.id.sign_in).performClick();
        idle(500);
        assertTrue(String.valueOf(ViewManager.getInstance().getCurrentFragment()),
                ViewManager.getInstance().getCurrentFragment() instanceof SignInFragment);
    }

    @Test
    public void boxtopEnrollmentAsksBeforeLeavingItsForm() throws Exception {
        SafewayMainActivity main = splashToMain();
        // nothing in this version opens it: the main activity's own view switch does
        ViewInfo form = new ViewInfo();
        form.parent_view = 15000000;
        form.child_view = 15500000;
        // The form's page points at the local server, so its load stays inside the test.
        form.webUrl = server.url() + "/boxtops";
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, form);
        idle(500);
        Fragment boxtops = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(boxtops), boxtops instanceof BoxtopEnrollmentFragment);
        assertEquals(main.getString(R.string.boxtop_enrollment_title), String.valueOf(main.getSupportActionBar().getTitle()));

        // Back on this screen asks for confirmation in a dialog rather than leaving at once.
        main.onBackPressed();
        idle(300);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        assertEquals(main.getString(R.string.boxtop_enrollment_exit_title), String.valueOf(shadowOf(exit).getTitle()));
    }

    @Test
    public void offersTabListsTheStoresOffers() throws Exception {
        JustForUFragment j4u = openOffersTab(splashToMain());

        // openOffersTab only waited for the paths; here the requests must also carry this store's
        // id.
        assertTrue(server.requests().toString(), requested("/emjo/offers/mf?storeId=" + STORE));
        assertTrue(server.requests().toString(), requested("/emjo/offers/pd?storeId=" + STORE));
        List<String> shown = waitForTexts(j4u, MF_TITLE, PD_TITLE, SC_TITLE);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(MF_TITLE, PD_TITLE, SC_TITLE)));
    }

    @Test
    public void aFilterOfOnlyPersonalizedDealsLeavesOnlyThoseInTheList() throws Exception {
        SafewayMainActivity main = splashToMain();
        JustForUFragment j4u = openOffersTab(main);
        waitForTexts(j4u, MF_TITLE, PD_TITLE);

        // This button opens the filter and sort screen.
        live(j4u).getView().findViewById(R.id.column_toggle_button).performClick();
        waitFor(() -> shown(FilterSortFragment.class) != null, 3000);
        Fragment filter = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(filter), filter instanceof FilterSortFragment);
        RecyclerView options = filter.getView().findViewById(R.id.filterSortRecyclerView);
        // signed in: two layouts, then all offers, only personalized deals, only coupons
        assertEquals(5, options.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = options.getAdapter();
        // The row is built and bound directly through the adapter instead of relying on the
        // RecyclerView laying it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(options, adapter.getItemViewType(3));
        adapter.bindViewHolder(holder, 3);
        View onlyPd = holder.itemView;
        assertTrue(texts(onlyPd).toString(), texts(onlyPd).contains(main.getString(R.string.only_pd)));
        // Clicking the option applies the filter and returns to the offers screen.
        onlyPd.performClick();

        waitFor(() -> shown(JustForUFragment.class) != null, 3000);
        assertTrue(String.valueOf(ViewManager.getInstance().getCurrentFragment()), shown(JustForUFragment.class) != null);
        // Waits until the rebuilt rows drop the MF offer and keep the PD offer.
        waitFor(() -> !rowTexts(j4u).contains(MF_TITLE) && rowTexts(j4u).contains(PD_TITLE), 5000);
        List<String> shown = rowTexts(j4u);
        assertTrue(shown.toString(), shown.contains(PD_TITLE));
        assertFalse(shown.toString(), shown.contains(MF_TITLE));
        assertFalse(shown.toString(), shown.contains(SC_TITLE));
    }

    @Test
    public void offersStackAndSaveShowsAnOfferAndItsHelpOpensTheOnboarding() throws Exception {
        SafewayMainActivity main = splashToMain();
        waitForTexts(openOffersTab(main), MF_TITLE);

        // The offers list opens this screen only for offers with companion offers, which need the companion offers
        // flag (GlobalSettings.isCompanionOffersEnabled) that nothing in this version sets: the main activity's own
        // view switch opens it, for an offer the list has stored.
        ViewInfo info = new ViewInfo();
        info.parent_view = 70000000;
        info.child_view = 75000000;
        info.offerId = MF_ID;
        info.type = Offer.OfferType.CouponCenter;
        // The screen reads the offer from the offers store: wait until the store holds it.
        waitFor(() -> new com.dornerel.client.android.db.DBQueries().getOfferByOfferId(info.type, MF_ID, false) != null, 5000);
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        waitFor(() -> shown(StackAndSaveOfferFragment.class) != null, 3000);
        Fragment stack = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(stack), stack instanceof StackAndSaveOfferFragment);
        assertNotNull(stack.getView().findViewById(R.id.recycler_view_satck_and_save_offers));
        // The title lives in the activity's action bar layout, not in the fragment's view.
        TextView title = main.findViewById(R.id.action_bar_title_stack_and_save);
        assertEquals(main.getString(R.string.stack_and_save_title), String.valueOf(title.getText()));

        // its help button opens the two onboarding pages
        main.findViewById(R.id.img_stack_and_save).performClick();
        idle(500);
        // The help dialog is added to the activity's fragment manager under this tag.
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("StackAndSaveDialogFragment");
        assertTrue(String.valueOf(dialog), dialog instanceof StackAndSaveDialogFragment);
        ViewPager pages = dialog.getView().findViewById(R.id.onboarding_satack_and_save_view_pager);
        assertEquals(2, pages.getAdapter().getCount());
        // The pager only creates its page fragments when it is measured and laid out, so they are
        // absent until this runs.
        layOut(pages);
        assertTrue(String.valueOf(dialog.getChildFragmentManager().getFragments()),
                dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OnboardingStackAndSaveOne));
        // Moving to page 1 and laying out again makes the pager create the second page.
        pages.setCurrentItem(1);
        layOut(pages);
        assertTrue(String.valueOf(dialog.getChildFragmentManager().getFragments()),
                dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OnboardingStackAndSaveTwo));
    }

    @Test
    public void anOffersDetailsOpenFromItsRow() throws Exception {
        JustForUFragment j4u = openOffersTab(splashToMain());
        waitForTexts(j4u, PD_TITLE);

        // The details hotspot, not the add hotspot, opens the offer's details screen.
        clickInRow(j4u, PD_TITLE, R.id.details_hotspot);
        waitFor(() -> shown(OfferItemDetailsFragment.class) != null, 3000);

        Fragment details = ViewManager.getInstance().getCurrentFragment();
        assertTrue(String.valueOf(details), details instanceof OfferItemDetailsFragment);
        // The details screen shows the title of the offer whose row was clicked.
        assertTrue(texts(details.getView()).toString(), texts(details.getView()).contains(PD_TITLE));
    }

    @Test
    public void anUpcOffersScreenTakesASyncTimeWithoutALabelForIt() throws Exception {
        splashToMain();
        // the product offers of a recent purchase (ViewManager's 27100000)
        open(20000000, 27100000);
        waitFor(() -> shown(UpcOffersFragment.class) != null, 3000);
        UpcOffersFragment upcOffers = (UpcOffersFragment) shown(UpcOffersFragment.class);

        // the screen has no last-sync label: a sync time, or none, changes nothing
        upcOffers.setCurrentStateWithDate(new java.util.Date(), 1);
        upcOffers.setCurrentStateWithDate(new java.util.Date(0), 1);
        assertTrue(upcOffers.isAdded());
    }

    @Test
    public void aRewardOfferKeepsItsOwnPriceSubType() {
        // Needs no screen: builds a rewards response by hand and passes it straight to the handler
        // that stores it.
        GrOffer offer = new GrOffer();
        offer.setGroceryRewardId("GR1");
        offer.setPriceType("ITEM");
        offer.setPriceSubType("BOGO");
        GroceryRewards rewards = new GroceryRewards();
        rewards.setAck("0");
        rewards.setGrOffers(Collections.singletonList(offer));
        // This handler writes the response's offers to the grocery offer table, which the query
        // below reads.
        RewardsUtil.handleRetrofitAPIResponse(rewards);

        // A one-element collection prints as "[BOGO]", so exactly one row for GR1 with this sub
        // type passes.
        assertEquals("[BOGO]", String.valueOf(new GroceryRewardDbManager()
                .getColumnValuesFromDb("TB_GROCERY_OFFER", "priceSubType", "OFFER_ID = 'GR1'")));
    }

    @Test
    public void networkHandlersThatMeetRunOneAfterAnother() throws Exception {
        // running counts handlers inside processRequest at once, most keeps the highest count
        // seen, runs counts handlers that finished.
        AtomicInteger running = new AtomicInteger(), most = new AtomicInteger(), runs = new AtomicInteger();
        // Keeps the first handler inside processRequest until the other two are waiting.
        CountDownLatch firstGoesOn = new CountDownLatch(1);
        // Each run only builds a handler; the waits below rely on that construction leading to
        // processRequest.
        Runnable request = () -> new BaseNetworkHandler(new ExternalNwTask(0)) {
            @Override
            protected void processRequest(ExternalNwTask task) {
                // With one handler in at a time, running goes 0 to 1 and most becomes max(0, 1) =
                // 1; two overlapping would push both to 2.
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    // The timeout ends the wait after 5 s even if the latch is never counted down.
                    firstGoesOn.await(5, TimeUnit.SECONDS);
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                running.decrementAndGet();
                runs.incrementAndGet();
                // Releases the lock the handlers queue on; without it the second and third would
                // stay blocked until their joins time out.
                releaseLock();
            }
        };
        Thread first = new Thread(request), second = new Thread(request), third = new Thread(request);
        first.start();
        // The first handler must be inside before the others start, so they meet a held lock.
        waitFor(() -> running.get() == 1, 3000);
        second.start();
        third.start();
        // WAITING is an untimed wait, showing both threads blocked behind the first rather than
        // running.
        waitFor(() -> second.getState() == Thread.State.WAITING && third.getState() == Thread.State.WAITING, 3000);
        firstGoesOn.countDown();
        for (Thread t : Arrays.asList(first, second, third)) {
            // Each join gives up after 5 s, so a stuck thread shows as a low run count instead of
            // a hang.
            t.join(5000);
        }

        assertEquals(3, runs.get());
        // A peak of 1 means no two handlers were inside processRequest at the same time.
        assertEquals(1, most.get());
    }

    // ---- helpers ----

    /** A signed-in user (a token that is valid for an hour, the user id and profile sign-in keeps) with a selected store. */
    private void signedInAtStore() {
        // All of these preferences are written under the application context the activities read.
        Context app = RuntimeEnvironment.getApplication();
        // the user id and token first, the signed-in flag last (as sign-in keeps them): the Application's version check
        // runs on its own thread meanwhile and signs out a signed-in user without a user id
        LoginPreferences login = new LoginPreferences(app);
        login.setLoginCredentialsWithSecureSeed(USER + "@example.com", "Secret#123");
        new AppPreferences(app).setAccessToken(jwt(USER));
        UserProfile profile = new UserProfile();
        profile.setSafeCustGuID("guid-" + USER);
        profile.setHhid("hh-" + USER);
        profile.setEmail(USER + "@example.com");
        profile.setPostalCode("94566");
        profile.setFirstName("Pat");
        profile.setStoreId(STORE);
        // The profile carries the same store id as the selected store below.
        new UserProfilePreferences(app).setUserProfile(profile);
        // one offer per row (the layout choice of the filter screen's "1-Column" option)
        GalleryPreferences layout = new GalleryPreferences(app);
        // The manual flag together with the two-column flag set to false gives the one-per-row
        // layout.
        layout.setUserManualPreference(true);
        layout.setTwoColumnTogglePreference(false);
        Store store = new Store();
        store.setStoreId(STORE);
        store.setExternalStoreId(STORE);
        store.setName("SAFEWAY");
        new StoreInfoPreferences(app).setSelectedStore(store, false);
        login.setIsLoggedIn(true);
    }

    /** Selects the offers tab of the main screen and waits for the offers screen it settles on and its offer requests
     * (selecting the tab while it is shown rebuilds the screen: a new instance replaces the one shown before). */
    private JustForUFragment openOffersTab(SafewayMainActivity main) throws InterruptedException {
        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        // Tab index 1 of the bottom bar is the one that leads to the offers screen.
        tabs.getTabAt(1).select();
        idle(300);
        // If another screen came up instead, selecting home and then the offers tab again reaches
        // the offers screen.
        if (!(ViewManager.getInstance().getCurrentFragment() instanceof JustForUFragment)) {
            // the first visit may have shown a pending notification screen instead: go home and back
            tabs.getTabAt(0).select();
            idle(300);
            tabs.getTabAt(1).select();
        }
        // shown() requires the screen to be added and to have a view, not just to be current.
        waitFor(() -> shown(JustForUFragment.class) != null, 3000);
        Fragment f = shown(JustForUFragment.class);
        assertTrue(String.valueOf(ViewManager.getInstance().getCurrentFragment()), f instanceof JustForUFragment);
        // Matched as substrings without a storeId, so any query on these paths counts.
        waitFor(() -> requested("/emjo/offers/mf") && requested("/emjo/offers/pd"), 5000);
        return (JustForUFragment) f;
    }

    /** The view manager's current screen if it is of this kind and shown (added, with a view), else null. */
    private static Fragment shown(Class<? extends Fragment> kind) {
        Fragment current = ViewManager.getInstance().getCurrentFragment();
        // isInstance is false for null, so a missing current screen also gives null.
        return kind.isInstance(current) && current.isAdded() && current.getView() != null ? current : null;
    }

    /**
     * Opens a screen through the main activity's view switch using only a parent and child view
     * id, then idles 500 ms.
     */
    private static void open(int parentView, int childView) throws InterruptedException {
        ViewInfo info = new ViewInfo();
        info.parent_view = parentView;
        info.child_view = childView;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        idle(500);
    }

    private static void layOut(View v) throws InterruptedException {
        // Exact 1080 × 1920 specs give the view a phone-sized size even though nothing has
        // attached it to a window.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle(300);
    }

    private boolean requested(String pathAndQuery) {
        // Substring match against each recorded request; the first hit returns true.
        for (String r : server.requests()) {
            if (r.contains(pathAndQuery)) {
                return true;
            }
        }
        return false;
    }

    /** The shown instance of this screen, re-read from the view manager: showing a tab again replaces the instance a
     * test holds. */
    private static Fragment live(Fragment f) {
        // Falls back to the held instance when the current screen is of another class.
        Fragment current = shown(f.getClass());
        return current != null ? current : f;
    }

    /** The texts of every row of the screen's lists (the rows the adapters make, shown or not). */
    private static List<String> rowTexts(Fragment shown) {
        Fragment f = live(shown);
        List<String> out = new ArrayList<>();
        for (AbsListView list : lists(f.getView(), new ArrayList<>())) {
            for (View row : rows(list)) {
                out.addAll(texts(row));
            }
        }
        return out;
    }

    private static List<AbsListView> lists(View v, List<AbsListView> out) {
        // Fails the test at once if a screen has no view, instead of walking null.
        assertNotNull("the screen has no view", v);
        if (v instanceof AbsListView) {
            out.add((AbsListView) v);
        }
        // A list is also a ViewGroup, so lists nested inside it are collected too.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Rows of a list: a flat list's items, an expandable list's groups (expanded) and children. */
    private static List<View> rows(AbsListView list) {
        List<View> out = new ArrayList<>();
        if (list instanceof ExpandableListView) {
            ExpandableListAdapter a = ((ExpandableListView) list).getExpandableListAdapter();
            if (a == null) {
                return out;
            }
            for (int g = 0; g < a.getGroupCount(); g++) {
                // Groups are requested as expanded with no view to reuse, so each call builds a
                // fresh row view.
                out.add(a.getGroupView(g, true, null, list));
                for (int c = 0; c < a.getChildrenCount(g); c++) {
                    // The last child is flagged: with 3 children only c = 2 gets true.
                    out.add(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, list));
                }
            }
        } else if (list.getAdapter() != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Passing null as the reused view makes the adapter inflate a new row each time.
                out.add(list.getAdapter().getView(i, null, list));
            }
        }
        return out;
    }

    /** Waits until the screen's rows show all the titles (or a few seconds pass) and returns the row texts. */
    private static List<String> waitForTexts(Fragment f, String... titles) throws InterruptedException {
        // waitFor does not fail on timeout here; the current texts are returned either way, and
        // callers assert on them.
        waitFor(() -> rowTexts(f).containsAll(Arrays.asList(titles)), 5000);
        return rowTexts(f);
    }

    /** Clicks the view with this id in the first row that shows this title. */
    private void clickInRow(Fragment shown, String title, int id) throws InterruptedException {
        Fragment f = live(shown);
        // the rows on screen first (a shown list is laid out), then rows the adapter makes
        for (AbsListView list : lists(f.getView(), new ArrayList<>())) {
            // A shown list with no children has not been laid out yet; laying it out gives it
            // on-screen rows.
            if (list.isShown() && list.getChildCount() == 0) {
                layOut(list);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View target = row.findViewById(id);
                // The first row that shows the title and contains the id is clicked; later matches
                // are ignored.
                if (texts(row).contains(title) && target != null) {
                    target.performClick();
                    idle(300);
                    return;
                }
            }
        }
        // Falls back to rows the adapter builds, which are not attached to the list.
        for (AbsListView list : lists(f.getView(), new ArrayList<>())) {
            for (View row : rows(list)) {
                View target = row.findViewById(id);
                if (texts(row).contains(title) && target != null) {
                    target.performClick();
                    idle(300);
                    return;
                }
            }
        }
        // The message lists every row text and request so the failure shows what the screen held.
        throw new AssertionError("no row shows " + title + " with a clickable " + id + ": " + rowTexts(f)
                + " (requests: " + server.requests() + ")");
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden texts never
        // count.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels do not pad the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        // setup() takes the splash through create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // At most 100 tries; each sleeps 50 ms of real time and advances the main looper 50 ms, so
        // about 5 s of each.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            // Advancing the looper clock runs delayed messages, such as the splash's timed start
            // of the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main screen is built from the intent the splash started, and its controller is kept
        // for @After.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
