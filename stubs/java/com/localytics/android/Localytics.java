// Stands in for the Localytics SDK (analytics, push and in-app inbox; not served by any registry): it keeps events, profile data and the inbox in memory, shows the pushes handed to it as local notifications (a tap opens the app's launcher with the push's data), keeps each of its pushes in the inbox of the customer set then, and sends nothing anywhere.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {

    private static final String TAG = "Localytics";
    /** Key of the SDK's own data in a push message. */
    private static final String PUSH_KEY = "ll";
    private static final String CHANNEL_ID = "localytics_default";
    private static final int MAX_EVENTS = 500;

    /** Where a profile attribute is kept: for this app only, or for every app of the organisation. */
    public enum ProfileScope {
        APPLICATION,
        ORGANIZATION
    }

    private static Context appContext;
    private static boolean loggingEnabled;
    private static boolean pushRegistered;
    private static boolean notificationsDisabled;
    private static boolean locationMonitoringEnabled;
    private static String pushRegistrationId;
    private static String customerId;
    private static MessagingListenerV2Adapter messagingListener;
    private static int nextNotificationId = 1;

    private static final List<String> EVENTS = new ArrayList<>();
    private static final Map<ProfileScope, Map<String, String>> PROFILE = new EnumMap<>(ProfileScope.class);
    private static final Map<Integer, String> CUSTOM_DIMENSIONS = new HashMap<>();
    /** The inbox of each customer id ("" before one is set): the SDK's pushes received while it was set. */
    private static final Map<String, List<InboxCampaign>> INBOX = new HashMap<>();

    private Localytics() {
    }

    // Setup

    public static synchronized void autoIntegrate(Application application) {
        appContext = application.getApplicationContext();
        record("session start");
    }

    public static synchronized void registerPush() {
        pushRegistered = true;
    }

    public static synchronized void setPushRegistrationId(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public static synchronized void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static synchronized void setNotificationsDisabled(boolean disabled) {
        notificationsDisabled = disabled;
    }

    public static synchronized void setLocationMonitoringEnabled(boolean enabled) {
        locationMonitoringEnabled = enabled;
    }

    public static synchronized void setMessagingListener(MessagingListenerV2Adapter listener) {
        messagingListener = listener;
    }

    // Events and profile

    public static void tagEvent(String eventName) {
        tagEvent(eventName, null);
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        record("event " + eventName + (attributes == null ? "" : " " + attributes));
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static void setProfileAttribute(String attribute, String value) {
        setProfileAttribute(attribute, value, ProfileScope.APPLICATION);
    }

    public static synchronized void setProfileAttribute(String attribute, String value, ProfileScope scope) {
        Map<String, String> attributes = PROFILE.get(scope);
        if (attributes == null) {
            attributes = new HashMap<>();
            PROFILE.put(scope, attributes);
        }
        attributes.put(attribute, value);
    }

    public static synchronized void setCustomDimension(int index, String value) {
        CUSTOM_DIMENSIONS.put(index, value);
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        if (customer != null) {
            setCustomerId(customer.getCustomerId());
        }
        record("customer logged in " + methodName + (attributes == null ? "" : " " + attributes));
    }

    public static void tagCustomerRegistered(Customer customer, String methodName, Map<String, String> attributes) {
        if (customer != null) {
            setCustomerId(customer.getCustomerId());
        }
        record("customer registered " + methodName + (attributes == null ? "" : " " + attributes));
    }

    public static void tagCustomerLoggedOut(Map<String, String> attributes) {
        setCustomerId(null);
        record("customer logged out" + (attributes == null ? "" : " " + attributes));
    }

    // Push

    /**
     * True when the message is one of this SDK's (it carries the "ll" data); the app then hands it
     * on to displayPushNotification. Other messages are left to the app. Each of the SDK's messages
     * is also kept in the current customer's inbox, with a detail view when it has a message text.
     */
    public static boolean handleFirebaseMessage(Map<String, String> data) {
        boolean ours = data != null && data.containsKey(PUSH_KEY);
        if (ours) {
            record("push received " + data.get("pushId"));
            String message = data.get("message");
            synchronized (Localytics.class) {
                inbox().add(0, new InboxCampaign(data.get("title"), message, System.currentTimeMillis(),
                        message != null && !message.isEmpty()));
            }
        }
        return ours;
    }

    /**
     * Shows the push as a notification with the bundle's "title" and "message", after the messaging
     * listener has had its say. Nothing is shown while notifications are disabled or before
     * autoIntegrate.
     */
    public static void displayPushNotification(Bundle data) {
        Context context;
        MessagingListenerV2Adapter listener;
        int id;
        synchronized (Localytics.class) {
            context = appContext;
            listener = messagingListener;
            id = nextNotificationId++;
        }
        if (context == null || notificationsDisabled || data == null) {
            return;
        }
        PushCampaign campaign = new PushCampaign(data);
        ApplicationInfo info = context.getApplicationInfo();
        String title = data.getString("title");
        if (title == null) {
            title = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.icon)
                .setContentTitle(title)
                .setContentText(campaign.getMessage())
                .setAutoCancel(true);
        // a tap opens the app's launcher activity with the push's data as its extras
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, open.putExtras(data),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (listener != null) {
            builder = listener.localyticsWillShowPushNotification(builder, campaign);
        }
        if (builder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
            record("push shown " + campaign.getMessage());
        } catch (SecurityException e) {
            // notifications not permitted
            record("push not shown " + e.getMessage());
        }
    }

    /** Notes a push opened from a notification (an intent carrying the push data). */
    public static void onNewIntent(Activity activity, Intent intent) {
        if (intent != null && intent.hasExtra(PUSH_KEY)) {
            record("push opened " + intent.getStringExtra("pushId"));
        }
    }

    // Inbox

    /** Calls the listener on the main thread with the inbox as it stands. */
    public static void refreshInboxCampaigns(final InboxRefreshListener listener) {
        final List<InboxCampaign> campaigns = getInboxCampaigns();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.localyticsRefreshedInboxCampaigns(campaigns);
                }
            }
        });
    }

    public static synchronized List<InboxCampaign> getInboxCampaigns() {
        return new ArrayList<>(inbox());
    }

    public static synchronized int getInboxCampaignsUnreadCount() {
        int unread = 0;
        for (InboxCampaign campaign : inbox()) {
            if (!campaign.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    /** Marks the campaign read and notes the tap (a campaign without a detail view is only noted). */
    public static void inboxListItemTapped(InboxCampaign campaign) {
        if (campaign != null) {
            campaign.setRead(true);
            record("inbox tapped " + campaign.getTitle());
        }
    }

    /** The current customer's inbox, newest first (called holding the class lock). */
    private static List<InboxCampaign> inbox() {
        String key = customerId == null ? "" : customerId;
        List<InboxCampaign> campaigns = INBOX.get(key);
        if (campaigns == null) {
            campaigns = new ArrayList<>();
            INBOX.put(key, campaigns);
        }
        return campaigns;
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) {
                EVENTS.remove(0);
            }
            EVENTS.add(event);
        }
        if (loggingEnabled) {
            Log.d(TAG, event);
        }
    }
}
