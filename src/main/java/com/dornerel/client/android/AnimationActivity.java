/*
 * Reads start and finish coordinates and an image choice from the launching intent, shows the
 * chosen bitmap in the offer image view, and plays an XML-loaded animation together with a
 * translation from start to finish as one set. When the set ends, onAnimationEnd hides the image
 * and finishes with RESULT_OK, returning the launching intent. If the bitmap is null or the
 * display setup throws, the activity finishes at once instead. Back presses are swallowed, so the
 * screen closes only through one of these paths.
 */
package com.dornerel.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.CouponsFileImageManager;

/**
* Animates the offer image from the start position to the finish position
* passed in the intent, then finishes with RESULT_OK.
*
*/
public class AnimationActivity extends Activity implements Animation.AnimationListener{

	public static final String FINISH_POSITION_X_KEY = "finish_position_x";
	public static final String FINISH_POSITION_Y_KEY = "finish_position_y";
	public static final String START_POSITION_X_KEY = "start_position_x";
	public static final String START_POSITION_Y_KEY = "start_position_y";
	public static final String OFFER_IMAGE_KEY = "offer_image";
	public static final String IMAGELINK = "IMAGELINK";
	public static final String ADDED_OFFER_ID = "offer_ID";
	public static final String OFFERTYPE = "OFFERTYPE";
	public static final String TABLE_NAME = "table_name";
	public static final String PREF_NAME = "IM_name";
	private Intent intent;
	private final String TAG = AnimationActivity.class.getSimpleName();
	private ImageView imageView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.animation_activity);
		intent = getIntent();
		// Missing coordinates default to 0; TranslateAnimation treats them as deltas from the
		// view's own layout position, so 0 means no offset on that axis.
		int start_x = intent.getIntExtra(START_POSITION_X_KEY, 0);
		int start_y = intent.getIntExtra(START_POSITION_Y_KEY, 0);
		int finish_x = intent.getIntExtra(FINISH_POSITION_X_KEY, 0);
		int finish_y = intent.getIntExtra(FINISH_POSITION_Y_KEY, 0);
		String picPath = intent.getStringExtra(OFFER_IMAGE_KEY);
		String imageLink = intent.getStringExtra(IMAGELINK);
		int offertype = intent.getIntExtra(OFFERTYPE, -1);
		Bitmap imagebitmap = null;
		if (offertype == OfferUtil.getOfferType(Offer.OfferType.YourClubSpecials)) {
			imagebitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.ycs_img)).getBitmap();
		} else {
			// Only a non-empty link under "/data/data" is read as a local file; any other link
			// leaves the bitmap null and falls through to the placeholder.
			if (!TextUtils.isEmpty(imageLink) && imageLink.startsWith("/data/data")) {
				try {
					// Any read or decode exception is swallowed here, and the null check below
					// then supplies the placeholder.
					byte[] imagedata = CouponsFileImageManager.getImageData(null,imageLink);
					imagebitmap = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
				} catch (Exception e) {
					
				}
			}
			
			//Check if the image loading was successful
			if(imagebitmap ==null) {
				Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.noimage)).getBitmap();
				// The placeholder is shown at half size, e.g. a 200x120 drawable becomes 100x60.
				imagebitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() *0.5), (int)(bitmap.getHeight() *0.5), true);
			}
		}

		try {
			if (imagebitmap != null) {
				imageView = (ImageView) findViewById(R.id.offer_image);
				imageView.setImageBitmap(imagebitmap);
				Animation scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_offer_animation);
				// Moves the image by the given deltas, from (start_x, start_y) to (finish_x,
				// finish_y), over 500 ms alongside the loaded animation.
				Animation rotate = new TranslateAnimation(start_x, finish_x, start_y, finish_y);
				rotate.setDuration(500);
				// true makes both child animations share the set's interpolator.
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(scale);
				set.addAnimation(rotate);
				// The listener is what later calls onAnimationEnd and closes the activity.
				set.setAnimationListener(this);
				imageView.setAnimation(set);
				set.start();
			} else {
				setResult(RESULT_OK, intent);
				finish();
			}
		} catch (Exception e) {
			// Unlike the other exits, this result carries no data intent.
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while this activity is shown.
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Hidden at the end so the view is not drawn again at its layout position once the
		// animation stops.
		imageView.setVisibility(View.GONE);
		// The result data is the same intent that started this activity, extras unchanged.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Do nothing.
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Do nothing.
	}
}
