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
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.gg.uma.api.util.AllWebviewUrl;
import com.gg.uma.feature.accountdeletion.AccountDeletionFragment;
import com.gg.uma.feature.communicationpref.ui.CommunicationPrefFragment;
import com.gg.uma.feature.dashboard.DashBoardFragment;
import com.gg.uma.feature.dashboard.home.ui.HomeFragment;
import com.gg.uma.feature.myaccount.MyAccountFragment;
import com.gg.uma.feature.newmember.ui.ReferAndEarnFragment;
import com.gg.uma.util.DeepLinkMap;
import com.dornerel.mcommerce.android.util.Features;
import com.dornerel.mcommerce.android.util.Utils;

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
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.HomeRoutes;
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
        Features.NEW_COMM_PREF = false;
        server.stop();
    }

    @Test
    public void theAccountTabListsTheCommunicationPreferences() throws Exception {
        // the "profilepref" link opens the member screen's account tab; its communication row opens the new
        // preferences screen (the NEW_COMM_PREF feature)
        Features.NEW_COMM_PREF = true;
        HomeRoutes.of(server).setFeatureFlag("myAccount", true);
        main.get().fetchFeatureFlags();
        waitFor(Utils::isMyAccountFeatureEnabled, "the account tab's flag");
        HomeFragment home = (HomeFragment) waitForScreen(HomeFragment.class);
        DeepLinkMap.INSTANCE.deepLinkNavigation("profilepref", home.getView(), home,
                (DashBoardFragment) ShoppingConsole.screen(main.get(), "home"), Collections.emptyMap(), null);
        RecyclerView rows = waitForScreen(MyAccountFragment.class).requireView().findViewById(R.id.rv_my_account_preferences);
        String title = main.get().getString(R.string.my_account_communication_title);
        waitFor(() -> row(rows, title) != null, "the communication row");
        ((ViewGroup) row(rows, title)).getChildAt(0).performClick();
        View screen = waitForScreen(CommunicationPrefFragment.class).requireView();
        // the customer's subscriptions as the server holds them, by name
        waitFor(() -> texts(screen.findViewById(R.id.rv_preferences)).equals("Order updates|Weekly deals|"),
                "the subscriptions");
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /*
     * The request page and refer and earn are added here as the member screen's navigation would show them (the
     * account tab's "Request to delete account" row and the "referearn" link open them once the member screen,
     * MemberFragment, joins the build).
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
