// Stands in for React Native's ReactNativeHost (the React Native runtime is not on the build's
// class path): holds the application a React screen runs in and is told when its context is up.
package com.facebook.react;

import android.app.Application;

public class ReactNativeHost {

    private final Application application;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** Called once a root view has started its React context. */
    protected void onReactContextCreated() {
    }
}
