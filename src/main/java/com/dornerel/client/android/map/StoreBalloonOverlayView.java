package com.dornerel.client.android.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.maps.OverlayItem;
import com.dornerel.client.android.R;

/**
 * The base class is bound to StoreOverlayItem whatever Item is.
 */
public class StoreBalloonOverlayView<Item extends OverlayItem> extends BalloonOverlayView<StoreOverlayItem> {

	private TextView					storeTitle;
	private TextView					storeAddress;
	private ImageButton					storeDetailsButton;

	/**
	 * Create a new BalloonOverlayView.
	 * 
	 * @param context
	 *            - The activity context.
	 * @param balloonBottomOffset
	 *            - The bottom padding (in pixels) to be applied when rendering
	 *            this view.
	 */
	public StoreBalloonOverlayView(Context context, int balloonBottomOffset) {
		super(context, balloonBottomOffset);
	}

	/**
	 * Inflate and configure the view displayed when a marker's infobox is
	 * tapped. This base implementation populates the layout with the data in
	 * the OverlayItem. This can be replaced with any protected custom view.
	 * 
	 * @param context
	 *            - The activity context. balloonView - The layout used to
	 *            display the overlay info.
	 */
	@Override
	protected void setupView(Context context, final ViewGroup parent) {
		// Setup the balloon view with values from the overlay item.
		LayoutInflater inflater = LayoutInflater.from(context);
		// This replaces the base layout entirely. The base title and snippet stay null, and no
		// close listener is attached.
		View v = inflater.inflate(R.layout.store_balloon_view, parent);

		// The base constructor calls this before this class's constructor body. These fields have
		// no initializers, so the values set here remain.
		storeTitle = (TextView) v.findViewById(R.id.store_title);
		storeAddress = (TextView) v.findViewById(R.id.store_address);
		storeDetailsButton = (ImageButton) v.findViewById(R.id.store_details_button);
	}

	/**
	 * Sets the view data from a given overlay item.
	 * 
	 * @param item
	 *            - The overlay item containing the relevant view data (title
	 *            and snippet).
	 * @param parent
	 *            - The parent view (the layout of this BalloonOverlayView)
	 */
	@Override
	protected void setBalloonData(StoreOverlayItem item, ViewGroup parent) {
		// Map items to the view fields.
		storeTitle.setText(item.getStore().getName());
		// getStore() must be non-null.
		storeAddress.setText(item.getStore().getAddress());
		// The item itself handles the details click. The listener is set again on each setData, so
		// it always belongs to the item last shown.
		storeDetailsButton.setOnClickListener(item);
	}
}
