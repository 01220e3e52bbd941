package com.dornerel.client.android.util;

import android.os.AsyncTask;

/**
 * An image load that is still running: the task that loads the image. Screens keep these in
 * Utils.imageAsyncTaskRunning so that, when they close, they can cancel the loads they started.
 */
public class ImageAsyncTaskContainer {

    private final AsyncTask<?, ?, ?> imageLoadingAsyncTask;

    public ImageAsyncTaskContainer(AsyncTask<?, ?, ?> imageLoadingAsyncTask) {
        this.imageLoadingAsyncTask = imageLoadingAsyncTask;
    }

    public AsyncTask<?, ?, ?> getImageLoadingAsyncTask() {
        return imageLoadingAsyncTask;
    }
}
