package com.dornerel.mcommerce.android.generated.callback;

/**
 * Forwards a focus change with a fixed sourceId, so one Listener can tell several sources apart.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener; final int mSourceId;
    public OnFocusChangeListener(Listener listener, int sourceId) { mListener = listener; mSourceId = sourceId; }
    @Override public void onFocusChange(android.view.View view, boolean hasFocus) { mListener._internalCallbackOnFocusChange(mSourceId, view, hasFocus); }
    public interface Listener { void _internalCallbackOnFocusChange(int sourceId, android.view.View view, boolean hasFocus); }
}
