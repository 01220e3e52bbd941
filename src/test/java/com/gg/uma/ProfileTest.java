package com.gg.uma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.feature.accountdeletion.AccountDeletionFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.newmember.ui.ReferAndEarnFragment;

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
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import start.ShoppingConsole;

/** The UMA account screens: the request to delete the account, refer and earn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class ProfileTest {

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
        ShoppingConsole.signIn(server, main.get());
        ShoppingConsole.screen(main.get(), "home");
    }

    @After
    public void stop() {
        server.stop();
    }

    /*
     * The account tab (MyAccountFragment) and refer and earn sit in the member screen (MemberFragment, its pager
     * MemberViewPagerAdapter), which the build does not hold yet: the screens are added here as the member screen's
     * navigation would show them. Once the member screen joins, the links "profilepref" (the account tab, whose
     * "Request to delete account" row opens the request page) and "referearn" open them.
     */

    @Test
    public void theRequestToDeleteTheAccountLoadsItsPage() throws Exception {
        show(new AccountDeletionFragment());
        WebView page = waitForScreen(AccountDeletionFragment.class).requireView().findViewById(R.id.umaWebview);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null, "the request page loaded");
        assertEquals(AllWebviewUrl.INSTANCE.getDeleteAccountLink(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void referAndEarnShowsTheReferralLink() throws Exception {
        show(new ReferAndEarnFragment());
        View screen = waitForScreen(ReferAndEarnFragment.class).requireView();
        // the link and its share tap (the title and subtitle come from the referral program's settings)
        String share = main.get().getString(R.string.profile_and_preferences_refer_earn_text);
        waitFor(() -> texts(screen).contains("|referral.example/T6P2SAF|" + share + "|"),
                "the referral link");
    }

    private void show(Fragment screen) throws Exception {
        waitForScreen(HomeFragment.class);
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commit();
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
            semantics(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void semantics(SemanticsNode node, StringBuilder out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> texts = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
            for (AnnotatedString t : texts) {
                out.append(t.getText()).append('|');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            semantics(child, out);
        }
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 45_000; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("waited in vain for " + what + "; the screen shows " + texts(main.get().getWindow().getDecorView()));
    }
}
