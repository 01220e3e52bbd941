/*
 * Drives the wallet screens end to end under Robolectric against a local HTTP server, which each
 * test seeds through WalletRoutes or PaymentRoutes or makes fail. start brings up the server,
 * points the app and the ZTP screens at it, signs the customer in on MainActivity and keeps the
 * customer guid that seeds and lookups are keyed by. openWallet launches WalletActivity from the
 * intent MainActivity started, and screen waits for a resumed fragment of a given class in the
 * wallet container. Assertions read the visible text through texts, which joins every non-empty
 * visible TextView with a trailing bar, so expected strings are written in that joined form.
 */
package com.android.safeway.andwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.safeway.andwallet.ui.AddGiftCardFragment;
import com.android.safeway.andwallet.ui.BannerCashHistoryFragment;
import com.android.safeway.andwallet.ui.PaymentInformationFragment;
import com.android.safeway.andwallet.ui.WalletActivity;
import com.dornerel.andztp.ui.ZTPActivity;
import com.dornerel.andztp.util.ZTPEnvironment;
import com.dornerel.authenticator.util.UserSession;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.PaymentRoutes;
import standin.StandInServer;
import standin.WalletRoutes;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The wallet's screens as the shopping program opens them (ConnectedExperiencesUtil, as the
 * FreshPass screens do) for the customer signed in on its MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class WalletScreensTest extends OnADevice {

    /**
     * A new server is created for each test and stopped in stop, so seeded data and failure rules
     * do not carry from one test to the next.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;
    /**
     * The server-side data that the tests seed and check, such as transactions, balances, codes
     * and accounts, is keyed by this guid.
     */
    private String guid;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Both the app and the ZTP screens are pointed at the server before any activity is built.
        DeliveryAndroidApp.setServerHost(server.url());
        ZTPEnvironment.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShoppingConsole.signIn(server, main.get());
        // Sign-in can complete asynchronously, so the test waits until both the session token and
        // the stored customer guid exist before it reads guid, which could otherwise be null.
        waitFor(() -> UserSession.getToken() != null && new UserPreferences(main.get()).getSafeCustGuID() != null, "the signed-in customer");
        guid = new UserPreferences(main.get()).getSafeCustGuID();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theBannerCashHistoryListsWhatTheStandInHolds() throws Exception {
        // An activation of 50 and a sale of 12.5 leave 50 − 12.5 = 37.50, the balance asserted
        // below. The sale also carries the order number that the history shows.
        WalletRoutes.of(server).addTransaction(guid, "ACTIVATION", "2024-03-05T09:00:00-0700", null, 50);
        WalletRoutes.of(server).addTransaction(guid, "SALE", "2024-03-07T10:00:00-0700", "4411", 12.5);
        WalletActivity wallet = openWallet("");
        Fragment info = screen(wallet, PaymentInformationFragment.class);
        waitFor(() -> texts(info.requireView()).contains("Balance $37.50"), "the balance");

        info.requireView().findViewById(R.id.view_balance_history_layout).performClick();

        Fragment history = screen(wallet, BannerCashHistoryFragment.class);
        // The expected text lists the later sale first, then the activation, each as date,
        // description and signed amount separated by the bars that texts adds.
        waitFor(() -> texts(history.requireView()).contains("Mar 7, 2024|Used on order #4411|-$12.50|Mar 5, 2024|Added|+$50.00|"),
                "the stand-in's transactions, newest first");
    }

    @Test
    public void aBannerCashHistoryThatFailsToLoadSaysWhy() throws Exception {
        // Every request to the transactions path now answers with status 500, so the history
        // screen takes its error path.
        server.fail("/wallet/bannercash/transactions", 500);
        WalletActivity wallet = openWallet("");
        screen(wallet, PaymentInformationFragment.class).requireView().findViewById(R.id.view_balance_history_layout).performClick();

        screen(wallet, BannerCashHistoryFragment.class);
        // This polls until the latest dialog is showing with the service-problem message. The
        // title is checked only after that, so it is checked on the same dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && wallet.getString(R.string.ztp_service_problem_text).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), "the error's text");
        assertEquals(wallet.getString(R.string.ztp_service_problem_title), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void aGiftCardIsAddedAndAWrongOneRefused() throws Exception {
        // The server issues a card with a PIN and a balance of 25. Three attempts follow: a number
        // that is too short, the right number with a wrong PIN, then both right.
        WalletRoutes.of(server).issueGiftCard("6006491234567890", "4321", 25);
        WalletActivity wallet = openWallet("");
        screen(wallet, PaymentInformationFragment.class).requireView().findViewById(R.id.viewAddGiftCardLayout).performClick();
        Fragment add = screen(wallet, AddGiftCardFragment.class);

        addGiftCard(add, "6006", "4321");
        // The four-digit number is stopped on the device, so no request reaches the
        // payment-methods path.
        assertFalse("a number the encryption refuses is not sent", server.requests().stream().anyMatch(r -> r.contains("/wallet/paymentmethods")));

        addGiftCard(add, "6006491234567890", "1111");
        waitFor(() -> add.requireView().findViewById(R.id.inlineErrorLayout).getVisibility() == View.VISIBLE, "the refusal");
        assertEquals(wallet.getString(R.string.gift_card_not_added), ((TextView) add.requireView().findViewById(R.id.inlineError)).getText().toString());
        // The refused attempt must leave the balance at 0; the last argument is the delta of the
        // double comparison.
        assertEquals(0, WalletRoutes.of(server).balance(guid), 0);

        addGiftCard(add, "6006491234567890", "4321");
        Fragment info = screen(wallet, PaymentInformationFragment.class);
        // After the card is added, the wallet returns to the payment information screen, which
        // shows the card's 25 as the balance.
        waitFor(() -> texts(info.requireView()).contains("Balance $25.00"), "the loaded balance");
        assertEquals(25, WalletRoutes.of(server).balance(guid), 0);
    }

    @Test
    public void thePaymentInformationSpansOpenWhatTheyLinkTo() throws Exception {
        // Opened with source freshPass, the payment screen starts with its overlay drawer already
        // visible.
        WalletActivity wallet = openWallet("freshPass");
        PaymentInformationFragment freshPass = screen(wallet, PaymentInformationFragment.class);
        assertTrue(freshPass.binding.overlayLayout.getVisibility() == View.VISIBLE);

        tapLink(freshPass.binding.tvDrawerText, wallet.getString(R.string.wallet_go_to_wallet));

        // The link shows a new PaymentInformationFragment, so the wait checks object identity as
        // well as class.
        waitFor(() -> current(wallet) instanceof PaymentInformationFragment && current(wallet) != freshPass, "the core wallet");
        PaymentInformationFragment core = (PaymentInformationFragment) current(wallet);
        // The new screen runs as the core wallet module, is flagged as reached from the overlay
        // flow and starts with the overlay hidden.
        assertEquals("corewallet", wallet.getSettings().getModule());
        assertTrue(core.requireArguments().getBoolean("isNavigatedFromFreshPass"));
        assertEquals(View.GONE, core.binding.overlayLayout.getVisibility());

        // The EBT row reopens the drawer with its own heading, and the close link in the drawer
        // text hides the drawer again.
        core.binding.ebtLayout.performClick();
        assertEquals(View.VISIBLE, core.binding.overlayLayout.getVisibility());
        assertEquals(wallet.getString(R.string.ebt_btn), core.binding.tvHeading.getText().toString());
        tapLink(core.binding.tvDrawerText, wallet.getString(R.string.close_bottom_drawer));
        assertEquals(View.GONE, core.binding.overlayLayout.getVisibility());
    }

    /** The credit or debit card row opens the ZTP screens for the signed-in customer: a typed card is added and listed. */
    @Test
    public void theCardRowOpensTheAddCardPageAndTheTypedCardIsListed() throws Exception {
        WalletActivity wallet = openWallet("");
        screen(wallet, PaymentInformationFragment.class).binding.credit.performClick();
        assertEquals(View.GONE, screen(wallet, PaymentInformationFragment.class).binding.overlayLayout.getVisibility());
        // The card row starts an activity rather than a fragment, so the test builds ZTPActivity
        // from the intent the wallet started and checks that it received the customer guid.
        ZTPActivity ztp = Robolectric.buildActivity(ZTPActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals(guid, ztp.getSettings().getGuid());
        View add = ztp.findViewById(R.id.btnAdd);
        waitFor(add::isShown, "the add-card button");
        add.performClick();
        // Idling the main looper lets the add-card page lay out before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        int[] fields = {R.id.edtName, R.id.edtNum, R.id.edtExp, R.id.edtCvv, R.id.edtZip};
        String[] card = {"Sam Shopper", "4111111111111111", "12/30", "123", "94566"};
        // Name, number, expiry, CVV and ZIP are filled by matching index, so the two arrays must
        // keep the same length and order.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) ztp.findViewById(fields[i])).setText(card[i]);
        }
        ztp.findViewById(R.id.btnAddCard).performClick();
        // The listed card shows only the last four digits of the typed number, which is why the
        // expected text contains 1111.
        waitFor(() -> texts(ztp.findViewById(R.id.rvPayments)).contains("Credit or debit card|1111|"), "the card listed");
    }

    /** The bank link's code check and enrollment leave the bank account in the wallet once its list loads again; its Verify opens the access page. */
    @Test
    public void aLinkedBankAccountAwaitsVerificationAndItsVerifyOpensTheAccessPage() throws Exception {
        WalletActivity wallet = openWallet("");
        screen(wallet, PaymentInformationFragment.class).binding.credit.performClick();
        ZTPActivity ztp = Robolectric.buildActivity(ZTPActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        waitFor(() -> ztp.findViewById(R.id.btnLinkBank) != null && ztp.findViewById(R.id.btnLinkBank).isShown(), "the bank link");
        ztp.findViewById(R.id.btnLinkBank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ztp.findViewById(R.id.edtPhone)).setText("5551234567");
        ztp.findViewById(R.id.btnNext).performClick();
        // The code is read back from the server once the asynchronous send has stored it, instead
        // of being typed as a fixed value.
        waitFor(() -> PaymentRoutes.of(server).otp(guid) != null, "the code sent");
        String code = PaymentRoutes.of(server).otp(guid);
        int[] cells = {R.id.edtCell1, R.id.edtCell2, R.id.edtCell3, R.id.edtCell4};
        // Cell i gets character i of the code, one digit per cell, so the code must have at least
        // four characters.
        for (int i = 0; i < cells.length; i++) {
            ((EditText) ztp.findViewById(cells[i])).setText(code.substring(i, i + 1));
        }
        ztp.findViewById(R.id.btnNext).performClick();
        waitFor(() -> ztp.findViewById(R.id.btnOk) != null && ztp.findViewById(R.id.btnOk).isShown(), "the link page");
        ztp.findViewById(R.id.btnOk).performClick();
        // This confirms the dialog shown after OK, then waits for the server to hold exactly one
        // account for the customer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> PaymentRoutes.of(server).accounts(guid).size() == 1, "the linked bank account");

        // back to the payments page (its list loaded before the link) and from the add-card page, which loads the list anew
        for (int i = 0; i < 3; i++) {
            ztp.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ztp.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ztp.onBackPressed();
        // A linked account that is not yet verified is listed as Direct pay, with a Verify prompt
        // and a Verify button.
        waitFor(() -> texts(ztp.findViewById(R.id.rvPayments)).contains("Direct pay|Verify to use|Verify|"), "the account to verify");
        ztp.findViewById(R.id.btnVerifyPayment).performClick();
        waitFor(() -> ztp.findViewById(R.id.txtDescription) != null, "the access page");
        assertTrue(texts(ztp.findViewById(R.id.txtDescription)).endsWith("First Bank, for the account ending in ****6789.|"));
    }

    /** Opens the wallet as the FreshPass screens do (FPBaseFragment), with the signed-in customer. */
    private WalletActivity openWallet(String source) {
        // Customer fields come from the stored preferences. The nullable ones go through orEmpty,
        // while guid, club card, store, postal code and email are passed as they are read.
        UserPreferences u = new UserPreferences(main.get());
        ConnectedExperiencesUtil.INSTANCE.navigateToWallet(main.get(), guid, u.getClubCard(), u.getStoreId(), u.getPostalCode(),
                orEmpty(u.getSafeCustUuID()), orEmpty(u.getFirstName()), orEmpty(u.getLastName()), UserSession.getToken().getRawValue(),
                u.getEmail(), source, null);
        // Under Robolectric, starting an activity only records the intent, so the wallet is built
        // from the next started intent, which this call consumes.
        return Robolectric.buildActivity(WalletActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Types the number and PIN, taps add, then idles the main looper so that work posted by the
     * click runs before the caller asserts. Responses that arrive later still need a waitFor.
     */
    private static void addGiftCard(Fragment add, String number, String pin) {
        ((EditText) add.requireView().findViewById(R.id.cardNumberEditText)).setText(number);
        ((EditText) add.requireView().findViewById(R.id.cardPinEditText)).setText(pin);
        add.requireView().findViewById(R.id.btnAddCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the link of the text that reads word. */
    private static void tapLink(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        // Exactly one ClickableSpan must cover the word, or the assertion below fails.
        ClickableSpan[] spans = text.getSpans(at, at + word.length(), ClickableSpan.class);
        assertEquals("one link on " + word, 1, spans.length);
        // The span's handler is called directly, as a tap on it would be, and the looper is then
        // idled so that any fragment change it posts takes effect.
        spans[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(WalletActivity wallet) {
        return wallet.getSupportFragmentManager().findFragmentById(R.id.wallet_container);
    }

    /** The wallet's screen of that class, once it is shown (30 s at most). */
    private static <T extends Fragment> T screen(WalletActivity wallet, Class<T> type) throws InterruptedException {
        // The fragment must be resumed, not just attached, before its view and binding are used.
        waitFor(() -> type.isInstance(current(wallet)) && current(wallet).isResumed(), type.getSimpleName());
        return type.cast(current(wallet));
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Views that are invisible or gone are skipped together with their whole subtree, so text
        // in a hidden drawer never reaches the joined string.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView adds nothing, not even a bar. Each non-empty one, buttons included,
        // adds its text and a trailing bar; for example, two rows give Added|+$50.00|.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            // Children are visited depth first in index order, which fixes the order of the joined
            // text that the tests compare.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
