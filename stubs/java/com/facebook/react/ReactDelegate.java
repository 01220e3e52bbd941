// Stands in for React Native's ReactDelegate (the React Native runtime is not on the build's
// class path): makes a screen's root view and starts its component in it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactDelegate {

    private final Activity activity;
    private final ReactNativeHost host;
    private final String mainComponentName;
    private final Bundle launchOptions;
    private ReactRootView rootView;

    public ReactDelegate(Activity activity, ReactNativeHost host, String mainComponentName, Bundle launchOptions) {
        this.activity = activity;
        this.host = host;
        this.mainComponentName = mainComponentName;
        this.launchOptions = launchOptions;
    }

    public void loadApp() {
        rootView = new ReactRootView(activity);
        rootView.startReactApplication(host, mainComponentName, launchOptions);
    }

    public ReactRootView getReactRootView() {
        return rootView;
    }
}
