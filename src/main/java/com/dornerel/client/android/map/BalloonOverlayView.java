package com.dornerel.client.android.map;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.OverlayItem;
import com.dornerel.client.android.R;

/**
 * Balloon for a Google Maps marker. It holds one LinearLayout, which setupView fills and setData
 * shows again.
 */
public class BalloonOverlayView<Item extends OverlayItem> extends FrameLayout {

	private LinearLayout				layout;
	private TextView			title;
	private TextView			snippet;

	/**
	 * Create a new BalloonOverlayView.
	 * 
	 * @param context
	 *            - The activity context.
	 * @param balloonBottomOffset
	 *            - The bottom padding (in pixels) to be applied when rendering
	 *            this view.
	 */
	public BalloonOverlayView(Context context, int balloonBottomOffset) {
		super(context);

		// Left and right padding is a fixed 10 px. The bottom padding comes from the caller.
		setPadding(10, 0, 10, balloonBottomOffset);

		layout = new LinearLayout(context);
		layout.setVisibility(VISIBLE);

		// This runs inside the constructor, before a subclass's field initializers. Fields set by
		// an override must therefore have no initializer, or it would overwrite them.
		setupView(context, layout);

		FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.NO_GRAVITY;

		addView(layout, params);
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
	protected void setupView(Context context, final ViewGroup parent) {
		// Setup the balloon view with values from the overlay item.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a non-null root attaches the layout to it and returns the root, so the
		// lookups below search the whole layout.
		View v = inflater.inflate(R.layout.balloon_overlay, parent);

		title = (TextView) v.findViewById(R.id.balloon_item_title);
		snippet = (TextView) v.findViewById(R.id.balloon_item_snippet);

		ImageView close = (ImageView) v.findViewById(R.id.balloon_close);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// This hides only the inner layout, not this FrameLayout. The next setData makes
				// it visible again.
				parent.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Sets the view data from a given overlay item.
	 * 
	 * @param item
	 *            - The overlay item containing the relevant view data (title
	 *            and snippet).
	 */
	public void setData(Item item) {
		// The layout is shown again here in case the close button hid it.
		layout.setVisibility(VISIBLE);

		setBalloonData(item, layout);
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
	protected void setBalloonData(Item item, ViewGroup parent) {
		// Map items to the view fields.
		if (item.getTitle() != null) {
			title.setVisibility(View.VISIBLE);
			title.setText(item.getTitle());
		} else {
			// A missing title is cleared and made INVISIBLE rather than GONE, so it still takes up
			// its space.
			title.setText("");
			title.setVisibility(View.INVISIBLE);
		}
		if (item.getSnippet() != null) {
			snippet.setVisibility(View.VISIBLE);
			snippet.setText(item.getSnippet());
		} else {
			snippet.setText("");
			snippet.setVisibility(View.INVISIBLE);
		}
	}
}
