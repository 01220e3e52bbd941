package com.obdaria.weeklyads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Ui.waitFor;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.core.component.configuration.NetworkConfig;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.facebook.react.ReactRootView;
import com.obdaria.weeklyads.model.WeeklyAdUserData;
import com.obdaria.weeklyads.ui.WeeklyAdFragment;
import com.reactnative.ivpusic.imagepicker.PickerPackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import aci.menu.MenuFragment;
import kotlin.Pair;
import standin.StandInServer;
import start.Console;
import start.OnADevice;
import start.ShoppingConsole;

/** The weekly ad module and the menu SDK (opened from the home's menu banner) in the signed-in shopping program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeliveryAndroidApp.class, qualifiers = "h2000dp")
public class WeeklyAdMenuTest extends OnADevice {

    private StandInServer server;
    /**
     * Only the activity is kept, not its controller; the tests need its fragment manager, window
     * and permission callback.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        server.start();
        DeliveryAndroidApp.setServerHost(server.url());
        Application app = RuntimeEnvironment.getApplication();
        ShoppingConsole.initFirebase(app);
        ShoppingConsole.goOnline(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShoppingConsole.signIn(server, main);
        // The "home" fragment only shows up after sign-in has finished, so the tests start from a
        // signed-in home.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null, "the signed-in home");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theWeeklyAdShowsTheStoresAdTheServerHolds() throws Exception {
        // Only the store id and zip are set; the other fields are left null or false.
        WeeklyAdUserData data = new WeeklyAdUserData(null, null, ShoppingConsole.STORE_ID, ShoppingConsole.ZIP,
                null, null, null, null, null, false);
        ModuleConfig<Parcelable, WeeklyAdUserData, Object> config = new ModuleConfig<>(Collections.singletonList(
                new Pair<>("Weekly ad", new NetworkConfig<>(server.url() + "/weeklyads/%@", null, null, null))), data, null, false);
        WeeklyAdFragment weeklyAd = WeeklyAdFragment.newInstance(config, null);
        // commitNow adds the fragment at once, so requireView on the next line already has a view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, weeklyAd).commitNow();

        WebView web = weeklyAd.requireView().findViewById(R.id.webView);
        // Robolectric's WebView records the URL it was asked to load without fetching it, so the
        // page is fetched separately below.
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith(server.url() + "/weeklyads/") && url.contains("/weeklyad/?store=1001&headerless=true"));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The ad for this store holds these two priced items and not the bread.
        assertTrue(page, page.contains("Strawberries 1 lb $2.99") && page.contains("Whole Milk 1 gal $3.49"));
        assertTrue(page, !page.contains("Sourdough Bread"));
        // Takes the path segment between the "/weeklyads/" prefix and "/weeklyad/". For example,
        // ".../weeklyads/x/weeklyad/?store=1001" gives "x", so the cookie is looked up for
        // ".x.com".
        String banner = url.substring((server.url() + "/weeklyads/").length(), url.indexOf("/weeklyad/"));
        assertTrue(CookieManager.getInstance().getCookie("." + banner + ".com").contains("SWY_SYND_USER_INFO="));
    }

    @Test
    public void theHomesMenuBannerShowsTheMenuWhichAsksForTheCameraThroughMainActivity() throws Exception {
        View home = main.getWindow().getDecorView();
        // tapText is retried on each poll until the banner text is on screen and it reports the
        // tap.
        waitFor(() -> Console.tapText(home, "Meal plans"), "the home's menu banner");
        // This waitFor returns the value the supplier gave once it is non-null, here the fragment
        // tagged "projectMenuFragment".
        MenuFragment menu = waitFor(() -> (MenuFragment) main.getSupportFragmentManager().findFragmentByTag("projectMenuFragment"), "the menu");
        waitFor(menu::isResumed, "the menu shown");
        View spinner = menu.requireView().findViewById(aci.menu.R.id.progress_bar);
        // The progress bar turns GONE once the menu has loaded; before that, the frame may hold no
        // React root.
        waitFor(() -> spinner.getVisibility() == View.GONE, "the menu to load");
        // The React root is the first child of the menu's frame; its JS module name shows which
        // React app it runs.
        ReactRootView root = (ReactRootView) ((android.view.ViewGroup) menu.requireView().findViewById(aci.menu.R.id.frame)).getChildAt(0);
        assertEquals("MenuSDK", root.getJSModuleName());

        AtomicReference<int[]> result = new AtomicReference<>();
        // The listener receives the request code, permissions and grant results; it keeps the
        // grants and returns true.
        PickerPackage.openCamera((code, permissions, grants) -> {
            result.set(grants);
            return true;
        });
        // The request was made on MainActivity, so the activity is what must pass the answer back
        // to the picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, result.get());
    }
}
