/*
 * Exercises the wallet's payment-methods list, opened through the add-payment deep link, against a
 * local server seeded with a user and one verified bank account. Some tests first set server state
 * directly with call(): enrollCard replays the add-card steps over HTTP, and buyBannerCash buys a
 * prepaid balance from the bank account. openWallet then signs in, runs the splash to the main
 * activity and follows the link to ZTPActivity; the main activity's controller is kept so that
 * stopServer can close it. Assertions pair what the rows show with the accounts, default and
 * balance the server stores.
 */
package com.dornerel.andztp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.idle;
import static start.Ui.layout;
import static start.Ui.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.andztp.preference.ZTPAuthPreferences;
import com.dornerel.andztp.ui.AddPaymentFragmentOld;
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
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;

import standin.AccountRoutes;
import standin.PaymentRoutes;
import standin.StandInServer;
import start.OnADevice;

/** The client's wallet (ZTPActivity through the add-payment deep link): its payment methods and what they do. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsScreenTest extends OnADevice {
    private StandInServer server;
    private PaymentRoutes payments;
    private String guid;
    private String bankId;

    @Before
    public void startServer() throws Exception {
        // ViewStack is reached through getInstance() and kept across tests, so its queues are
        // cleared before each one.
        ViewStack.getInstance().clearAllQueues();
        ViewStack.getInstance().clearSubStack();
        server = new StandInServer(0);
        server.start();
        AllURLs.setServerHost(server.url());
        ServerEnv.setServerHost(server.url());
        ZTPEnvironment.setServerHost(server.url());
        Store store = new Store();
        store.setStoreId("1001");
        store.setExternalStoreId("1001");
        store.setName("Safeway");
        store.setZipCode("94566");
        Context c = RuntimeEnvironment.getApplication();
        new StoreInfoPreferences(c).setSelectedStore(store, false);
        guid = AccountRoutes.of(server).addUser("ann@example.com", "Secret-123", "Ann", "Lee", "5551234567", null).customerId;
        payments = PaymentRoutes.of(server);
        // the user linked a bank account and verified it with a one-time code earlier
        bankId = payments.addBankAccount(guid, "****6789", "First Bank");
        // Sets the preference that records a completed code verification.
        new ZTPAuthPreferences(c).setAuthenticated(true);
    }

    /**
     * Set by splashToMain; it stays null when a test fails before then, hence the null check in
     * stopServer.
     */
    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
        }
        server.stop();
    }

    @Test
    public void listsTheStandInsPaymentMethods() throws Exception {
        enrollCard("4111111111111111");
        ZTPActivity ztp = openWallet();
        // The server lists the bank account first and the card second, so row 0 is the bank and
        // row 1 the card.
        RecyclerView list = rows(ztp, 2);
        assertEquals("Direct pay", text(row(list, 0), R.id.txtPaymentType));
        assertEquals("****6789", text(row(list, 0), R.id.txtAccountNumber));
        assertEquals("Credit or debit card", text(row(list, 1), R.id.txtPaymentType));
        assertEquals("1111", text(row(list, 1), R.id.txtAccountNumber));
        // no default yet: the first method is taken as the default
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkboxBankAccount)).isChecked());
    }

    @Test
    public void bannerCashIsBoughtFromTheBankAccount() throws Exception {
        ZTPActivity ztp = openWallet();
        // Waits for the one-row list (the bank only) before the add-funds taps. After the purchase
        // the list grows to two, with the prepaid account second.
        rows(ztp, 1);
        tap(ztp.findViewById(R.id.btnAddFundsSvc));
        tap(ztp.findViewById(R.id.btnDollar25));
        assertEquals("Add $25", ((TextView) ztp.findViewById(R.id.btnAddAmount)).getText().toString());
        tap(ztp.findViewById(R.id.btnAddAmount));
        RecyclerView list = rows(ztp, 2);
        // $25 bought into a new prepaid account shows as "Balance $25.00".
        assertEquals("Balance $25.00", text(row(list, 1), R.id.txtAccountNumber));
        assertEquals("PREPAID", payments.accounts(guid).get(1).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void bannerCashIsReloadedFromItsRow() throws Exception {
        // Starts with $100 bought over HTTP. Reloading $50 from the row gives 100 + 50 = 150,
        // checked both on screen and at the server.
        buyBannerCash("100");
        ZTPActivity ztp = openWallet();
        RecyclerView list = rows(ztp, 2);
        tap(row(list, 1).findViewById(R.id.btnAddFund));
        tap(ztp.findViewById(R.id.btnDollar50));
        tap(ztp.findViewById(R.id.btnAddAmount));
        waitFor(() -> "Balance $150.00".equals(text(row(list, 1), R.id.txtAccountNumber)));
        assertEquals(150.0, balance(), 0.001);
    }

    @Test
    public void aDeclinedReloadShowsWhyAndKeepsTheBalance() throws Exception {
        // $490 plus a $25 reload is 515, above the $500 limit, so the server declines and the
        // balance stays at 490 on both sides.
        buyBannerCash("490");
        ZTPActivity ztp = openWallet();
        RecyclerView list = rows(ztp, 2);
        tap(row(list, 1).findViewById(R.id.btnAddFund));
        tap(ztp.findViewById(R.id.btnDollar25));
        tap(ztp.findViewById(R.id.btnAddAmount));
        View declined = ztp.findViewById(R.id.bottomSheetSVCDeclinedTransfer);
        // The sheet's header text is filled only once the decline arrives, so the test waits on
        // the text rather than on the sheet.
        waitFor(() -> !text(declined, R.id.tvDeclineHeader).isEmpty());
        assertEquals("Transfer Declined", text(declined, R.id.tvDeclineHeader));
        assertEquals("The balance would be $515.00, above the $500 limit.", text(declined, R.id.tvDeclineBody));
        assertEquals(490.0, balance(), 0.001);
        assertEquals("Balance $490.00", text(row(list, 1), R.id.txtAccountNumber));
    }

    @Test
    public void anotherDefaultPaymentUpdatesTheProfile() throws Exception {
        String card = enrollCard("4111111111111111");
        ZTPActivity ztp = openWallet();
        RecyclerView list = rows(ztp, 2);
        // Ticking the card row's checkbox makes the card the default; the server's default must
        // then equal the id enrollCard returned.
        tap(row(list, 1).findViewById(R.id.checkboxBankAccount));
        waitFor(() -> card.equals(payments.defaultAccount(guid)));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkboxBankAccount)).isChecked());
    }

    @Test
    public void aRemovedCardIsDeletedAndLeavesTheList() throws Exception {
        enrollCard("4111111111111111");
        ZTPActivity ztp = openWallet();
        RecyclerView list = rows(ztp, 2);
        // Opens the card's options and removes it. The list then drops to one row and the server
        // keeps one account, the bank, and a snackbar names the removed card.
        tap(row(list, 1).findViewById(R.id.ivBankAccountOptions));
        TextView remove = ztp.findViewById(R.id.btnRemoveAccount);
        assertEquals("Remove card", remove.getText().toString());
        tap(remove);
        rows(ztp, 1);
        assertEquals(1, payments.accounts(guid).size());
        waitFor(() -> ztp.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Your Visa card ending in 1111 was removed.",
                ((TextView) ztp.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void theOlderPaymentsScreenShowsBothAccountsAndMakesBannerCashTheDefault() throws Exception {
        buyBannerCash("100");
        ZTPActivity ztp = openWallet();
        rows(ztp, 2);
        // nothing opens the older screen: it takes the first screen's place in the host
        ztp.getSupportFragmentManager().beginTransaction()
                .replace(R.id.ztpContainer, AddPaymentFragmentOld.getInstance(false)).commitNow();
        // The older screen shows the accounts in fixed views; waiting for the bank number shows
        // its data has loaded.
        View bank = ztp.findViewById(R.id.rl_bank_account);
        waitFor(() -> "****6789".equals(text(bank, R.id.tvBankAccountNumber)));
        assertEquals("Balance: $100.00", text(ztp.findViewById(R.id.ll_storeValueAccount), R.id.tvStoreValueAccountAmt));
        // The prepaid account is second at the server; ticking its box must make its id the
        // default.
        String svc = payments.accounts(guid).get(1).getAsJsonObject().get("fdAccountId").getAsString();
        tap(ztp.findViewById(R.id.cbStoreValueAccount));
        waitFor(() -> svc.equals(payments.defaultAccount(guid)));
    }

    // ---- the client's start and its wallet ----

    /** Signs in, starts the client and follows its add-payment link, which opens the wallet. */
    private ZTPActivity openWallet() throws Exception {
        signIn();
        SafewayMainActivity main = splashToMain();
        // Clears earlier started activities, so getNextStartedActivity returns the one the link
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("safeway://performaction?pushSection=ztpAddPayment")));
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the link opened nothing", next);
        // The link must start ZTPActivity directly; this path has no polling, so it relies on a
        // single idle().
        assertEquals(ZTPActivity.class.getName(), next.getComponent().getClassName());
        ZTPActivity ztp = Robolectric.buildActivity(ZTPActivity.class, next).setup().get();
        idle();
        return ztp;
    }

    private void signIn() {
        Context c = RuntimeEnvironment.getApplication();
        // a sign-in keeps the user's credentials; the start's version check signs out a user without them
        new LoginPreferences(c).setLoginCredentialsWithSecureSeed("ann@example.com", "Secret-123");
        new LoginPreferences(c).setIsLoggedIn(true);
        new AppPreferences(c).setAccessToken(jwt());
        UserProfile p = new UserProfile();
        p.setSafeCustGuID(guid);
        p.setFirstName("Ann");
        p.setEmail("ann@example.com");
        new UserProfilePreferences(c).setUserProfile(p);
    }

    private String jwt() {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        long exp = System.currentTimeMillis() / 1000 + 3600;
        // Unsigned token: header {"alg":"none"}, subject guid and expiry now + 3600 s, base64url
        // without padding, with a fixed ".sig" part.
        return b.encodeToString("{\"alg\":\"none\"}".getBytes()) + "."
                + b.encodeToString(("{\"sub\":\"" + guid + "\",\"exp\":" + exp + "}").getBytes()) + ".sig";
    }

    private SafewayMainActivity splashToMain() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Up to 100 rounds of 50 ms sleep plus 50 ms of looper time, until the splash starts its
        // next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The controller is kept in mainController so stopServer can close the main activity.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        SafewayMainActivity main = mainController.get();
        idle();
        return main;
    }

    // ---- the wallet's screen ----

    /** The payments list once it holds that many rows, laid out. */
    private RecyclerView rows(ZTPActivity ztp, int count) throws InterruptedException {
        RecyclerView list = ztp.findViewById(R.id.rvPayments);
        waitFor(() -> {
            // Lays out the window on each poll so the RecyclerView creates its rows. Both the
            // adapter count and the child count must equal count, so row() finds every position.
            layout(ztp.getWindow().getDecorView());
            return list != null && list.isShown() && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a row not laid out; callers reach this through
        // rows() first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tap(View v) {
        assertNotNull(v);
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms sleep plus a looper idle, about 5 s of sleep. The condition is
        // evaluated once more for the assertion.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("the condition was not met in time", condition.getAsBoolean());
    }

    // ---- the wallet at the stand-in, as earlier sessions left it ----

    private double balance() {
        // Index 1 is the prepaid account, listed after the bank; its balance sits at
        // prepaid.balance.currentBalance.
        return payments.accounts(guid).get(1).getAsJsonObject().getAsJsonObject("prepaid")
                .getAsJsonObject("balance").get("currentBalance").getAsDouble();
    }

    private void buyBannerCash(String amount) throws Exception {
        // Buys prepaid balance for guid from bankId; the amount is sent as a JSON string, for
        // example "100".
        call("POST", "prepaid/purchase", null, "{\"GUID\":\"" + guid + "\",\"accountId\":\"" + bankId + "\",\"amount\":\"" + amount + "\"}");
    }

    /** Enrolls a card as the add-card screen does: a processor token and key, the encrypted card's nonce, the enrollment. */
    private String enrollCard(String number) throws Exception {
        // Step one: the card token gives the public key (Base64 X.509), the tokenId and the
        // fdCustomerId.
        JsonObject token = call("GET", "card/token", null, null).getAsJsonObject("data");
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(token.get("publicKey").getAsString()))));
        // Number, security code, month and year are each encrypted on their own with RSA PKCS#1
        // and then Base64-encoded.
        String[] plain = {number, "123", "12", "39"};
        String[] enc = new String[4];
        for (int i = 0; i < 4; i++) {
            enc[i] = Base64.getEncoder().encodeToString(rsa.doFinal(plain[i].getBytes(StandardCharsets.UTF_8)));
        }
        String fdc = token.get("fdCustomerId").getAsString();
        // Step two: the encrypted fields go to the processor's token path with tokenId as the
        // bearer, and the answer's token.tokenId is the nonce. Step three: card/enroll with the
        // OAuth token, the nonce and the customer id returns the new fdAccountId.
        JsonObject nonce = call("POST", "/fd/payments/v1/tokens", token.get("tokenId").getAsString(),
                "{\"fdCustomerId\":\"" + fdc + "\",\"account\":{\"credit\":{\"cardNumber\":\"" + enc[0] + "\",\"securityCode\":\""
                        + enc[1] + "\",\"cardType\":\"Visa\",\"nameOnCard\":\"Ann Lee\",\"expiryDate\":{\"month\":\"" + enc[2]
                        + "\",\"year\":\"" + enc[3] + "\"}}}}");
        return call("POST", "card/enroll", null, "{\"OAuthToken\":\"" + token.get("tokenId").getAsString() + "\",\"nonceToken\":\""
                + nonce.getAsJsonObject("token").get("tokenId").getAsString() + "\",\"fdCustomerId\":\"" + fdc + "\"}")
                .getAsJsonObject("data").get("fdAccountId").getAsString();
    }

    /** A call to the stand-in: a path under the banner's wallet services, or an absolute one. */
    private JsonObject call(String method, String path, String bearer, String body) throws Exception {
        // A relative path goes under the banner's wallet services, for example "card/token"
        // becomes server.url() + "/ztp/" + banner + "/card/token". A path with a leading slash is
        // used as given.
        String url = server.url() + (path.startsWith("/") ? path : "/ztp/" + AllURLs.getProperBannerName() + "/" + path);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("guid", guid);
        c.setRequestProperty("Content-Type", "application/json");
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status of 300 or above fails here with the URL and code. The check runs before
        // getInputStream, which throws on error statuses, so the failure reports the status
        // instead.
        assertTrue(url + " answered " + c.getResponseCode(), c.getResponseCode() < 300);
        try (java.io.InputStream in = c.getInputStream()) {
            // The body must be a JSON object; try-with-resources closes the stream.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
