package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A list that asks for a sync when the user pulls it down from its top (see PullToSync). Pulling
 * can be switched off, e.g. while the list is being edited.
 */
public class DragToSyncListView extends ListView {

    /**
     * Called when a pull down asks for a sync.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final PullToSync pull;

    public DragToSyncListView(Context context) {
        this(context, null);
    }

    public DragToSyncListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DragToSyncListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pull = new PullToSync(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        pull.onRefresh = onRefreshListener == null ? null : onRefreshListener::onRefresh;
    }

    /**
     * true stops pull down from asking for a sync; false allows it again.
     */
    public void disablePullDownToSync(boolean disable) {
        pull.disable(disable);
    }

    /**
     * true from a pull that asked for a sync until resetView() or updateTimeOnSyncComplete().
     */
    public boolean isRefreshing() {
        return pull.refreshing;
    }

    /**
     * Ends the sync a pull asked for, so the next pull can ask again.
     */
    public void resetView() {
        pull.reset();
    }

    /**
     * Called when the sync finished: the list has no time label of its own, so this ends the sync.
     */
    public void updateTimeOnSyncComplete() {
        pull.reset();
    }

    /**
     * Removes a footer that may not have been added (or is null); false when there was none.
     */
    public boolean removeMyFooterView(View footer) {
        return footer != null && getFooterViewsCount() > 0 && removeFooterView(footer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
