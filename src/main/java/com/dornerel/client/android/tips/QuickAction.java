package com.dornerel.client.android.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tooltip popup that points at a view with an arrow and lists action items. One instance is
 * shared through getInstance until reset(). Tapping an item reports it to the item listener and,
 * unless the item is sticky, closes the popup; closing it in any way calls the dismiss listener.
 * The views are built in code: an arrow above, the item track, an arrow below.
 */
public class QuickAction implements PopupWindow.OnDismissListener {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private static QuickAction myInstance;

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected PopupWindow mWindow;
    protected LinearLayout mRootView;
    protected LinearLayout mTrack;
    protected ImageView mArrowUp;
    protected ImageView mArrowDown;
    protected List<ActionItem> actionItems = new ArrayList<ActionItem>();
    protected OnActionItemClickListener mItemClickListener;
    protected OnDismissListener mDismissListener;
    protected boolean mDidAction;
    protected int mChildPos;
    protected int mInsertPos;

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
        this(context, VERTICAL);
    }

    public QuickAction(Context context, int orientation) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        mRootView = new LinearLayout(context);
        mRootView.setOrientation(LinearLayout.VERTICAL);

        mArrowUp = new ImageView(context);
        mArrowUp.setImageResource(android.R.drawable.arrow_up_float);
        mArrowDown = new ImageView(context);
        mArrowDown.setImageResource(android.R.drawable.arrow_down_float);

        mTrack = new LinearLayout(context);
        mTrack.setOrientation(orientation);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6333333"));
        background.setCornerRadius(dp(6));
        mTrack.setBackground(background);
        int padding = dp(10);
        mTrack.setPadding(padding, padding, padding, padding);

        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRootView.addView(mArrowUp, new LinearLayout.LayoutParams(wrap));
        mRootView.addView(mTrack, new LinearLayout.LayoutParams(wrap));
        mRootView.addView(mArrowDown, new LinearLayout.LayoutParams(wrap));

        mWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT,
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
            myInstance = new QuickAction(context.getApplicationContext());
        }
        return myInstance;
    }

    /**
     * The next getInstance call builds a new popup.
     */
    public static void reset() {
        myInstance = null;
    }

    public void setOrientation(int orientation) {
        mTrack.setOrientation(orientation);
    }

    public ImageView getArrowUp() {
        return mArrowUp;
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * Adds a row with the item's icon and title (either may be missing) at the end of the track.
     */
    public void addActionItem(ActionItem action) {
        actionItems.add(action);

        final int pos = mChildPos;
        final int actionId = action.getActionId();

        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);

        Drawable icon = action.getIcon();
        if (icon != null) {
            ImageView img = new ImageView(mContext);
            img.setImageDrawable(icon);
            img.setPadding(0, 0, dp(8), 0);
            container.addView(img);
        }
        if (action.getTitle() != null) {
            TextView text = new TextView(mContext);
            text.setText(action.getTitle());
            text.setTextColor(Color.WHITE);
            container.addView(text);
        }

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(QuickAction.this, pos, actionId);
                }
                if (!getActionItem(pos).isSticky()) {
                    mDidAction = true;
                    dismiss();
                }
            }
        });
        container.setFocusable(true);
        container.setClickable(true);

        mTrack.addView(container, mInsertPos);
        mChildPos++;
        mInsertPos++;
    }

    /**
     * Shows the popup under the anchor, or above it when there is no room below, with the arrow
     * at the anchor's centre. The text is read out for accessibility.
     */
    public void show(View anchor, String text) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showFor(anchor, location[0] + anchor.getWidth() / 2, location[1], location[1] + anchor.getHeight(),
                null, text);
    }

    /**
     * Like show(anchor, text), with the arrow drawn from the given drawable.
     */
    public void show(View anchor, String text, int arrowResId) {
        mArrowUp.setImageResource(arrowResId);
        mArrowDown.setImageResource(arrowResId);
        show(anchor, text);
    }

    /**
     * Shows the popup beside the anchor with the arrow at the popup's left edge (alignLeft) or its
     * right edge, so the popup extends right or left of the anchor.
     */
    public void show(View anchor, boolean alignLeft, int arrowResId) {
        mArrowUp.setImageResource(arrowResId);
        mArrowDown.setImageResource(arrowResId);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showFor(anchor, location[0] + anchor.getWidth() / 2, location[1], location[1] + anchor.getHeight(),
                alignLeft, null);
    }

    /**
     * Shows the popup above the screen point (x, y), the top left corner of the anchor, with the
     * arrow pointing down at the anchor's centre.
     */
    public void show(int x, int y, View anchor, String text) {
        prepare();
        mArrowUp.setVisibility(View.GONE);
        mArrowDown.setVisibility(View.VISIBLE);
        int[] size = measure();
        int arrowX = x + anchor.getWidth() / 2;
        int left = clampLeft(arrowX - size[0] / 2, size[0]);
        placeArrow(mArrowDown, arrowX - left);
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left, Math.max(0, y - size[1]));
        announce(anchor, text);
    }

    /**
     * Shows the popup with its arrow pointing up at the screen point (x, y).
     */
    public void show(int x, int y, View anchor) {
        prepare();
        mArrowUp.setVisibility(View.VISIBLE);
        mArrowDown.setVisibility(View.GONE);
        int[] size = measure();
        int left = clampLeft(x - size[0] / 2, size[0]);
        placeArrow(mArrowUp, x - left);
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left, y);
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    private void showFor(View anchor, int arrowX, int anchorTop, int anchorBottom, Boolean alignLeft, String text) {
        prepare();
        int[] size = measure();
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        boolean below = anchorBottom + size[1] <= screenHeight || anchorTop < size[1];
        ImageView arrow = below ? mArrowUp : mArrowDown;
        mArrowUp.setVisibility(below ? View.VISIBLE : View.GONE);
        mArrowDown.setVisibility(below ? View.GONE : View.VISIBLE);
        int left;
        if (alignLeft == null) {
            left = arrowX - size[0] / 2;
        } else if (alignLeft) {
            left = arrowX - dp(16);
        } else {
            left = arrowX - size[0] + dp(16);
        }
        left = clampLeft(left, size[0]);
        placeArrow(arrow, arrowX - left);
        int top = below ? anchorBottom : anchorTop - size[1];
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left, Math.max(0, top));
        announce(anchor, text);
    }

    private void prepare() {
        mDidAction = false;
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    private int[] measure() {
        mRootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new int[]{mRootView.getMeasuredWidth(), mRootView.getMeasuredHeight()};
    }

    private int clampLeft(int left, int width) {
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        if (left + width > screenWidth) {
            left = screenWidth - width;
        }
        return Math.max(0, left);
    }

    private void placeArrow(ImageView arrow, int centerX) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) arrow.getLayoutParams();
        params.leftMargin = Math.max(0, centerX - arrow.getMeasuredWidth() / 2);
        arrow.setLayoutParams(params);
    }

    private void announce(View anchor, String text) {
        if (text != null) {
            mRootView.setContentDescription(text);
            anchor.announceForAccessibility(text);
        }
    }

    private int dp(float value) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        return Math.round(value * metrics.density);
    }
}
