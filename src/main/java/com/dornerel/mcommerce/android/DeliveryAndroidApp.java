package com.dornerel.mcommerce.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.dornerel.authenticator.util.UserSession;
import com.example.andpreference.categorypreference.database.PreferenceDatabase;
import com.gg.uma.feature.firework.FireworkWrapper;
import com.dornerel.mcommerce.android.ui.MainActivity;
import com.dornerel.mcommerce.android.util.LogAdapter;
import com.dornerel.mcommerce.android.util.ServerEnv;
import com.dornerel.mcommerce.android.util.Settings;
import com.obdaria.listservices.database.MyListDatabase;
import com.velsalin.fireworklibrary.FwSDK;
import com.velsalin.fireworklibrary.utils.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * The shopping program's Application. It gives Settings the application context, opens the
 * device's list and preference databases, starts the authenticator's session and the video SDK, and follows its activities so that the program knows whether it is in
 * the background (isAppInBackground). A push that arrives while the program is in the foreground
 * is held and shown as a notification once the program goes to the background.
 */
public class DeliveryAndroidApp extends Application {
    private static final String TAG = "DeliveryAndroidApp";

    private static final String PUSH_CHANNEL_ID = "push_notifications";
    private static final String PUSH_CHANNEL_NAME = "Notifications";

    /** The running Application, set in onCreate. */
    private static DeliveryAndroidApp instance;

    /** Activities between onStart and onStop; 0 means no screen of the program is visible. */
    private int startedActivities;

    /** The push held by pushNotificationWhenAppIsInBackground, or null. */
    private Map<String, String> pendingPush;

    /**
     * Points the program's services at host (scheme, host and port, e.g. the stand-in server's
     * URL). The start command or test calls it; a null or empty host keeps the environment in use.
     */
    public static void setServerHost(String host) {
        if (host != null && !host.isEmpty()) {
            Settings.Companion.setServerEnv(new ServerEnv(host));
            Util.INSTANCE.setHost(host);
        }
    }

    /** True while none of the program's activities is started (visible). */
    public static boolean isAppInBackground() {
        DeliveryAndroidApp app = instance;
        if (app == null) {
            return true;
        }
        synchronized (app) {
            return app.startedActivities == 0;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LogAdapter.verbose(TAG, "Launch...");
        Settings.GetSingltone().setAppContext(this);
        // the device's list and preference databases, as the client's settings open them
        PreferenceDatabase.Companion.setupDatabase(this);
        MyListDatabase.Companion.setupDatabase(this);
        UserSession.init(this);
        FwSDK.INSTANCE.initialize(this, getString(R.string.fw_client_id), FireworkWrapper::onInitialized);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (DeliveryAndroidApp.this) {
                    startedActivities++;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                boolean wentToBackground;
                synchronized (DeliveryAndroidApp.this) {
                    if (startedActivities > 0) {
                        startedActivities--;
                    }
                    wentToBackground = startedActivities == 0;
                }
                if (wentToBackground) {
                    showPendingPush();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Holds the push data and shows it as a notification the next time the program goes to the
     * background. A later push replaces one still held.
     */
    public void pushNotificationWhenAppIsInBackground(Map<String, String> data) {
        if (data == null) {
            return;
        }
        synchronized (this) {
            pendingPush = new HashMap<>(data);
        }
        LogAdapter.verbose(TAG, "Push held until the app is in the background");
    }

    private void showPendingPush() {
        Map<String, String> data;
        synchronized (this) {
            data = pendingPush;
            pendingPush = null;
        }
        if (data != null) {
            showNotification(data);
        }
    }

    /**
     * Posts the push as a notification; tapping it opens MainActivity with the push's data as
     * extras, which MainActivity reads as a push intent.
     */
    public void showNotification(Map<String, String> data) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        int notificationId = data.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String title = data.get("title");
        if (title == null || title.isEmpty()) {
            title = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        String body = data.get("body");
        int icon = getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (body != null && !body.isEmpty()) {
            builder.setContentText(body).setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        manager.notify(notificationId, builder.build());
    }
}
