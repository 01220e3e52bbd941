/*
 * Builds one tab per page of a ViewPager and draws an indicator line under the tab being shown.
 * setViewPager must be called once the pager has its adapter: it registers a PageListener, reads
 * the current page and builds the tabs. As the pager scrolls, PageListener updates currentPosition
 * and currentPositionOffset, scrolls the strip and redraws, then forwards each event to the
 * listener given to setOnPageChangeListener. onDraw reads those two shared fields to place the
 * indicator between the current tab and the next.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for the pages of a view pager, one per page title. Tapping a tab shows its page,
 * and a line in the indicator color slides under the tab of the page being shown. The page change
 * listener given to the strip gets every event of the pager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int INDICATOR_HEIGHT_DP = 3;
    private static final int TAB_PADDING_DP = 16;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Converts the dp constants to pixels: at density 2.0 the indicator is 6 px tall and the tab
     * padding is 32 px.
     */
    private final float density;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to the scroll view's width, so the weighted tabs fill the
        // strip even when they are narrow.
        setFillViewport(true);
        // HorizontalScrollView skips onDraw by default, and without this call the indicator would
        // never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        density = context.getResources().getDisplayMetrics().density;
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.DKGRAY);
    }

    public void setIndicatorColor(int indicatorColor) {
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // PageListener reads this field at each event, so the listener can be set before or after
        // setViewPager.
        delegatePageListener = listener;
    }

    /**
     * Builds a tab for each page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.pager = pager;
        // The pager calls this listener on every change, which keeps currentPosition and the
        // scroll in step with it.
        pager.addOnPageChangeListener(new PageListener());
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        int padding = Math.round(TAB_PADDING_DP * density);
        for (int i = 0; i < count; i++) {
            // Each click listener needs its own fixed index, so the loop counter is copied into a
            // final local.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the container's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
        // The tab at currentPosition is marked selected, and the others are cleared.
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentPosition);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // The offset in pixels moves the scroll past the tab's left edge, so the strip follows the
        // finger during a swipe.
        int left = tabsContainer.getChildAt(position).getLeft() + offset;
        scrollTo(left, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout preview has no pager, and with no tabs there is no child to place the
        // indicator under.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The indicator's edges are blended with the next tab's edges by the scroll offset. For
        // example, offset 0.25, current tab 0 to 100 and next tab 100 to 200 give an indicator
        // from 25 to 125.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The indicator is a filled bar along the bottom edge of the strip.
        canvas.drawRect(left, height - INDICATOR_HEIGHT_DP * density, right, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // Skips the scroll when the tab for this position does not exist yet, for example
            // before the tabs are built.
            if (tabsContainer.getChildCount() > position) {
                // For example, at position 1, offset 0.5 and a tab 120 px wide, the strip scrolls
                // to tab 1's left edge plus 60.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            // Clearing the offset keeps the indicator under the selected tab until the next scroll
            // event.
            currentPositionOffset = 0f;
            updateSelection();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once the pager is at rest, the current tab's left edge is snapped to the strip's
                // scroll position, which drops any partial offset left from the swipe.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
