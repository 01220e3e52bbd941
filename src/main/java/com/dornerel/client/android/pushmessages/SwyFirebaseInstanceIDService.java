package com.dornerel.client.android.pushmessages;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.localytics.android.Localytics;
import com.dornerel.client.android.util.LogAdapter;

/**
 * Service to handle firebase token refresh.
 */
public class SwyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Method to handle the once expired token.
     */
    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        LogAdapter.debug("SwyFCMInstanceIDService", "Refreshed token: " + token);
        // The refreshed token goes straight to Localytics, so its push registration always follows
        // the newest token.
        Localytics.setPushRegistrationId(token);
    }
}
