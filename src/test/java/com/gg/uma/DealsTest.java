package com.gg.uma;

import static org.junit.Assert.assertFalse;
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

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.DashBoardFragment;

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
import java.util.function.BooleanSupplier;

import standin.OfferRoutes;
import standin.StandInServer;
import start.Console;
import start.ShoppingConsole;

/** The deals tab of the shopping program: the signed-in shopper opens it from the bottom navigation and clips a deal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class DealsTest {

    private static final String OATS = "Crunchy Oats Cereal";
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void onADevice() {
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
    public void allDealsShowTheServersOffersAndAClipIsRecorded() throws Exception {
        View clip = openDealsAndFindClip();
        assertTrue(clip.findViewById(R.id.clip_coupon_layout).isShown());
        clip.performClick();
        waitFor(() -> OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"), "the clip on the server");
        waitFor(() -> !clip.findViewById(R.id.clip_coupon_layout).isShown() && clip.findViewById(R.id.tv_eligible_products).isShown(),
                "the card shown clipped");
    }

    @Test
    public void aFailedClipShowsTheClipErrorAndClipsNothing() throws Exception {
        OfferRoutes.of(server).failClipOf("MF1001", "EMJOC2051E");
        View clip = openDealsAndFindClip();
        clip.performClick();
        String desc = main.get().getString(R.string.clip_error_dialog_desc);
        waitFor(() -> openDialog() != null && texts(openDialog().getWindow().getDecorView()).contains(desc), "the clip error");
        assertTrue(server.requests().contains("POST /xapi/uca/offers/MF1001/clip?storeId=" + ShoppingConsole.STORE_ID));
        assertFalse(OfferRoutes.of(server).clippedBy(ShoppingConsole.EMAIL).contains("MF1001"));
        assertTrue(clip.findViewById(R.id.clip_coupon_layout).isShown());
    }

    /** Signs in, taps the deals tab and waits for the server's offers; answers the oats deal's clip button. */
    private View openDealsAndFindClip() throws Exception {
        ShoppingConsole.signIn(server, main.get());
        DashBoardFragment home = (DashBoardFragment) ShoppingConsole.screen(main.get(), "home");
        waitFor(() -> home.requireView().isShown() && new LoginPreferences(main.get()).isLoggedIn(), "the signed-in home");
        home.requireView().findViewById(R.id.dealsContainerFragment).performClick();
        View root = main.get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains(OATS) && texts(root).contains("Fresh Strawberries"), "the server's deals");
        View[] clip = new View[1];
        waitFor(() -> (clip[0] = clipOf(root, OATS)) != null, "the oats deal's clip button");
        return clip[0];
    }

    /** The clip button of the card (nearest ancestor holding one) that shows this title. */
    private static View clipOf(View v, String title) {
        if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                View b = p.findViewById(R.id.btn_clip_challenge);
                if (b != null && b.isShown()) {
                    return b;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = clipOf(((ViewGroup) v).getChildAt(i), title);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static Dialog openDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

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
            Console.composeTexts(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), t -> out.append(t).append('|'));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what);
    }
}
