// Stands in for the Localytics SDK (not served by any registry): one row of the in-app inbox (unread dot, title, summary and received time), built in code.
package com.localytics.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a row in code: a 10dp unread dot, then a column of title over summary that takes the
 * spare width, then the received time; populateViews fills these from a campaign.
 */
public class InboxListItem extends LinearLayout {

    /** The round dot shown while a campaign is unread. */
    public static class UnreadIndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public UnreadIndicatorView(Context context) {
            super(context);
            paint.setColor(Color.BLUE);
        }

        public void setColor(int color) {
            paint.setColor(color);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    private UnreadIndicatorView unreadIndicatorView;
    private TextView titleTextView;
    private TextView summaryTextView;
    private TextView timeTextView;

    public InboxListItem(Context context) {
        super(context);
        init(context);
    }

    public InboxListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        unreadIndicatorView = new UnreadIndicatorView(context);
        LayoutParams dot = new LayoutParams(dp(10), dp(10));
        dot.setMarginEnd(dp(8));
        addView(unreadIndicatorView, dot);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleTextView = new TextView(context);
        summaryTextView = new TextView(context);
        texts.addView(titleTextView);
        texts.addView(summaryTextView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        timeTextView = new TextView(context);
        addView(timeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getSummaryTextView() {
        return summaryTextView;
    }

    public TextView getTimeTextView() {
        return timeTextView;
    }

    public UnreadIndicatorView getUnreadIndicatorView() {
        return unreadIndicatorView;
    }

    /** The unread dot shows only while the campaign is not read. */
    public void setUnreadState(boolean isRead) {
        unreadIndicatorView.setVisibility(isRead ? INVISIBLE : VISIBLE);
    }

    /**
     * Shows the campaign's title, summary and how long ago it arrived; showUnreadIndicator false
     * keeps the unread dot hidden whatever the state.
     */
    public void populateViews(InboxCampaign campaign, boolean showUnreadIndicator) {
        titleTextView.setText(campaign.getTitle());
        summaryTextView.setText(campaign.getSummary());
        timeTextView.setText(campaign.getReceivedDate() > 0
                ? DateUtils.getRelativeTimeSpanString(campaign.getReceivedDate()) : "");
        setUnreadState(campaign.isRead());
        if (!showUnreadIndicator) {
            // GONE, unlike the INVISIBLE of setUnreadState, also frees the dot's 10dp width and
            // 8dp margin, so the texts move to the row's start.
            unreadIndicatorView.setVisibility(GONE);
        }
    }
}
