package com.dornerel.mcommerce.android.util;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the shopping program's layouts.
 */
public final class CustomBindingAdapters {

    private CustomBindingAdapters() {
    }

    /** Sets the view's start margin to marginStart pixels. */
    @BindingAdapter("layout_marginStart")
    public static void setMarginStart(View view, float marginStart) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(marginStart));
            view.setLayoutParams(params);
        }
    }

    /** Shown when visible is true, gone otherwise (also when it is null). */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** Underlines the text (link-style buttons) when underline is true. */
    @BindingAdapter("underline")
    public static void setUnderline(TextView view, boolean underline) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(underline ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    /** Sets the view's top margin to topMargin pixels. */
    @BindingAdapter("layout_marginTop")
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = Math.round(topMargin);
            view.setLayoutParams(params);
        }
    }

    /** Sets the view's bottom margin to bottomMargin pixels. */
    @BindingAdapter("layout_marginBottom")
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = Math.round(bottomMargin);
            view.setLayoutParams(params);
        }
    }

    /** Loads a product's image from imageUrl; none without one. */
    @BindingAdapter("productImageUrl")
    public static void setProductImageUrl(ImageView view, String imageUrl) {
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(imageUrl).into(view);
    }

    /** Shows the drawable resource resId (0: none). */
    @BindingAdapter("imageResource")
    public static void setImageViewResource(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    /** Loads an aisle's image from imageUrl, cropped to the view's frame when centerCrop is true. */
    @BindingAdapter(value = {"aislesImageUrl", "centerCrop"}, requireAll = false)
    public static void setAislesImageUrl(ImageView view, String imageUrl, boolean centerCrop) {
        view.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        setProductImageUrl(view, imageUrl);
    }

    /** Sets the view's click listener. */
    @BindingAdapter("onClick")
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
