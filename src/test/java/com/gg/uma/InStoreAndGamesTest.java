package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences;
import com.dornerel.mcommerce.android.preferences.UserPreferences;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding;
import com.gg.uma.feature.locationonboarding.ui.BackgroundLocationOnboardingBottomSheet;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import start.ShoppingConsole;

/** The in-store mode's sheets: the sheet asking to share the location in the background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class InStoreAndGamesTest {

    private StandInServer server;
    private ActivityController<MainActivity> main;
    private final List<String> told = new ArrayList<>();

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
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        BackgroundLocationOnboardingBottomSheet.Companion.setSharedBackgroundLocationListener(null);
        server.stop();
    }

    @Test
    public void noThanksOnTheBackgroundLocationSheetRecordsWhenItWasShown() throws Exception {
        View sheet = openBackgroundLocationSheet();
        // the texts the sheet's settings hold, each in its place
        assertEquals("|No thanks|Share my location|Save time in store|Turn it on in the app settings|Share your location|Learn more|",
                texts(sheet));
        sheet.findViewById(R.id.no_thanks_btn).performClick();
        waitFor(() -> told.contains("dismissed"), "the sheet dismissed");
        assertEquals("[noThanks, dismissed]", told.toString());
        // the home screen may show the sheet again only after the configured days from now
        assertTrue(new UserPreferences(main.get()).getLastShownIsmBackgroundLocationOnBoardingTime() > 0);
        assertFalse(HomeFragment.Companion.isBackgroundOnboardingShowing());
    }

    @Test
    public void sharingTheLocationLeavesTheSheetDueAgain() throws Exception {
        View sheet = openBackgroundLocationSheet();
        sheet.findViewById(R.id.primaryButton).performClick();
        waitFor(() -> told.contains("dismissed"), "the sheet dismissed");
        assertEquals("[shared, dismissed]", told.toString());
        assertEquals(0L, new UserPreferences(main.get()).getLastShownIsmBackgroundLocationOnBoardingTime());
    }

    /* The home screen's delayed check (navigateToBackgroundLocationOnboardingAfterDelay) opens the sheet by its
       home-graph destination; nothing in the build calls that check yet, so the test takes the same navigation. */
    private View openBackgroundLocationSheet() throws Exception {
        AEMSupportPreferences.getInstance(main.get()).setBackgroundLocationOnboardingAemData(new BackgroundLocationOnboarding(
                null, "Save time in store", "Share your location", "Turn it on in the app settings", "Learn more",
                "Share my location", "No thanks", 7));
        BackgroundLocationOnboardingBottomSheet.Companion.setSharedBackgroundLocationListener(
                new BackgroundLocationOnboardingBottomSheet.SharedMyBackgroundLocationListener() {
                    @Override public void onCancelOrNoThanks(String dismissValue) { told.add(dismissValue); }
                    @Override public void onBackgroundLocationShared() { told.add("shared"); }
                    @Override public void navigateToIsmLearnMorePage() { told.add("learnMore"); }
                    @Override public void onDismiss(Class<?> dismissedSheet) { told.add("dismissed"); }
                });
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        HomeFragment.setBackgroundOnboardingShowing(true);
        Navigation.findNavController(home.requireView()).navigate(R.id.backgroundLocationOnboardingBottomSheet);
        Fragment sheet = waitForScreen(BackgroundLocationOnboardingBottomSheet.class);
        return sheet.requireView();
    }

    private Fragment waitForScreen(Class<? extends Fragment> type) throws InterruptedException {
        Fragment[] f = new Fragment[1];
        waitFor(() -> (f[0] = find(main.get().getSupportFragmentManager(), type)) != null && f[0].isResumed(), type.getSimpleName());
        return f[0];
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder("|");
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
