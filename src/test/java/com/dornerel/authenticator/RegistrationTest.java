/*
 * Runs the registration form inside Robolectric against a local StandInServer. Setup stores a
 * client map, opens MainActivity, puts NewToSafeway in its fragment container, types the served
 * ZIP and clicks next, then waits for the registration screen's email field. Tests type into
 * FormEditText fields through their inner edit text and poll with waitFor, because checks and
 * registration answer asynchronously. Each outcome is checked both on screen and in the server's
 * stored users and request log.
 */
package com.dornerel.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Ui.waitFor;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.dornerel.authenticator.registration.config.RegistrationSettings;
import com.dornerel.authenticator.registration.data.RegistrationRepository;
import com.dornerel.authenticator.registration.ui.RegistrationFragment;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.ui.NewToSafeway;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import kotlin.Pair;

import standin.AccountRoutes;
import standin.StandInServer;
import start.OnADevice;
import start.ShoppingConsole;

/**
 * Registration in the shopping program: MainActivity shows NewToSafeway as it does for a new user,
 * here with the sign-up flag NewToSafeway reads (IS_FROM_NEW_TO_SAFEWAY; no caller in the tree sets
 * it); a served zip code opens RegistrationFragment, whose checks and registration go to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class RegistrationTest extends OnADevice {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        // The user taps into the fields (touch mode). The device holds the program's password client, as
        // after a session renewal (MainActivityViewModel): this deprecated path, which nothing opens, stores none.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        new TokenRepository(app).setClientMap(new OktaPreferences(app).getClientMap());
        // setup() moves the activity through create, start and resume, so its fragment manager can
        // take the transaction below.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Bundle args = new Bundle();
        args.putBoolean("IS_FROM_NEW_TO_SAFEWAY", true);
        NewToSafeway zipScreen = new NewToSafeway();
        zipScreen.setArguments(args);
        // commit() runs later on the main thread, which is why the next step polls for the zip
        // field instead of finding it at once.
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(com.dornerel.mcommerce.android.R.id.fragment_container, zipScreen, NewToSafeway.class.getName())
                .addToBackStack("NEW_TO_SAFEWAY").commit();
        waitFor(() -> field(com.dornerel.mcommerce.android.R.id.et_zip_code) != null, "the zip code screen");
        type(com.dornerel.mcommerce.android.R.id.et_zip_code, ShoppingConsole.ZIP);
        field(com.dornerel.mcommerce.android.R.id.et_zip_code).btnNextView.performClick();
        // The zip field's id comes from the app module's R and the email field's id from this
        // module's R; both are looked up in the same activity.
        waitFor(() -> field(R.id.tv_email_address) != null, "the registration screen");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aNewUserRegistersThroughTheScreenAndIsSignedIn() throws Exception {
        type(R.id.tv_first_name, "Robin");
        type(R.id.tv_last_name, "Newman");
        type(R.id.tv_email_address, "robin@example.com");
        type(R.id.tv_password, "Robin-2024!");
        type(R.id.tv_phone_num_or_cc, "5553217654");
        // The button stays disabled until every field passes its checks, including the email check
        // that asks the server, so the test waits before clicking.
        waitFor(() -> registerButton().isEnabled(), "the sign-up button enabled once every field is checked");

        registerButton().performClick();

        waitFor(() -> AccountRoutes.of(server).user("robin@example.com") != null, "the stand-in to hold the new user");
        AccountRoutes.User u = AccountRoutes.of(server).user("robin@example.com");
        // The server record keeps exactly what was typed, and its zip is the one entered on the
        // previous screen.
        assertEquals("Robin-2024!", u.password);
        assertEquals("5553217654", u.phone);
        assertEquals(ShoppingConsole.ZIP, u.zipCode);
        waitFor(() -> new LoginPreferences(main.get()).isLoggedIn(), "the new user signed in");
        // A null lookup means RegistrationFragment has left the fragment manager after
        // registering.
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag(RegistrationFragment.class.getName()));
    }

    @Test
    public void anInvalidEmailShowsTheEmailErrorAndAsksNothing() throws Exception {
        // An address without "@" is expected to fail locally: the error shows, and the request
        // log, checked as one string, holds no /validation/email call.
        type(R.id.tv_email_address, "robin.example.com");

        waitFor(() -> field(R.id.tv_email_address).errorMessageView.isShown(), "the email error");
        assertEquals(main.get().getString(R.string.email_error), field(R.id.tv_email_address).errorMessageView.getText().toString());
        assertFalse(server.requests().toString().contains("/validation/email"));
    }

    @Test
    public void anEmailInUseShowsTheAlreadyInUseMessage() throws Exception {
        // Seeding this address first makes the server's email check report it as taken.
        AccountRoutes.of(server).addUser("taken@example.com", "Taken-2024", "Tai", "Ken", "5550001111", null);

        type(R.id.tv_email_address, "taken@example.com");

        waitFor(() -> field(R.id.tv_email_address).errorMessageView.isShown(), "the email error");
        assertEquals(main.get().getString(R.string.email_already_inuse_message),
                field(R.id.tv_email_address).errorMessageView.getText().toString());
        assertFalse(registerButton().isEnabled());
    }

    @Test
    public void eachEmailCheckSendsOnlyItsOwnAddress() {
        // The test keeps its own reference to the list it passes in and expects it to be still
        // empty after two checks.
        ArrayList<Pair<String, String>> headers = new ArrayList<>();
        RegistrationRepository repository = RegistrationRepository.Companion.setup(new RegistrationSettings("safeway", ShoppingConsole.ZIP,
                server.url(), server.url(), 0, 0, headers, new ArrayList<>(), new ArrayList<>(), false, false, false, null, null));

        // Two different addresses in a row; if either check left its address in the headers, the
        // list would not be empty.
        repository.validateEmailSync("first@example.com");
        repository.validateEmailSync("second@example.com");

        assertTrue("the settings' headers keep no address", headers.isEmpty());
    }

    /**
     * Returns null until a view with this id is shown, which the waits in start() rely on; the
     * result's inner edit text, next button and error view are used directly.
     */
    private FormEditText field(int id) {
        return main.get().findViewById(id);
    }

    /**
     * Focuses the inner edit text before setting it, matching the touch mode set in start().
     */
    private void type(int id, String text) {
        field(id).editTextView.requestFocus();
        field(id).editTextView.setText(text);
    }

    /** The form's sign-up button, found by its text. */
    private View registerButton() {
        // found.get(0) throws if nothing in reg_content shows the sign-up text; if several views
        // match, the first is used.
        ArrayList<View> found = new ArrayList<>();
        main.get().findViewById(R.id.reg_content).findViewsWithText(found, main.get().getString(R.string.sign_up), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
