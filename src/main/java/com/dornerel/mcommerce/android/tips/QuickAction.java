package com.dornerel.mcommerce.android.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A tooltip popup holding the views of its action items (e.g. the deals-toggle onboarding
 * dialog). One instance is shared through getInstance until reset(). Tapping an item's view
 * closes the popup unless the item is sticky; closing it in any way calls the dismiss listener.
 */
public class QuickAction implements PopupWindow.OnDismissListener {

    private static QuickAction myInstance;

    private final Context mContext;
    private final LinearLayout mTrack;
    private final PopupWindow mWindow;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnDismissListener mDismissListener;

    /**
     * Reports a tap on an item: its position in the popup and its action id.
     */
    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    /**
     * Called whenever the popup closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public QuickAction(Context context) {
        mContext = context;
        mTrack = new LinearLayout(context);
        mTrack.setOrientation(LinearLayout.VERTICAL);
        mWindow = new PopupWindow(mTrack, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
        mWindow.setTouchable(true);
        mWindow.setOnDismissListener(this);
    }

    /**
     * The shared popup. The context is used only when a new one is built.
     */
    public static synchronized QuickAction getInstance(Context context) {
        if (myInstance == null) {
            myInstance = new QuickAction(context);
        }
        return myInstance;
    }

    /**
     * The next getInstance call builds a new popup.
     */
    public static synchronized void reset() {
        myInstance = null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Adds [view] as the item's row at the end of the popup.
     */
    public void addActionItem(ActionItem action, View view) {
        actionItems.add(action);
        view.setOnClickListener(v -> {
            if (!action.isSticky()) {
                dismiss();
            }
        });
        mTrack.addView(view);
    }

    /**
     * Shows the popup with its bottom edge at the screen point (x, y), horizontally centred on x
     * and kept on screen; the text is read out for accessibility.
     */
    public void show(int x, int y, View anchor, String text) {
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
        mTrack.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mTrack.getMeasuredWidth();
        int height = mTrack.getMeasuredHeight();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int left = Math.max(0, Math.min(x - width / 2, screenWidth - width));
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left, Math.max(0, y - height));
        if (text != null) {
            mTrack.setContentDescription(text);
            anchor.announceForAccessibility(text);
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }
}
