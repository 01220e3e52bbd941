/*
 * Contract for a list that enters and leaves multi-select mode and tracks the selected offer ids.
 */
package com.dornerel.client.android.customviews;

import java.util.List;

public interface MyListMultiMode {
	void enterMultiMode();
	void exitMultiMode();
	void toggleChecked(int position);
	boolean isSelected(int offerId);
	List<Integer> getSelectedOfferIds();

    void clearSelectedOfferIds();
}
