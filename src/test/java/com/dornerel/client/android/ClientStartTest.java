package com.dornerel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.preferences.ADBannerPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.safeway.SafewayAndroidApp;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandInServer;

/** The client program's start: its Application, the splash and its ad request, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ClientStartTest {
    private static final String ADS_PATH = "/" + AllURLs.MOBILE_ADS_PATH;

    private static StandInServer server;

    /** Robolectric runs on a desktop JVM: libraries that ask which VM they run on (Retrofit's main-thread
     * callbacks) are told Android's, as on a device. The stand-in server starts before the Application is
     * created, so the calls made in its onCreate reach it too. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        server = new StandInServer(0);
        server.start();
        AllURLs.setServerHost(server.url());
    }

    private ActivityController<SafewayMainActivity> mainController;

    @After
    public void clearFailures() {
        // the main screen ends as on a device, and its lists close their cursors (see ClientListCardRewardsTest)
        if (mainController != null) {
            mainController.close();
        }
        server.clearFailures();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void applicationThenSplashThenMainScreenWithItsTabs() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SafewayAndroidApp);

        SafewayMainActivity main = splashToMain();

        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.contains(ADS_PATH)));
        String ads = new ADBannerPreferences(main).getAdBannerProperty();
        assertNotNull(ads);
        assertTrue(ads, ads.contains(server.mobileAds().get(0).getAsJsonObject().get("type").getAsString()));

        TabLayout tabs = main.findViewById(R.id.bottom_nav_bar);
        assertEquals(5, tabs.getTabCount());
        TextView firstLabel = tabs.getTabAt(0).getCustomView().findViewById(R.id.bottom_tab_title);
        assertEquals(main.getString(R.string.my_home), firstLabel.getText().toString());
    }

    @Test
    public void mainScreenStillOpensWhenTheAdConfigurationFails() throws Exception {
        server.fail(ADS_PATH, 500);

        SafewayMainActivity main = splashToMain();

        // the failure resets the ad timestamp so that the next start asks again
        assertEquals(0L, (long) new GalleryTimeStampPreferences(main).getAdBannerTimeStamp());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.bottom_nav_bar)).getTabCount());
    }

    /** Starts the launcher activity, waits out its delay, and opens the activity it starts. */
    private SafewayMainActivity splashToMain() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // the splash waits 2 s on a background coroutine, then opens the main screen on the main thread
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(SafewayMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        mainController = Robolectric.buildActivity(SafewayMainActivity.class, next).setup();
        return mainController.get();
    }
}
