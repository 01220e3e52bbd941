// Stands in for React Native's ReactContext (the React Native runtime is not on the build's class
// path): the context of a started React screen. No JavaScript module runs here, so activity
// results have no listener to reach.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

public class ReactContext extends ContextWrapper {

    public ReactContext(Context base) {
        super(base);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
