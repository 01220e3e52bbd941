/*
 * Follows one pull gesture from the touch events its list forwards. pullStartY is -1 when no pull
 * is under way; it takes the finger's y once the list is at its top, either on down or on the
 * first move that reaches the top. On up, a sync is asked for only when pulling is enabled, no
 * sync is running, a listener is set, and the finger is more than pullDistance below the start
 * with the list still at its top. refreshing then stays true until reset.
 */
package com.dornerel.client.android.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

/**
 * The pull-down-to-sync state of a drag-to-sync list: a drag that starts with the first row fully
 * shown and ends more than PULL_DISTANCE_DP lower asks for a sync when the finger is lifted.
 */
final class PullToSync {

    private static final int PULL_DISTANCE_DP = 80;

    private final AbsListView list;
    private final float pullDistance;
    Runnable onRefresh;
    private boolean disabled = false;
    boolean refreshing = false;
    private float pullStartY = -1;

    PullToSync(AbsListView list) {
        this.list = list;
        // For example, at density 3.0 the pull must exceed 240 px.
        pullDistance = PULL_DISTANCE_DP * list.getResources().getDisplayMetrics().density;
    }

    void disable(boolean disable) {
        disabled = disable;
        pullStartY = -1;
    }

    void reset() {
        refreshing = false;
        pullStartY = -1;
    }

    void onTouchEvent(MotionEvent ev) {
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
                if (!disabled && !refreshing && onRefresh != null && pullStartY >= 0
                        && ev.getY() - pullStartY > pullDistance && isAtTop()) {
                    refreshing = true;
                    onRefresh.run();
                }
                pullStartY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
            default:
                break;
        }
    }

    private boolean isAtTop() {
        // An empty list counts as being at its top, so pulling it can still ask for a sync.
        if (list.getChildCount() == 0) {
            return true;
        }
        View first = list.getChildAt(0);
        return list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getListPaddingTop();
    }
}
