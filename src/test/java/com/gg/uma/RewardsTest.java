/*
 * Drives the app's rewards flows end to end under Robolectric, against a local StandInServer.
 * Before each test, start points the app at the server, builds and signs in MainActivity, and
 * seeds two rewards plus a balance of 340 points and 3 rewards. Tests reach screens by clicking
 * views or through the "allrewards" deep link. They then poll with waitFor, which advances the
 * main looper until a condition holds or 60 seconds pass. find searches nested fragment managers
 * for a screen, row binds list items apart to reach a reward's card by name, and redeems are
 * checked on the server through RewardsRoutes.redeemed.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.texts;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.deals.ui.DealsFragment;
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment;
import com.gg.uma.feature.member.ui.MemberForYouFragment;
import com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment;
import com.gg.uma.feature.reward.ui.RewardFragment;
import com.gg.uma.feature.reward.ui.SeeAllRewardFragment;
import com.gg.uma.util.DeepLinkMap;
import com.google.android.material.tabs.TabLayout;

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
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.DealsRoutes;
import standin.RewardsRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;
import start.Ui;

/** The member's rewards: the rewards screen, all rewards and the redeem of a reward. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class RewardsTest extends OnADevice {

    /**
     * Created in start and stopped in stop, so each test sees only the rewards and balance seeded
     * in its own setup.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * Household id of the signed-in account; the server records redeems per household, so every
     * redeem assertion looks them up with it.
     */
    private String household;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before MainActivity is built, so the activity's first requests already go to this
        // server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // Read only after signIn, from the account the server holds for ShoppingConsole.EMAIL.
        household = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).householdId;
        RewardsRoutes rewards = RewardsRoutes.of(server);
        // GR501 and GR502 each cost 2 rewards; the last argument is false for the coffee and true
        // for the bagel, and only the coffee's redeem is confirmed through a sheet in the tests
        // below.
        rewards.addReward(ShoppingConsole.STORE_ID, "GR501", "Free Coffee", "One medium coffee", 2, false);
        rewards.addReward(ShoppingConsole.STORE_ID, "GR502", "Free Bagel", "One bagel of your choice", 2, true);
        // 340 points and 3 rewards: enough for one 2-reward redeem, after which 1 reward is left
        // and the 2-reward bagel is out of reach.
        rewards.setBalance(household, 340, 3, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /* All rewards opens by the "allrewards" link (the dashboard asks the member screen, which navigates its tab's graph). */

    /** The member tab's rewards page shows the member's points on its scorecard; a tap on it opens the rewards screen. */
    @Test
    public void theMemberTabsScorecardShowsThePointsAndOpensTheRewards() throws Exception {
        // The home must be resumed before its wallet tile is clicked, because requireView fails on
        // a fragment without a view.
        waitForScreen(HomeFragment.class);
        ShoppingConsole.screen(main.get(), "home").requireView().findViewById(R.id.walletContainerFragment).performClick();
        View page = waitForScreen(MemberForYouFragment.class).requireView();
        // Polled because the balance reaches the page after an asynchronous load; texts gathers
        // the page's visible texts into one string.
        waitFor(() -> texts(page).contains("340"), "the scorecard's 340 points");
        page.findViewById(R.id.layout_rewards_scorecard).performClick();
        // The rewards list is read only once RewardFragment has resumed, which happens after the
        // scorecard's click has navigated.
        RecyclerView rows = waitForScreen(RewardFragment.class).requireView().findViewById(R.id.rv_rewards);
        // the scorecard's row, then the gallery's carousel
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the rewards rows");
        // Position 1 must be the carousel's row type; a change in the row order breaks this check
        // before the carousel lookup.
        assertEquals(R.layout.viewholder_rewards_carousel, rows.getAdapter().getItemViewType(1));
        // the carousel holds the gallery's rewards: one redeemed from it is spent
        RecyclerView[] carousel = new RecyclerView[1];
        // The carousel is a list nested in a bound row, so it is looked up again on every poll
        // until its row exists.
        waitFor(() -> (carousel[0] = rows.findViewById(R.id.carousel_list)) != null && row(carousel[0], "Free Coffee") != null, "the coffee in the carousel");
        row(carousel[0], "Free Coffee").findViewById(R.id.btn_redeem_reward_v2).performClick();
        // Equality with a one-item list means exactly GR501 was sent once; a second redeem or a
        // bagel redeem would fail it.
        waitFor(() -> RewardsRoutes.of(server).redeemed(household).equals(Collections.singletonList("GR501")), "the redeem sent");
    }

    /** The member tab's "rewards don't expire" scorecard shows the member's rewards; a tap on it opens the rewards screen. */
    @Test
    public void theRewardsDontExpireScorecardOpensTheRewards() throws Exception {
        waitForScreen(HomeFragment.class);
        ShoppingConsole.screen(main.get(), "home").requireView().findViewById(R.id.walletContainerFragment).performClick();
        // The card is in the page as soon as it exists, but it is checked only once it is shown
        // and carries the balance's 3 rewards.
        View card = waitForScreen(MemberForYouFragment.class).requireView().findViewById(R.id.layout_rewards_dont_expire_scorecard);
        waitFor(() -> card.isShown() && texts(card).contains("3 rewards"), "the card's 3 rewards");
        card.performClick();
        waitForScreen(RewardFragment.class);
    }

    /** The loyalty hub's texts (the content system's, fetched at the start) head the deals' partner offers. */
    @Test
    public void theLoyaltyHubsTitleHeadsThePartnerOffers() throws Exception {
        // Seeds a regular promo next to the partner promo, so the promo tab has ordinary content
        // as well as partner offers.
        DealsRoutes.of(server).addPromo(ShoppingConsole.STORE_ID, "SAVE10", "$10 off your first order", "On orders of $50 or more");
        DealsRoutes.of(server).addPartnerPromo("Free delivery for a month", "With a partner membership", "Join now", "https://delivery-partner.example/join");
        waitForScreen(HomeFragment.class);
        ShoppingConsole.screen(main.get(), "home").requireView().findViewById(R.id.dealsContainerFragment).performClick();
        TabLayout tabs = waitForScreen(DealsFragment.class).requireView().findViewById(R.id.tab_layout);
        // Resolved from resources, so the tab lookup follows the app's own title string.
        String promo = main.get().getString(R.string.promo);
        waitFor(() -> Ui.tab(tabs, promo) != null, "the promo tab");
        Ui.tab(tabs, promo).select();
        // Each poll looks up the page and its carousel again, because the tab's fragment and its
        // children are created after the tab is selected.
        waitFor(() -> {
            Fragment page = find(main.get().getSupportFragmentManager(), PromoTabDetailsFragment.class);
            ViewGroup carousel = page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.cv_partner_offers);
            if (carousel == null || carousel.getChildCount() == 0) {
                return false;
            }
            // laidOutTexts joins the first child's texts with "|", so startsWith proves the hub's
            // title comes first, ahead of the offer.
            String shown = Ui.laidOutTexts(carousel.getChildAt(0));
            return shown.startsWith("Partner offers for you|") && shown.contains("Free delivery for a month");
        }, "the promo tab's partner offers under the hub's title");
    }

    /**
     * Redeems the coffee through its confirmation sheet, then checks that with 1 reward left the
     * 2-reward bagel shows its required-rewards label.
     */
    @Test
    public void aRewardRedeemedLowersTheBalance() throws Exception {
        RecyclerView list = openAllRewards();
        View coffee = row(list, "Free Coffee");
        View bagel = row(list, "Free Bagel");
        // Both buttons show at the start because 3 rewards cover either 2-reward item.
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.btn_redeem_reward_v2).getVisibility());
        assertEquals(View.VISIBLE, bagel.findViewById(R.id.btn_redeem_reward_v2).getVisibility());
        // a reward that cannot be given back asks to confirm first; the finger lands on the button's label
        View tapped = coffee.findViewById(R.id.btn_redeem_reward_v2).findViewById(R.id.tv_redeem);
        // Climbs from the label to its nearest clickable ancestor, the view a touch on the label
        // would reach, so the click runs that view's handler.
        while (!tapped.isClickable()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        // Same one-element array use as the carousel's, for the sheet found inside the lambda.
        Fragment[] sheet = new Fragment[1];
        waitFor(() -> (sheet[0] = find(main.get().getSupportFragmentManager(), RedeemRewardBottomSheetDialogFragment.class)) != null
                && sheet[0].getView() != null, "the redeem confirmation");
        sheet[0].requireView().findViewById(R.id.btn_redeem_confirm).performClick();
        waitFor(() -> RewardsRoutes.of(server).redeemed(household).equals(Collections.singletonList("GR501")), "the redeem sent");
        // one reward left: the bagel (two rewards) is now out of reach
        String required = main.get().getResources().getQuantityString(R.plurals.number_of_rewards_required_plural_nai, 2, 2);
        // The bagel's card is bound again on each poll, so the label reflects the balance after
        // the redeem.
        waitFor(() -> {
            View b = row(list, "Free Bagel");
            return b != null && b.findViewById(R.id.btn_redeem_reward).getVisibility() == View.VISIBLE
                    && required.contentEquals(((TextView) b.findViewById(R.id.btn_redeem_reward)).getText());
        }, "the bagel out of reach");
        // Back leaves the list for the member tab's first page
        main.get().getOnBackPressedDispatcher().onBackPressed();
        // The list counts as closed once no SeeAllRewardFragment is found at any depth of the
        // fragment tree.
        waitFor(() -> find(main.get().getSupportFragmentManager(), SeeAllRewardFragment.class) == null, "the list closed");
    }

    @Test
    public void aRefusedRedeemSaysSoAndSpendsNothing() throws Exception {
        RecyclerView list = openAllRewards();
        // the rewards were spent elsewhere after the list loaded
        RewardsRoutes.of(server).setBalance(household, 340, 0, 0);
        row(list, "Free Bagel").findViewById(R.id.btn_redeem_reward_v2).performClick();
        String refused = main.get().getString(R.string.reward_redeem_failed);
        // The refusal is searched in the whole window, not only in the list's view.
        View decor = main.get().getWindow().getDecorView();
        waitFor(() -> texts(decor).contains(refused), "the refusal");
        // The refused tap must leave nothing recorded as redeemed for the household.
        assertEquals(Collections.emptyList(), RewardsRoutes.of(server).redeemed(household));
    }

    /**
     * Opens all rewards through DeepLinkMap with the resumed home and the "home" screen as the
     * dashboard, then returns the list once both rewards bind.
     */
    private RecyclerView openAllRewards() throws Exception {
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        DeepLinkMap.INSTANCE.deepLinkNavigation("allrewards", home.getView(), home,
                (DashBoardFragment) ShoppingConsole.screen(main.get(), "home"), Collections.emptyMap(), null);
        RecyclerView list = waitForScreen(SeeAllRewardFragment.class).requireView().findViewById(R.id.rv_rewards);
        waitFor(() -> row(list, "Free Coffee") != null && row(list, "Free Bagel") != null, "the two rewards");
        return list;
    }

    /** The reward's card as the list binds it now (bound apart, so rows below the fold count too). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, String name) {
        // Each position gets a fresh holder that is created and bound here, so a match does not
        // depend on which rows the list has attached. A list without an adapter, or one without
        // the name, gives null. The first match wins, and the returned view is not attached to the
        // list.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.tv_reward_name);
            if (title != null && name.contentEquals(title.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Requires isResumed as well as presence, so a screen that is still starting or is already
     * leaving is not returned.
     */
    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    /**
     * Depth first: each fragment is tested itself, then its children. Only added fragments are
     * searched, because getChildFragmentManager throws on a fragment that is not attached.
     */
    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The deadline uses nanoTime, which is monotonic, 60 seconds ahead. Each round advances the
     * main looper's clock by 100 ms and checks the condition. It then sleeps 20 ms of real time so
     * work on other threads can progress. On timeout, fail throws an AssertionError naming what
     * was awaited.
     */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
