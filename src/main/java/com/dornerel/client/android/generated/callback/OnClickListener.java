/*
 * Adapts View clicks to a shared Listener and adds the sourceId given at construction, so one
 * listener can serve many views.
 */
package com.dornerel.client.android.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is passed on unchanged, together with the source id.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);


    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
