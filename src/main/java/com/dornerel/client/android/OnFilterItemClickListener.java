/*
 * Callback for a filter item click, receiving a single int argument.
 */
package com.dornerel.client.android;

public interface OnFilterItemClickListener {
	void onFilterItemClick(int i);
}
