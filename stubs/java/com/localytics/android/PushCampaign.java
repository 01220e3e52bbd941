// Stands in for the Localytics SDK (not served by any registry): a push message handed to displayPushNotification.
package com.localytics.android;

import android.os.Bundle;

public class PushCampaign {

    private final String message;

    PushCampaign(Bundle data) {
        message = data.getString("message");
    }

    String getMessage() {
        return message;
    }
}
