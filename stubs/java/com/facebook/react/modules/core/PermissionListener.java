// Stands in for React Native's PermissionListener (the React Native runtime is not on the build's
// class path): told the result of a runtime-permission request made through a
// PermissionAwareActivity.
package com.facebook.react.modules.core;

public interface PermissionListener {

    /**
     * The result of the request with requestCode. Returns true once the listener has handled it
     * (the caller then forgets the listener), false to keep listening.
     */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
