package start;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dornerel.mcommerce.android.DeliveryAndroidApp;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/** Console for the shopping program, under its own Application (build/start.sh shopping). */
@Config(application = DeliveryAndroidApp.class)
public class ShoppingConsole extends Console {

    @Before
    public void hostParts() throws Exception {
        initFirebase(RuntimeEnvironment.getApplication());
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
}
