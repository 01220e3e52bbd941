// Stands in for the Adobe Experience Platform SDK's Identity extension (not on Maven Central): the visitor id it
// hands out is made once per process here, as no Experience Cloud service is reached.
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class Identity {

    private static String experienceCloudId;

    private Identity() {
    }

    /** Hands the visitor's Experience Cloud id to the callback. */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        synchronized (Identity.class) {
            if (experienceCloudId == null) experienceCloudId = UUID.randomUUID().toString().replace("-", "");
        }
        callback.call(experienceCloudId);
    }
}
