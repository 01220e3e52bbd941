package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * A list that asks for a sync when the user pulls it down from its top: a drag that starts with
 * the first row fully shown and ends more than PULL_DISTANCE_DP lower calls the refresh listener
 * when the finger is lifted. Pulling can be switched off, e.g. while the list is being edited.
 */
public class DragToSyncExpandableListView extends ExpandableListView {

    private static final int PULL_DISTANCE_DP = 80;

    /**
     * Called when a pull down asks for a sync.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private boolean pullDownToSyncDisabled = false;
    private boolean refreshing = false;
    private float pullStartY = -1;
    private final float pullDistance;

    public DragToSyncExpandableListView(Context context) {
        this(context, null);
    }

    public DragToSyncExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public DragToSyncExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * true stops pull down from asking for a sync; false allows it again.
     */
    public void disablePullDownToSync(boolean disable) {
        pullDownToSyncDisabled = disable;
        pullStartY = -1;
    }

    /**
     * true from a pull that asked for a sync until resetView() or updateTimeOnSyncComplete().
     */
    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends the sync a pull asked for, so the next pull can ask again.
     */
    public void resetView() {
        refreshing = false;
        pullStartY = -1;
    }

    /**
     * Called when the sync finished: the list has no time label of its own, so this ends the sync.
     */
    public void updateTimeOnSyncComplete() {
        resetView();
    }

    /**
     * Removes a footer that may not have been added (or is null); false when there was none.
     */
    public boolean removeMyFooterView(View footer) {
        return footer != null && getFooterViewsCount() > 0 && removeFooterView(footer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && isAtTop()) {
                    pullStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!pullDownToSyncDisabled && onRefreshListener != null && pullStartY >= 0
                        && ev.getY() - pullStartY > pullDistance && isAtTop()) {
                    refreshing = true;
                    onRefreshListener.onRefresh();
                }
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getFirstVisiblePosition() == 0 && first.getTop() >= getListPaddingTop();
    }
}
