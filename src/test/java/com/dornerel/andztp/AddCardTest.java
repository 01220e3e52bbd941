/*
 * Drives the wallet's add-card, one-time-code, access and bank-link screens through the real UI
 * against a local server. startServer() clears the shared ViewStack and points the three host
 * settings at the server. It also saves a selected store and registers a user whose id, guid, keys
 * later PaymentRoutes lookups. Each test calls openWallet(): it seeds sign-in preferences, runs
 * the splash to the main activity, follows the add-payment deep link and builds the ZTPActivity
 * that link starts. Tests then type and tap through the fragments in R.id.ztpContainer and check
 * the screen and the server's accounts, codes and requests. Every step follows one pattern: act,
 * idle the main looper, then poll with waitFor until a condition holds.
 */
package com.dornerel.andztp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.text;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.andztp.preference.ZTPAuthPreferences;
import com.dornerel.andztp.ui.AccessPaymentInfoFragment;
import com.dornerel.andztp.ui.AddCardFragment;
import com.dornerel.andztp.ui.LinkAccountInfoFragment;
import com.dornerel.andztp.ui.OTPAuthFragment;
import com.dornerel.andztp.ui.ZTPActivity;
import com.dornerel.andztp.util.ZTPEnvironment;
import com.dornerel.chat.nw.ServerEnv;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.ViewStack;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.PaymentRoutes;
import standin.StandInServer;
import start.OnADevice;

/** The wallet's add-card, one-time code, access and link screens, opened from the client's wallet (ZTPActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest extends OnADevice {
    private StandInServer server;
    private PaymentRoutes payments;
    private String guid;
    private Context context;

    @Before
    public void startServer() throws Exception {
        // ViewStack is reached through getInstance() and kept across tests in the process, so its
        // queues are cleared before each one.
        ViewStack.getInstance().clearAllQueues();
        ViewStack.getInstance().clearSubStack();
        server = new StandInServer(0);
        server.start();
        // The client, chat and wallet modules each get the same server host, so all of their calls
        // reach this server.
        AllURLs.setServerHost(server.url());
        ServerEnv.setServerHost(server.url());
        ZTPEnvironment.setServerHost(server.url());
        context = RuntimeEnvironment.getApplication();
        Store store = new Store();
        store.setStoreId("1001");
        store.setExternalStoreId("1001");
        store.setZipCode("94566");
        new StoreInfoPreferences(context).setSelectedStore(store, false);
        // guid is the server's customer id for this user. openWallet puts it in the profile and
        // the token subject, and PaymentRoutes looks accounts and codes up by it.
        guid = AccountRoutes.of(server).addUser("ann@example.com", "Secret-123", "Ann", "Lee", "5551234567", null).customerId;
        payments = PaymentRoutes.of(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- add a card ----

    @Test
    public void aValidCardIsEnrolledAndListed() throws Exception {
        ZTPActivity ztp = openWallet();
        AddCardFragment screen = openAddCard(ztp);
        fillCard(screen, "4111111111111111", "1230");
        tap(screen.requireView().findViewById(R.id.btnAddCard));

        // The add-card fragment leaving the container marks the end of the enrollment flow.
        waitFor(() -> screen.isRemoving() || !screen.isAdded());
        RecyclerView list = ztp.findViewById(R.id.rvPayments);
        // Row 0 exists only after a forced layout, so the test waits until layoutRow returns it
        // before reading its text.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == 1 && layoutRow(ztp, list) != null);
        assertEquals("Credit or debit card", text(layoutRow(ztp, list), R.id.txtPaymentType));
        assertEquals("1111", text(layoutRow(ztp, list), R.id.txtAccountNumber));
        // The server's record confirms what was sent: the cardholder name, the brand derived from
        // the number, and that the only card became the default.
        JsonObject card = payments.accounts(guid).get(0).getAsJsonObject();
        assertEquals("Ann Lee", card.getAsJsonObject("credit").get("nameOnCard").getAsString());
        assertEquals("VISA", card.getAsJsonObject("credit").get("cardType").getAsString());
        assertEquals(card.get("fdAccountId").getAsString(), payments.defaultAccount(guid));
    }

    @Test
    public void aShortNumberAndExpiryAreRefusedAndNothingIsSent() throws Exception {
        ZTPActivity ztp = openWallet();
        AddCardFragment screen = openAddCard(ztp);
        // The number is eight digits and the expiry a single digit, so both field errors show and
        // the add button stays disabled.
        fillCard(screen, "41111111", "1");

        View v = screen.requireView();
        assertEquals(ztp.getString(R.string.ztp_err_card_number_length), text(v, R.id.txtErrorNo));
        assertEquals(ztp.getString(R.string.ztp_err_invalid_expiry), text(v, R.id.txtErrorExp));
        assertFalse(v.findViewById(R.id.btnAddCard).isEnabled());
        // No request to any card or token path shows that validation stopped the flow on the
        // device.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/card/") || r.contains("/tokens")));
        assertEquals(0, payments.accounts(guid).size());
    }

    @Test
    public void aCardTheProcessorDeclinesIsNotAdded() throws Exception {
        ZTPActivity ztp = openWallet();
        AddCardFragment screen = openAddCard(ztp);
        // The server is expected to decline this number at the token step: a POST to the tokens
        // path is made, then the service-problem dialog shows and no account is stored.
        fillCard(screen, "4111111111111112", "1230");
        tap(screen.requireView().findViewById(R.id.btnAddCard));

        waitFor(() -> showsMessage(ztp.getString(R.string.ztp_service_problem_text)));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /fd/payments/v1/tokens")));
        assertEquals(0, payments.accounts(guid).size());
        assertTrue(screen.isVisible());
    }

    @Test
    public void aFailedCardTokenCallShowsTheServiceErrorWithoutTheProgress() throws Exception {
        ZTPActivity ztp = openWallet();
        AddCardFragment screen = openAddCard(ztp);
        fillCard(screen, "4111111111111111", "1230");
        // Fails the next request to the card-token path with 500, before the tap, so the first
        // server step of the add flow errors.
        server.failNext("/ztp/safeway/card/token", 500);
        tap(screen.requireView().findViewById(R.id.btnAddCard));

        waitFor(() -> showsMessage(ztp.getString(R.string.ztp_service_problem_text)));
        // Every dialog shown is checked, so a progress dialog still open over the error dialog
        // fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("the progress stays over the error", d.isShowing() && d instanceof android.app.ProgressDialog);
        }
        assertEquals(0, payments.accounts(guid).size());
    }

    // ---- the one-time code ----

    @Test
    public void aCodeRoundTripVerifiesAndOpensTheLinkScreen() throws Exception {
        ZTPActivity ztp = openWallet();
        OTPAuthFragment otp = requestCode(ztp);
        // payments.otp(guid) reads the code the server issued to this user; entering it verbatim
        // must verify.
        enterCode(otp, payments.otp(guid));

        LinkAccountInfoFragment link = waitForScreen(ztp, LinkAccountInfoFragment.class);
        assertEquals("Safeway uses Fiserv to link your bank account", text(link.requireView(), R.id.txtHeading));
        assertNotNull(ztp.getSettings().getConnectPayNumber());
        // The server clears the code once it is used, so null shows it was consumed.
        assertEquals(null, payments.otp(guid));
    }

    @Test
    public void aWrongCodeShowsTheCodesError() throws Exception {
        ZTPActivity ztp = openWallet();
        OTPAuthFragment otp = requestCode(ztp);
        String code = payments.otp(guid);
        // Builds a four-digit code that always differs from the real one: "0412" becomes "0413",
        // and "9999" becomes 10000 % 10000 = 0, formatted as "0000".
        enterCode(otp, String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));

        waitFor(() -> ztp.getString(R.string.ztp_invalid_otp).equals(text(otp.requireView(), R.id.txtMessageOTP)));
        assertTrue(otp.isVisible());
        // A wrong attempt leaves the issued code unchanged at the server.
        assertEquals(code, payments.otp(guid));
    }

    @Test
    public void aFirstDigitDeletedAndRetypedKeepsTheOtherDigits() throws Exception {
        ZTPActivity ztp = openWallet();
        OTPAuthFragment otp = requestCode(ztp);
        String code = payments.otp(guid);
        View v = otp.requireView();
        int[] cells = {R.id.edtCell1, R.id.edtCell2, R.id.edtCell3, R.id.edtCell4};
        for (int i = 0; i < 4; i++) {
            type(v.findViewById(cells[i]), code.substring(i, i + 1));
        }
        EditText first = v.findViewById(R.id.edtCell1);
        // Clears the first cell after all four are filled, then retypes it. Verification still has
        // to succeed, which fails if clearing one cell wiped or shifted the other three.
        first.setText("");
        idle();
        type(first, code.substring(0, 1));
        tap(v.findViewById(R.id.btnNext));

        waitForScreen(ztp, LinkAccountInfoFragment.class);
        assertEquals(null, payments.otp(guid));
    }

    // ---- access and link screens ----

    @Test
    public void theAccessScreenAsksAndAllowOpensTheCodeOptions() throws Exception {
        // a bank account linked earlier, which the wallet listed then, and not yet verified with a code
        payments.addBankAccount(guid, "****6789", "First Bank");
        // Both the unverified bank account and the ACH flag are in place before openWallet, so the
        // wallet's list can show the verify button.
        new ZTPAuthPreferences(context).setACHAvailable(true);
        ZTPActivity ztp = openWallet();
        RecyclerView list = ztp.findViewById(R.id.rvPayments);
        // Waits for the row and its verify button together, since tap asserts that the view is
        // shown.
        waitFor(() -> layoutRow(ztp, list) != null && layoutRow(ztp, list).findViewById(R.id.btnVerifyPayment).isShown());
        tap(layoutRow(ztp, list).findViewById(R.id.btnVerifyPayment));

        AccessPaymentInfoFragment access = waitForScreen(ztp, AccessPaymentInfoFragment.class);
        String description = text(access.requireView(), R.id.txtDescription);
        assertTrue(description, description.endsWith("First Bank, for the account ending in ****6789."));
        tap(access.requireView().findViewById(R.id.btnAllow));

        OTPAuthFragment otp = waitForScreen(ztp, OTPAuthFragment.class);
        View options = otp.requireView().findViewById(R.id.lytOtpOption);
        waitFor(options::isShown);
        // Within the code options, the button with the btnAddCard id requests the code; the test
        // then waits until the server holds one.
        tap(options.findViewById(R.id.btnAddCard));
        waitFor(() -> payments.otp(guid) != null);
        enterCode(otp, payments.otp(guid));
        // Success is checked two ways: the auth preference turns true, and the fragment tagged
        // "otp" leaves the manager.
        waitFor(() -> new ZTPAuthPreferences(ztp).isAuthenticated());
        waitFor(() -> ztp.getSupportFragmentManager().findFragmentByTag("otp") == null);
    }

    @Test
    public void theCodeOptionsOpenForAUserWithNoPhoneOnFile() throws Exception {
        // Clears the user's phone at the server, so the flow runs with no number on file; the code
        // options must still open.
        AccountRoutes.of(server).user("ann@example.com").phone = null;
        payments.addBankAccount(guid, "****6789", "First Bank");
        new ZTPAuthPreferences(context).setACHAvailable(true);
        ZTPActivity ztp = openWallet();
        RecyclerView list = ztp.findViewById(R.id.rvPayments);
        waitFor(() -> layoutRow(ztp, list) != null && layoutRow(ztp, list).findViewById(R.id.btnVerifyPayment).isShown());
        tap(layoutRow(ztp, list).findViewById(R.id.btnVerifyPayment));
        tap(waitForScreen(ztp, AccessPaymentInfoFragment.class).requireView().findViewById(R.id.btnAllow));

        OTPAuthFragment otp = waitForScreen(ztp, OTPAuthFragment.class);
        waitFor(otp.requireView().findViewById(R.id.lytOtpOption)::isShown);
        assertTrue(otp.isVisible());
    }

    @Test
    public void theLinkScreenHandsTheBankEnrollmentToThePaymentSdk() throws Exception {
        ZTPActivity ztp = openWallet();
        enterCode(requestCode(ztp), payments.otp(guid));
        LinkAccountInfoFragment link = waitForScreen(ztp, LinkAccountInfoFragment.class);

        tap(link.requireView().findViewById(R.id.txtPrivacyPolicy));
        // The started intent carries another intent in EXTRA_INTENT, and that inner intent's data
        // must equal the environment's terms URL for this banner.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = page.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ztp.getSettings().getEnvironment().getDirectPayTermsUrl("safeway"), view.getDataString());

        tap(link.requireView().findViewById(R.id.btnOk));
        // The leave dialog must show the third-party message. Confirming it hands off to the SDK:
        // the test waits for a POST to the upay token path and for the progress to hide, then
        // expects "bankenroll" saved as the service type and no error shown.
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(ztp.getString(R.string.ztp_info_leaving_to_3rdParty_SDK), shadowOf(leave).getMessage().toString());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /ztp/safeway/upay/token")));
        waitFor(() -> !link.requireView().findViewById(R.id.progressLink).isShown());
        assertEquals("bankenroll", new ZTPAuthPreferences(ztp).getServiceType());
        assertFalse(link.requireView().findViewById(R.id.txtError).isShown());
    }

    // ---- the screens' steps ----

    private AddCardFragment openAddCard(ZTPActivity ztp) throws InterruptedException {
        // The add button is shown only once the wallet has loaded, and tap asserts visibility, so
        // the test waits first.
        View add = ztp.findViewById(R.id.btnAdd);
        waitFor(add::isShown);
        tap(add);
        return waitForScreen(ztp, AddCardFragment.class);
    }

    /** Types the card as a user does, one key at a time (the number and expiry fields format as they go). */
    private static void fillCard(AddCardFragment screen, String number, String expiry) {
        View v = screen.requireView();
        type(v.findViewById(R.id.edtName), "Ann Lee");
        type(v.findViewById(R.id.edtNum), number);
        type(v.findViewById(R.id.edtExp), expiry);
        type(v.findViewById(R.id.edtCvv), "123");
        type(v.findViewById(R.id.edtZip), "94566");
    }

    /** Opens the code screen from the wallet's bank link and asks for a code by text message. */
    private OTPAuthFragment requestCode(ZTPActivity ztp) throws InterruptedException {
        View link = ztp.findViewById(R.id.btnLinkBank);
        waitFor(link::isShown);
        tap(link);
        OTPAuthFragment otp = waitForScreen(ztp, OTPAuthFragment.class);
        // The phone is set in one call rather than typed, and idle() lets its watchers run before
        // Next is tapped.
        EditText phone = otp.requireView().findViewById(R.id.edtPhone);
        phone.setText("(555) 123-4567");
        idle();
        tap(otp.requireView().findViewById(R.id.btnNext));
        // lytVerifyOTP showing means the code request went through and the four cells are ready.
        waitFor(() -> otp.requireView().findViewById(R.id.lytVerifyOTP).isShown());
        return otp;
    }

    private static void enterCode(OTPAuthFragment otp, String code) throws InterruptedException {
        View v = otp.requireView();
        int[] cells = {R.id.edtCell1, R.id.edtCell2, R.id.edtCell3, R.id.edtCell4};
        // One character per cell, in order; code must have at least four characters or substring
        // throws.
        for (int i = 0; i < 4; i++) {
            type(v.findViewById(cells[i]), code.substring(i, i + 1));
        }
        Button verify = v.findViewById(R.id.btnNext);
        // The same btnNext first requested the code; its label must now read the verify text, or
        // the screen is still on its request step.
        assertEquals(otp.getString(R.string.ztp_verify), verify.getText().toString());
        tap(verify);
    }

    // ---- the client's start and its wallet ----

    /** Signs in, starts the client and follows its add-payment link, which opens the wallet. */
    private ZTPActivity openWallet() throws Exception {
        // a sign-in keeps the user's credentials; the start's version check signs out a user without them
        new LoginPreferences(context).setLoginCredentialsWithSecureSeed("ann@example.com", "Secret-123");
        new LoginPreferences(context).setIsLoggedIn(true);
        // The access token comes from jwt(), with this user's guid as the subject.
        new AppPreferences(context).setAccessToken(jwt());
        UserProfile p = new UserProfile();
        p.setSafeCustGuID(guid);
        p.setFirstName("Ann");
        p.setEmail("ann@example.com");
        new UserProfilePreferences(context).setUserProfile(p);
        // setup() takes the splash through create, start and resume. The loop then waits up to 100
        // rounds of 50 ms sleep plus 50 ms of looper time for the splash to start its next
        // activity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built from the splash's own intent, so it gets the same extras.
        SafewayMainActivity main = Robolectric.buildActivity(SafewayMainActivity.class, next).setup().get();
        idle();
        // Clears activities started so far, so the loop below sees only what the deep link starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // onNewIntent delivers the add-payment link straight to the running main activity.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("safeway://performaction?pushSection=ztpAddPayment")));
        Intent[] wallet = {null};
        waitFor(() -> {
            // Drains the started-activity queue on each poll and keeps only an intent whose
            // component is ZTPActivity; other activities started on the way are skipped.
            for (Intent i; wallet[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                wallet[0] = ZTPActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return wallet[0] != null;
        }, () -> "logged in " + new LoginPreferences(context).getIsLoggedIn() + ", screen "
                + main.getSupportFragmentManager().findFragmentById(com.dornerel.client.android.R.id.fragment_container)
                + ", ui " + com.dornerel.client.android.settings.GlobalSettings.getSingleton().getUiContext() + ", main " + main
                + ", requests " + server.requests());
        ZTPActivity ztp = Robolectric.buildActivity(ZTPActivity.class, wallet[0]).setup().get();
        idle();
        return ztp;
    }

    /**
     * An unsigned token: header {"alg":"none"}, subject guid and expiry one hour ahead in epoch
     * seconds, each part base64url without padding, with a fixed ".sig" part. At 1,000,000,000,000
     * ms now, exp is 1,000,000,000 + 3600 = 1,000,003,600.
     */
    private String jwt() {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + 3600;
        return b.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + b.encodeToString(("{\"sub\":\"" + guid + "\",\"exp\":" + exp + "}").getBytes()) + ".sig";
    }

    // ---- helpers ----

    private static <T extends Fragment> T waitForScreen(ZTPActivity ztp, Class<T> type) throws InterruptedException {
        // Checks both the type and visibility, since a fragment can sit in the container before it
        // is visible.
        waitFor(() -> type.isInstance(ztp.getSupportFragmentManager().findFragmentById(R.id.ztpContainer))
                && ztp.getSupportFragmentManager().findFragmentById(R.id.ztpContainer).isVisible());
        return type.cast(ztp.getSupportFragmentManager().findFragmentById(R.id.ztpContainer));
    }

    /**
     * Measures and lays out the whole window at 1080 × 1920 px so the RecyclerView binds row 0;
     * without a layout, findViewByPosition returns null. It also returns null while the list has
     * no layout manager.
     */
    private static View layoutRow(ZTPActivity ztp, RecyclerView list) {
        View root = ztp.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
    }

    /** Whether a dialog with this message is shown. */
    private static boolean showsMessage(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf makes a missing message compare as text instead of throwing.
            if (d.isShowing() && d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return true;
            }
        }
        return false;
    }

    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            // One character, then an idle, for each key, so the formatting watchers run after
            // every keystroke as on a device.
            field.append(String.valueOf(c));
            idle();
        }
    }

    private static void tap(View v) {
        assertNotNull(v);
        // Asserting isShown stops a tap on a hidden view from passing, since performClick does not
        // check visibility.
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, () -> "");
    }

    private static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state) throws InterruptedException {
        // Up to 3000 rounds of 20 ms sleep plus a looper idle, about 60 s of sleep at most. The
        // condition is evaluated once more for the assertion.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("the condition was not met in time " + state.get(), condition.getAsBoolean());
    }
}
