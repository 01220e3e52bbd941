// Stands in for React Native's PermissionAwareActivity (the React Native runtime is not on the
// build's class path): an activity that asks for runtime permissions on behalf of a React screen
// and reports the result to the listener given with the request.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {

    /** Asks for permissions; listener is told the result for requestCode. */
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
