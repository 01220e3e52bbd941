/*
 * Forwards a view click to its Listener with the sourceId fixed at construction, so one binding
 * can route several clickable views through one callback.
 */
package com.dornerel.mcommerce.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) { mListener = listener; mSourceId = sourceId; }
    @Override public void onClick(android.view.View view) { mListener._internalCallbackOnClick(mSourceId, view); }
    public interface Listener { void _internalCallbackOnClick(int sourceId, android.view.View view); }
}
