package com.dornerel.mcommerce.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HomeRoutes;
import standin.StandInServer;
import start.ShoppingConsole;

/**
 * The shopping program's start: DeliveryAndroidApp and MainActivity against the stand-in server,
 * the stand-in's customer signing in as the sign-in screen hands it over (ShoppingConsole.signIn).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class)
public class ShoppingStartTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void onADevice() {
        // Retrofit's main-thread callbacks ask which VM they run on
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theSignedInStartShowsTheHomeContentTheServerHolds() throws Exception {
        HomeRoutes.of(server).addRecipe("r9", "Lemon garlic salmon", 2, 410, 25);

        ShoppingConsole.signIn(server, main.get());

        waitFor(() -> texts(main.get().getWindow().getDecorView()).contains("Lemon garlic salmon"), "the server's recipe on the home");
        assertTrue(new LoginPreferences(main.get()).isLoggedIn());
    }

    @Test
    public void aFailedProfileRequestAtSignInShowsTheServiceProblemAndNoHome() throws Exception {
        server.failNext("/xapi/uca/customers/", 500);

        ShoppingConsole.signIn(server, main.get());

        waitFor(() -> openDialog() != null && texts(openDialog().getWindow().getDecorView()).contains(
                main.get().getString(R.string.service_problem)), "the service problem dialog");
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("home"));
        assertFalse(new LoginPreferences(main.get()).isLoggedIn());
    }

    private static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts a view tree shows, with those of its Compose views. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewRootForTest) {
            collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, StringBuilder out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
            for (AnnotatedString t : texts) {
                out.append(t.getText()).append('|');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** Runs the main looper while background calls go on, until the condition holds (~10 s at most). */
    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what);
    }
}
