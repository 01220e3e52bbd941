package com.dornerel.mcommerce.android.generated.callback;

/**
 * Forwards an editor action with a fixed sourceId, so one Listener can tell several sources apart;
 * the Listener's answer says whether the action was handled.
 */
public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final Listener mListener; final int mSourceId;
    public OnEditorActionListener(Listener listener, int sourceId) { mListener = listener; mSourceId = sourceId; }
    @Override public boolean onEditorAction(android.widget.TextView view, int actionId, android.view.KeyEvent event) { return mListener._internalCallbackOnEditorAction(mSourceId, view, actionId, event); }
    public interface Listener { boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView view, int actionId, android.view.KeyEvent event); }
}
