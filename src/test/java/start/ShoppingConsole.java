package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.authenticator.signin.ui.MfaAuthCallbacks;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.authenticator.token.model.UserCredentials;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.authenticator.util.OktaMfaBaseFragment;
import com.dornerel.core.component.configuration.ModuleConfig;
import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.dornerel.mcommerce.android.preferences.OktaPreferences;
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.HashMap;

import standin.AccountRoutes;
import standin.StandInServer;

/**
 * Console for the shopping program, under its own Application (build/start.sh shopping). Once
 * MainActivity shows its sign-in screen, the stand-in's customer signs in (see {@link #signIn}).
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
    }

    /** The device's active network reaches the internet (the app checks it before its calls). */
    public static void goOnline(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Override
    void afterLaunch() throws Exception {
        signIn(server, (FragmentActivity) top());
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
     * What the authenticator's sign-in screen does when a customer signs in (its own screens are
     * issue 6's): the stand-in server's customer signs in through the authenticator's
     * TokenRepository (which keeps the tokens), and the token goes to the callback MainActivity gave
     * the screen in its module config. The customer is a returning one: the device kept the store
     * they chose for pickup (code 6), as the service-type screen saves it.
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
        TokenRepository tokens = new TokenRepository(activity);
        tokens.setClientMap(new OktaPreferences(activity).getClientMap());
        tokens.signIn(new UserCredentials(EMAIL, PASSWORD));
        for (int i = 0; i < 100 && tokens.getLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        DataWrapper<OktaAccessToken> signedIn = tokens.getLiveData().getValue();
        if (signedIn == null || signedIn.getData() == null) {
            throw new IllegalStateException("the stand-in customer could not sign in");
        }
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("OktaMfaSignUpFragment");
        if (screen == null) {
            throw new IllegalStateException("no sign-in screen to sign in from");
        }
        ModuleConfig<?, ?, ?> config = screen.requireArguments().getParcelable(OktaMfaBaseFragment.ARG_MODULE_CONFIG);
        ((MfaAuthCallbacks) config.getCallbackListener()).onAuthResult(signedIn.getData(), new HashMap<>(), false, false,
                true, false, new HashMap<>(), false, false);
    }
}
