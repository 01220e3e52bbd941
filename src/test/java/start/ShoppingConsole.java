package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dornerel.authenticator.R;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.pushmessages.EcommFirebaseMessagingService;
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;

import standin.AccountRoutes;
import standin.MfaRoutes;
import standin.RewardsRoutes;
import standin.StandInServer;

/**
 * Console for the shopping program, under its own Application (build/start.sh shopping). Once
 * MainActivity shows its sign-in screen, the stand-in's customer signs in through it (see {@link #signIn}).
 */
@Config(application = DeliveryAndroidApp.class)
public class ShoppingConsole extends Console {

    public static final String EMAIL = "shopper@example.com";
    public static final String PASSWORD = "Shopper-2024";
    public static final String STORE_ID = "1001";
    public static final String ZIP = "94566";

    @Before
    public void hostParts() throws Exception {
        initFirebase(RuntimeEnvironment.getApplication());
        goOnline(RuntimeEnvironment.getApplication());
        // the user taps and types (touch mode, as after a device's first touch; Robolectric starts out of it)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // frames come as the device's clock moves (wait), so an endless animation (your order's refresh spinner) holds nothing up
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    /** The device's active network reaches the internet (the app checks it before its calls). */
    public static void goOnline(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Override
    String programPackage() {
        return "com.dornerel.mcommerce.";
    }

    @Override
    void customer() {
        // signIn adds the shopping customer
        System.out.println("FreshPass member with a change of plan pending: " + standin.PlansRoutes.CHANGING_MEMBER);
    }

    @Override
    void afterLaunch() throws Exception {
        signIn(server, (FragmentActivity) top());
        // a returning member: points, rewards to spend in the store's gallery, the store's promo codes
        RewardsRoutes.returningMember(server, AccountRoutes.of(server).user(EMAIL), STORE_ID);
    }

    /**
     * The host's part (a real build has FirebaseInitProvider and the google-services values):
     * placeholder options, and a messaging token in Firebase Instance ID's own cache (store
     * "com.google.android.gms.appid", key "|T|sender|*") so that no call reaches Google.
     */
    public static void initFirebase(Application app) throws Exception {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:000000000000:android:0000000000000000")
                .setApiKey("Aplaceholder-not-a-real-api-key-0000000")
                .setProjectId("placeholder-project")
                .setGcmSenderId("000000000000")
                .build());
        String appVersion = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        JSONObject cached = new JSONObject().put("token", "fcm-token-shopping").put("appVersion", appVersion)
                .put("timestamp", System.currentTimeMillis());
        app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|000000000000|*", cached.toString()).commit();
    }

    /**
     * Signs the stand-in server's customer in through the program's sign-in screen: their email on
     * OktaMfaSignUpFragment, then the code the stand-in sent (read as the phone would receive it) on
     * OktaMfaOTPValidationFragment. The customer is a returning one: the device kept the store they
     * chose for pickup (code 6), as the service-type screen saves it.
     */
    public static void signIn(StandInServer server, FragmentActivity activity) throws InterruptedException {
        AccountRoutes accounts = AccountRoutes.of(server);
        if (accounts.user(EMAIL) == null) {
            AccountRoutes.User u = accounts.addUser(EMAIL, PASSWORD, "Sam", "Shopper", "5551234567", null);
            u.zipCode = ZIP;
            u.storeId = STORE_ID;
        }
        new SelectServiceTypeRepository().updateUCADeliveryPrefs(new MutableLiveData<>(), STORE_ID, "safeway", ZIP,
                "100 Main St", 6);
        enter(screen(activity, "OktaMfaSignUpFragment"), R.id.mfa_email_or_phone, EMAIL, R.id.mfa_continue);
        enter(screen(activity, "OktaMfaOTPValidationFragment"), R.id.mfa_code, MfaRoutes.of(server).code(EMAIL), R.id.mfa_verify);
    }

    /**
     * A push to section (with its title and body, and further data as key, value pairs) reaches the program's messaging
     * service, and its notification is tapped: its intent is single-top, so the MainActivity on top is paused for it,
     * takes it and is resumed.
     */
    public static void tapPush(ActivityController<? extends FragmentActivity> main, String section, String title, String body,
                               String... data) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("pushSection", section).addData("title", title).addData("body", body);
        for (int i = 0; i + 1 < data.length; i += 2) {
            push.addData(data[i], data[i + 1]);
        }
        Robolectric.setupService(EcommFirebaseMessagingService.class).onMessageReceived(push.build());
        List<Notification> shown = shadowOf(main.get().getSystemService(NotificationManager.class)).getAllNotifications();
        main.pause().newIntent(shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent()).resume();
    }

    /** The fragment shown under this tag, once its view is up (30 s at most). */
    public static Fragment screen(FragmentActivity activity, String tag) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null && f.isResumed()) {
                return f;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new IllegalStateException("no " + tag + " on the screen");
    }

    /** Types text into the screen's field and taps its button. */
    public static void enter(Fragment screen, int field, String text, int button) {
        ((EditText) screen.requireView().findViewById(field)).setText(text);
        screen.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
