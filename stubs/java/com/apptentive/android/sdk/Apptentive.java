// Stands in for the Apptentive SDK's Apptentive entry point (an in-app review and survey SDK not served by any registry): it keeps registration, person data and engaged events in memory and never shows an interaction.
package com.apptentive.android.sdk;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Apptentive {

    private static String apptentiveKey;
    private static final Map<String, String> PERSON_DATA = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> ENGAGED_EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Apptentive() {
    }

    /** Registers the app with its key and signature; later calls replace the key. */
    public static void register(Application application, String key, String signature) {
        apptentiveKey = key;
    }

    /** Stores a custom person attribute; a null value removes it. */
    public static void addCustomPersonData(String name, String value) {
        if (value == null) {
            PERSON_DATA.remove(name);
        } else {
            PERSON_DATA.put(name, value);
        }
    }

    /**
     * Records event. No interaction (survey, prompt) is ever tied to an event here, so the answer
     * is always false.
     */
    public static boolean engage(Context context, String event) {
        ENGAGED_EVENTS.add(event);
        return false;
    }
}
