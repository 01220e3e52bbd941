/*
 * Drives the pharmacy sign-in screen inside Robolectric against a local StandInServer. Setup
 * points the app at that server, seeds one account, opens MainActivity and attaches the fragment
 * that CustomerIdentityHelper returns. Each test then types into the screen's fields, clicks
 * sign-in, and checks the app's login preferences, the screen's error views and the server's
 * request log. The main looper must be idled after each UI step so that posted work runs.
 */
package com.dornerel.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper;
import com.dornerel.authenticator.signin.ui.LoginFragment;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.authenticator.token.model.UserCredentials;
import com.dornerel.authenticator.util.PharmacyPreferences;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.AccountRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The sign-in screen (LoginFragment) as the shopping program opens it for the pharmacy: MainActivity
 * sets up customer identity with its own callback, and the screen CustomerIdentityHelper hands out is
 * added to the activity, as PharmacyActivity adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class LoginTest extends OnADevice {

    private static final String EMAIL = "rx.patient@example.com";
    private static final String PASSWORD = "Pharmacy-2024";

    private StandInServer server;
    private MainActivity main;
    private Fragment login;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port, so the host handed to the app is read from the server
        // only after it has started.
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // The stored email and password match EMAIL and PASSWORD, which the sign-in test types;
        // the wrong-password test relies on this same account rejecting a different password.
        AccountRoutes.of(server).addUser(EMAIL, PASSWORD, "Robin", "Patient", "5550001111", null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClickOfPharmacyBetaExp();
        login = CustomerIdentityHelper.INSTANCE.launchSignIn(main, new PharmacyPreferences(main.getApplicationContext()));
        // commitNow attaches the fragment synchronously, so its view exists before signIn looks up
        // fields; idling then runs whatever the screen posted while starting.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, login, "login").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theCustomerSignsInAndTheProgramTakesTheSession() throws Exception {
        signIn(EMAIL, PASSWORD);

        // Sign-in answers arrive on other threads, so the test polls for the session instead of
        // asserting at once.
        waitFor(() -> new LoginPreferences(main).isLoggedIn(), "the program's session");
        assertTrue(server.requests().contains("POST /mfa/v1/token"));
    }

    @Test
    public void aPartnerTokenKeepsTheNewRefreshTokenThatComesWithIt() throws Exception {
        // the token service answers a partner's renewal with a new refresh token, as it does every renewal
        TokenRepository tokens = new TokenRepository(main);
        tokens.setClientMap(new OktaPreferences(main).getClientMap());
        tokens.signIn(new UserCredentials(EMAIL, PASSWORD));
        waitFor(() -> tokens.getRefreshToken() != null, "the customer's refresh token");
        String before = tokens.getRefreshToken();

        // runBlocking lets Java call the suspending getPartnerAccessToken: the lambda's second
        // argument is the continuation, passed as the call's last parameter, and the test thread
        // blocks until the call resumes it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> tokens.getPartnerAccessToken(false, new OktaPreferences(main).getClientMap(), "partner", done));

        assertNotEquals(before, tokens.getRefreshToken());
    }

    @Test
    public void aWrongPasswordShowsTheServiceAnswer() throws Exception {
        signIn(EMAIL, "Wrong-password-1");

        waitFor(() -> !text(R.id.text_view_server_error).isEmpty(), "the server error");
        // The expected text is the server's own answer for bad credentials, not a local string
        // resource.
        assertEquals("The credentials provided were invalid.", text(R.id.text_view_server_error));
        assertFalse(new LoginPreferences(main).isLoggedIn());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() throws Exception {
        signIn("", "");

        // These errors are asserted without waiting, so empty-field checks must finish within the
        // single idle in signIn.
        assertEquals(main.getString(R.string.auth_email_empty_error), text(R.id.text_view_email_error));
        assertEquals(main.getString(R.string.auth_password_empty_error), text(R.id.text_view_password_error));
        assertTrue(text(R.id.text_view_server_error).isEmpty());
        assertFalse(server.requests().contains("POST /mfa/v1/token"));
    }

    @Test
    public void aSignInScreenTheSystemRecreatesClosesInsteadOfCrashing() {
        // Instantiating through the FragmentFactory from the class name alone, with no arguments,
        // mimics the system rebuilding the screen; the test expects the fragment to remove itself.
        Fragment recreated = main.getSupportFragmentManager().getFragmentFactory().instantiate(main.getClassLoader(), LoginFragment.class.getName());
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recreated, "recreated").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(recreated.isAdded());
    }

    /**
     * Types both fields, clicks sign-in and runs posted main-thread work once; server answers
     * still need waitFor afterwards.
     */
    private void signIn(String email, String password) {
        ((EditText) login.requireView().findViewById(R.id.edit_text_email)).setText(email);
        ((EditText) login.requireView().findViewById(R.id.edit_text_password)).setText(password);
        login.requireView().findViewById(R.id.button_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) login.requireView().findViewById(id)).getText().toString();
    }
}
