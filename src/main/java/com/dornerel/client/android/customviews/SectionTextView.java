/*
 * Renders a section header in bold, single-line, uppercased 14sp text in semi-transparent black,
 * with dip-based padding and a 5dp gray line along its bottom. Every constructor applies the same
 * styling through initView. draw paints the line first and the text after it.
 */
package com.dornerel.client.android.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dornerel.client.android.util.UiUtils;

/**
 * <p>
 * A <code>SectionTextView</code> along with an underline bar beneath it
 */

public class SectionTextView extends TextView {
    private Paint mLinePaint;

    public SectionTextView(Context context) {
        super(context);
        initView();
    }

    public SectionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SectionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        // dipsToPixels scales the width by screen density, so the bar stays 5dp thick on any
        // screen.
        mLinePaint.setStrokeWidth(UiUtils.dipsToPixels(getContext(), 5));
        mLinePaint.setARGB(255, 171, 171, 171);

        setPadding(UiUtils.dipsToPixels(getContext(), 8),
                UiUtils.dipsToPixels(getContext(), 4),
                UiUtils.dipsToPixels(getContext(), 8),
                UiUtils.dipsToPixels(getContext(), 4));

        setTextSize(14);
        setTypeface(null, Typeface.BOLD);
        setSingleLine();

        setTextColor(Color.parseColor("#90000000"));

        setGravity(Gravity.LEFT);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes an empty string before uppercasing, so toUpperCase never sees null;
        // toString drops any styled spans.
        String s = text == null ? "" : text.toString();
        super.setText(s.toUpperCase(), type);
    }

    /**
     * The line sits at height plus 2 pixels, just past the bottom edge. It is drawn before
     * super.draw, so the text paints over it.
     */
    @Override
    public void draw(Canvas canvas) {
        // draw the underline
        canvas.drawLine(0, getHeight() + 2, getWidth(), getHeight() + 2, mLinePaint);
        // draw the text view in normal manner
        super.draw(canvas);
    }
}
