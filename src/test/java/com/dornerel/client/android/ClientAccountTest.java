/*
 * Robolectric tests drive the client's account flows from the splash screen onward: signing in and
 * out, registering, changing password, email and phone, and the password resets. Each test starts
 * a local HTTP server, points AllURLs at it and seeds accounts through AccountRoutes. It then
 * boots SplashActivity into the main activity and taps through the screens. Assertions read the
 * server's side (users, resets, receipt emails, the request log), the app's preferences and the
 * session token held by GlobalSettings. Network calls run on background threads while
 * Robolectric's main looper is paused, so settle and waitFor alternate real sleeps with idling the
 * looper in 20 ms steps.
 */
package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.auth0.android.jwt.JWT;
import com.dornerel.authenticator.resetpassword.ui.ForgotPasswordFragment;
import com.dornerel.authenticator.resetpassword.ui.PasswordResetSentFragment;
import com.dornerel.authenticator.resetpassword.ui.ResetPasswordExpiredFragment;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.client.android.customviews.EditTextWithLabel;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.HandleOktaAuthNCall;
import com.dornerel.client.android.net.NWTaskObj;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.reset_password.ResetPasswordRepository;
import com.dornerel.client.android.reset_password.ResultWrapper;
import com.dornerel.client.android.responses.AuthenticationResult;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.ChooseWiselyFragment;
import com.dornerel.client.android.ui.FindEmailFragment;
import com.dornerel.client.android.ui.HubFragment;
import com.dornerel.client.android.ui.MyStoreFragment;
import com.dornerel.client.android.ui.OnboardingFragment;
import com.dornerel.client.android.ui.PwdChangeFragment;
import com.dornerel.client.android.ui.PwdResetFragment;
import com.dornerel.client.android.ui.ResetPasswordSignInHelperFragment;
import com.dornerel.client.android.ui.RegisterFormFragment;
import com.dornerel.client.android.ui.RegisterPhoneFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.ui.SplashActivity;
import com.dornerel.client.android.ui.StoreLocatorFragment;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.ui.ViewManager;
import com.dornerel.client.android.ui.ViewStack;
import com.google.android.material.tabs.TabLayout;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;
import standin.StoreRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.Ui;

/** The client's account jobs from the program's start: sign in and out, register, passwords, email, phone. */
@RunWith(RobolectricTestRunner.class)
public class ClientAccountTest extends OnADevice {

    private StandInServer server;
    /**
     * The account routes bound to this test's server. Tests add users here before the app starts
     * and read back the server's record of them (password, phone, temporary password, resets)
     * after the app acts.
     */
    private AccountRoutes accounts;

    @Before
    public void startServer() throws Exception {
        // a new process starts with empty view stacks; the static ones outlive each test
        ViewStack.getInstance().clearAllQueues();
        // The sub-stack is cleared as well as the queues, so that current() cannot return a
        // fragment left over from an earlier test.
        ViewStack.getInstance().clearSubStack();
        server = new StandInServer(0);
        server.start();
        // Set before any activity is built, so every URL the app composes points at this test's
        // server. The acknowledgement test later overrides it with a path prefix.
        AllURLs.setServerHost(server.url());
        accounts = AccountRoutes.of(server);
    }

    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void stopServer() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            // Guarded because tests that build no activity leave the controller null.
            mainController.close();
        }
        // The server is stopped only after the activity is closed.
        server.stop();
    }

    // ---- sign in ----

    @Test
    public void signInWithTheRegisteredPasswordSignsTheShopperIn() throws Exception {
        // Seeds the account that the server's sign-in route checks the typed credentials against.
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());

        signIn(main, EMAIL, PASSWORD);

        // The logged-in flag is written only after the background authn and token calls return, so
        // it is polled for up to 8 s. describe puts the current screen into the failure message.
        assertTrue(describe(main), waitFor(() -> new LoginPreferences(main).getIsLoggedIn(), 8000));
        // The stored token must parse as a JWT whose subject is the signed-in email, which ties
        // the session to this user.
        assertEquals(EMAIL, new JWT(GlobalSettings.getSingleton().getToken()).getSubject());
        // The profile's club card number must match what the server holds for this user, so the
        // profile was fetched and stored after sign-in.
        assertEquals(accounts.user(EMAIL).clubCard,
                new UserProfilePreferences(main).getUserProfile().getCoremaClubCardNumber());
        // Request log entries begin with the method and path, so this prefix matches only the
        // token exchange.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /oauth2/token")));
    }

    @Test
    public void aLabelledFieldWhoseLayoutGivesNoLabelColoursStillInflates() {
        // The attribute set carries only the left label text and no label colour attributes. The
        // test passes if the constructor does not throw and the label still shows the text.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.leftLabelText, "Email").build();

        EditTextWithLabel field = new EditTextWithLabel(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("Email", field.getLeftLabel().getText().toString());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());

        // An empty password is typed while the email is valid.
        signIn(main, EMAIL, "");

        EditTextWithLabel password = main.findViewById(R.id.editTextPassword);
        assertTrue(password.isError());
        assertEquals(main.getString(R.string.blank_pwd), password.getLeftLabel().getText().toString());
        // No path containing /oauth2/ was requested, so the check happens on the device before
        // both the authn and the token calls.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/oauth2/")));
        assertFalse(new LoginPreferences(main).getIsLoggedIn());
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());

        signIn(main, EMAIL, "Wrong12345");

        EditTextWithLabel email = main.findViewById(R.id.editTextEmail);
        // A refusal by the server is shown on the email field, not on the password field.
        assertTrue(describe(main), waitFor(email::isError, 8000));
        assertEquals(main.getString(R.string.login_failed_msg), email.getLeftLabel().getText().toString());
        assertFalse(new LoginPreferences(main).getIsLoggedIn());
        // The token exchange never ran, so a refusal stops the flow at the authn step.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /oauth2/token")));
    }

    @Test
    public void aServerFailureShowsTheServerProblemMessage() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());
        // Only the next request to the authn path answers 500. The sign-in below is that request.
        server.failNext("/oauth2/authn", 500);

        signIn(main, EMAIL, PASSWORD);

        // getLatestAlertDialog is null until some alert is shown, so this waits for the app to
        // react to the 500.
        assertTrue(describe(main), waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        assertEquals(main.getString(R.string.server_not_reachable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(new LoginPreferences(main).getIsLoggedIn());
    }

    @Test
    public void aSignInAnswerWithAnUnhandledStatusShowsTheServerProblemMessage() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());
        // a 2xx answer whose status is none of SUCCESS, PASSWORD_EXPIRED and LOCKED_OUT
        server.failNext("/oauth2/authn", 200);

        // The 200 answer set up above has a status the sign-in code does not handle.
        signIn(main, EMAIL, PASSWORD);

        assertTrue(describe(main), waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        assertEquals(main.getString(R.string.server_not_reachable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(new LoginPreferences(main).getIsLoggedIn());
        // The token call must not follow an unhandled authn status.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /oauth2/token")));
    }

    @Test
    public void anOktaSignInCallThatFailsShowsTheServerProblemMessage() throws Exception {
        // No user is seeded because the authn answer is forced to fail anyway.
        SafewayMainActivity main = openSignIn(splashToMain());
        // an answer without the error code the call reads
        server.failNext("/oauth2/authn", 503);
        // The task object carries the credentials, a handler on the main looper through which
        // results reach the UI thread, and the fragment that receives them.
        NWTaskObj auth = new NWTaskObj();
        auth.setUsername(EMAIL);
        auth.setPassword(PASSWORD);
        auth.setHandler(new Handler(Looper.getMainLooper()));
        // The top fragment here is the sign-in screen opened just above, and it is passed as the
        // BaseFragment to notify.
        auth.setFragment((BaseFragment) current());

        // The call's constructor runs the request, so it is built on a separate thread, as the app
        // does for network work. join waits at most 8 s and does not fail on timeout, because the
        // waitFor below covers a slower run.
        Thread call = new Thread(() -> new HandleOktaAuthNCall(auth));
        call.start();
        call.join(8000);

        // the start's own alert is up already, so the wait is for this message
        String title = main.getString(R.string.server_not_reachable);
        // String.valueOf turns a null title into "null" rather than throwing while no alert has a
        // title yet.
        assertTrue(describe(main), waitFor(() ->
                title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 8000));
    }

    @Test
    public void anInvalidClubCardAnswerShowsItsMessageThenOneUpdatePopup() throws Exception {
        SafewayMainActivity main = openSignIn(splashToMain());

        ((SignInFragment) current()).onAuthenticationResult(false, 102);
        // onAuthenticationResult is called directly with a false state and status 102, with no
        // server round trip, and the looper is run so the alert appears.
        settle(100);
        android.app.AlertDialog invalid = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.invalid_club_card), shadowOf(invalid).getTitle().toString());
        // Pressing the alert's positive button is what leads on to the update-account popup.
        invalid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);

        String update = main.getString(R.string.update_account);
        // Exactly one showing alert may carry the update_account title, so dismissing the first
        // alert must not stack a second copy of the popup.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof android.app.AlertDialog
                && update.equals(String.valueOf(shadowOf((android.app.AlertDialog) d).getTitle()))).count());
    }

    @Test
    public void aLoginResultTellsItsObserversOfANewStateAndStatusCode() {
        // No activity or server is involved. AuthenticationResult is used on its own as an
        // observable.
        AuthenticationResult result = new AuthenticationResult();
        List<Object> told = new ArrayList<>();
        // The observer records only the value argument of each notification, in arrival order.
        result.addObserver((observable, value) -> told.add(value));

        result.setLoginState(true);
        result.setStatusCode(401);

        // Each setter notifies once with its new value, so the list holds the state, then the
        // code. The autoboxed true and 401 compare equal to the recorded values.
        assertEquals(List.of(true, 401), told);
    }

    // ---- register ----

    @Test
    public void registerCreatesTheAccountAndSignsIn() throws Exception {
        SafewayMainActivity main = splashToMain();
        settle(200);
        // The onboarding's skip is tapped with no check that onboarding is shown, unlike in
        // openSignIn, so a fresh start must land on onboarding.
        main.findViewById(R.id.btn_skip).performClick();
        assertTrue(describe(main), waitFor(() -> current() instanceof ChooseWiselyFragment, 5000));
        // sign-up asks for a store first: the welcome screen's search, then a row of the locator
        main.findViewById(R.id.create_account).performClick();
        settle(300);
        // The postal code is typed into the welcome screen's store search field.
        type(main, R.id.search_store, "94566");
        ((EditText) current().getView().findViewById(R.id.search_store)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // getCount includes header rows, so the wait is for the locator to show more than one item
        // after its search returns.
        assertTrue(describe(main), waitFor(() -> current() instanceof StoreLocatorFragment
                && ((ListView) current().getView().findViewById(R.id.store_list)).getCount() > 1, 8000));
        ListView stores = current().getView().findViewById(R.id.store_list);
        // The first store row's position equals the header count. With one header, for example,
        // row 1 is clicked, and getChildAt(1) matches it only while the list is unscrolled.
        int row = stores.getHeaderViewsCount();
        stores.performItemClick(stores.getChildAt(row), row, stores.getItemIdAtPosition(row));
        assertTrue(describe(main), waitFor(() -> current() instanceof RegisterPhoneFragment, 8000));
        // Tapping that row saves its store as the shopper's store, and the test expects the store
        // with external id 1001 to be first.
        assertEquals("1001", new StoreInfoPreferences(main).getExternalStoreID());

        type(main, R.id.editTextPhone, "5557654321");
        main.findViewById(R.id.register_phone_go).performClick();
        assertTrue(describe(main), waitFor(() -> current() instanceof RegisterFormFragment, 8000));

        type(main, R.id.edit_text_first_name, "Bea");
        type(main, R.id.edit_text_last_name, "Cruz");
        type(main, R.id.edit_text_email, "bea@example.com");
        type(main, R.id.edit_text_password, "Garden2024");
        ((CheckBox) main.findViewById(R.id.checkboxTerms)).setChecked(true);
        current().getView().findViewById(R.id.buttonSubmit).performClick();

        // The server creates the account asynchronously, so it is polled first, and then password
        // and phone are checked as typed.
        assertTrue(describe(main), waitFor(() -> accounts.user("bea@example.com") != null, 8000));
        AccountRoutes.User bea = accounts.user("bea@example.com");
        assertEquals("Garden2024", bea.password);
        assertEquals("5557654321", bea.phone);
        // After registering, the app signs the new shopper in on its own.
        assertTrue(describe(main), waitFor(() -> new LoginPreferences(main).getIsLoggedIn(), 8000));
    }

    // ---- signed in: sign out, change password, email, phone ----

    @Test
    public void signOutForgetsTheShopper() throws Exception {
        // Ann is registered with store 1001 and is signed in with the bottom navigation showing.
        SafewayMainActivity main = signedIn();
        // My store's settings tab opens the settings list; its sign-in/sign-out row
        myStoreTab(main, R.string.mystore_settings);
        current().getView().findViewById(R.id.sign_out).performClick();
        settle(300);
        // The screen is checked by its simple class name.
        assertEquals(describe(main), "SignOutFragment", current().getClass().getSimpleName());

        // Confirms on the sign-out screen. Clearing the login flag is asynchronous and is polled
        // next.
        main.findViewById(R.id.buttonSignout).performClick();

        assertTrue(describe(main), waitFor(() -> !new LoginPreferences(main).getIsLoggedIn(), 8000));
        // the first-run choice (sign in, create an account, browse) shows again
        assertTrue(describe(main), waitFor(() -> current() instanceof ChooseWiselyFragment, 3000));
    }

    @Test
    public void aStoredSessionWithoutItsUserLosesItsTokenOnTheVersionCheck() throws Exception {
        SafewayMainActivity main = splashToMain();
        // The logged-in flag and an access token are written with no matching user on the server.
        new LoginPreferences(main).setIsLoggedIn(true);
        new AppPreferences(main).setAccessToken("token-of-the-lost-user");

        // the check the app's start and its network thread run signs out a session with no user
        GlobalSettings.doVersionCheck();

        // The stored token is cleared to an empty string rather than set to null, since isEmpty is
        // called on it.
        assertTrue(describe(main), waitFor(() -> GlobalSettings.getSingleton().getToken().isEmpty(), 5000));
    }

    @Test
    public void changePhoneChangesTheAccountPhone() throws Exception {
        SafewayMainActivity main = signedIn();
        myStoreTab(main, R.string.mystore_account);
        // The account screen's row with id btnCheckout opens the phone update screen, as the next
        // assert checks.
        openFromAccount(main, R.id.btnCheckout);
        assertEquals(describe(main), "UpdatePhoneNumberFragment", current().getClass().getSimpleName());

        // The new number and its confirmation must match for the form to submit.
        type(main, R.id.editTextPhone, "5559876543");
        type(main, R.id.editTextConfirm, "5559876543");
        current().getView().findViewById(R.id.buttonSubmit).performClick();

        // The server's record is polled until the new number lands.
        assertTrue(describe(main), waitFor(() -> "5559876543".equals(accounts.user(EMAIL).phone), 8000));
    }

    @Test
    public void changePasswordChangesTheStoredPassword() throws Exception {
        SafewayMainActivity main = signedIn();
        myStoreTab(main, R.string.mystore_account);
        openFromAccount(main, R.id.btnChangepassword);
        assertEquals(describe(main), "PwdChangeFragment", current().getClass().getSimpleName());

        // The current password must be the one Ann was registered with.
        type(main, R.id.editTextExistingPassword, PASSWORD);
        type(main, R.id.editTextPassword, "Newer4567");
        type(main, R.id.editTextConfirm, "Newer4567");
        current().getView().findViewById(R.id.btnSubmit).performClick();

        // the screen closes once the server took the change, and the app keeps the new password
        assertTrue(describe(main), waitFor(() -> !(current() instanceof PwdChangeFragment), 8000));
        assertEquals("Newer4567", accounts.user(EMAIL).password);
        // The app's stored credentials are updated too, and they must decrypt to the new password.
        assertEquals("Newer4567", new LoginPreferences(main).getDecryptedPassword());
        // The change keeps the session signed in.
        assertTrue(new LoginPreferences(main).getIsLoggedIn());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedWithTheServersReason() throws Exception {
        SafewayMainActivity main = signedIn();
        myStoreTab(main, R.string.mystore_account);
        openFromAccount(main, R.id.btnChangepassword);
        type(main, R.id.editTextExistingPassword, "NotMine123");
        type(main, R.id.editTextPassword, "Newer4567");
        type(main, R.id.editTextConfirm, "Newer4567");
        current().getView().findViewById(R.id.btnSubmit).performClick();

        // The field is looked up on the top screen, since hidden screens below may reuse the id.
        EditTextWithLabel existing = current().getView().findViewById(R.id.editTextExistingPassword);
        assertTrue(describe(main), waitFor(existing::isError, 8000));
        // The server's reason text is shown verbatim in the field's label.
        assertEquals("The current password is incorrect.", existing.getLeftLabel().getText().toString());
        // The server kept the old password, and the screen stays open for another try.
        assertEquals(PASSWORD, accounts.user(EMAIL).password);
        assertTrue(current() instanceof PwdChangeFragment);
    }

    @Test
    public void changeEmailChangesTheAccountEmail() throws Exception {
        SafewayMainActivity main = signedIn();
        myStoreTab(main, R.string.mystore_account);
        openFromAccount(main, R.id.btnEmail);
        assertEquals(describe(main), "ChangeEmailFragment", current().getClass().getSimpleName());

        type(main, R.id.editTextEmail, "ann.lee@example.com");
        type(main, R.id.editTextConfirm, "ann.lee@example.com");
        current().getView().findViewById(R.id.buttonSubmit).performClick();

        // The server re-keys the account under the new email, so the old key finds nothing.
        assertTrue(describe(main), waitFor(() -> accounts.user("ann.lee@example.com") != null, 8000));
        assertEquals(null, accounts.user(EMAIL));
        // The local profile picks up the new email asynchronously.
        assertTrue(describe(main), waitFor(() -> "ann.lee@example.com".equals(new UserProfilePreferences(main).getUserEmail()), 8000));
        // the session was renewed for the new email
        assertEquals("ann.lee@example.com", new JWT(GlobalSettings.getSingleton().getToken()).getSubject());
    }

    // ---- resets ----

    @Test
    public void forgotPasswordSendsTheResetEmail() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = openSignIn(splashToMain());
        // The email is typed on the sign-in screen before tapping forgot password.
        type(main, R.id.editTextEmail, EMAIL);
        main.findViewById(R.id.buttonForgot).performClick();
        assertTrue(describe(main), waitFor(() -> current() instanceof ForgotPasswordFragment, 3000));

        // The forgot screen's own field is filled, since its value is what is submitted.
        type(main, R.id.email_address, EMAIL);
        current().getView().findViewById(R.id.next_btn).performClick();

        // resets() lists the emails the server sent a reset to.
        assertTrue(describe(main), waitFor(() -> accounts.resets().contains(EMAIL), 8000));
        // After sending, the app moves on to the confirmation screen.
        assertTrue(describe(main), waitFor(() -> current() instanceof PasswordResetSentFragment, 5000));
    }

    @Test
    public void aResetByEmailAnsweredWithABodyWithoutErrorsIsASuccess() throws Exception {
        // a service that answers the reset with its acknowledgement rather than an empty 204
        server.route("DELETE", "/ack/uca/pwd/reset/email", r -> StandInServer.Response.json(200, "{\"ack\":0}"));
        // The host gains the /ack prefix, so the repository's reset request reaches the
        // acknowledging route registered above rather than the default one.
        AllURLs.setServerHost(server.url() + "/ack");

        // The repository returns LiveData that it fills after the background call, so the value is
        // polled.
        MutableLiveData<ResultWrapper> result = new ResetPasswordRepository().resetPasswordByEmailApi(EMAIL);

        assertTrue("no result was posted", waitFor(() -> result.getValue() != null, 5000));
        // A status of 1 is what the test counts as success for a 200 body carrying no errors.
        assertEquals(1, result.getValue().getStatus());
    }

    @Test
    public void theResetLinkSetsANewPasswordAndSignsIn() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        // The returned token is placed into the reset link, as the reset email would carry it.
        String link = accounts.issueRecoveryToken(EMAIL);
        SafewayMainActivity main = splashToMain();
        settle(200);
        // The link is opened in the main screen after it has settled.
        openResetLink(main, link);
        assertTrue(describe(main), waitFor(() -> current() instanceof ResetPasswordSignInHelperFragment, 8000));

        type(main, R.id.password_edit_text, "Sunny2025x");
        current().getView().findViewById(R.id.reset_password_button).performClick();

        // The server stores the new password, and the app then signs in with it.
        assertTrue(describe(main), waitFor(() -> "Sunny2025x".equals(accounts.user(EMAIL).password), 8000));
        assertTrue(describe(main), waitFor(() -> new LoginPreferences(main).getIsLoggedIn(), 8000));
        assertEquals(EMAIL, new JWT(GlobalSettings.getSingleton().getToken()).getSubject());
    }

    @Test
    public void anExpiredResetLinkOffersToSendANewOne() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = splashToMain();
        settle(200);
        // a link whose token the server no longer knows (expired or already used)
        openResetLink(main, "0f0e0d0c0b0a09080706050403020100");
        assertTrue(describe(main), waitFor(() -> current() instanceof ResetPasswordExpiredFragment, 8000));

        // The expired screen asks for the email to send a fresh link to.
        type(main, R.id.email_edit_text, EMAIL);
        current().getView().findViewById(R.id.next_button).performClick();

        assertTrue(describe(main), waitFor(() -> accounts.resets().contains(EMAIL), 8000));
        assertTrue(describe(main), waitFor(() -> current() instanceof PasswordResetSentFragment, 5000));
    }

    @Test
    public void forgotPasswordRefusesAnEmptyInvalidOrUnknownEmail() throws Exception {
        SafewayMainActivity main = openSignIn(splashToMain());
        main.findViewById(R.id.buttonForgot).performClick();
        assertTrue(describe(main), waitFor(() -> current() instanceof ForgotPasswordFragment, 3000));
        FormEditText email = current().getView().findViewById(R.id.email_address);

        // Each case types over the same field and submits again, reading the same error view.
        type(main, R.id.email_address, "");
        current().getView().findViewById(R.id.next_btn).performClick();
        assertTrue(describe(main), waitFor(() -> shows(email, main.getString(R.string.email_empty_error)), 3000));

        // The address has no dot after the @, and the test expects the format error for it.
        type(main, R.id.email_address, "ann@example");
        current().getView().findViewById(R.id.next_btn).performClick();
        assertTrue(describe(main), waitFor(() -> shows(email, main.getString(R.string.email_error)), 3000));
        // Neither the empty nor the malformed email produced a request to any /pwd path, so both
        // are rejected on the device.
        assertFalse(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains("/pwd")));

        // a well-formed email no account uses: the server's answer offers to create one
        type(main, R.id.email_address, "nobody@example.com");
        current().getView().findViewById(R.id.next_btn).performClick();
        // Only this well-formed email reaches the server, whose answer yields the
        // unregistered-email error.
        assertTrue(describe(main), waitFor(() -> shows(email, main.getString(R.string.unregistered_email_error)), 8000));
        // No reset was recorded, and the screen stays open.
        assertTrue(accounts.resets().isEmpty());
        assertTrue(current() instanceof ForgotPasswordFragment);
    }

    @Test
    public void aTooShortOrUnchangedNewPasswordIsRefused() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = splashToMain();
        settle(200);
        // A valid recovery token opens the set-new-password screen.
        openResetLink(main, accounts.issueRecoveryToken(EMAIL));
        assertTrue(describe(main), waitFor(() -> current() instanceof ResetPasswordSignInHelperFragment, 8000));
        FormEditText password = current().getView().findViewById(R.id.password_edit_text);
        View reset = current().getView().findViewById(R.id.reset_password_button);

        // too short: the screen says so and keeps its button off
        type(main, R.id.password_edit_text, "Sun25");
        assertTrue(describe(main), waitFor(() -> shows(password, main.getString(R.string.wrong_password_inline_error)), 3000));
        // The button stays off while the inline error is shown.
        assertFalse(reset.isEnabled());

        // the current password: the server refuses it and the screen shows its reason
        type(main, R.id.password_edit_text, PASSWORD);
        // A valid-length password enables the button once the screen re-checks it.
        assertTrue(waitFor(reset::isEnabled, 3000));
        reset.performClick();
        // The server refuses the unchanged password, and its reason text is shown on the field.
        assertTrue(describe(main), waitFor(() -> shows(password, "The new password must differ from the current one."), 8000));
        assertEquals(PASSWORD, accounts.user(EMAIL).password);
        // The failed reset neither changes the stored password nor signs in.
        assertFalse(new LoginPreferences(main).getIsLoggedIn());
    }

    @Test
    public void aReceiptIsSentToTheEmailGiven() throws Exception {
        SafewayMainActivity main = signedIn();
        // the receipt list's tap selects a receipt; the receipt screen's own more-options handler opens
        // this screen (the action bar shows that button on the list only, so nothing reaches it)
        GlobalSettings.selectedReceiptID = "T-300";
        ViewInfo info = new ViewInfo();
        info.parent_view = 20000000;
        info.child_view = 21;
        // processFragmentStatus with ADD and these view ids opens SendEmailFragment on top, as the
        // assert below checks.
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        settle(300);
        assertEquals(describe(main), "SendEmailFragment", current().getClass().getSimpleName());

        type(main, R.id.edt_email, "ann.copy@example.com");
        current().getView().findViewById(R.id.btn_send).performClick();

        // The server records receipt emails as receiptId:address.
        assertTrue(describe(main), waitFor(() -> accounts.receiptEmails().contains("T-300:ann.copy@example.com"), 8000));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        // The confirmation dialog is custom, so its message is read from its txt_message view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txt_message);
        assertEquals(main.getString(R.string.email_sent_success), message.getText().toString());
    }

    @Test
    public void findEmailSendsAPasswordReset() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        SafewayMainActivity main = splashToMain();
        // nothing in the program opens this screen: it is shown in the main screen's container
        ViewInfo info = new ViewInfo();
        info.parent_view = 98000000;
        info.child_view = 93000000;
        // The fragment replaces the container under the tag the app uses for its current screen.
        // commitNow makes it present before typing.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new FindEmailFragment(info), "current_fragment_tag").commitNow();
        settle(200);
        type(main, R.id.editTextEmail, EMAIL);
        main.findViewById(R.id.buttonSubmit).performClick();

        assertTrue(describe(main), waitFor(() -> accounts.resets().contains(EMAIL), 8000));
        // The server issued a temporary password for the account.
        assertNotNull(accounts.user(EMAIL).tempPassword);
        // The looper runs a while so work triggered by the answer finishes before teardown.
        settle(300);
    }

    @Test
    public void signingInWithATemporaryPasswordAsksForANewOne() throws Exception {
        accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        // The returned temporary password is what the shopper signs in with.
        String temporary = accounts.issueTemporaryPassword(EMAIL);
        SafewayMainActivity main = openSignIn(splashToMain());

        signIn(main, EMAIL, temporary);
        // The app recognises a temporary password and opens the reset screen instead of completing
        // sign-in.
        assertTrue(describe(main), waitFor(() -> current() instanceof PwdResetFragment, 8000));
        type(main, R.id.edit_text_password, "Fresh2468");
        type(main, R.id.edit_text_confirm, "Fresh2468");
        main.findViewById(R.id.buttonSave).performClick();

        assertTrue(describe(main), waitFor(() -> "Fresh2468".equals(accounts.user(EMAIL).password), 8000));
        // The server drops the temporary password once a real one is set.
        assertNull(accounts.user(EMAIL).tempPassword);
        // the screen then signs in with the new password: the sign-in service's token names the customer
        assertTrue(describe(main), waitFor(() -> String.valueOf(GlobalSettings.getSingleton().getToken()).split("\\.").length == 3, 8000));
        assertEquals(EMAIL, new JWT(GlobalSettings.getSingleton().getToken()).getSubject());
    }

    @Test
    public void theResetSentScreenNamesTheEmail() throws Exception {
        SafewayMainActivity main = splashToMain();
        // nothing in the program opens this screen: its own view id is shown the plainest way
        ViewInfo info = new ViewInfo();
        info.parent_view = 98000000;
        info.child_view = 95000000;
        // The screen reads the email to name from ViewInfo.
        info.emailPwdForReset = EMAIL;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        settle(300);

        assertEquals(describe(main), "EmailPwdResetFragment", current().getClass().getSimpleName());
        TextView message = main.findViewById(R.id.emailTextMessageTextView);
        // The message is passed as the assertion text, so a failure shows what it said.
        assertTrue(message.getText().toString(), message.getText().toString().contains(EMAIL));
    }

    @Test
    public void theLoginFaqShowsItsAnswers() throws Exception {
        SafewayMainActivity main = splashToMain();
        // nothing in the program opens this screen: its own view id is shown the plainest way
        ViewInfo info = new ViewInfo();
        info.parent_view = 98000000;
        info.child_view = 1;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, info);
        settle(300);

        assertEquals(describe(main), "LoginFAQ", current().getClass().getSimpleName());
        TextView faq = main.findViewById(R.id.text_faq);
        // More than 100 characters means the FAQ answers were loaded, not an empty placeholder.
        assertTrue(faq.getText().length() > 100);
    }

    // ---- helpers ----

    private static final String EMAIL = "ann@example.com";
    /**
     * The password the default account is registered with and that sign-in tests type.
     */
    private static final String PASSWORD = "Secret123";

    /** First run: the onboarding's skip, then the choice screen's sign-in. */
    private SafewayMainActivity openSignIn(SafewayMainActivity main) throws InterruptedException {
        // The first fragment after the splash may still be attaching, hence the settle.
        settle(200);
        if (current() instanceof OnboardingFragment) {
            main.findViewById(R.id.btn_skip).performClick();
            // The wait's result is not checked here, because the assert below fails with describe
            // output.
            waitFor(() -> current() instanceof ChooseWiselyFragment, 5000);
        }
        assertTrue(describe(main), current() instanceof ChooseWiselyFragment);
        // The choice screen's sign-in button opens the sign-in screen.
        main.findViewById(R.id.sign_in).performClick();
        settle(300);
        assertTrue(describe(main), current() instanceof SignInFragment);
        return main;
    }

    /**
     * Fills both fields on the top screen and taps login. Callers wait for the outcome themselves,
     * since it arrives over the network.
     */
    private static void signIn(SafewayMainActivity main, String email, String password) throws InterruptedException {
        type(main, R.id.editTextEmail, email);
        type(main, R.id.editTextPassword, password);
        main.findViewById(R.id.buttonLogin).performClick();
        settle(100);
    }

    /** A registered shopper with a preferred store, signed in through the first-run sign-in screen. */
    private SafewayMainActivity signedIn() throws InterruptedException {
        // addUser returns the user record, whose customer id keys the preferred store.
        AccountRoutes.User ann = accounts.addUser(EMAIL, PASSWORD, "Ann", "Lee", "5551234567", null);
        // Store 1001 is made the customer's preferred store, so the signed-in home has a store to
        // show.
        StoreRoutes.of(server).prefer(ann.customerId, "1001");
        SafewayMainActivity main = openSignIn(splashToMain());
        signIn(main, EMAIL, PASSWORD);
        // Sign-in counts as done only when the flag is set and the bottom navigation is both
        // present and shown, meaning the signed-in main screen is up.
        assertTrue(describe(main), waitFor(() -> new LoginPreferences(main).getIsLoggedIn()
                && main.findViewById(R.id.bottom_nav_bar) != null && main.findViewById(R.id.bottom_nav_bar).isShown(), 8000));
        settle(300);
        return main;
    }

    /** My home (the first tab), the hub's My store tile where the hub shows, then My store's tab with this title. */
    private static void myStoreTab(SafewayMainActivity main, int title) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabAt(0).select();
        // The long settle lets the tab switch and its fragment swap finish.
        settle(500);
        // The hub is not always the first tab's screen. When it is, the My store tile is tapped to
        // reach MyStoreFragment.
        if (current() instanceof HubFragment) {
            View hub = current().getView();
            String tile = main.getString(R.string.hub_mystore_title);
            assertTrue(describe(main), waitFor(() -> {
                // The hub's list is laid out on each try, since its tile is looked for by text
                // among the laid-out rows.
                Ui.layout(hub.findViewById(R.id.recycler_view));
                return Ui.viewWithText(hub, tile) != null;
            }, 5000));
            Ui.press(hub, tile);
            settle(500);
        }
        assertTrue(describe(main), current() instanceof MyStoreFragment);
        // The tab is found by its shown title in My store's tab layout.
        Ui.tab(current().getView().findViewById(R.id.mystore_tab_layout), main.getString(title)).select();
        settle(500);
    }

    /** Taps a row of My store's account screen. */
    private static void openFromAccount(SafewayMainActivity main, int row) throws InterruptedException {
        // The row is looked up in the top screen only, and the assert names the screen when it is
        // missing.
        View v = current().getView().findViewById(row);
        assertNotNull(describe(main), v);
        v.performClick();
        settle(300);
    }

    /** The reset email's link, as the attribution SDK hands it to the main screen. */
    private static void openResetLink(SafewayMainActivity main, String token) {
        Map<String, String> data = new HashMap<>();
        // The deep link's query names the reset section and carries the token in ct. openSection
        // parses it as it does links from the SDK.
        data.put("af_dp", "safeway://performaction?pushsection=resetpwd&ct=" + token);
        main.openSection(data);
    }

    /** A form field showing this error. */
    private static boolean shows(FormEditText field, String error) {
        // Both conditions are needed: the error view must be visible and its text must equal the
        // expected error exactly.
        return field.getErrorMessageView().getVisibility() == View.VISIBLE
                && error.equals(field.getErrorMessageView().getText().toString());
    }

    /** Types into a field of the screen on top (hidden screens below may use the same ids). */
    private static void type(SafewayMainActivity main, int id, String text) {
        // The top fragment may be null or have no view yet, so the lookup falls back to the whole
        // activity.
        Fragment top = current();
        View v = top != null && top.getView() != null ? top.getView().findViewById(id) : null;
        v = v != null ? v : main.findViewById(id);
        assertNotNull("no view " + main.getResources().getResourceEntryName(id) + " in " + describe(main), v);
        // Labelled and form fields wrap an inner EditText, and text must be set on that inner
        // field for their watchers and validation to see it.
        EditText field = v instanceof EditTextWithLabel ? ((EditTextWithLabel) v).getField()
                : v instanceof FormEditText ? ((FormEditText) v).getEditTextView() : (EditText) v;
        field.setText(text);
        // Idling the looper delivers text-change callbacks, such as the reset screen's inline
        // error, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SafewayMainActivity splashToMain() throws InterruptedException {
        // setup takes the splash through create, start and resume.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Polls up to 100 times with 50 ms sleeps and 50 ms looper advances, about 5 s, until the
        // splash starts an activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent it returns from the shadow's queue.
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        // The main activity is built from the splash's own intent, so any extras it carried reach
        // the main screen.
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }

    /** Runs the main looper while background work (network threads) goes on, for about ms. */
    private static void settle(long ms) throws InterruptedException {
        // Runs ms/20 rounds, for example 15 for settle(300). The real sleep lets background
        // threads progress, and idleFor advances the paused looper's clock and runs tasks that
        // fall due.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Checks before each 20 ms step and once more after the last, so a condition that turns true
     * during the final step still passes. A limit of 8000 gives up to 400 steps.
     */
    private static boolean waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }

    private static Fragment current() {
        // The current screen comes from the app's ViewManager singleton, not the fragment manager.
        return ViewManager.getInstance().getCurrentFragment();
    }

    /**
     * Builds a failure message such as "SignInFragment frags=SignInFragment+,...
     * texts=[editTextEmail:...]" from the current screen, every attached fragment and the visible
     * texts.
     */
    private static String describe(SafewayMainActivity main) {
        Fragment f = current();
        StringBuilder sb = new StringBuilder(f == null ? "null" : f.getClass().getSimpleName());
        sb.append(" frags=");
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A plus marks a visible fragment and a minus a hidden one.
            sb.append(fragment.getClass().getSimpleName()).append(fragment.isVisible() ? "+" : "-").append(',');
        }
        sb.append(" texts=");
        texts(main.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        // Views that are not VISIBLE are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                // getResourceEntryName throws for an id with no resource entry, such as a
                // generated one, and then the raw number is used instead.
                id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(v.getId());
            }
            sb.append('[').append(id).append(':').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            // Children are visited depth-first in layout order, so texts appear as the view tree
            // lists them.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
