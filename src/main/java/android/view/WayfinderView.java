package android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The wrapper of the store front screen (fragment_storefront): the frame that holds the
 * store's in-store map and way-finding content below the weekly-ad title. The binding of that
 * layout names it in this package, so it lives here.
 */
public class WayfinderView extends FrameLayout {

    public WayfinderView(Context context) {
        super(context);
    }

    public WayfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WayfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
