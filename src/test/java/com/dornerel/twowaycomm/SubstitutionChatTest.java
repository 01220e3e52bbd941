package com.dornerel.twowaycomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.twowaycomm.config.TwoWayComCallback;
import com.dornerel.twowaycomm.model.SelectedItem;
import com.dornerel.twowaycomm.utils.TwoWayCommHelper;
import com.gg.uma.api.util.Utils;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.itemdetails.ui.TwoWayChatFragment;
import com.gg.uma.util.Util;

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
import java.util.List;

import kotlin.jvm.functions.Function1;
import standin.HomeRoutes;
import standin.StandInServer;
import standin.SubstitutionChatRoutes;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The order chat with the shopper, opened from the shopping program as the order screens open it
 * (Util.getTwoWayCommModuleConfig, a TwoWayComCallback, TwoWayCommHelper.initTwoWayComm), against
 * the stand-in's substitution chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class SubstitutionChatTest extends OnADevice {

    private static final String ORDER = "ORD-4411";
    /**
     * The exact line the chat shows for the seeded substitution: item 970, quantity 1, at 6.49, in
     * place of item 960.
     */
    private static final String SUBSTITUTE = "Organic whole milk 1 gal, qty 1 for $6.49";

    private StandInServer server;
    private SubstitutionChatRoutes chat;
    private ActivityController<MainActivity> main;
    /**
     * JUnit 4 makes a new instance for each test method, so this count starts at 0 in every test.
     */
    private int orderReloads;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        HomeRoutes.of(server).setFeatureFlag("enableTwoWayCommunication", true);
        HomeRoutes.of(server).setFeatureFlag("enableRealTimeLiveOrderUpdate", true);
        chat = SubstitutionChatRoutes.of(server);
        // In the console's store, item 960 (Whole milk, quantity 1) on ORDER is replaced by item
        // 970 (Organic whole milk, quantity 1) at 6.49.
        chat.substitute(ORDER, ShoppingConsole.STORE_ID, "960", "Whole milk 1 gal", 1, "970", "Organic whole milk 1 gal", 1, 6.49);
        ShoppingConsole.initFirebase(RuntimeEnvironment.getApplication());
        ShoppingConsole.goOnline(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // Tests begin only from this settled state: the chat flag read as enabled, the container
        // shown, and the home fragment current and resumed.
        waitFor(() -> UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()
                && main.get().findViewById(com.dornerel.mcommerce.android.R.id.fragment_uma_container).isShown()
                && Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()) instanceof HomeFragment
                && Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get()).isResumed(), "the home, with the chat's feature flag");
    }

    @After
    public void stop() {
        // no frame of this test's compositions is left pending when the main looper is reset for the next one
        main.pause().stop().destroy();
        // Idling the looper for one second of its clock runs the messages that are due in that
        // time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.stop();
    }

    @Test
    public void theGreetingAndTheSubstituteShowAndAnApprovalReachesTheStandInAndUpdatesTheList() throws Exception {
        // false opens the chat as active, so the substitution card offers Approve and Reject.
        openChat(false);
        waitFor(() -> texts().contains("Your shopper picked a substitute for Whole milk 1 gal:") && texts().contains(SUBSTITUTE), "the substitution card");

        tap("Approve");

        waitFor(() -> texts().contains("Substitute approved"), "the approved card");
        assertEquals("APPROVED", chat.status(ORDER, "960"));
        assertFalse(texts().contains("|Approve|"));
        // The approval reloads the order exactly once.
        assertEquals(1, orderReloads);
    }

    @Test
    public void aRejectionTheServerRefusesShowsTheErrorAndARepeatedOneRejects() throws Exception {
        openChat(false);
        waitFor(() -> texts().contains(SUBSTITUTE), "the substitution card");
        // Only the next request under this path gets a 500, so the first Reject fails and the
        // second goes through.
        server.failNext("/xapi/uca/oscc/chat/conversations/", 500);

        tap("Reject");
        waitFor(() -> texts().contains("We couldn't send your answer. Please try again."), "the error");
        assertEquals("REQUESTED", chat.status(ORDER, "960"));

        tap("Reject");
        waitFor(() -> texts().contains("Substitute rejected"), "the rejected card");
        assertEquals("REJECTED", chat.status(ORDER, "960"));
        // A count of 1 after two taps shows that only the accepted rejection reloaded the order.
        assertEquals(1, orderReloads);
    }

    @Test
    public void anEndedChatIsReadOnlyAndTakesABadRatingWithWhatWentWrong() throws Exception {
        // true opens the chat as ended, with no decision buttons.
        openChat(true);
        waitFor(() -> texts().contains(SUBSTITUTE) && texts().contains("This chat has ended."), "the ended chat");
        assertFalse(texts().contains("|Approve|"));

        tap("Rate your chat");
        tap("Not good");
        type("Tell us what went wrong", "The milk was warm");
        tap("Send");

        waitFor(() -> texts().contains("Thanks for your feedback!"), "the thanks");
        assertEquals("BAD", chat.feedback(ORDER).get("rating").getAsString());
        assertEquals("The milk was warm", chat.feedback(ORDER).get("comment").getAsString());
    }

    @Test
    public void aChatOpenedAsNotActiveIsReadOnly() throws Exception {
        // a closed order's chat, opened through the helper as not active by a host whose own screen opens it as usual
        ModuleConfig<Parcelable, Parcelable, Object> config =
                Util.INSTANCE.getTwoWayCommModuleConfig(ShoppingConsole.STORE_ID, ORDER, null, true, false, false, false);
        config.setCallbackListener(new TwoWayComCallback() {
            @Override
            public void openChatScreen(SelectedItem selectedChatItem, boolean isFromTopBar) {
                main.get().launchTwoWayChat(false);
            }

            @Override
            public void reloadYourOrder() {
            }
        });

        // The ended state shown below comes through this flow, since the callback itself opens the
        // chat as active.
        TwoWayCommHelper.INSTANCE.startTwoWayCommFlow(config, true);

        waitFor(() -> texts().contains(SUBSTITUTE) && texts().contains("This chat has ended."), "the ended chat");
        assertFalse(texts().contains("|Approve|"));
    }

    /** From the program: My orders, the order's details, its items' live screen (your order), whose chat icon opens the chat. */
    @Test
    public void yourOrdersChatIconOpensTheShoppersChat() throws Exception {
        // the live screen's refresh spinner animates without end: frames come as the clock moves
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The signed-in console account's customer id owns order 70001, which is due three hours
        // from now with status CREATED, has item 960, and gets the same substitution that ORDER
        // has.
        String customer = standin.AccountRoutes.of(server).user(ShoppingConsole.EMAIL).customerId;
        HomeRoutes.of(server).addOrder(customer, "70001", ShoppingConsole.STORE_ID, false, 6.49, java.time.LocalDateTime.now().plusHours(3), 1, "CREATED");
        standin.OrderHistoryRoutes.of(server).addItem("70001", "960", "Whole milk 1 gal", 1, 4.99);
        chat.substitute("70001", ShoppingConsole.STORE_ID, "960", "Whole milk 1 gal", 1, "970", "Organic whole milk 1 gal", 1, 6.49);
        main.get().displayView(4);
        // waitFor returns the last non-null value it polled, here the history fragment's view once
        // that fragment is resumed.
        View history = waitFor(() -> shown(com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment.class), "the order history");
        // The status text "Created" marks the order's row, and pressing it opens the details.
        waitFor(() -> start.Ui.viewWithText(history, "Created") != null, "the order in progress");
        start.Ui.press(history, "Created");
        View details = waitFor(() -> shown(com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment.class), "the order's details");
        // View all hands on the order the details have read: none before their read answers
        String number = main.get().getString(com.dornerel.mcommerce.android.R.string.order_number, "70001");
        waitFor(() -> start.Ui.viewWithText(details, number) != null
                && details.findViewById(com.dornerel.mcommerce.android.R.id.text_view_item_list_view_all).isShown(), "the order read and the items' View all");
        details.findViewById(com.dornerel.mcommerce.android.R.id.text_view_item_list_view_all).performClick();
        View yourOrder = waitFor(() -> shown(com.gg.uma.feature.yourorder.ui.YourOrderFragment.class), "your order");
        View icon = yourOrder.findViewById(com.dornerel.mcommerce.android.R.id.image_button_two_way_chat);
        waitFor(icon::isShown, "the chat icon");

        // The chat opens from the icon's own click handler, with no TwoWayComCallback set up by
        // the test.
        icon.performClick();

        waitFor(() -> texts().contains(SUBSTITUTE), "the chat's substitution card");
    }

    /**
     * Returns null until the fragment is found, resumed and has a view, so waitFor keeps polling.
     */
    private View shown(Class<? extends Fragment> type) {
        Fragment f = start.Ui.find(main.get().getSupportFragmentManager(), type);
        return f != null && f.isResumed() && f.getView() != null ? f.getView() : null;
    }

    /** What an order screen does to open its chat: the chat's module config, its callback, the helper. */
    private void openChat(boolean ended) throws InterruptedException {
        // openChatScreen opens the chat with the test's ended flag, and reloadYourOrder only
        // counts calls.
        ModuleConfig<Parcelable, Parcelable, Object> config =
                Util.INSTANCE.getTwoWayCommModuleConfig(ShoppingConsole.STORE_ID, ORDER, null, true, false, false, false);
        config.setCallbackListener(new TwoWayComCallback() {
            @Override
            public void openChatScreen(SelectedItem selectedChatItem, boolean isFromTopBar) {
                main.get().launchTwoWayChat(ended);
            }

            @Override
            public void reloadYourOrder() {
                orderReloads++;
            }
        });
        TwoWayCommHelper.INSTANCE.initTwoWayComm(main.get(), config, ORDER);
        // The greeting names the order, so it confirms that the chat opened for ORDER.
        waitFor(() -> texts().contains("I'm shopping your order " + ORDER), "the greeting");
    }

    private SemanticsNode root() {
        // The currently displayed fragment is used if it is the chat; otherwise the fragment
        // manager is searched, and root() returns null until the chat's view is shown.
        Fragment f = Utils.INSTANCE.getCurrentDisplayingUMAFragment(main.get());
        f = f instanceof TwoWayChatFragment ? f : start.Ui.find(main.get().getSupportFragmentManager(), TwoWayChatFragment.class);
        if (!(f instanceof TwoWayChatFragment) || f.getView() == null || !f.getView().isShown()) {
            return null;
        }
        // The compose view is expected as the fragment view's first child; anything else gives
        // null, and waitFor polls again.
        View compose = ((ViewGroup) f.getView()).getChildAt(0);
        if (!(compose instanceof ViewRootForTest)) {
            return null;
        }
        // as Compose's test rule does: the frame's layout pass (Robolectric draws no frames), then the semantics
        ((ViewRootForTest) compose).measureAndLayoutForTest();
        return ((ViewRootForTest) compose).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The chat's texts, each followed by '|'. */
    private String texts() {
        // The leading '|' means every text is delimited on both sides, so a search for "|Approve|"
        // cannot match part of a longer text.
        StringBuilder out = new StringBuilder("|");
        SemanticsNode root = root();
        if (root != null) {
            collect(root, out);
        }
        return out.toString();
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        // Depth first, each node's texts before its children's; a node can carry several texts,
        // and each is appended.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.append(t.getText()).append('|');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /**
     * Returns the first node in depth-first order whose text equals the given text exactly, or
     * null if none does.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (t.getText().equals(text)) {
                    return node;
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows the text (the clickable node around it). */
    private void tap(String text) throws InterruptedException {
        // The walk climbs from the matched text to the nearest ancestor that has an onClick
        // action, and clicks that ancestor.
        waitFor(() -> root() != null && find(root(), text) != null, text);
        SemanticsNode node = find(root(), text);
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            node = node.getParent();
        }
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Idling runs the work the click posted, so the next check sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text field labelled so. */
    @SuppressWarnings("unchecked")
    private void type(String label, String text) throws InterruptedException {
        waitFor(() -> root() != null && find(root(), label) != null, label);
        SemanticsNode node = find(root(), label);
        // The label text sits inside the field, so the walk climbs to the nearest node that can
        // take SetText.
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            node = node.getParent();
        }
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        // The text is passed as an AnnotatedString with no span or paragraph styles.
        setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
