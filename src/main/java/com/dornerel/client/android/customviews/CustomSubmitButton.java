package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.dornerel.client.android.R;
import com.dornerel.client.android.util.Utils;

/**
 * Submit button whose background and text color show whether the input
 * is validated.
 * 
 * 
 */
public class CustomSubmitButton extends Button {

    /**
     * Kept from construction so setValidated can resolve colors.
     */
    final Context appContext;
    public CustomSubmitButton(Context context) {
        super(context);
        appContext = context;
    }

    public CustomSubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
    }

    public CustomSubmitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appContext = context;
    }

    /**
     * Sets the flavor-specific enabled look or the disabled look of the button.
     * 
     * @param isValidated
     *            is a boolean of true or false.
     */
    public void setValidated(boolean isValidated) {
        if (isValidated) {
            // The flavor checks run in order, so Shaws wins if both were true. Any other flavor
            // gets the default shape.
            if (Utils.isShawsFlavor()) {
                this.setBackgroundResource(R.drawable.signin_button_shape_shaws);
            } else if (Utils.isStarMarketFlavor()) {
                this.setBackgroundResource(R.drawable.signin_button_shape_starmarket);
            }
            else {
                this.setBackgroundResource(R.drawable.signin_button_shape);
            }

            this.setTextColor(ContextCompat.getColor(appContext, android.R.color.white));
        } else {
            // The disabled look is the same for every flavor.
            this.setBackgroundResource(R.drawable.signin_button_shape_disabled);
            this.setTextColor(ContextCompat.getColor(appContext, R.color.update_profile_submit_disabled));
        }
    }
}
