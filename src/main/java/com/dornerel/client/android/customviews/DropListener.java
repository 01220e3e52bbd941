package com.dornerel.client.android.customviews;

/**
 * Called by DragNDropListView when a dragged row is dropped.
 */
public interface DropListener {
	/**
	 * The row moved from one list position to another.
	 */
	void onDrop(int from, int to);
}
