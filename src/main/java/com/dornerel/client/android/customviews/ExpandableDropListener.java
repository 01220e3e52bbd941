/*
 * Callback receiving the source and target positions of a drop.
 */
package com.dornerel.client.android.customviews;

public interface ExpandableDropListener {
	void onDrop(ExpandableListPositionInfo from, ExpandableListPositionInfo to);
}
