/*
 * Extends an expandable list so that, when dragging is allowed, a touch on a child row's right
 * half starts a drag of a translucent bitmap copy floating in its own window above the list.
 * ACTION_DOWN records the start as an ExpandableListPositionInfo and creates the copy via
 * startDrag; ACTION_MOVE moves it via drag, steps the selection at the visible edges, and reports
 * each move to a new row in the same category through callOnDropIfNeeded. Any other action removes
 * the copy with stopDrag and reports the final drop. getPositionInfoFrom turns a flat list
 * position into a group-relative child index by walking the groups and their expanded state.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dornerel.client.android.adapter.MyListCursorExpandableAdapter;
import com.dornerel.client.android.util.LogAdapter;

/**
 * Expandable list view with drag and drop support. Dragging is currently
 * disabled: onTouchEvent resets allowDragging to false on every event.
 *
 */
public class DragNDropExpandableListView extends DragToSyncExpandableListView {
	private static final String TAG = "DragNDropExpandableListView";

	private ImageView dragView;
	/**
	 * Example: row top 100, touch y 130, raw y 330 gives 30 - 200 = -170, so y - offset = 300, the
	 * row top in screen coordinates.
	 */
	private int dragPointOffset; // Used to adjust drag view location
	/**
	 * Index among the visible children, not an adapter position.
	 */
	private int itemPosition;
	private boolean isDragging = false;
	private ExpandableDropListener dropListener;
	private DragListener dragListener;
	/**
	 * Replaced after each reported drop, so the next move is compared with where the row now is.
	 */
	private ExpandableListPositionInfo startPositionInfo;
	private int endPosition;
	private boolean allowDragging = false;

	public DragNDropExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		final int x = (int) ev.getX();
		final int y = (int) ev.getY();
		allowDragging = false;
		if (!allowDragging) {
			return super.onTouchEvent(ev);
		}

		final View currentItem = getChildAt(pointToPosition(x, y));
		// Starts only over a child row (internal id not -1) and past half the width, e.g. on a 400
		// px wide list x must exceed 200.
		if (getPositionInfoFrom(pointToPosition(x, y), true, false).getInternalId() != -1
				&& x > ((this.getWidth() * 2) / 4)) {
			if (action == MotionEvent.ACTION_DOWN)
				isDragging = true;
			if (LogAdapter.DEVELOPING)
				Log.d(TAG, "Dragging started");
		}

		if (!isDragging || !allowDragging) {
			return super.onTouchEvent(ev);
		}

		View item = getChildAt(itemPosition);

		switch (action) {
		case MotionEvent.ACTION_DOWN:

			int currentPosition = pointToPosition(x, y);

			if (currentPosition != INVALID_POSITION) {

				startPositionInfo = getPositionInfoFrom(currentPosition, true,
						false);
				// Converts the adapter position into a visible-child index for getChildAt.
				this.itemPosition = currentPosition - getFirstVisiblePosition();

				dragPointOffset = y - getChildAt(itemPosition).getTop();
				dragPointOffset -= ((int) ev.getRawY()) - y;

				startDrag(itemPosition, y);
				drag(0, y);// replace 0 with x if desired
			}
			break;
		case MotionEvent.ACTION_MOVE:
			drag(0, y);// replace 0 with x if desired
			int mCurrentPosition = pointToPosition(x, y);

			if (this.dragListener != null)
				this.dragListener.onDrag(x, y, this);

			if (mCurrentPosition >= 0) {

				// At the top edge the selection steps one row up, never below 0; the try also
				// absorbs a failure when no drag listener is set.
				if (mCurrentPosition == this.getFirstVisiblePosition()) {
					int position = (mCurrentPosition > 0 ? mCurrentPosition - 1
							: 0);
					try {
						setSelection(position);
						this.dragListener.onStopDrag(item);
					} catch (Exception e) {
					}
				}

				// At the bottom edge the selection is likewise set to the row above the current
				// one, or 0.
				if (mCurrentPosition == this.getLastVisiblePosition()
						&& mCurrentPosition < getCount()) {
					int position = mCurrentPosition > 0 ? mCurrentPosition - 1
							: 0;
					try {
						setSelection(position);
						this.dragListener.onStopDrag(item);
					} catch (Exception e) {
					}
				}
				// isFromTop is true when the finger is below the start row's flat position, which
				// decides how a header is corrected.
				ExpandableListPositionInfo currPosition = getPositionInfoFrom(
						mCurrentPosition,
						mCurrentPosition > startPositionInfo.getExternalId(),
						false);
				// if target item is already in position for drop, no need to
				// call onDrop
				if (!currPosition.isEqual(startPositionInfo)) {
					// Drops are reported during the move itself, once per new row, not only on
					// release.
					callOnDropIfNeeded(startPositionInfo, currPosition);
					dragListener.onStopDrag(item);
					itemPosition = mCurrentPosition;
				}
			}

			break;
		// Up, cancel and any other action end the drag.
		default:
			if (dragView != null)
				dragView.postInvalidate();
			isDragging = false;
			Log.d(TAG, "Dragging stopped");
			endPosition = pointToPosition(x, y);
			// The start's flat position is turned into a visible-child index for the stop
			// notification.
			stopDrag(startPositionInfo.getExternalId() - getFirstVisiblePosition());

			if (dropListener != null
					&& startPositionInfo.getExternalId() != INVALID_POSITION
					&& endPosition != INVALID_POSITION) {
				ExpandableListPositionInfo endPositionInfo = getPositionInfoFrom(
						endPosition,
						endPosition > startPositionInfo.getExternalId(), false);
				callOnDropIfNeeded(startPositionInfo, endPositionInfo);
			}
			break;
		}
		return true;
	}

	/**
	 * A group header of the start's own category as the end is ignored; otherwise header positions
	 * are corrected to a child index and onDrop fires only when both ends share a category.
	 */
	private void callOnDropIfNeeded(
			ExpandableListPositionInfo startPositionInfo,
			ExpandableListPositionInfo endPositionInfo) {
		// if end position is over a group, find the correct item in the
		// list, and give position inside the category as endPosition
		if (!(endPositionInfo.getInternalId() == -1 && endPositionInfo
				.getCategory().equals(startPositionInfo.getCategory()))) {
			endPositionInfo = getPositionInfoFrom(
					endPositionInfo.getExternalId(),
					endPositionInfo.getIsFromTop(), true);

			// do not proceed if moving between different categories
			if (!startPositionInfo.getCategory().equals(
					endPositionInfo.getCategory())) {
				return;
			}
			dropListener.onDrop(startPositionInfo, endPositionInfo);
			this.startPositionInfo = endPositionInfo;
		}
	}

	/**
	 * Example: group 0 expanded with 3 children, group 1 collapsed. Position 2 gives child 1 of
	 * group 0; position 5 passes both groups, lands on the group 2 header and keeps child -1. With
	 * correctEdges, a header becomes child 0 when dragged from the top, or the child count (one
	 * past the last) otherwise. Position 0 skips the loop and stays a header.
	 */
	private ExpandableListPositionInfo getPositionInfoFrom(int position,
			Boolean isDraggedFromTop, Boolean correctEdges) {

		ExpandableListPositionInfo positionInfo = new ExpandableListPositionInfo();
		positionInfo.setExternalId(position);
		positionInfo.setIsFromTop(isDraggedFromTop);
		final MyListCursorExpandableAdapter adapter = (MyListCursorExpandableAdapter) getExpandableListAdapter();
		int groupPosition = 0;
		int childPosition = -1;
		int groups = 0;
		while (groups < position) {

			groups++;

			if (!isGroupExpanded(groupPosition)) {
				groupPosition += 1;
				continue;
			} else if (adapter.getChildrenCount(groupPosition) + groups > position) {
				childPosition = position - groups;
				break;
			}
			groups += adapter.getChildrenCount(groupPosition);
			groupPosition += 1;
		}
		if (childPosition == -1 && correctEdges) {
			if (isDraggedFromTop) {
				childPosition = 0;
			} else {
				childPosition = adapter.getChildrenCount(groupPosition);
			}
		}
		positionInfo.setInternalId(childPosition);
		return positionInfo;
	}

	// move the drag view
	private void drag(int x, int y) {
		// x is passed as 0 by callers, so the copy keeps to the left edge and follows only
		// vertically.
		if (dragView != null) {
			WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) dragView
					.getLayoutParams();
			layoutParams.x = x;
			layoutParams.y = y - dragPointOffset;
			WindowManager mWindowManager = (WindowManager) getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			mWindowManager.updateViewLayout(dragView, layoutParams);

			if (dragListener != null) {
				dragListener.onDrag(x, y, this);
			}
		}
	}

	// enable the drag view for dragging
	private void startDrag(int itemIndex, int y) {
		// Any existing floating copy is removed first, so at most one is in the window.
		stopDrag(itemIndex);
		View item = getChildAt(itemIndex);
		if (item == null) {
			return;
		}
		item.setDrawingCacheEnabled(true);
		if (dragListener != null) {
			dragListener.onStartDrag(item);
		}
		// Create a copy of the drawing cache so that it does not get recycled
		// by the framework when the list tries to clean up memory
		Bitmap bitmap = Bitmap.createBitmap(item.getDrawingCache());

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = y - dragPointOffset;

		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// Not focusable or touchable, so touches keep reaching the list; in-screen layout makes y
		// a screen coordinate, matching dragPointOffset.
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.windowAnimations = 0;
		// The floating copy is drawn at half opacity.
		layoutParams.alpha = (float) 0.5;

		Context context = getContext();
		ImageView imageView = new ImageView(context);
		imageView.setImageBitmap(bitmap);

		WindowManager mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mWindowManager.addView(imageView, layoutParams);
		dragView = imageView;
	}
	// destroy drag view
	private void stopDrag(int itemIndex) {
		if (dragView != null) {
			if (dragListener != null) {
				dragListener.onStopDrag(getChildAt(itemIndex));
			}
			dragView.setVisibility(GONE);
			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);
			// Removed from the WindowManager and dragView nulled, so a repeated stopDrag does
			// nothing.
			wm.removeView(dragView);
			dragView.setImageDrawable(null);
			dragView = null;
		}
	}

	public void setDropListener(ExpandableDropListener dropListener) {
		this.dropListener = dropListener;
	}

	public ExpandableDropListener getDropListener() {
		return this.dropListener;
	}

	public void setDragListener(DragListener dragListener) {
		this.dragListener = dragListener;
	}

	public DragListener getDragListener() {
		return this.dragListener;
	}

	/**
	 * Accepts the adapter type that getPositionInfoFrom casts back to when counting children.
	 */
	public void setAdapter(MyListCursorExpandableAdapter adapter) {
		int position = getFirstVisiblePosition();
		View listItem = getChildAt(0);
		int top = 0;
		if (listItem != null) {
			top = listItem.getTop();
		}
		super.setAdapter(adapter);
	}
	
	public void setAllowDragging(boolean allowDragging) {
		// Stored for onTouchEvent to read.
		this.allowDragging = allowDragging;
	}
	
	public boolean isAllowDragging() {
		return this.allowDragging;
	}

}
