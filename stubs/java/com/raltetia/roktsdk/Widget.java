// Stands in for the partner-offer (Rokt) SDK's placement view (not served by any registry): an
// empty frame that the order confirmation layout holds where the partner's offers would show. The
// stand-in fetches and shows no offers.
package com.raltetia.roktsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Widget extends FrameLayout {

    public Widget(Context context) {
        super(context);
    }

    public Widget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Widget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
