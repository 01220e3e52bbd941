// Stands in for the AppDynamics agent's Instrumentation API (a performance-monitoring SDK not served by any registry): it keeps what the app reports in memory instead of sending it.
package com.appdynamics.eumagent.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Instrumentation {

    private static final Map<String, String> USER_DATA = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> BREADCRUMBS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Long> METRICS = Collections.synchronizedMap(new HashMap<>());

    private Instrumentation() {
    }

    /** Attaches key and value to the current session; a null value removes the key. */
    public static void setUserData(String key, String value) {
        if (value == null) {
            USER_DATA.remove(key);
        } else {
            USER_DATA.put(key, value);
        }
    }

    /** Records a breadcrumb; mode says where the agent would show it and is kept with it. */
    public static void leaveBreadcrumb(String breadcrumb, int mode) {
        BREADCRUMBS.add(mode + ":" + breadcrumb);
    }

    /** Records a caught error and logs it; severity is not kept. */
    public static void reportError(Throwable throwable, int severity) {
        ERRORS.add(throwable);
        android.util.Log.w("Instrumentation", "reported error", throwable);
    }

    /** Records the latest value of a metric. */
    public static void reportMetric(String name, long value) {
        METRICS.put(name, value);
    }
}
