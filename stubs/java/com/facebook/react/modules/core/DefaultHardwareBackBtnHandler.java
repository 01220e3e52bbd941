// Stands in for React Native's DefaultHardwareBackBtnHandler (the host-activity callback of the
// React Native runtime, not on the build's class path): the JS side calls it when it does not
// consume a back press, so the host activity runs its own back handling.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    /** Runs the activity's own back handling. */
    void invokeDefaultOnBackPressed();
}
