/*
 * Drives the schedule-and-save order sheet's payment row on a Robolectric MainActivity backed by a
 * local test server. Each test opens the sheet, taps the payment row and works the security-code
 * step: it either checks the code's validation, swaps in a wallet card, or schedules the order.
 * start() points the app at the server, signs in and registers the customer's saved order
 * preference. stop() clears the shared SNSOrderPreference singleton and stops the server, so no
 * test sees another's state. Every wait goes through waitFor, which advances the main looper and
 * polls until a condition holds or sixty seconds pass.
 */
package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.find;
import static start.Ui.texts;
import static start.Ui.viewWithText;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.PaymentPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment;
import com.gg.uma.common.container.ScheduleOrderContainerFragment;
import com.gg.uma.feature.progressiveflow.ui.PaymentFragment;
import com.gg.uma.feature.progressiveflow.ui.ProgressivePaymentCVVFragment;
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference;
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

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import standin.SlotRoutes;
import standin.StandInServer;
import standin.WalletRoutes;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The progressive flow's payment steps: the card's security code and the payment step's cards of the wallet. In
 * checkout mode the flow hands payment to the wallet module's pages, so the steps are opened where the program shows
 * them, from the Schedule &amp; Save order's payment row (its sheet opened as ScheduleOrderTest opens it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class CheckoutPaymentTest extends OnADevice {

    /**
     * The app's host is set to this server in start(); its requests() log is how the tests check
     * what the app sent.
     */
    private StandInServer server;
    /**
     * Controller of the activity built and set up in start(); every screen is looked up in its
     * support fragment manager.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before the activity is built so the app's calls go to this server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // host the sheets.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
        // Saved order preference for the signed-in customer's uuid: delivery to one address at
        // store 1001, a Monday 9:00 AM-11:00 AM two-hour slot, and a card whose token ends in 4242
        // with displayCVV true. openScheduleOrder waits until the sheet shows this slot.
        SlotRoutes.of(server).prefer(new UserPreferences(main.get()).getSafeCustUuID(), JsonParser.parseString(
                "{fulfillmentType:{value:'Delivery'},addresses:[{address1:'5918 Stoneridge Mall Rd',city:'Pleasanton',state:'CA',"
                        + "zipCode:'94566',stores:[{id:'1001',banner:'safeway'}]}],slotPreference:{fulfillmentDay:'Monday',"
                        + "slotStartTS:'9:00 AM',slotEndTS:'11:00 AM',slotType:'2-hours'},payments:[{token:'4111111111114242',"
                        + "displayCVV:true,cardType:'VISA'}],profile:{name:{firstName:'Pat',lastName:'Lee'},email:{emailAddress:"
                        + "'pat@example.com'},phone:{number:'+19255550100'}},isArSubscribed:false}").getAsJsonObject());
    }

    @After
    public void stop() {
        // SNSOrderPreference is a singleton object shared by every test in the process; clearing
        // it keeps a saved order, slot or payment from leaking into the next test.
        SNSOrderPreference.INSTANCE.clearAllSnsPreference();
        server.stop();
    }

    @Test
    public void aShortSecurityCodeIsRefusedWithItsMessageAndAFullOneCompletesThePayment() throws Exception {
        ScheduleOrderFragment order = openScheduleOrder();
        // Tapping the payment row leads to the security-code step for the preferred card.
        order.requireView().findViewById(R.id.cv_payment_preview).performClick();
        Fragment cvv = waitForScreen(ProgressivePaymentCVVFragment.class);
        // The card label is built from the preferred payment, its type and the last four of its
        // token, 4242; the screen's text is the failure message.
        assertTrue(texts(cvv.requireView()), texts(cvv.requireView()).contains("VISA ending in 4242"));
        FormEditText code = cvv.requireView().findViewById(R.id.confirm_cvv_et);

        // Two digits are too short, so Continue must keep the step open and show the resource's
        // error text instead of saving.
        code.editTextView.setText("12");
        cvv.requireView().findViewById(R.id.btn_continue).performClick();
        // A single short idle lets the click's work run; nothing is polled here because the step
        // is expected to stay put.
        idle();
        assertEquals(main.get().getString(R.string.checkout_confirm_cvv_error), code.errorMessageView.getText().toString());
        assertTrue(code.errorMessageView.isShown());
        assertTrue(cvv.isResumed());

        // Three digits pass, and the same button now closes the step.
        code.editTextView.setText("123");
        cvv.requireView().findViewById(R.id.btn_continue).performClick();
        // The step counts as closed once no ProgressivePaymentCVVFragment is left in the
        // activity's fragment manager.
        waitFor(() -> find(main.get().getSupportFragmentManager(), ProgressivePaymentCVVFragment.class) == null, "the sheet to close");
        // The accepted code is kept in the PaymentPreferences singleton.
        assertEquals("123", PaymentPreferences.getInstance().getCvv());
        // The order's schedule button is expected to turn enabled once the code is accepted.
        waitFor(() -> order.requireView().findViewById(R.id.btn_checkout).isEnabled(), "the order ready to schedule");
    }

    @Test
    public void aCardOfTheWalletIsListedAndChosenAsTheOrdersPayment() throws Exception {
        // The wallet is keyed by the customer's guid, while the order preference in start() is
        // keyed by the uuid.
        String guid = new UserPreferences(main.get()).getSafeCustGuID();
        // Adds a second card, ending in 4444, to this customer's wallet on the server.
        WalletRoutes.of(server).addCard(guid, "Pat Lee", "MASTERCARD", "5555555555554444");
        ScheduleOrderFragment order = openScheduleOrder();
        order.requireView().findViewById(R.id.cv_payment_preview).performClick();
        Fragment cvv = waitForScreen(ProgressivePaymentCVVFragment.class);
        // The step's change link leads on to the payment step, which lists the wallet.
        cvv.requireView().findViewById(R.id.tv_current_change).performClick();
        Fragment payment = waitForScreen(PaymentFragment.class);
        waitFor(() -> viewWithText(payment.requireView(), "MASTERCARD ending in 4444") != null, "the wallet's card");
        // Checks the wallet was read with a GET that carries the customer's guid as userId.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /xapi/payments/wallet?") && r.contains("userId=" + guid)));

        viewWithText(payment.requireView(), "MASTERCARD ending in 4444").performClick();
        // getPayments() is checked for null first because the condition is polled before any
        // choice is saved; a token ending in 4444 together with the payment step gone means the
        // choice went through.
        waitFor(() -> SNSOrderPreference.INSTANCE.getPayments() != null
                && SNSOrderPreference.INSTANCE.getPayments().getToken().endsWith("4444")
                && find(main.get().getSupportFragmentManager(), PaymentFragment.class) == null, "the chosen card as the order's payment");
        assertEquals("MASTERCARD", SNSOrderPreference.INSTANCE.getPayments().getCardType());
        // The order sheet refreshes to show the new card's last four.
        waitFor(() -> texts(order.requireView()).contains("4444"), "the order showing the chosen card");
    }

    /** With the security code given, scheduling the order creates the subscription and shows its confirmation. */
    @Test
    public void schedulingTheOrderCreatesTheSubscriptionAndShowsItsConfirmation() throws Exception {
        ScheduleOrderFragment order = openScheduleOrder();
        order.requireView().findViewById(R.id.cv_payment_preview).performClick();
        Fragment cvv = waitForScreen(ProgressivePaymentCVVFragment.class);
        ((FormEditText) cvv.requireView().findViewById(R.id.confirm_cvv_et)).editTextView.setText("123");
        cvv.requireView().findViewById(R.id.btn_continue).performClick();
        // The code is entered here only so that the schedule button enables.
        waitFor(() -> order.requireView().findViewById(R.id.btn_checkout).isEnabled(), "the order ready to schedule");

        order.requireView().findViewById(R.id.btn_checkout).performClick();
        Fragment confirmation = waitForScreen(ScheduleConfirmationFragment.class);
        // The upcoming day shown is the date passed as PRODUCT_SCHEDULED_DATE in
        // openScheduleOrder.
        waitFor(() -> texts(confirmation.requireView()).contains("|Your upcoming order: Monday, Mar 03|"), "the upcoming order's day");
        // Scheduling posts to a replenish path that ends in /subscriptions.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /xapi/arorchestrationservice/api/replenish/") && r.endsWith("/subscriptions")));
    }

    /** The product page's subscription lookup, then the sheet as ScheduleOrderContainerFragment.newInstance shows it. */
    private ScheduleOrderFragment openScheduleOrder() throws Exception {
        // The subscription lookup for product 960001 fills SNSOrderPreference's saved order, which
        // the sheet reads, so the wait must finish before the sheet is shown.
        main.get().getViewModel().getSubscriptionDetails("960001");
        waitFor(() -> SNSOrderPreference.INSTANCE.getSavedScheduleOrder() != null, "the saved order preference");
        Bundle args = new Bundle();
        args.putString(ScheduleOrderFragment.PRODUCT_ID, "960001");
        // An every-2-WEEK frequency and a quantity of 1.
        args.putInt("FREQUENCY_COUNT", 2);
        args.putString("FREQUENCY_UNIT", "WEEK");
        args.putInt("PRODUCT_COUNT", 1);
        // The scheduled date is sent as the epoch milliseconds of noon on that day in the device's
        // zone.
        args.putLong("PRODUCT_SCHEDULED_DATE", LocalDate.of(2031, 3, 3).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        ScheduleOrderContainerFragment.newInstance(args).show(main.get().getSupportFragmentManager(), ScheduleOrderContainerFragment.Companion.getTAG());
        ScheduleOrderFragment order = (ScheduleOrderFragment) waitForScreen(ScheduleOrderFragment.class);
        // The saved slot appearing in the text shows the sheet has bound the preference from
        // start().
        waitFor(() -> texts(order.requireView()).contains("Monday, 9:00 AM-11:00 AM"), "the saved slot");
        return order;
    }

    /**
     * Polls for a fragment of the given type that is resumed and has a view; the one-slot array
     * carries the match out of the lambda, which cannot assign a local.
     */
    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed() && f[0].getView() != null,
                type.getSimpleName());
        return f[0];
    }

    /**
     * Advances the paused main looper's clock by 50 ms and runs whatever falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        // The deadline is in real time via nanoTime; each pass sleeps 20 ms so background threads
        // such as the server's can progress, then idles the looper and checks.
        long deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < deadline) {
            Thread.sleep(20);
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Reached only on timeout; the message carries the screen's text as start.Ui.texts gathers
        // it, showing where the flow stopped.
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
