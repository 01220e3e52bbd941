/*
 * Drives the pickup car and parking screens under Robolectric. One test goes from the signed-in
 * home through MainActivity's check-in to a car the server holds, then renders the saved-car
 * composable. The others render a single composable in a bare ComponentActivity and act on it
 * through Compose semantics nodes. The helpers form one path: roots gathers every Compose root
 * under a view, find and node search those trees with a predicate, click climbs to a clickable
 * ancestor and runs its action, and texts flattens all shown text into one string. After each
 * action the main looper is idled so recomposition lands before the next read.
 */
package com.dornerel.fulfillment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.fulfillment.compose.ui.CarSelectionScreenKt;
import com.dornerel.fulfillment.compose.ui.DugArrivalSavedCarScreenKt;
import com.dornerel.fulfillment.compose.ui.DugParkingSpotSelectionScreenKt;
import com.dornerel.fulfillment.compose.ui.ParkByPickSignScreenKt;
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionViewModel;
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem;
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper;
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType;
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCaseImpl;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalSavedCarViewModelV2;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import kotlin.Unit;
import standin.PickupRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The pickup flow's car and parking screens: the car chosen at check-in (MainActivity.startDugArrivalFlow)
 * is held by the stand-in and the saved-car screen shows it; the car selection screen takes the tapped car;
 * park by the pickup sign and the parking spot row act as their code does. The compose screens, which no
 * flow screen hosts, are shown in an activity of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CarSelectionTest extends OnADevice {

    /**
     * Assigned only by the first test, so in the others it stays null and stop skips shutting it
     * down.
     */
    private StandInServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void theCarChosenAtCheckInIsHeldAndTheSavedCarScreenShowsIt() throws Exception {
        // The server is started and its url set as the app's host before MainActivity is built and
        // signed in.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        ShoppingConsole.initFirebase(RuntimeEnvironment.getApplication());
        ShoppingConsole.goOnline(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingConsole.signIn(server, main);
        // The home counts as reached once a fragment tagged "home" exists and the fragment
        // container is no longer visible.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null
                && main.appMainBinding.appBarMain.fragmentContainer.getVisibility() != View.VISIBLE, "the home");
        // The order is registered as ARRIVED, the state in which the flow opens on its check-in
        // screen with the car lists. The null sits where CheckInTest passes the last pickup time.
        PickupRoutes.of(server).addOrder("p100", ShoppingConsole.STORE_ID, new String[] {"100 Main St", "Pleasanton", "CA",
                ShoppingConsole.ZIP}, 37.66, -121.87, null, "Sam", "Shopper").status = "ARRIVED";

        main.startDugArrivalFlow(true, true, ShoppingConsole.STORE_ID, "p100", "f100", true);
        // More than two colour rows must be laid out because the third one (index 2) is tapped
        // below. The first vehicle row and that colour are the picks the server later records as
        // "Car-Silver".
        waitFor(() -> shown(main, R.id.rv_color) != null && ((ViewGroup) shown(main, R.id.rv_color)).getChildCount() > 2,
                "the check-in's car lists");
        ((ViewGroup) shown(main, R.id.rv_vehicle)).getChildAt(0).performClick();
        ((ViewGroup) shown(main, R.id.rv_color)).getChildAt(2).performClick();
        // The spot radio is chosen before the bay field gets "7"; without a bay the submit button
        // stays disabled.
        shown(main, R.id.dugSpotRadio).performClick();
        ((FormEditText) shown(main, R.id.dugSpotEditText)).editTextView.setText("7");
        shown(main, R.id.commonSubmitBtn).performClick();
        // The submit's effect is read on the server side, polling the order until its vehicle
        // field equals "Car-Silver".
        waitFor(() -> "Car-Silver".equals(PickupRoutes.of(server).order("p100").vehicle), "the car held by the server");

        // The view model is built by hand over a data mapper on the activity, so it reads back the
        // car the check-in stored rather than anything the test sets.
        DugArrivalSavedCarViewModelV2 vm = new DugArrivalSavedCarViewModelV2(
                new VehicleSelectionUseCaseImpl(new VehicleSelectionDataMapper(main)));
        // c and 0 are the composer and a zero changed-flags value that each composable call here
        // is given.
        View screen = show((c, i) -> DugArrivalSavedCarScreenKt.DugArrivalSavedCarScreen(vm, c, 0));
        // texts puts '|' only after each text, so "|Silver Car|" matches a whole text equal to
        // "Silver Car" that is not the first one on the screen.
        waitFor(() -> texts(screen).contains("|Silver Car|"), "the saved car on its screen");
        // The stored colour also maps to a style: Silver must give DugVehicleColor_Silver.
        assertEquals(R.style.DugVehicleColor_Silver, (int) vm.getVehicleColorThemeId());
    }

    @Test
    public void theTappedCarTypeAndColourBecomeTheChosenOnes() throws Exception {
        // A fresh view model with no server behind it, so only the two taps below change its
        // state.
        CarSelectionViewModel vm = new CarSelectionViewModel();
        View screen = show((c, i) -> CarSelectionScreenKt.CarSelectionScreen(vm, c, 0));

        // Nodes are matched by content description, and click then climbs to the nearest clickable
        // ancestor, so the node carrying the description need not be clickable itself.
        click(screen, "SUV description", n -> "Sport utility vehicle".equals(description(n)));
        click(screen, "Silver", n -> "Silver".equals(description(n)));

        // The state flow is read directly; click has already idled the looper, so the taps'
        // updates are in.
        assertEquals(VehicleSelectionType.SUV, vm.getUiState().getValue().getSelectedCar());
        assertEquals(VehicleSelectionType.SILVER, vm.getUiState().getValue().getSelectedColor());
        // The trailing '|' makes this match a text that ends with "Your vehicle".
        assertTrue(texts(screen).contains("Your vehicle|"));
    }

    @Test
    public void parkByThePickupSignShowsTheSignAndItsButtonsLeaveTheScreenAsItIs() throws Exception {
        // The screen takes only the composer and flags, so a method reference fits the BiConsumer.
        View screen = show(ParkByPickSignScreenKt::ParkByPickSignScreen);
        // The flattened text before any tap, kept to show that the taps change nothing on screen.
        String before = texts(screen);
        assertTrue(before.contains("Park by a pickup sign|"));
        assertTrue(before.contains("Look for the pickup signs at 100 Sample Street!"));

        // Both buttons are found by exact text. Each click first asserts that the node or an
        // ancestor has an OnClick action, then runs it.
        click(screen, "the parking spot button", n -> hasText(n, "Tell us your parking spot"));
        click(screen, "the no spot link", n -> hasText(n, "I can't find a spot"));
        // An equal string means the taps neither added, removed nor reordered any shown text.
        assertEquals(before, texts(screen));
    }

    @Test
    public void aTappedSpotIsHandedUpAndTheChosenSpotShowsAndTakesNoTap() throws Exception {
        // Only spot 2 gets true as its second argument, and it is the one later found described
        // "Spot 2, Selected".
        List<ParkingSpotItem> spots = List.of(new ParkingSpotItem("1", false), new ParkingSpotItem("2", true),
                new ParkingSpotItem("3", false));
        List<ParkingSpotItem> tapped = new ArrayList<>();
        // The callback records every item handed up. It returns Unit because the composable takes
        // a Kotlin function.
        View screen = show((c, i) -> DugParkingSpotSelectionScreenKt.DugParkingSpotSelectionComposable(spots,
                item -> { tapped.add(item); return Unit.INSTANCE; }, c, 0));

        // The chosen spot's number shows as a whole text that follows another text.
        assertTrue(texts(screen).contains("|2|"));
        click(screen, "spot 3", n -> "Spot 3".equals(description(n)));
        // Exactly one item was handed up, and it is the third list element itself, not a copy with
        // equal fields.
        assertEquals(List.of(spots.get(2)), tapped);
        SemanticsNode chosen = node(screen, n -> "Spot 2, Selected".equals(description(n)));
        // The chosen spot's node carries no OnClick action at all, so it cannot take a tap.
        assertFalse(chosen.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()));
    }

    /** The view of this id the activity shows, or null. */
    private static View shown(MainActivity main, int id) {
        // Searches the whole window, then drops views that exist but are not shown. Callers' polls
        // therefore keep waiting until the view is really on screen.
        View v = main.getWindow().getDecorView().findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** Shows the composable in a ComponentActivity, laid out. */
    private static View show(BiConsumer<Composer, Integer> content) {
        // setup() takes the activity through create, start and resume, so the ComposeView set
        // below is attached to a live window.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        // The Kotlin content lambda must return Unit; the BiConsumer's void call is wrapped to
        // give it one.
        view.setContent((c, i) -> {
            content.accept(c, i);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        // Idling the main looper runs the pending composition and layout before the view is
        // returned; without it, the semantics trees read next may be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /**
     * Taps the first node the predicate matches, or the nearest ancestor that has an OnClick
     * action, so a match on a text inside a button reaches the button.
     */
    private static void click(View screen, String what, Predicate<SemanticsNode> which) {
        SemanticsNode n = node(screen, which);
        while (n != null && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            n = n.getParent();
        }
        // Fails with the caller's label when nothing on the path to the root is clickable.
        assertTrue(what + " takes a tap", n != null);
        // The action is invoked directly rather than through touch events. The looper is then
        // idled so state updates and recomposition finish before the caller reads.
        n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches every Compose root and returns the first match. On no match it fails with the
     * screen's flattened texts, so the failure shows what was on screen.
     */
    private static SemanticsNode node(View screen, Predicate<SemanticsNode> which) {
        List<SemanticsNode> found = new ArrayList<>();
        for (SemanticsNode root : roots(screen, new ArrayList<>())) {
            find(root, which, found);
        }
        if (found.isEmpty()) {
            fail("no such node on the screen: " + texts(screen));
        }
        // Matches are in pre-order, so when a parent and its child both match, the parent is
        // returned.
        return found.get(0);
    }

    /**
     * Depth-first: a node is tested before its children, which fixes the order node() picks from.
     */
    private static void find(SemanticsNode n, Predicate<SemanticsNode> which, List<SemanticsNode> found) {
        if (which.test(n)) {
            found.add(n);
        }
        for (SemanticsNode child : n.getChildren()) {
            find(child, which, found);
        }
    }

    /**
     * Collects the unmerged semantics root of each ViewRootForTest (Compose owner view) in the
     * view tree. The unmerged tree keeps child nodes apart, so texts and descriptions are matched
     * on the node that holds them.
     */
    private static List<SemanticsNode> roots(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) {
            out.add(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                roots(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Joins all of a node's content descriptions with spaces, or returns null when it has none.
     * Callers put the literal first in equals so a null here is simply no match.
     */
    private static String description(SemanticsNode n) {
        return n.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                ? String.join(" ", n.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())) : null;
    }

    /**
     * True only when one of the node's text entries equals the given text exactly; false when it
     * has no text property.
     */
    private static boolean hasText(SemanticsNode n, String text) {
        return n.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && n.getConfig().get(SemanticsProperties.INSTANCE.getText()).stream().anyMatch(t -> t.getText().equals(text));
    }

    /** The texts the screen's Compose views show, each followed by '|'. */
    private static String texts(View screen) {
        StringBuilder out = new StringBuilder();
        for (SemanticsNode root : roots(screen, new ArrayList<>())) {
            collect(root, out);
        }
        return out.toString();
    }

    /**
     * Walks the tree in pre-order, appending each text and a '|'. "Your vehicle" followed by "SUV"
     * reads "Your vehicle|SUV|".
     */
    private static void collect(SemanticsNode n, StringBuilder out) {
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.append(t.getText()).append('|');
            }
        }
        for (SemanticsNode child : n.getChildren()) {
            collect(child, out);
        }
    }
}
