package com.dornerel.client.android.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dornerel.client.android.R;
import com.dornerel.client.android.util.UiUtils;

/**
 * Added the class to display tooltip/ help image on top of any view
 *
 */
public class ImageOverlay {

	private static final  String PREF_OVERLAY_CLICK = "pref_overlay_click";
	private String mViewCurrentCountKey;
	private String mViewMaxCountKey;
	/**
	 * Used when no max count has been stored for this overlay's key.
	 */
	private static final int DEFAULT_MAX_CLICK = 3;
	private String mIdentifier;

	public enum Position {
		TOP_LEFT,
		TOP_RIGHT,
		BOTTOM_RIGHT,
		BOTTOM_LEFT,
		CENTER
	}

	private Context mContext;

	// The view that triggers the overlay
	private View mTargetView;

	// Image Overlay
	private ImageView mOverlayView;

	private Position mOverlayPosition = Position.BOTTOM_RIGHT;

	// ImageResource to show on top of the tooltip
	private int mOverlayImageResource;

	// mContainer layout for the two views in the right order
	private FrameLayout mContainer;

	private SharedPreferences mSharedPreferences;

	public ImageOverlay(Context context, View targetView, int overlayImgResource) {
		mContext = context;
		mTargetView = targetView;
		mOverlayImageResource = overlayImgResource;

		// Container will be initialized when overlay is called to be shown
		// null check is added to see if it is already initialised
		mContainer = null;

		mSharedPreferences = mContext.getSharedPreferences(PREF_OVERLAY_CLICK, Context.MODE_PRIVATE);
	}

	public void show() {

		if (mContainer == null) {
			initOverlay();
		}

		// The container is built on the first call. After that, the overlay stays hidden once the
		// stored count reaches the max.
		if (hasClickMaxed())return;

		mOverlayView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		if (mOverlayView != null) {
			mOverlayView.setVisibility(View.GONE);
		}
	}

	private boolean hasClickMaxed() {
		int currentCount = mSharedPreferences.getInt(mViewCurrentCountKey, 0);
		int maxCount = mSharedPreferences.getInt(mViewMaxCountKey, DEFAULT_MAX_CLICK);

		// updateClicks stores maxCount when the limit is reached. A max lowered later below the
		// stored count also counts as reached.
		return currentCount >= maxCount;
	}

	/**
	 * The target must already have a parent. It is swapped for a FrameLayout at the same index
	 * with the target's layout params, and the overlay is stacked above it. This runs once.
	 */
	private void initOverlay() {
		// Get layout params of  targetView
		ViewGroup.LayoutParams params = mTargetView.getLayoutParams();
		// Get parent of the view used to overlay
		ViewGroup parent = (ViewGroup) mTargetView.getParent();
		// Get the position of the target
		int position = parent.indexOfChild(mTargetView);

		// Create a new container to wrap the target view and overlay
		mContainer = new FrameLayout(mContext);

		// Replace targetView with the new mContainer in the parent, then add targetView to mContainer
		parent.removeView(mTargetView);
		parent.addView(mContainer, position, params);
		mContainer.addView(mTargetView);

		// Initialise new ImageView to be overlayed
		mOverlayView = new ImageView(mContext);

		mOverlayView.setImageResource(mOverlayImageResource);
		mOverlayView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mOverlayView.setAdjustViewBounds(true);
		mContainer.addView(mOverlayView,getOverlayLayoutParams());

		parent.invalidate();
		hide();
		// The preference keys are fixed here. So setIdentifier must be called before the first
		// show, and setClickCount and updateClicks only after it.
		initIdentifier();
	}

	/**
	 * Add one count when overlay has been clicked
	 *
	 */
	public void updateClicks() {
		int currentCount = mSharedPreferences.getInt(mViewCurrentCountKey, 0);
		int maxCount = mSharedPreferences.getInt(mViewMaxCountKey, DEFAULT_MAX_CLICK);

		// With max 3, clicks move the count 0→1 and 1→2. The third click hides the overlay and
		// stores 3.
		if(currentCount < maxCount -1){
			mSharedPreferences.edit().putInt(mViewCurrentCountKey, ++currentCount).commit();
		}else{
			hide();
			mSharedPreferences.edit().putInt(mViewCurrentCountKey, maxCount).commit();
		}
	}

	/**
	 * Identifier acts as key for the particular tooltip, supplied identifier will overwrite
	 * target view's resource id
	 */
	public void setIdentifier(String identifier) {
		mIdentifier = identifier;
	}

	/**
	 * Check if identifier is supplied, if not- use targetview's resourceId
	 */
	private void initIdentifier() {
		if (!TextUtils.isEmpty(mIdentifier)) {
			mViewCurrentCountKey = "KEY_CURRENTCOUNT_" + mIdentifier;
			mViewMaxCountKey = "KEY_MAXCOUNT_" + mIdentifier;
		} else {
			// Targets without an id share the View.NO_ID keys, so their counts are shared too.
			mViewCurrentCountKey = "KEY_CURRENTCOUNT_" + mTargetView.getId();
			mViewMaxCountKey = "KEY_MAXCOUNT_" + mTargetView.getId();
		}
	}

	/**
	 * Set how many times user has to click before disappears, default is 3
	 */
	public void setClickCount(int clickcount) {

		// The value is persisted under this overlay's key and applies to every ImageOverlay using
		// the same identifier.
		mSharedPreferences.edit().putInt(mViewMaxCountKey, clickcount).commit();

	}

	/**
	 * set the position for the overlay, default is the bottom right corner
	 */
	public void setOverlayPosition(Position mOverlayPosition) {
		// Null is ignored. The position is read only when the container is built, so it must be
		// set before the first show.
		if(mOverlayPosition != null)
			this.mOverlayPosition = mOverlayPosition;
	}
	
	/**
	 * setup the width/ height/ position and margins of the overlay
	 */
	private FrameLayout.LayoutParams getOverlayLayoutParams() {
		FrameLayout.LayoutParams fLayoutParams;

		if (mContext.getResources().getBoolean(R.bool.is_tablet)) {
		
			// sets dynamic width & height
			fLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
		} else {
			// setup fixed width & height, as well as position and margin
			int selectWidth = UiUtils.dipsToPixels(mContext, 42);
			int selectheight = UiUtils.dipsToPixels(mContext, 42);

			fLayoutParams = new FrameLayout.LayoutParams(selectWidth, selectheight);
			// On phones the overlay is a fixed 42dp square. The negative margins push it past the
			// target's bottom and right edges.
			fLayoutParams.bottomMargin = UiUtils.dipsToPixels(mContext, -10);
			fLayoutParams.rightMargin = UiUtils.dipsToPixels(mContext, -3);
		}

		// align the overlay from the top, right, bottom, left, center of the view
		switch (mOverlayPosition) {
		case TOP_LEFT:
			fLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
			break;
		case TOP_RIGHT:
			fLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
			break;
		case BOTTOM_RIGHT:
			fLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			break;
		case BOTTOM_LEFT:
			fLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
			break;
		case CENTER:
			fLayoutParams.gravity = Gravity.CENTER;
			break;
		}

		return fLayoutParams;
	}

}
