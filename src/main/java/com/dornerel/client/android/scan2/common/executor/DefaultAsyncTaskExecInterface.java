/*
 * Runs each task by calling its own execute method with the parameters passed through unchanged.
 */
package com.dornerel.client.android.scan2.common.executor;

import android.os.AsyncTask;

public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {
    @Override
    public <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... params) {
        asyncTask.execute(params);
    }
}
