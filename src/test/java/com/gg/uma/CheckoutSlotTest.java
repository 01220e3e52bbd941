/*
 * Exercises the slot step reached from the schedule-and-save order sheet's slot and address
 * preview, on a Robolectric MainActivity backed by a local test server. start() registers the
 * customer's saved order with a Monday 9:00 AM-11:00 AM slot at store 1001. openSlotStep loads
 * that order into SNSOrderPreference, shows the sheet and taps the preview, and each test then
 * waits for the SlotSelectorFragment. One test picks the first listed slot and checks that it
 * replaces the saved one; the other makes the slot read fail and checks that the error dialog
 * appears and the saved slot stays. stop() clears the shared preference singleton and stops the
 * server.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.texts;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.common.container.ScheduleOrderContainerFragment;
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference;
import com.gg.uma.feature.scheduleorder.progressiveflow.ScheduleOrderProgressiveFlowContainerFragment;
import com.gg.uma.feature.scheduleorder.ui.ScheduleOrderFragment;
import com.gg.uma.feature.slotselector.ui.SlotSelectorFragment;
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

import standin.SlotRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The slot step of the Schedule &amp; Save order sheet, opened from the sheet's slot preview (the sheet opened as
 * ScheduleOrderTest opens it); the checkout page's slot step (checkout mode) is CheckoutTest's. The step lists the store's first
 * slots from the stand-in; the chosen one becomes the order's slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CheckoutSlotTest extends OnADevice {

    /**
     * The saved slot as the order sheet shows it, built from the preference's fulfillmentDay,
     * slotStartTS and slotEndTS.
     */
    private static final String SAVED_SLOT = "Monday, 9:00 AM-11:00 AM";

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before the activity is built so every call the app makes goes to this server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // The slotType '2-hours' here is what the first test sees replaced by the chosen slot's
        // type.
        SlotRoutes.of(server).prefer(new UserPreferences(main.get()).getSafeCustUuID(), JsonParser.parseString(
                "{fulfillmentType:{value:'Delivery'},addresses:[{address1:'5918 Stoneridge Mall Rd',city:'Pleasanton',state:'CA',"
                        + "zipCode:'94566',stores:[{id:'1001',banner:'safeway'}]}],slotPreference:{fulfillmentDay:'Monday',"
                        + "slotStartTS:'9:00 AM',slotEndTS:'11:00 AM',slotType:'2-hours'},payments:[{token:'4111111111114242',"
                        + "displayCVV:true,cardType:'VISA'}],profile:{name:{firstName:'Pat',lastName:'Lee'},email:{emailAddress:"
                        + "'pat@example.com'},phone:{number:'+19255550100'}},isArSubscribed:false}").getAsJsonObject());
    }

    @After
    public void stop() {
        // Cleared so the shared singleton starts each test empty.
        SNSOrderPreference.INSTANCE.clearAllSnsPreference();
        server.stop();
    }

    @Test
    public void theStoresFirstSlotIsListedAndTheChosenOneBecomesTheOrdersSlot() throws Exception {
        ScheduleOrderFragment order = openSlotStep();
        SlotSelectorFragment step = (SlotSelectorFragment) waitForScreen(SlotSelectorFragment.class);
        // Rows are read through the adapter in firstRow, not from the list's laid-out children.
        RecyclerView list = step.requireView().findViewById(R.id.slot_recycler_view);
        CheckedTextView[] row = new CheckedTextView[1];
        // firstRow stays null until the adapter has items, so this waits for the slot read's
        // answer.
        waitFor(() -> (row[0] = firstRow(list)) != null, "a listed slot");
        // The slots are read for store 1001, the store of the saved order's address.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /xapi/payments/firstSlots/1001")));
        String slot = row[0].getText().toString();
        View choose = step.requireView().findViewById(R.id.slot_selection_btn);
        // Choose stays disabled until a row is picked, and the age-restricted message is hidden.
        assertTrue(!choose.isEnabled());
        assertTrue(!step.requireView().findViewById(R.id.age_restricted_msg_layout).isShown());

        // Clicking the bound row selects that slot, and choose then accepts it.
        row[0].performClick();
        choose.performClick();

        // The flow container being gone and the order sheet showing the row's exact text mean the
        // choice reached the sheet.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ScheduleOrderProgressiveFlowContainerFragment.class) == null
                && texts(order.requireView()).contains(slot), "the chosen slot on the order sheet");
        // The chosen slot carries a one-hour type, replacing the '2-hours' of the saved
        // preference.
        assertEquals("1-hours", SNSOrderPreference.INSTANCE.getSlotPreference().getSlotType());
    }

    @Test
    public void aRefusedSlotReadShowsTheServiceErrorAndKeepsTheSavedSlot() throws Exception {
        // Armed before the step opens, so the step's first read of store 1001's slots answers 503.
        server.failNext("/xapi/payments/firstSlots/1001", 503);
        ScheduleOrderFragment order = openSlotStep();
        SlotSelectorFragment step = (SlotSelectorFragment) waitForScreen(SlotSelectorFragment.class);
        Dialog[] error = new Dialog[1];
        // The latest dialog is polled until it is showing and its text carries the status code.
        waitFor(() -> (error[0] = ShadowDialog.getLatestDialog()) != null && error[0].isShowing()
                && texts(error[0].getWindow().getDecorView()).contains("503"), "the service error");
        RecyclerView list = step.requireView().findViewById(R.id.slot_recycler_view);
        // No rows are bound after the failure, and choose stays disabled.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(!step.requireView().findViewById(R.id.slot_selection_btn).isEnabled());
        // The failed read leaves the saved Monday slot in both the preference and the sheet.
        assertEquals("Monday", SNSOrderPreference.INSTANCE.getSlotPreference().getFulfillmentDay());
        assertTrue(texts(order.requireView()).contains(SAVED_SLOT));
    }

    /** The sheet (after the product page's subscription lookup) and its slot preview tapped; the sheet's page. */
    private ScheduleOrderFragment openSlotStep() throws Exception {
        // Fills SNSOrderPreference's saved order first; the wait keeps the sheet from opening
        // before the preference exists.
        main.get().getViewModel().getSubscriptionDetails("960001");
        waitFor(() -> SNSOrderPreference.INSTANCE.getSavedScheduleOrder() != null, "the saved order preference");
        Bundle args = new Bundle();
        args.putString(ScheduleOrderFragment.PRODUCT_ID, "960001");
        args.putInt("FREQUENCY_COUNT", 2);
        args.putString("FREQUENCY_UNIT", "WEEK");
        args.putInt("PRODUCT_COUNT", 1);
        // Shows the sheet under the container's own tag.
        ScheduleOrderContainerFragment.newInstance(args).show(main.get().getSupportFragmentManager(), ScheduleOrderContainerFragment.Companion.getTAG());
        ScheduleOrderFragment order = (ScheduleOrderFragment) waitForScreen(ScheduleOrderFragment.class);
        waitFor(() -> texts(order.requireView()).contains(SAVED_SLOT), "the saved slot");
        // The slot and address preview opens the slot step; the caller waits for it.
        order.requireView().findViewById(R.id.cv_slot_address_preview).performClick();
        return order;
    }

    /** The list's first row as its adapter makes and binds it (laid out or not); null while the list is empty. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CheckedTextView firstRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        // A fresh holder is created and bound for position 0, so the row returned is that new
        // view, not a child already in the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // The cast holds only while the adapter's rows are CheckedTextViews.
        return (CheckedTextView) holder.itemView;
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        // The one-slot array carries the match out of the lambda; the fragment must also be
        // resumed and have a view.
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed() && f[0].getView() != null,
                type.getSimpleName());
        return f[0];
    }

    /** Waits up to 60 s of real time, idling the main looper between checks. */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is wall-clock time; the sleep comes before each check, so even the first
        // check follows one idle.
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Reached only on timeout; the message includes the screen's text so a failure shows where
        // the flow stopped.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
