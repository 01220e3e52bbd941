/*
 * Abstraction for starting an AsyncTask with typed parameters, so callers can swap the launching
 * strategy.
 */
package com.dornerel.client.android.scan2.common.executor;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {
    <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... params);
}
