/*
 * Checks that the shopping program starts and signs in against a StandInServer, and what each
 * result leaves on screen and in LoginPreferences. Before each test a new server is started, the
 * app's server host is pointed at it, ShoppingConsole prepares Firebase and connectivity, and
 * MainActivity is built through full setup. The server is stopped after each test. Each test may
 * first prime the server (a recipe, a failing path), then drives sign-in or the sign-up screens
 * through ShoppingConsole. It then polls the window with waitFor until the expected text, dialog
 * or screen appears.
 */
package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Ui.openDialog;
import static start.Ui.texts;
import static start.Ui.waitFor;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.HomeRoutes;
import standin.MfaRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * The shopping program's start: DeliveryAndroidApp and MainActivity against the stand-in server,
 * the stand-in's customer signing in through the sign-in screen (ShoppingConsole.signIn).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class ShoppingStartTest extends OnADevice {

    /**
     * Both fields are replaced in start() before every test, so no test sees another's server or
     * activity.
     */
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        // Set before MainActivity is built, so the requests the activity makes while it starts
        // already go to this test's server.
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // setup() takes the activity through create, start and resume, so its first screen is in
        // place when a test begins.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSignedInStartShowsTheHomeContentTheServerHolds() throws Exception {
        // Added before sign-in so the home finds the recipe when it loads its content after
        // signing in.
        HomeRoutes.of(server).addRecipe("r9", "Lemon garlic salmon", 2, 410, 25);

        ShoppingConsole.signIn(server, main.get());

        // The recipe title appearing anywhere in the decor view's texts is taken as the home
        // showing the server's content.
        waitFor(() -> texts(main.get().getWindow().getDecorView()).contains("Lemon garlic salmon"), "the server's recipe on the home");
        // A successful sign-in must also leave the logged-in flag stored in LoginPreferences.
        assertTrue(new LoginPreferences(main.get()).isLoggedIn());
    }

    @Test
    public void theHomesCartButtonOpensTheCartAndBackReturnsToTheHomeNotTheSignIn() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        // The home's view is captured once, so the final check proves that this same view is shown
        // again rather than some other screen.
        View home = ShoppingConsole.screen(main.get(), "home").requireView();
        waitFor(() -> home.findViewById(R.id.iv_cart) != null && home.findViewById(R.id.iv_cart).isShown(), "the home's cart button");

        home.findViewById(R.id.iv_cart).performClick();
        ShoppingConsole.screen(main.get(), "BaseCartFragment");
        // Back goes through the OnBackPressedDispatcher, the way a system back press reaches the
        // activity.
        main.get().getOnBackPressedDispatcher().onBackPressed();

        // The cart leaves fragment_container empty again, and the home's fragment_uma_container
        // and the captured home view are visible, so back did not land on the sign-in.
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null
                && main.get().findViewById(R.id.fragment_uma_container).isShown() && home.isShown(), "the home again");
    }

    @Test
    public void aFailedProfileRequestAtSignInShowsTheServiceProblemAndNoHome() throws Exception {
        // Only the next request to the customer profile path is answered with status 500, so the
        // sign-in runs into that failure.
        server.failNext("/xapi/uca/customers/", 500);

        ShoppingConsole.signIn(server, main.get());

        waitFor(() -> openDialog() != null && texts(openDialog().getWindow().getDecorView()).contains(
                main.get().getString(R.string.service_problem)), "the service problem dialog");
        // No fragment tagged "home" may exist, and the logged-in flag must stay unset.
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("home"));
        assertFalse(new LoginPreferences(main.get()).isLoggedIn());
    }

    @Test
    public void anInvalidEmailSendsNoCodeAndAWrongCodeShowsTheErrorAndNoSignIn() throws Exception {
        Fragment signUp = ShoppingConsole.screen(main.get(), "OktaMfaSignUpFragment");
        // This address is one the screen rejects, so it must show the invalid-address text without
        // contacting the server.
        ShoppingConsole.enter(signUp, R.id.mfa_email_or_phone, "shopper@example", R.id.mfa_continue);
        assertTrue(texts(signUp.requireView()).contains(main.get().getString(R.string.and_auth_mfa_invalid_email_or_phone)));
        // No recorded request may contain the send-code path, proving the rejection happened
        // before any code was sent.
        assertFalse(server.requests().stream().anyMatch(r -> r.contains("/mfa/send-code")));

        ShoppingConsole.enter(signUp, R.id.mfa_email_or_phone, ShoppingConsole.EMAIL, R.id.mfa_continue);
        Fragment otp = ShoppingConsole.screen(main.get(), "OktaMfaOTPValidationFragment");
        // Picks a code that cannot match the one the server issued: if the issued code is
        // "000000", "111111" is used; otherwise "000000".
        String wrong = "000000".equals(MfaRoutes.of(server).code(ShoppingConsole.EMAIL)) ? "111111" : "000000";
        ShoppingConsole.enter(otp, R.id.mfa_code, wrong, R.id.mfa_verify);

        waitFor(() -> texts(otp.requireView()).contains(main.get().getString(R.string.and_auth_mfa_wrong_code)), "the wrong code error");
        // The code screen must still be resumed after the error, meaning the app stayed on it
        // instead of moving on.
        assertTrue(otp.isResumed());
        assertFalse(new LoginPreferences(main.get()).isLoggedIn());
    }
}
