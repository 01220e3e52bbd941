/*
 * Runs the cart-to-checkout journey on a Robolectric MainActivity backed by a local test server.
 * Each test fills the cart through the app's own item call, holds a time through
 * CheckoutRepository and opens the checkout as the cart does. It then places the order, fails it,
 * opens the wallet, edits the contact, time or address, or shows the non-SNAP and plans sheets.
 * The server both answers the app and keeps state that the tests read back through CheckoutRoutes
 * and ShoppingRoutes: placed orders, the reserved slot, the contact and the delivery address.
 * Waits go through a generic waitFor that stops only on a non-null value, so yes/no conditions are
 * written as 'cond ? true : null'.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.ui.WalletActivity;
import com.android.safeway.andwallet.util.configurations.ShopSettings;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.FragmentSnapEligibilitySheetBinding;
import com.dornerel.mcommerce.android.model.ProductRequest;
import com.dornerel.mcommerce.android.nwhandler.HandleUpdateOrderCartV2;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel;
import com.gg.uma.common.container.CheckoutContainerFragment;
import com.gg.uma.feature.checkout.CheckoutAddressFragment;
import com.gg.uma.feature.checkout.CheckoutCDPFragment;
import com.gg.uma.feature.checkout.CheckoutFragment;
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment;
import com.gg.uma.feature.checkout.ui.NonSnapEligibilitySheet;
import com.gg.uma.feature.checkout.repository.CheckoutRepository;
import com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment;
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil;
import com.google.gson.JsonObject;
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

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import standin.CheckoutRoutes;
import standin.ShoppingRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The UMA checkout of the shopping program: the cart's order, opened as the cart opens it, placed and confirmed; the
 * page's time and address sections open their steps (the progressive flow sheet), a delivery's address step its delivery
 * preferences; its payment section hands the payment to the wallet's shop pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CheckoutTest extends OnADevice {

    /**
     * The app's host is set to this server in start(); its requests() log and route helpers are
     * how the tests check what the app sent.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before the activity is built so every call goes to this server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCartsOrderIsPlacedInTheHeldPickupTimeAndConfirmed() throws Exception {
        // 'P' holds a pickup time; the returned slot id is compared later with the one the order
        // posts.
        String slot = fillTheCartAndHoldATime("P");
        View page = openCheckout();
        // Waits until the address, the held 10:00 AM time, the item count, the empty payment and
        // the total have all loaded.
        waitFor(() -> texts(page).contains("6790 Bernal Ave, Pleasanton, CA, 94566") && texts(page).contains("10:00 AM")
                && texts(page).contains("1 item") && texts(page).contains("Add a payment method") && texts(page).contains("$8.58")
                ? true : null, "the checkout's address, time, items, payment and total");
        // texts ends each TextView's text with '|', so 'Order summary|' matches a view whose whole
        // text is the heading.
        assertTrue(texts(page).contains("Order summary|"));
        // '|Subtotal|$8.58|' matches only when the label and the amount are adjacent TextViews in
        // view order.
        waitFor(() -> texts(page).contains("|Subtotal|$8.58|") ? true : null, "the summary's subtotal row");
        View place = page.findViewById(R.id.btnCheckout);
        // Polled, since the button enables only once the page is ready.
        waitFor(() -> place.isEnabled() ? true : null, "place order enabled");

        place.performClick();

        // The confirmation is found by its fragment tag, and its view is what the later text
        // checks read.
        View confirmation = waitFor(() -> {
            Fragment f = main.get().getSupportFragmentManager().findFragmentByTag("orderconfirmation");
            return f instanceof NewOrderConfirmationFragment && f.getView() != null ? f.getView() : null;
        }, "the order confirmation");
        // The server keeps every order posted to it; exactly one must exist, and its id, slot and
        // first item are compared with the confirmation and the held cart.
        List<JsonObject> orders = CheckoutRoutes.of(server).placedOrders();
        assertEquals(1, orders.size());
        assertTrue(texts(confirmation).contains(orders.get(0).get("orderId").getAsString()));
        assertTrue(texts(confirmation).contains("10:00 AM") && texts(confirmation).contains("6790 Bernal Ave, Pleasanton, CA, 94566")
                && texts(confirmation).contains("|1 item|"));
        // The order carries the slot id held in fillTheCartAndHoldATime.
        assertEquals(slot, orders.get(0).get("slotId").getAsString());
        // 970008 is the product that fillTheCartAndHoldATime adds.
        assertEquals("970008", orders.get(0).getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString());
        // Back leaves the placed order for the home, not for its checkout page
        main.get().getOnBackPressedDispatcher().onBackPressed();
        // Back must remove the fragment tagged checkout.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("checkout") == null ? true : null, "the checkout closed");
        // and the order history lists the order
        main.get().displayView(4);
        // The history list must show the placed order with its Created status text.
        waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), com.gg.uma.feature.orderhistory.ui.NewOrderHistoryFragment.class);
            return f != null && f.getView() != null && texts(f.getView()).contains("|Created|") ? true : null;
        }, "the order in the history");
    }

    @Test
    public void aRefusedOrderShowsTheServiceError() throws Exception {
        // The held cart and time are needed for place order to enable; the slot id itself is not
        // used here.
        fillTheCartAndHoldATime("P");
        View page = openCheckout();
        View place = page.findViewById(R.id.btnCheckout);
        waitFor(() -> place.isEnabled() ? true : null, "place order enabled");
        // Armed only once the page is ready, so the page's own loading is already done; the next
        // request on the checkout path then gets a 503.
        server.failNext("/xapi/carts/checkout/", 503);

        place.performClick();

        // ShadowDialog.getLatestDialog returns the most recently shown dialog; it is polled until
        // that dialog is showing.
        Dialog error = waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        }, "the error dialog");
        // android.R.id.message is the platform alert dialog's message view; its text is also the
        // assertion's failure message.
        TextView message = error.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("503"));
        // A refused order must leave no order stored and no confirmation shown.
        assertTrue(CheckoutRoutes.of(server).placedOrders().isEmpty());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("orderconfirmation") == null);
    }

    /**
     * The payment section opens the flow sheet on its payment step, which in checkout mode hands the payment on: the sheet
     * closes and the page opens the wallet's shop pages for this order (its cart, store and total).
     */
    @Test
    public void thePaymentSectionHandsThePaymentToTheWalletsShopPages() throws Exception {
        fillTheCartAndHoldATime("P");
        View page = openCheckout();
        waitFor(() -> texts(page).contains("Add a payment method") && texts(page).contains("$8.58") ? true : null, "the payment section");

        page.findViewById(R.id.layout_payment_section).performClick();

        // getNextStartedActivity stays null until an activity is started, which fits waitFor's
        // non-null rule; it also takes that intent off Robolectric's queue.
        Intent wallet = waitFor(() -> shadowOf(main.get()).getNextStartedActivity(), "the wallet opened");
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // ShopSettings is read back from the intent extra the page set.
        ShopSettings shop = wallet.getParcelableExtra(ConnectedExperiencesUtil.EXTRA_SHOP_SETTINGS);
        assertEquals("SHOP", shop.getShopDeeplinkType());
        // The subtotal is the page's $8.58 without its currency sign; the store id and a non-empty
        // cart id tie the settings to this order.
        assertEquals("8.58", shop.getSubTotal());
        assertEquals(ShoppingConsole.STORE_ID, shop.getStoreId());
        assertTrue(shop.getCartId() != null && !shop.getCartId().isEmpty());
        // The flow sheet must already be gone by the time the wallet is started.
        assertTrue(find(main.get().getSupportFragmentManager(), ProgressiveFlowContainerFragment.class) == null);
        // Builds the wallet activity from that same intent to check that it reads the extras as
        // the shop module for this customer's guid.
        WalletActivity shown = Robolectric.buildActivity(WalletActivity.class, wallet).setup().get();
        assertEquals("shop", shown.getSettings().getModule());
        assertEquals(new UserPreferences(main.get()).getSafeCustGuID(), shown.getSettings().getGuid());
        waitFor(() -> texts(shown.getWindow().getDecorView()).contains("Payment information") ? true : null, "the wallet's payment page");
    }

    /** The contact card's tap opens the flow sheet's contact step with the customer's first name; its save keeps a new phone on the cart, which the card then shows. */
    @Test
    public void theContactCardOpensTheContactStepWithTheCustomersNameAndItsSaveKeepsTheContactOnTheCart() throws Exception {
        fillTheCartAndHoldATime("P");
        View page = openCheckout();
        // contentEquals compares the TextView's CharSequence directly; polled until the card has
        // loaded the full name.
        waitFor(() -> "Sam Shopper".contentEquals(((TextView) page.findViewById(R.id.tv_contact_first_and_last_name)).getText()) ? true : null,
                "the customer's first and last name on the contact card");
        page.findViewById(R.id.cv_contact_preview).performClick();
        waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), ContactInfoFragment.class);
            // The step is ready once it shows the first name set in fillTheCartAndHoldATime.
            return f != null && f.isResumed() && f.getView() != null && texts(f.getView()).contains("Sam") ? true : null;
        }, "the contact step with the first name");
        View step = find(main.get().getSupportFragmentManager(), ContactInfoFragment.class).requireView();
        typeInto(step, R.id.et_new_mobile_number, "5559876543");
        step.findViewById(R.id.btn_save_contact_info).performClick();
        // The cart id comes from the first PUT on the carts path: splitting 'PUT
        // /xapi/carts/carts/ID' on '/' gives 'PUT ', 'xapi', 'carts', 'carts', then the id at
        // index 4.
        String cart = waitFor(() -> server.requests().stream().filter(r -> r.startsWith("PUT /xapi/carts/carts/")).findFirst()
                .map(r -> r.split("/")[4]).orElse(null), "the contact's save");
        waitFor(() -> find(main.get().getSupportFragmentManager(), ContactInfoFragment.class) == null ? true : null, "the step closed");
        // The server's stored contact for that cart must hold the new phone.
        assertEquals("5559876543", CheckoutRoutes.of(server).contact(cart).get("phone").getAsString());
        waitFor(() -> "5559876543".contentEquals(((TextView) page.findViewById(R.id.tv_contact_phone)).getText()) ? true : null,
                "the new phone on the contact card");
    }

    @Test
    public void theTimeChosenInTheSlotStepShowsOnThePage() throws Exception {
        // The held slot id, compared at the end with the one the server then reserves.
        String held = fillTheCartAndHoldATime("P");
        View page = openCheckout();
        waitFor(() -> texts(page).contains("10:00 AM") ? true : null, "the held time");

        // Tapping the time opens the flow sheet on its slot step.
        page.findViewById(R.id.tv_slot_time).performClick();

        SlotSelectorFragment step = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class);
            return f != null && f.isResumed() && f.getView() != null ? (SlotSelectorFragment) f : null;
        }, "the slot step");
        // Rows are read through the adapter in rowNotAt, not from the list's laid-out children.
        RecyclerView list = step.requireView().findViewById(R.id.slot_recycler_view);
        // rowNotAt skips rows that start at the held time, so the choice is a different slot.
        CheckedTextView row = waitFor(() -> rowNotAt(list, heldTime()), "a slot at another time");
        // Keeps only the start time: a row 'Monday, 9:00 AM-11:00 AM' gives '9:00 AM'.
        String start = row.getText().toString().replaceAll("^[^,]*, ([^-]*)-.*$", "$1");
        row.performClick();
        step.requireView().findViewById(R.id.slot_selection_btn).performClick();

        // Once the flow sheet has closed, the page's time text must end with that start.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProgressiveFlowContainerFragment.class) == null
                && ((TextView) page.findViewById(R.id.tv_slot_time)).getText().toString().endsWith(start) ? true : null,
                "the chosen time on the page");
        // The server's reserved slot must differ from the held one, which shows the new choice was
        // reserved.
        String reserved = ShoppingRoutes.of(server).reservedSlot(ShoppingConsole.EMAIL);
        assertTrue(reserved, !held.equals(reserved));
    }

    /** The time step's FreshPass banner ("Subscribe now") shows the plans page at once, over the checkout and the cart. */
    @Test
    public void theTimeStepsSubscribeNowShowsThePlansOverTheCheckout() throws Exception {
        fillTheCartAndHoldATime("P");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the start's switch to the home's container (300 ms)
        // Opens the cart fragment; the test then goes through the cart's own checkout button.
        main.get().launchCartFragment(false);
        // The checkout button is polled until it is both present and shown.
        View checkout = waitFor(() -> main.get().findViewById(R.id.checkout_button) != null
                && main.get().findViewById(R.id.checkout_button).isShown() ? main.get().findViewById(R.id.checkout_button) : null, "the cart's checkout");
        checkout.performClick();
        // The waited result is cast to View so that performClick can be called on it.
        View.class.cast(waitFor(() -> main.get().findViewById(R.id.tv_slot_time), "the checkout page")).performClick();
        View step = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class);
            return f != null && f.isResumed() ? f.getView() : null;
        }, "the slot step");
        // The free-trial button inside the step's prebook banner.
        step.findViewById(R.id.fp_prebook_banner).findViewById(R.id.btn_free_trial).performClick();
        // The plans fragment is checked for being resumed and visible, not just added.
        waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), com.gg.uma.feature.fp.ui.FPPrebookPlansFragment.class);
            return f != null && f.isResumed() && f.requireView().isShown() ? true : null;
        }, "the plans page shown");
    }

    /**
     * A delivery's address step goes on to its delivery preferences (CheckoutCDPFragment), opened by the flow sheet with the
     * address saved; the step saves them (the instructions field's Enter key: its layout binds neither the button nor the
     * text) as the address's notes and leaves as the address step does, to the time step, whose save closes the sheet on
     * the page showing the address.
     */
    @Test
    public void theAddressStepSavesAnAddressAndItsDeliveryPreferencesThePageThenShows() throws Exception {
        // 'D' holds a delivery time instead of a pickup.
        fillTheCartAndHoldATime("D");
        // The server keeps a delivery address for this customer, so the page opens as a delivery
        // with that address.
        CheckoutRoutes.of(server).keepDeliveryAddress(ShoppingConsole.EMAIL, JsonParser.parseString(
                "{address1:'100 Main St',city:'Pleasanton',state:'CA',zipCode:'94566'}").getAsJsonObject());
        View page = openCheckout();
        waitFor(() -> texts(page).contains("Delivery") && texts(page).contains("100 Main St") ? true : null, "the delivery checkout");

        // The address subheader opens the flow sheet's address step.
        page.findViewById(R.id.tv_address_subheader).performClick();

        CheckoutAddressFragment step = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), CheckoutAddressFragment.class);
            return f != null && f.isResumed() && f.getView() != null ? (CheckoutAddressFragment) f : null;
        }, "the address step");
        View form = step.requireView();
        typeInto(form, R.id.edt_new_address1, "5918 Stoneridge Mall Rd");
        typeInto(form, R.id.edt_new_city, "Pleasanton");
        typeInto(form, R.id.edt_new_state, "CA");
        typeInto(form, R.id.edt_new_postal, "94566");
        // Save enables only once the required fields are filled.
        waitFor(() -> form.findViewById(R.id.address_btn).isEnabled() ? true : null, "save enabled");
        form.findViewById(R.id.address_btn).performClick();
        // Saving a delivery address leads on to its delivery preferences step.
        CheckoutCDPFragment cdp = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), CheckoutCDPFragment.class);
            return f != null && f.isResumed() && f.getView() != null ? (CheckoutCDPFragment) f : null;
        }, "the delivery preferences step");
        TextView instructions = ((UMAExtEditText) cdp.requireView().findViewById(R.id.edt_instructions)).getEditTextView();
        instructions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SlotSelectorFragment slots = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class);
            return f != null && f.isResumed() && f.getView() != null ? (SlotSelectorFragment) f : null;
        }, "the time step after the delivery preferences");
        RecyclerView list = slots.requireView().findViewById(R.id.slot_recycler_view);
        // Any row not at the held time is picked and confirmed to finish the flow.
        waitFor(() -> rowNotAt(list, heldTime()), "a time").performClick();
        slots.requireView().findViewById(R.id.slot_selection_btn).performClick();

        // The flow closes and the page shows the newly typed address.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProgressiveFlowContainerFragment.class) == null
                && texts(page).contains("5918 Stoneridge Mall Rd, Pleasanton, CA, 94566") ? true : null, "the saved address on the page");
        // The server's stored delivery address must be the new one, with notes holding a
        // DELIVERY_TYPE key from the preferences step.
        JsonObject saved = CheckoutRoutes.of(server).deliveryAddress(ShoppingConsole.EMAIL);
        assertEquals("5918 Stoneridge Mall Rd", saved.get("address1").getAsString());
        assertTrue(saved.toString(), saved.has("notes") && saved.get("notes").toString().contains("\"DELIVERY_TYPE\""));
    }

    /**
     * The non-SNAP items sheet (nothing in the build shows it: shown as the checkout page would, with its refresh) shows
     * the cart's items that SNAP does not pay for (the paper towels, not the loaves); its close closes it and refreshes the
     * checkout.
     */
    @Test
    public void theNonSnapSheetShowsTheCartsNonSnapItemsAndItsCloseRefreshesTheCheckout() throws Exception {
        // Adds a paper-towel product to the server's catalogue and marks it not SNAP eligible, so
        // the cart holds one eligible and one ineligible product.
        ShoppingRoutes.of(server).addProduct(new ShoppingRoutes.Product("970090", "Paper Towels 6 ct", "002113090101", 7.99, 7.99,
                "EA", "6 ct", "6_1", "Paper Goods", "Household"));
        ShoppingRoutes.of(server).setSnapEligible("970090", false);
        // Both items go through the app's own cart call with order id '-1'; the wait checks that
        // both POSTs reached the server.
        new HandleUpdateOrderCartV2(null, "-1", ShoppingConsole.STORE_ID, new ProductRequest("970008", 2)).startNwConnection();
        new HandleUpdateOrderCartV2(null, "-1", ShoppingConsole.STORE_ID, new ProductRequest("970090", 1)).startNwConnection();
        waitFor(() -> server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008")
                && server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970090") ? true : null, "the items added");
        boolean[] refreshed = new boolean[1];
        // The sheet gets cart 'C1', the store and a refresh callback; as a Kotlin function the
        // callback must return Unit, and it sets refreshed so the test can see it ran.
        NonSnapEligibilitySheet.Companion.getInstance("C1", ShoppingConsole.STORE_ID, () -> {
            refreshed[0] = true;
            return kotlin.Unit.INSTANCE;
        }).show(main.get().getSupportFragmentManager(), NonSnapEligibilitySheet.getTAG());
        View sheet = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), NonSnapEligibilitySheet.class);
            return f != null && f.isResumed() ? f.getView() : null;
        }, "the sheet");
        // The sheet's data binding exposes its view model, whose list the item check reads.
        NonSnapCartViewModel items = ((FragmentSnapEligibilitySheetBinding) DataBindingUtil.getBinding(sheet)).getViewModel();
        // The title formatted with '(1)' counts one ineligible item; the list's two entries are
        // the heading and that item, so index 1 holds the towels' id.
        waitFor(() -> texts(sheet).contains(main.get().getString(R.string.non_snap_title, "(1)"))
                && ((RecyclerView) sheet.findViewById(R.id.rv_non_snap_cart_list)).getAdapter().getItemCount() == 2 ? true : null,
                "the one non-SNAP item under its heading");
        assertEquals("970090", items.getNonSnapCartListItems().get(1).getId());

        // Close must both dismiss the sheet and call the refresh callback.
        sheet.findViewById(R.id.non_snap_cart_close).performClick();
        waitFor(() -> refreshed[0] && find(main.get().getSupportFragmentManager(), NonSnapEligibilitySheet.class) == null ? true : null,
                "the sheet closed and the checkout refreshed");
    }

    @Test
    public void aNonSnapSheetTheSystemRecreatesInANewProcessCloses() throws Exception {
        // a new process: no getInstance call has set the sheet's cart and store ids
        Field cartId = NonSnapEligibilitySheet.class.getDeclaredField("cartID");
        cartId.setAccessible(true);
        cartId.set(null, null);
        // Instantiated through the fragment factory with no arguments, as the system does when it
        // restores a fragment.
        NonSnapEligibilitySheet recreated = (NonSnapEligibilitySheet) main.get().getSupportFragmentManager().getFragmentFactory()
                .instantiate(main.get().getClassLoader(), NonSnapEligibilitySheet.class.getName());
        recreated.show(main.get().getSupportFragmentManager(), "recreated");
        // Idling runs the show transaction and the sheet's own reaction to it.
        shadowOf(Looper.getMainLooper()).idle();

        // With no cart id, the sheet has removed itself.
        assertFalse(recreated.isAdded());
    }

    /**
     * The checkout's FreshPass plans step (nothing in the build asks the flow sheet for it: its view model's
     * launchFPCheckout is called over the time step as the checkout's plan card would, with the plans' benefits and
     * terms the card would have loaded): the plans the checkout offers, the annual one chosen for a new subscriber until
     * the monthly one is chosen.
     */
    @Test
    public void theFlowSheetsPlansStepShowsTheCheckoutsPlansAndSwitchesThePlanChosen() throws Exception {
        // The server's plans offer is switched on so the checkout loads plans and benefits.
        CheckoutRoutes.of(server).offerPlans(true);
        fillTheCartAndHoldATime("P");
        View page = openCheckout();
        waitFor(() -> texts(page).contains("10:00 AM") ? true : null, "the held time");
        // Waits for the benefits the page loads and then replaces them with a response that
        // carries a disclaimer, so the replacement lands after that load.
        waitFor(() -> ((CheckoutFragment) find(main.get().getSupportFragmentManager(), CheckoutFragment.class)).getCheckoutViewModel()
                .getFpBenefitsResponse().getValue(), "the checkout's benefits");
        ((CheckoutFragment) find(main.get().getSupportFragmentManager(), CheckoutFragment.class)).getCheckoutViewModel().getFpBenefitsResponse()
                .setValue(new com.google.gson.Gson().fromJson("{benefits:{newBenefitsCard:{disclaimersV2:[{title:'$5 credit terms',"
                        + "linkStr:[{linkText:'terms',linkTo:'https://example.com/terms'}]}]}}}", com.gg.uma.api.model.fp.BenefitsResponse.class));
        // The time step is opened so the plans step launches over it.
        page.findViewById(R.id.tv_slot_time).performClick();
        waitFor(() -> find(main.get().getSupportFragmentManager(), SlotSelectorFragment.class) != null ? true : null, "the time step");

        // A ViewModelProvider on the activity returns the ProgressiveFlowViewModel stored for it,
        // creating one with the factory only if none exists; launchFPCheckout(null) then asks the
        // flow for the plans step.
        new androidx.lifecycle.ViewModelProvider(main.get(), new com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory(
                new com.dornerel.mcommerce.android.repository.OrderRepository()))
                .get(com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel.class).launchFPCheckout(null);

        View plans = waitFor(() -> {
            Fragment f = find(main.get().getSupportFragmentManager(), com.gg.uma.feature.fp.ui.CheckoutFPPlansFragment.class);
            return f != null && f.isResumed() && f.getView() != null ? f.getView() : null;
        }, "the plans step");
        // The plans layout's binding exposes both plan cards and their models.
        com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBinding binding = DataBindingUtil.getBinding(plans);
        // The annual plan at $99.00/year is preselected for a new subscriber; the monthly one is
        // $12.99/month.
        waitFor(() -> texts(plans).contains("$99.00/year|") && texts(plans).contains("$12.99/month|")
                && binding.extendedPlanAnnual.getModel().isPlanSelected() ? true : null, "the two plans, the annual one chosen");
        assertTrue(!binding.extendedPlanMonthly.getModel().isPlanSelected());
        // choosing the monthly plan leaves the annual one
        binding.extendedPlanMonthly.btnFpChangePlan.performClick();
        // The selection is exclusive: choosing monthly clears annual.
        waitFor(() -> binding.extendedPlanMonthly.getModel().isPlanSelected() && !binding.extendedPlanAnnual.getModel().isPlanSelected()
                ? true : null, "the monthly plan chosen");
    }

    /**
     * Two loaves in the cart (the program's item call), tomorrow's 10 AM pickup (P) or delivery (D) held (its reserve call) and the
     * customer's first name kept as the contact step keeps it; the slot id.
     */
    private String fillTheCartAndHoldATime(String service) throws Exception {
        // The first name that the contact step shows.
        new UserPreferences(main.get()).setFirstName("Sam");
        // Adds two of product 970008 through the app's own cart call; the wait checks that the
        // POST reached the server.
        new HandleUpdateOrderCartV2(null, "-1", ShoppingConsole.STORE_ID, new ProductRequest("970008", 2)).startNwConnection();
        waitFor(() -> server.requests().contains("POST /xapi/erums/orders/1001/-1/orderItems/970008") ? true : null, "the loaves added");
        // The slot id is built from the store id, the service letter, tomorrow at 10:00 as
        // yyyyMMddHHmm, and '-ONEHR'; for pickup the middle reads '-P-'.
        String slot = ShoppingConsole.STORE_ID + "-" + service + "-" + LocalDate.now().plusDays(1).atTime(10, 0)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmm")) + "-ONEHR";
        // Reserves through the app's repository; the LiveData result is never read, only the
        // server's reserved slot.
        new CheckoutRepository().reserveSlot(new MutableLiveData<>(), "-1", slot, "ATTENDED", null, ShoppingConsole.STORE_ID, null);
        // Done once the server reports this exact slot reserved for the customer's email.
        waitFor(() -> slot.equals(ShoppingRoutes.of(server).reservedSlot(ShoppingConsole.EMAIL)) ? true : null, "the held time");
        return slot;
    }

    /** Opens checkout as the cart's checkout button does; the checkout page's view. */
    private View openCheckout() throws Exception {
        // The container is tagged 'checkout'; the page is its current showing fragment once that
        // is a CheckoutFragment with a view.
        main.get().launchCheckoutFragment();
        CheckoutContainerFragment container = waitFor(() -> {
            Fragment f = main.get().getSupportFragmentManager().findFragmentByTag("checkout");
            return f instanceof CheckoutContainerFragment && f.isResumed() ? (CheckoutContainerFragment) f : null;
        }, "the checkout");
        return waitFor(() -> {
            Fragment f = container.getCurrentShowingFragment();
            return f instanceof CheckoutFragment && f.getView() != null ? f.getView() : null;
        }, "the checkout page");
    }

    /** The held time as a slot row shows it (tomorrow's 10:00; today's first open slot may also start at 10:00). */
    private static String heldTime() {
        // The US locale keeps weekday names in English to match the rows, e.g. 'Monday, 10:00 AM'.
        return LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEEE", Locale.US)) + ", 10:00 AM";
    }

    /** A row of the slot list (made and bound by its adapter) whose time is not [time]; null while there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CheckedTextView rowNotAt(RecyclerView list, String time) {
        // Each position gets a fresh holder bound by the adapter, so rows can be read even when
        // the list has not laid them out.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            // Matching time + '-' compares only the start: 'Monday, 10:00 AM-11:00 AM' is skipped,
            // while a row that ends at 10:00 AM is not.
            if (!row.getText().toString().contains(time + "-")) {
                return row;
            }
        }
        // Null keeps waitFor polling while the adapter is empty or holds only the held time.
        return null;
    }

    /** Types text into the form's field id (a plain field or the edit text of a UMAExtEditText). */
    private static void typeInto(View form, int id, String text) {
        View field = form.findViewById(id);
        // UMAExtEditText wraps its edit text, so the text goes into the inner TextView.
        TextView input = field instanceof UMAExtEditText ? ((UMAExtEditText) field).getEditTextView() : (TextView) field;
        input.setText(text);
    }

    /**
     * Returns the supplier's first non-null value, idling the main looper 50 ms before each call
     * and sleeping 20 ms after, for up to 60 s of wall-clock time. A false Boolean is non-null and
     * would end the wait, which is why callers map false to null.
     */
    private static <T> T waitFor(Supplier<T> condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T value = condition.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail throws AssertionError, so the return after it is never reached.
        fail("no " + what);
        return null;
    }

    /**
     * Gathers every TextView's text in depth-first order, each followed by '|'; a Subtotal label
     * followed by its amount gives 'Subtotal|$8.58|'.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            // Views that are not TextViews add nothing of their own; groups still pass on to their
            // children.
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
