package com.dornerel.client.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dornerel.client.android.R;

/**
 * The action bar search box of the offer screens: the support search view with a barcode scan
 * button (id ib_scan) added at the end of the edit frame. The screens look the button up by id and
 * give it its icon and click handler.
 */
public class SearchView extends androidx.appcompat.widget.SearchView {

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.searchViewStyle);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addScanButton(context);
    }

    private void addScanButton(Context context) {
        ImageButton scanButton = new ImageButton(context);
        scanButton.setId(R.id.ib_scan);
        scanButton.setBackground(null);
        scanButton.setContentDescription(context.getString(R.string.nav_scan));
        ViewGroup editFrame = findViewById(androidx.appcompat.R.id.search_edit_frame);
        ViewGroup target = editFrame != null ? editFrame : this;
        target.addView(scanButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
