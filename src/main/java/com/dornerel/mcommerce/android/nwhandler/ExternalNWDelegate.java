package com.dornerel.mcommerce.android.nwhandler;

/**
 * The error side every network callback shares: a handler reports a failed call through
 * {@link #onError}. Declared in Java so that Kotlin callbacks may take the error as nullable or
 * not, as the program's callbacks do both.
 */
public interface ExternalNWDelegate {
    void onError(NetworkError error);
}
