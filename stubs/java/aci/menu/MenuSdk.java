// Stands in for the menu SDK's loader (the SDK's React Native bundle is not served): one React
// host per process; the SDK counts as loaded once a menu's React context has started.
package aci.menu;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public final class MenuSdk {

    static volatile boolean loaded;
    static volatile Runnable onLoaded;
    private static ReactNativeHost host;

    private MenuSdk() {
    }

    static synchronized ReactNativeHost getReactNativeHost(Application application) {
        if (host == null) {
            host = new ReactNativeHost(application) {
                @Override
                protected void onReactContextCreated() {
                    loaded = true;
                    Runnable r = onLoaded;
                    if (r != null) {
                        r.run();
                    }
                }
            };
        }
        return host;
    }
}
