package com.gg.uma;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.openDialog;
import static start.Ui.press;
import static start.Ui.texts;
import static start.Ui.viewWithText;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.common.container.InStorePurchaseDetailContainerFragment;
import com.gg.uma.feature.orderdetail.ui.InStorePurchaseDetailsFragment;
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment;
import com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment;
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.gg.uma.feature.reviewsubstitutions.ui.ReviewSubstitutionsFragment;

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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.HomeRoutes;
import standin.OrderHistoryRoutes;
import standin.RewardsRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/** The UMA orders: the history from the drawer's "My orders", an order's details, and the review of its substitutes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class OrdersTest extends OnADevice {

    /**
     * Rebuilt before every test, so seeded orders, failures and the request log never carry over
     * between tests.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // Port 0 is passed and the address is read back with url() below, so the app's host comes
        // from the running server.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() takes the activity through create, start and resume, so get() returns a live
        // activity for signIn and the tests.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        // 70001 is due tomorrow and CREATED, so it is the one in-progress card; 70002 was a week
        // ago and PICKED_UP, so it is the one past row that the first test counts.
        HomeRoutes.of(server).addOrder(customer, "70001", "1001", true, 42.50, LocalDateTime.now().plusDays(1), 2, "CREATED");
        HomeRoutes.of(server).addOrder(customer, "70002", "1001", false, 18.25, LocalDateTime.now().minusDays(7), 1, "PICKED_UP");
        OrderHistoryRoutes.of(server).addItem("70001", "960001", "Whole Milk 1 gal", 2, 4.29);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theHistoryListsTheOrdersAndOneOpensItsDetails() throws Exception {
        NewOrderHistoryFragment history = openHistory();
        // The recycler is read once and polled, because rows arrive only after the orderspage call
        // answers.
        RecyclerView list = history.requireView().findViewById(R.id.order_history_items);
        // the order in progress (its card shows its status) and the past one
        waitFor(() -> rowsOf(list, R.layout.viewholder_order_history_item) == 1 && rowsOf(list, R.layout.new_order_history_past_order_item) == 1
                && texts(list).contains("Created"), "the two orders");
        // the sections' titles, and the past order's status and number
        String inProgress = main.get().getString(com.dornerel.andztp.R.string.in_progress);
        String pastOrders = main.get().getString(R.string.past_order);
        String pastNumber = main.get().getString(R.string.order_history_order_number, "70002");
        // Each expected text carries a trailing "|", so it must appear followed by that separator
        // in the collected texts, not just inside a longer text.
        waitFor(() -> texts(list).contains(inProgress + "|") && texts(list).contains(pastOrders + "|")
                && texts(list).contains("Picked up|") && texts(list).contains(pastNumber + "|"), "the sections and the past order");
        assertTrue(server.requests().contains("POST /xapi/oss/orderspage/customer"));

        // "Created" is the status on the in-progress card for 70001, so this tap opens that order.
        press(list, "Created");
        OrderDetailsFragment details = (OrderDetailsFragment) waitForScreen(OrderDetailsFragment.class);
        String number = main.get().getString(R.string.order_number, "70001");
        waitFor(() -> server.requests().contains("GET /xapi/oss/orderspage/order/70001") && texts(details.requireView()).contains(number),
                "the order's details");
        // $42.50 is the total seeded for 70001 in start().
        assertTrue(texts(details.requireView()).contains(main.get().getString(R.string.order_details_estimated_total, "$42.50")));

        // Back shows the history again, and the details stay closed
        main.get().getOnBackPressedDispatcher().onBackPressed();
        // The history counts as back only when it is not hidden and its view is laid out and
        // shown.
        waitFor(() -> !history.isHidden() && history.getView() != null && history.getView().isShown(), "the history again");
        // A further half second lets any delayed transaction run, so the check below sees the
        // final fragment state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(find(main.get().getSupportFragmentManager(), OrderDetailsFragment.class) == null && history.getView().isShown());

        // the home tab shown again after another tab keeps the history as it was
        DashBoardFragment tabs = (DashBoardFragment) find(main.get().getSupportFragmentManager(), DashBoardFragment.class);
        // Switching to the wallet tab and back checks that the home tab restores its own stack,
        // with the history on top and no details.
        tabs.setBottomNavigationViewTab(R.id.walletContainerFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tabs.setBottomNavigationViewTab(R.id.homeContainerFragment);
        waitFor(() -> history.getView() != null && history.getView().isShown(), "the history kept by the home tab");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(find(main.get().getSupportFragmentManager(), OrderDetailsFragment.class) == null);
    }

    @Test
    public void theInProgressOrdersRescheduleButtonFetchesItsRescheduleDetails() throws Exception {
        // an order waiting to be rescheduled: its card offers "Reschedule order", which fetches the order's reschedule
        // details and opens the slot sheet over the history; a chosen slot moves the order there
        LocalDateTime slot = LocalDateTime.now().plusDays(1).withHour(8).withMinute(0).withSecond(0).withNano(0);
        String customer = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        // PENDING_RESCHEDULE is the state whose card shows "Reschedule order"; the slot is
        // tomorrow at 08:00 so its window is known.
        HomeRoutes.of(server).addOrder(customer, "70003", "1001", true, 30.00, slot, 1, "PENDING_RESCHEDULE");
        assertTrue(ShoppingRoutes.of(server).addOrder("1001", "70003", "ATTENDED",
                "1001-D-" + slot.format(STAMP) + "-ONEHR",
                new String[] {"100 Main St", "Pleasanton", "CA", "94566"}, 30.00));
        RecyclerView list = openHistory().requireView().findViewById(R.id.order_history_items);
        String reschedule = main.get().getString(R.string.reschedule_order);
        waitFor(() -> viewWithText(list, reschedule) != null, "the reschedule button");
        press(list, reschedule);
        waitFor(() -> server.requests().contains("GET /xapi/erums/orders/1001/70003/reschedule"), "the order's reschedule details");
        // the "please wait" shown while they are fetched closes with the answer, and the slot sheet lists the open slots
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()), "the wait dialog closed");
        SlotSelectorFragment step = (SlotSelectorFragment) waitForScreen(SlotSelectorFragment.class);
        RecyclerView slots = step.requireView().findViewById(R.id.slot_recycler_view);
        // This is how the order's own one-hour window is labelled, e.g. "Monday, 8:00 AM" followed
        // by "-9:00 AM". otherRow skips that label.
        String own = slot.format(DateTimeFormatter.ofPattern("EEEE, h:mm a", Locale.US)) + "-9:00 AM";
        // A one-element array lets the waitFor lambda hand the found row back out.
        CheckedTextView[] row = new CheckedTextView[1];
        waitFor(() -> (row[0] = otherRow(slots, own)) != null, "a listed slot other than the order's");
        String chosen = row[0].getText().toString();

        row[0].performClick();
        // Clicking a row only selects it; the selection button submits the choice.
        step.requireView().findViewById(R.id.slot_selection_btn).performClick();

        String[] moved = new String[1];
        // The wait ends when the stored slot no longer starts with the old prefix and the slot
        // sheet's container is gone.
        waitFor(() -> !(moved[0] = ShoppingRoutes.of(server).orderSlot("1001", "70003")).startsWith("1001-D-" + slot.format(STAMP) + "-ONEHR")
                && find(main.get().getSupportFragmentManager(), ProgressiveFlowContainerFragment.class) == null, "the order moved and the sheet closed");
        // Splitting "1001-D-<stamp>-ONEHR" on "-" gives the four parts 1001, D, stamp, ONEHR, so
        // index 2 is the new start. It is formatted the way the rows label their slots.
        String start = LocalDateTime.parse(moved[0].split("-")[2], STAMP).format(DateTimeFormatter.ofPattern("EEEE, h:mm a", Locale.US));
        // The chosen row's label must begin with the new start and "-", which proves the server
        // stored the slot that was tapped.
        assertTrue(chosen + " / " + moved[0], chosen.startsWith(start + "-"));
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /** A row of the slot list (made and bound by its adapter: the sheet's list is not laid out) other than [own]. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CheckedTextView otherRow(RecyclerView list, String own) {
        // The adapter is asked directly because the sheet's list has no laid-out children to read.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A null adapter or an empty list returns null, and waitFor then simply tries again.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // contentEquals compares against the CharSequence text without converting it.
            if (!own.contentEquals(((CheckedTextView) holder.itemView).getText())) {
                return (CheckedTextView) holder.itemView;
            }
        }
        return null;
    }

    /** The order service's substitutes push for the start customer's pickup order opens its details with the review; the answer is sent. */
    @Test
    public void theSubstitutesAreReviewedAndTheAnswersSent() throws Exception {
        // The returning-member rewards setup runs before the home screen is awaited.
        RewardsRoutes.returningMember(server, AccountRoutes.of(server).user(ShoppingConsole.EMAIL), ShoppingConsole.STORE_ID);
        waitForScreen(HomeFragment.class);
        // The push extras are given as key/value pairs: the order, the store, and the reviewSubs
        // event that sends the tap to the review.
        ShoppingConsole.tapPush(main, "orderdetails", "Your order", "Review your substitutes",
                "orderId", "70010", "storeId", ShoppingConsole.STORE_ID, "event", "reviewSubs");
        View review = waitForScreen(ReviewSubstitutionsFragment.class).requireView();
        RecyclerView rows = review.findViewById(R.id.rv_review_substitutions_list);
        waitFor(() -> texts(rows).contains("Whole Milk 1 gal") && texts(rows).contains("Reduced Fat 2% Milk 1 gal"), "the milk's substitute");
        View next = review.findViewById(R.id.btn_approve);
        // Continue appears only after each substitute has an answer. With one substitute, the
        // single refund tap below is enough.
        assertFalse("Continue hidden while the answer is missing", next.isShown());
        // The first child is the milk row; refund is the choice recorded as REJECTED for item
        // 970004.
        rows.getChildAt(0).findViewById(R.id.btn_refund).performClick();
        waitFor(next::isShown, "Continue");
        next.performClick();
        waitFor(() -> "REJECTED".equals(OrderHistoryRoutes.of(server).answer("70010", "970004"))
                && find(main.get().getSupportFragmentManager(), ReviewSubstitutionsFragment.class) == null, "the answer sent, the review closed");
    }

    @Test
    public void aFailedHistoryCallShowsTheServiceProblem() throws Exception {
        // Only the next call to the customer's orders path fails with a 500; later calls answer
        // normally.
        server.failNext("/xapi/oss/orderspage/customer", 500);
        openHistory();
        String title = main.get().getString(R.string.service_problem_title);
        waitFor(() -> openDialog() != null && texts(openDialog().getWindow().getDecorView()).contains(title), "the service problem");
        // The failed call left no order cards, so the in-progress status text is absent.
        assertFalse(texts(main.get().findViewById(R.id.order_history_items)).contains("Created"));
    }

    /** Nothing in the build opens an in-store purchase's details: its container is put into the UMA container. */
    @Test
    public void theInStorePurchaseContainerShowsThePurchasesDetails() throws Exception {
        waitForScreen(HomeFragment.class);
        InStorePurchaseDetailContainerFragment container = InStorePurchaseDetailContainerFragment.newInstance();
        // The container is added here directly, as the comment above this test says.
        com.gg.uma.api.util.Utils.addFragmentToUMAContainer(main.get(), container, "instorepurchase", "instorepurchase");
        Fragment details = waitForScreen(InStorePurchaseDetailsFragment.class);
        // The container reports the details as its current fragment and can rebuild them through
        // refreshOrderDetailsFragment.
        assertTrue(container.getCurrentFragment() == details && container.refreshOrderDetailsFragment() != null);
    }

    /** A year-end review push: its notification's tap opens the review over the home, and its X closes it. */
    @Test
    public void aYearEndPushOpensTheReviewWhoseCloseLeavesIt() throws Exception {
        waitForScreen(HomeFragment.class);
        ShoppingConsole.tapPush(main, "yearendreview", "Your year", "See your year in review");
        Fragment review = waitForScreen(com.gg.uma.feature.personalization.yearendreview.ui.UMAYearEndFragment.class);

        start.Console.tapText(review.requireView(), "X");

        // The review must be removed and the home fragment resumed again, not merely present.
        waitFor(() -> !review.isAdded() && find(main.get().getSupportFragmentManager(), HomeFragment.class).isResumed(), "the home again");
    }

    /**
     * Counts adapter positions whose view type equals a layout id, since this adapter uses layout
     * ids as view types. In the first test this gives 1 in-progress row and 1 past row.
     */
    private static int rowsOf(RecyclerView list, int layout) {
        int n = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            n += list.getAdapter().getItemViewType(i) == layout ? 1 : 0;
        }
        return n;
    }

    /** The drawer's "My orders" entry (displayView(4), what its row's tap calls). */
    private NewOrderHistoryFragment openHistory() throws Exception {
        waitForScreen(HomeFragment.class);
        // Index 4 is the drawer's "My orders" entry, called directly instead of opening the
        // drawer.
        main.get().displayView(4);
        return (NewOrderHistoryFragment) waitForScreen(NewOrderHistoryFragment.class);
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        // The screen must be resumed as well as found, so that its view exists and its first calls
        // have started.
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is 30 seconds of wall-clock time, checked before each pass.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            // The real sleep gives the server's threads time to answer between looper idles.
            Thread.sleep(20);
            // Idling 50 ms of looper time runs posted and delayed work, such as network callbacks,
            // on the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // On timeout the failure message lists every text on screen, to show where the flow
        // stopped.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
