// Stands in for the marketing-cloud push SDK's PushMessageManager (not served by any registry):
// the push switch, the device's push token and the pushes handed to it are kept in memory. A push
// belongs to the marketing cloud when its data names the marketing cloud as its source
// (SOURCE_KEY = SOURCE_MARKETING_CLOUD).
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PushMessageManager {

    static final String SOURCE_KEY = "source";
    static final String SOURCE_MARKETING_CLOUD = "marketingcloud";

    private boolean pushEnabled = true;
    private String pushToken;
    private final List<Map<String, String>> handledMessages =
            Collections.synchronizedList(new ArrayList<>());

    /** Whether message was sent by the marketing cloud. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        if (message == null) {
            return false;
        }
        Map<String, String> data = message.getData();
        return data != null && SOURCE_MARKETING_CLOUD.equals(data.get(SOURCE_KEY));
    }

    public synchronized boolean isPushEnabled() {
        return pushEnabled;
    }

    public synchronized void enablePush() {
        pushEnabled = true;
    }

    public synchronized void disablePush() {
        pushEnabled = false;
    }

    /** Registers the device's push token. */
    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    /**
     * Takes a marketing-cloud push. Returns false (not handled) when pushes are off or the message
     * is not the marketing cloud's.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isPushEnabled() || !isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message.getData());
        return true;
    }
}
