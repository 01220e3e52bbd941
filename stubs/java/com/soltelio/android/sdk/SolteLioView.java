// Stands in for the bank-link (SolteLio) SDK's widget view (not served): an empty frame, it loads no bank widget.
package com.soltelio.android.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class SolteLioView extends FrameLayout {
    public SolteLioView(Context context) {
        super(context);
    }
}
