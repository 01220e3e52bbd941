// Stands in for React Native's ReactRootView (the React Native runtime and its JavaScript engine
// are not on the build's class path): a plain view that renders nothing; starting a component
// creates its React context and tells the host.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

public class ReactRootView extends FrameLayout {

    private ReactContext reactContext;
    private String moduleName;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactNativeHost host, String moduleName, Bundle launchOptions) {
        this.moduleName = moduleName;
        reactContext = new ReactContext(getContext());
        host.onReactContextCreated();
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }
}
