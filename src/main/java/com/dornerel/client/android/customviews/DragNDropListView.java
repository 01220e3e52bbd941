/*
 * List view that lets a row be dragged by touching the right quarter of the list, showing a
 * translucent snapshot of the row in a separate window that follows the finger vertically. The
 * touch handler and its helpers share state: a down event records the start positions and the
 * finger offset and adds the overlay, moves reposition it and scroll at the edges, and release
 * removes it. On release the start and end adapter positions go to the drop listener; the list
 * never reorders its own data.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dornerel.client.android.util.LogAdapter;

public class DragNDropListView extends ListView {

    public interface OnRefreshListener {
        public void onRefresh();
    }

    private static final String TAG = "DragNDropListView ";

    private boolean allowDragging;

    /**
     * Stays true for the rest of a gesture once set on a qualifying down event, and is cleared on
     * release or cancel.
     */
    private boolean isDragging;

    private int startPosition;

    /**
     * Child index relative to the first visible row; for example, first visible 10 and touched row
     * 12 give 2.
     */
    private int itemPosition;

    private int dragPointOffset;

    private ImageView dragView;

    private DragListener dragListener;

    private DropListener dropListener;

    /**
     * Kept for stopDragging; it defaults to 0 and stays at the last row started even after that
     * drag ends.
     */
    private int currentDraggingIndex;

    public DragNDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowDragging(boolean canDrag) {
        this.allowDragging = canDrag;
    }

    public boolean isAllowDragging() {
        return allowDragging;
    }

    private int endPosition;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        // Uses itemPosition from the last down event, so during a move it is the row that started
        // the drag, if still at that child index.
        View itemView = getChildAt(itemPosition);

        // Dragging starts only when the touch begins in the right quarter of the list
        if (allowDragging && action == MotionEvent.ACTION_DOWN && x > getWidth() * 3 / 4) {
            isDragging = true;
        }

        // Without a drag, ListView handles scrolling and clicks as usual.
        if (!isDragging) {
            return super.onTouchEvent(event);
        }

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            // A touch between or below rows gives INVALID_POSITION, and then no overlay is
            // created.
            startPosition = pointToPosition(x, y);
            if (startPosition != INVALID_POSITION) {
                itemPosition = startPosition - getFirstVisiblePosition();
                dragPointOffset = y - getChildAt(itemPosition).getTop();
                // Example: list top at screen y 200, touch at y 130 on a row with top 100 gives 30
                // - 200 = -170, so the overlay is placed at 130 + 170 = 300, the row's screen top,
                // and keeps that gap to the finger while moving.
                dragPointOffset -= ((int) event.getRawY()) - y;
                startDrag(itemPosition, y);
                drag(0, y);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            drag(0, y);

            int currentPosition = pointToPosition(x, y);

            // drag() above also reports onDrag, with x of 0, whenever an overlay exists, so a
            // listener can get two calls for one move.
            if (dragListener != null) {
                dragListener.onDrag(x, y, this);
            }

            if (currentPosition >= 0) {
                // Over the first visible row the list scrolls up one row, or stays at 0 for the
                // top row; errors from scrolling or the listener are ignored.
                if (currentPosition == getFirstVisiblePosition()) {

                    try {
                        smoothScrollToPosition(currentPosition > 0 ? currentPosition - 1 : 0);
                        if (dragListener != null) {
                            dragListener.onStopDrag(itemView);
                        }
                    } catch (Exception e) {
                    }

                }
                if (currentPosition == getLastVisiblePosition() && currentPosition < getCount()) {
                    try {
                        smoothScrollToPosition(currentPosition + 1);
                        if (dragListener != null) {
                            dragListener.onStopDrag(itemView);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            break;

        case MotionEvent.ACTION_CANCEL:
            isDragging = false;
            stopDragging();
            break;

        // Every action other than down, move and cancel, including release, ends the drag.
        default:

            if (dragView != null) {
                dragView.postInvalidate();
            }

            isDragging = false;
            endPosition = pointToPosition(x, y);
            // The index uses the current first visible position, which may have moved since the
            // drag began if the list scrolled.
            stopDrag(startPosition - getFirstVisiblePosition());

            // Both positions are adapter positions; the drop is skipped if either end lies outside
            // a row.
            if ((dropListener != null) && ((startPosition != INVALID_POSITION) && (endPosition != INVALID_POSITION))) {
                dropListener.onDrop(startPosition, endPosition);
            }
        }
        // All events in a drag are consumed so the ListView does not scroll or click meanwhile.
        return true;
    }

    private void drag(int x, int y) {
        if (dragView != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dragView.getLayoutParams();
            layoutParams.x = x;
            layoutParams.y = y - dragPointOffset;

            WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
            windowManager.updateViewLayout(dragView, layoutParams);

            if (dragListener != null) {
                dragListener.onDrag(x, y, this);
            }

        }
    }

    /**
     * If the row is missing, no overlay is made and the later drag calls do nothing, but events
     * are still consumed until release.
     */
    private void startDrag(int itemIndex, int y) {

        currentDraggingIndex = itemIndex;
        View item = getChildAt(itemIndex);

        if (item == null) {
            if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG,"itemIndex=  " + itemIndex+", item is null");
            return;
        }

        // The old cache is discarded first so the snapshot shows the row as it is now.
        item.destroyDrawingCache();
        item.setDrawingCacheEnabled(true);

        if (dragListener != null) {
            dragListener.onStartDrag(item);
        }

        final Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = y - dragPointOffset;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable or touchable, so touches keep reaching this list; the layout flags let the
        // overlay be placed anywhere on screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;
        layoutParams.alpha = 0.85f;

        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);

        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        // The overlay window stays until stopDrag removes it.
        windowManager.addView(imageView, layoutParams);
        dragView = imageView;

    }

    /**
     * Safe to call again: once dragView is null, it does nothing.
     */
    public void stopDrag(int itemIndex) {
        if (dragView != null) {
            if (dragListener != null) {
                dragListener.onStopDrag(getChildAt(itemIndex));
            }
            dragView.setVisibility(View.GONE);
            WindowManager manager = (WindowManager) getContext().getSystemService("window");
            manager.removeView(dragView);
            dragView.setImageDrawable(null);
            dragView = null;
        }
    }

    public void stopDragging() {
        if (currentDraggingIndex >= 0) {
            stopDrag(currentDraggingIndex);
        }
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public DropListener getDropListener() {
        return dropListener;
    }

    /**
     * Both listeners are optional, and every call checks for null.
     */
    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public DragListener getDragListener() {
        return dragListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }
}
