// Stands in for the Localytics SDK (not served by any registry): the messaging listener an app extends to change pushes before they are shown.
package com.localytics.android;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

public class MessagingListenerV2Adapter {

    /** Returns the builder of the notification to show for the push; by default unchanged. */
    @NonNull
    public NotificationCompat.Builder localyticsWillShowPushNotification(
            @NonNull NotificationCompat.Builder builder, @NonNull PushCampaign campaign) {
        return builder;
    }
}
