/*
 * Drives the schedule-and-save order sheet and the screens reached around it inside a real
 * MainActivity under Robolectric. Each test gets its own local HTTP server, points the app at it,
 * signs in and lands on the home screen. It also registers a saved order preference for the
 * signed-in customer. Tests act through views, view models and fragment transactions, then check
 * three things: the texts on screen, the server's request log, and the SNSOrderPreference
 * singleton. Every step that depends on asynchronous work goes through waitFor, which advances the
 * paused main looper until a condition holds or 30 seconds pass. The SNSOrderPreference singleton
 * outlives a test, so stop must clear it.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.texts;
import static start.Ui.viewWithText;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.repository.OrderRepository;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.common.container.ScheduleOrderContainerFragment;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserContainerFrag;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserWelcomeFrag;
import com.gg.uma.feature.checkout.ui.CheckoutStorePickerFragment;
import com.gg.uma.feature.fulfillment.adapter.DugStoreAdapterV2;
import com.gg.uma.feature.fulfillment.ui.BrandMismatchFragmentV2;
import com.gg.uma.feature.fulfillment.ui.SelectServiceTypeFragV3;
import com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel;
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory;
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference;
import com.gg.uma.feature.scheduleorder.progressiveflow.ScheduleOrderProgressiveFlowContainerFragment;
import com.gg.uma.feature.scheduleorder.ui.ScheduleOrderFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.SlotRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The Schedule & Save order sheet and the store picker of its steps. Nothing in the program opens the sheet yet: it is
 * opened as its container's newInstance shows it, after the product page's subscription lookup
 * (MainActivityViewModel.getSubscriptionDetails) has read the customer's saved order preference.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ScheduleOrderTest extends OnADevice {

    /**
     * A fresh server per test, so one test's request log and failures never reach the next;
     * requests() is the log the assertions search.
     */
    private StandInServer server;
    /**
     * Built and driven to the resumed state in start; main.get() is the activity every test and
     * helper works on.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free port; url() then reports the one it got.
        server = new StandInServer(0);
        server.start();
        // Set before the activity is built, so every request the app makes from its first screen
        // goes to this server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() runs the activity through create, start and resume, so its fragment containers
        // exist before sign-in and navigation.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // Keyed by the uuid read after sign-in, so the lookup in openScheduleOrder finds it. It
        // sets a delivery preference with one address (zip 94566, store 1001) and a Monday 9:00 AM
        // to 11:00 AM slot. These are the values the tests later look for on screen and in the
        // singleton.
        SlotRoutes.of(server).prefer(new UserPreferences(main.get()).getSafeCustUuID(), JsonParser.parseString(
                "{fulfillmentType:{value:'Delivery'},addresses:[{address1:'5918 Stoneridge Mall Rd',city:'Pleasanton',state:'CA',"
                        + "zipCode:'94566',stores:[{id:'1001',banner:'safeway'}]}],slotPreference:{fulfillmentDay:'Monday',"
                        + "slotStartTS:'9:00 AM',slotEndTS:'11:00 AM',slotType:'2-hours'},payments:[{token:'4111111111114242',"
                        + "displayCVV:true,cardType:'VISA'}],profile:{name:{firstName:'Pat',lastName:'Lee'},email:{emailAddress:"
                        + "'pat@example.com'},phone:{number:'+19255550100'}},isArSubscribed:false}").getAsJsonObject());
    }

    @After
    public void stop() {
        // SNSOrderPreference.INSTANCE lives for the whole JVM. Clearing it here keeps a later test
        // from starting with this test's saved order or store, for example a store id other than
        // 1001 left by the picker test.
        SNSOrderPreference.INSTANCE.clearAllSnsPreference();
        server.stop();
    }

    @Test
    public void theSheetShowsTheSavedSlotAndAddressOfTheDeliveryStore() throws Exception {
        ScheduleOrderFragment order = openScheduleOrder();
        // The slot text is built from the preference's fulfillmentDay, slotStartTS and slotEndTS:
        // Monday plus 9:00 AM and 11:00 AM gives "Monday, 9:00 AM-11:00 AM".
        waitFor(() -> texts(order.requireView()).contains("Monday, 9:00 AM-11:00 AM"), "the saved slot");
        String shown = texts(order.requireView());
        assertTrue(shown, shown.contains("5918 Stoneridge Mall Rd, Pleasanton"));
        // The delivery store lookup is keyed by the preference's zip, 94566, not by the shopper's
        // account zip.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /slocapi/services/locator/store/delivery?zipcode=94566")));
        // The singleton's store comes from the preference's stores list, whose only entry has id
        // 1001.
        assertEquals("1001", SNSOrderPreference.INSTANCE.getStore().getStoreId());
        // the card's security code is asked for again before the order can be scheduled
        assertFalse(order.requireView().findViewById(R.id.btn_checkout).isEnabled());
    }

    @Test
    public void theStorePickerListsTheStoresNearTheZipAndTheChosenOneBecomesThePickupStore() throws Exception {
        ScheduleOrderFragment order = openScheduleOrder();
        waitFor(() -> texts(order.requireView()).contains("Monday, 9:00 AM-11:00 AM"), "the saved slot");
        // The slot and address preview card is what opens the progressive flow sheet that the next
        // wait looks for.
        order.requireView().findViewById(R.id.cv_slot_address_preview).performClick();
        waitForScreen(ScheduleOrderProgressiveFlowContainerFragment.class);
        // the slot step's "change store": the flow's own trigger
        DugObject current = new DugObject();
        current.setZipCode("94566");
        current.setRoNo("1001");
        // ViewModelProvider returns the activity's existing ProgressiveFlowViewModel when the flow
        // has already made one; the factory is used only if none exists. So editPickupStore
        // reaches the same model the flow observes.
        new ViewModelProvider(main.get(), new ProgressiveFlowViewModelFactory(new OrderRepository()))
                .get(ProgressiveFlowViewModel.class).editPickupStore(current);
        CheckoutStorePickerFragment picker = (CheckoutStorePickerFragment) waitForScreen(CheckoutStorePickerFragment.class);
        RecyclerView list = picker.requireView().findViewById(R.id.checkout_store_list_bottom_sheet);
        // The adapter is set asynchronously, so it is checked for null before counting. More than
        // one row means the list holds stores beyond the current one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, "the stores near 94566");
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /slocapi/services/locator/store/instore")));

        // The loop keeps the last store in the list whose id is not 1001, the current store set
        // above.
        DugObject other = null;
        for (DugObject d : picker.getViewModel().getStoresList()) {
            if (!"1001".equals(d.getRoNo())) {
                other = d;
            }
        }
        String otherId = other.getRoNo();
        // Rows are found by the address text they show, so the tap goes through the row's own
        // click handling.
        press(list, other.getNewCheckoutBranchAddress().toString());
        // getStore() may still be null or hold 1001 while the choice is applied, so both are
        // checked on each poll.
        waitFor(() -> SNSOrderPreference.INSTANCE.getStore() != null && otherId.equals(SNSOrderPreference.INSTANCE.getStore().getStoreId()),
                "the chosen store as the order's store");
        // Choosing a store in this picker turns the order's fulfilment type from the preference's
        // Delivery into Dug.
        assertEquals("Dug", SNSOrderPreference.INSTANCE.getDeliveryFulfillmentType().getValue());
    }

    @Test
    public void theSlotSheetOpensAgainAfterItCloses() throws Exception {
        ScheduleOrderFragment order = openScheduleOrder();
        waitFor(() -> texts(order.requireView()).contains("Monday, 9:00 AM-11:00 AM"), "the saved slot");
        order.requireView().findViewById(R.id.cv_slot_address_preview).performClick();
        ScheduleOrderProgressiveFlowContainerFragment first =
                (ScheduleOrderProgressiveFlowContainerFragment) waitForScreen(ScheduleOrderProgressiveFlowContainerFragment.class);
        // dismiss() is asynchronous; isAdded turns false only once the fragment manager has
        // removed the sheet. The second tap waits for that so it does not find the old instance.
        first.dismiss();
        waitFor(() -> !first.isAdded(), "the sheet closed");
        order.requireView().findViewById(R.id.cv_slot_address_preview).performClick();
        Fragment again = waitForScreen(ScheduleOrderProgressiveFlowContainerFragment.class);
        // A different instance that is showing proves the preview card opens a new sheet after the
        // old one was removed, not just a stale reference.
        assertTrue(again != first && ((ScheduleOrderProgressiveFlowContainerFragment) again).getDialog().isShowing());
    }

    @Test
    public void aFailedDeliveryStoreCheckHidesTheOrderAndTryAgainReloadsIt() throws Exception {
        // Only the next request to this path fails with 500. The delivery store check made while
        // the sheet opens is the one that fails, and the retry then succeeds.
        server.failNext("/slocapi/services/locator/store/delivery", 500);
        ScheduleOrderFragment order = openScheduleOrder();
        // The title is read from resources so the wait matches whatever text the app shows for
        // this problem.
        String title = main.get().getString(R.string.network_problem_title);
        waitFor(() -> dialogShowing(title) != null, "the network problem");
        // INVISIBLE rather than GONE: the order section keeps its layout space while hidden.
        assertEquals(View.INVISIBLE, order.requireView().findViewById(R.id.checkout_container).getVisibility());

        // The button is found by its label inside the dialog's own window, since dialogs do not
        // sit in the activity's view tree.
        press(dialogShowing(title).getWindow().getDecorView(), main.get().getString(R.string.try_again));
        waitFor(() -> order.requireView().findViewById(R.id.checkout_container).getVisibility() == View.VISIBLE
                && texts(order.requireView()).contains("Monday, 9:00 AM-11:00 AM"), "the order after trying again");
    }

    /**
     * The brand mismatch screen. SelectServiceTypeFragV3 asks the fulfilment sheet for it (FulfillmentContainerViewModel's
     * launchBrandMismatch, arguments from BrandMismatchFragmentV2.getBundleData) and no screen of the build takes that
     * request: shown with such arguments where MainActivity shows its screens. Back goes to the sheet's back request.
     */
    @Test
    public void aStoreOfAnotherBannerShowsTheBrandMismatchAndBackIsHandedToTheSheet() throws Exception {
        // Scoped to the activity, so the mismatch screen gets this same instance when it asks the
        // activity's store for the class.
        FulfillmentContainerViewModel sheet = new ViewModelProvider(main.get(), new FulfillmentContainerViewModel.Factory())
                .get(FulfillmentContainerViewModel.class);
        // A one-element array lets the observer lambda change the count, since a captured local
        // must be effectively final.
        int[] backs = {0};
        sheet.getBackPressedEvent().observe(main.get(), unit -> backs[0]++);
        BrandMismatchFragmentV2 mismatch = new BrandMismatchFragmentV2();
        mismatch.setArguments(BrandMismatchFragmentV2.getBundleData("vons", true, false, false, "", false, false));
        main.get().handleBackPressForDifferentContainersUmaToGlobal();
        // Added to the back stack, so the back press at the end goes to the screen's own back
        // handling instead of leaving the activity.
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mismatch, "brandMismatch")
                .addToBackStack("brandMismatch").commit();
        // The trailing "|" requires the title view's text to end right after "store", not merely
        // to contain it.
        waitFor(() -> mismatch.isResumed() && texts(mismatch.requireView()).contains("This store is a Vons store|"), "the mismatch's title");
        assertTrue(texts(mismatch.requireView()), texts(mismatch.requireView()).contains("Orders from Vons are placed in its own app."));
        // While the mismatch is shown, it tells the shared sheet model to stop the sheet from
        // being dragged.
        assertEquals(Boolean.TRUE, sheet.isBottomSheetDragDisabled().getValue());

        // Exactly one back event is expected: back handed to the sheet once, not repeated or
        // swallowed.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> backs[0] == 1, "the sheet's back request");
    }

    /*
     * The elevated first-time flow, as the service type screen's launchElevatedFlow opens it with the new member's
     * welcome offer (nothing in the build sets the mbox value it waits for), on its welcome page as a skipped phone step
     * shows it (the offers page the graph would start on is in no file): the not-yet-verified profile's title.
     */
    @Test
    public void theElevatedFlowOpensOnItsWelcomePage() throws Exception {
        Bundle args = new Bundle();
        // Only the id, the title "Welcome offer" and the deal card layout are given; the remaining
        // constructor arguments are passed as null or false.
        args.putParcelable("WELCOME_OFFER_BOTTOM_UI_MODEL", new DealUiModel("welcome-1", null, false, null, null, null, null, null,
                null, null, "Welcome offer", R.layout.viewholder_deal_cardview_item_new, null));
        // An empty mbox value is passed because the flow reads this argument.
        args.putString("ELEVATED_USER_MBOX_VALUE", "");
        // The screen type argument makes the container open on its welcome page.
        args.putString("ARG_SCREEN_TYPE", "WELCOME_SCREEN");
        // Goes into the UMA container under the container's own TAG and onto the back stack, as
        // the flow expects when it looks itself up.
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_uma_container,
                ElevatedUserContainerFrag.Companion.newInstance(args), ElevatedUserContainerFrag.Companion.getTAG())
                .addToBackStack(ElevatedUserContainerFrag.Companion.getTAG()).commit();
        String header = main.get().getString(R.string.elevated_welcome_incomplete_profile_title);
        Fragment welcome = waitForScreen(ElevatedUserWelcomeFrag.class);
        // its header layout draws the flow's shared header model (the page's layouts hold no texts yet)
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel flow = new ViewModelProvider(welcome.requireParentFragment())
                .get(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel.class);
        // The header title is compared with the resource string for an incomplete profile.
        assertEquals(header, flow.getElevatedUserHeaderUIModel().getValue().getHeaderTitle());
        // the container finds its screens by their class names (its cancel, do-it-later and rewards steps)
        assertSame(welcome, welcome.requireParentFragment().getChildFragmentManager().findFragmentByTag(ElevatedUserWelcomeFrag.class.getName()));
    }

    /**
     * The service type sheet. Nothing in the build opens SelectServiceTypeFragV3 (the fulfilment sheet that holds it in its
     * navigation host is not in the build): shown in a navigation host as that sheet would, for the shopper's zip code.
     * The store chosen and "start shopping" become the shopper's store, and the sheet is asked to close.
     */
    @Test
    public void theServiceTypeSheetSavesTheStoreChosenAndClosesTheFlow() throws Exception {
        // Activity-scoped like the sheet that would hold the service type screen, so the screen's
        // exit request reaches this instance.
        FulfillmentContainerViewModel sheet = new ViewModelProvider(main.get(), new FulfillmentContainerViewModel.Factory())
                .get(FulfillmentContainerViewModel.class);
        int[] exits = {0};
        sheet.getExitFlowEvent().observe(main.get(), unit -> exits[0]++);
        NavHostFragment host = new NavHostFragment();
        // The navigation host is placed in the UMA container; its NavController exists only after
        // the host is created, which the resumed wait covers.
        com.gg.uma.api.util.Utils.addFragmentToUMAContainer(main.get(), host, "fulfillment", "fulfillment");
        waitFor(host::isResumed, "the sheet's navigation host");
        NavController nav = host.getNavController();
        // A one-destination graph built in code stands in for a navigation resource: the fragment
        // destination for the service type screen is also the start destination.
        FragmentNavigator.Destination types = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
        types.setId(View.generateViewId());
        types.setClassName(SelectServiceTypeFragV3.class.getName());
        NavGraph graph = nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class).createDestination();
        graph.addDestination(types);
        graph.setStartDestination(types.getId());
        Bundle args = new Bundle();
        args.putString(SelectServiceTypeFragV3.ZIP_CODE, ShoppingConsole.ZIP);
        // setGraph with arguments navigates to the start destination at once and hands it the zip
        // code bundle.
        nav.setGraph(graph, args);
        SelectServiceTypeFragV3 serviceType = (SelectServiceTypeFragV3) waitForScreen(SelectServiceTypeFragV3.class);
        RecyclerView stores = serviceType.requireView().findViewById(R.id.store_list_items);
        // The view model's DugObject is the current selection; the choice loop below compares
        // against it, so it must exist first.
        waitFor(() -> stores.getAdapter().getItemCount() > 1 && serviceType.viewModel.getDugObject() != null, "the stores near the zip code");
        // a store other than the shopper's, scrolled to as the user would
        String before = AccountRoutes.of(server).user(ShoppingConsole.EMAIL).storeId;
        DugStoreAdapterV2 adapter = (DugStoreAdapterV2) stores.getAdapter();
        int position = 0;
        // Walks from the top past rows with no store object and past the account's current store.
        // position ends on the first row holding a different store.
        while (adapter.getObjForPosition(position) == null || before.equals(adapter.getObjForPosition(position).getRoNo())) {
            position++;
        }
        // Copied into an effectively final local so the polling lambda can capture it.
        int pick = position;
        String chosen = adapter.getObjForPosition(pick).getRoNo();
        // scrolled to and tapped again until the choice holds: the sheet searches again once its zip field shows the zip,
        // and that late answer sets the list anew (dropping the scroll) with its first store selected
        waitFor(() -> {
            if (chosen.equals(serviceType.viewModel.getDugObject().getRoNo())) {
                return true;
            }
            // The view holder is null while the row is off screen; that poll scrolls to the row,
            // and a later poll taps it once it is laid out.
            RecyclerView.ViewHolder row = stores.findViewHolderForAdapterPosition(pick);
            if (row != null) {
                row.itemView.performClick();
            } else {
                stores.scrollToPosition(pick);
            }
            return false;
        }, "the store chosen");
        // "Start shopping" saves the selected store and asks the sheet to close.
        serviceType.requireView().findViewById(R.id.service_selection_btn).performClick();

        waitFor(() -> exits[0] == 1, "the sheet asked to close");
        // The server's account record now holds the chosen store id, so the choice was sent to the
        // server.
        assertEquals(chosen, AccountRoutes.of(server).user(ShoppingConsole.EMAIL).storeId);
        // The stores listed came from the store resolver queried with the shopper's zip.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /xapi/xapi/storeresolver/v2/all?zipcode=" + ShoppingConsole.ZIP)));
    }

    /** The product page's subscription lookup, then the sheet as ScheduleOrderContainerFragment.newInstance shows it. */
    private ScheduleOrderFragment openScheduleOrder() throws Exception {
        // Runs the same subscription lookup as the product page; its answer fills
        // SNSOrderPreference with the saved order.
        main.get().getViewModel().getSubscriptionDetails("960001");
        // Opening the sheet earlier would leave it without the saved slot and address.
        waitFor(() -> SNSOrderPreference.INSTANCE.getSavedScheduleOrder() != null, "the saved order preference");
        Bundle args = new Bundle();
        // Product 960001, every 2 weeks, quantity 1: the arguments the container's newInstance
        // receives.
        args.putString(ScheduleOrderFragment.PRODUCT_ID, "960001");
        args.putInt("FREQUENCY_COUNT", 2);
        args.putString("FREQUENCY_UNIT", "WEEK");
        args.putInt("PRODUCT_COUNT", 1);
        // Shown as a dialog through the activity's fragment manager under the container's TAG; the
        // order fragment appears inside it.
        ScheduleOrderContainerFragment.newInstance(args).show(main.get().getSupportFragmentManager(), ScheduleOrderContainerFragment.Companion.getTAG());
        return (ScheduleOrderFragment) waitForScreen(ScheduleOrderFragment.class);
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        // A one-element array lets the lambda hand out the fragment it found.
        Fragment[] f = new Fragment[1];
        // Requires the fragment to be resumed and to have a view, so callers can use requireView()
        // on the result without it throwing.
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed() && f[0].getView() != null,
                type.getSimpleName());
        return f[0];
    }

    /** Taps the nearest clickable ancestor of the view that shows this text. */
    private static void press(View root, String text) {
        View v = viewWithText(root, text);
        // Climbs to the nearest clickable ancestor. It stops with null when the parent is not a
        // View, as at the top of the hierarchy.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            // fail throws, so performClick below is never reached with null; the message lists
            // what the root shows.
            fail("nothing to tap shows " + text + " in " + texts(root));
        }
        v.performClick();
    }

    /** The shown dialog with this text (the home may open its own dialogs meanwhile). */
    private static Dialog dialogShowing(String text) {
        // getShownDialogs can still list dialogs closed since, so each is checked for isShowing
        // before its texts are searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // Gives up after 30 seconds of wall-clock time. Each round sleeps 20 ms so the server and
        // other background threads can make progress.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            // Runs main looper tasks due within the next 50 ms of simulated time, so posted
            // callbacks and delays fire before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // The failure lists everything the window shows, so a stuck wait shows which screen was up
        // instead.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
