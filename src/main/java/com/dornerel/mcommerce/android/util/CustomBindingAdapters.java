package com.dornerel.mcommerce.android.util;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.core.content.res.ResourcesCompat;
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
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(imageUrl).into(view);
    }

    /** Paints the view's background with the colour resource colorRes (null or 0: none). */
    @BindingAdapter("backgroundColorRes")
    public static void setBackgroundColorRes(View view, Integer colorRes) {
        if (colorRes == null || colorRes == 0) {
            view.setBackground(null);
        } else {
            view.setBackgroundColor(view.getContext().getColor(colorRes));
        }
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

    /** Sets the view's focus change listener. */
    @BindingAdapter("onFocusChange")
    public static void seOnFocusChange(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    /** Sets the view's touch listener. */
    @BindingAdapter("onTouch")
    public static void setOnTouch(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    /**
     * Shows text with boldText in bold: where text holds boldText, that part is bolded; otherwise
     * boldText follows text after a space.
     */
    @BindingAdapter(value = {"boldedText", "boldText"}, requireAll = false)
    public static void setBoldedText(TextView view, String text, String boldText) {
        String plain = text == null ? "" : text;
        if (boldText == null || boldText.isEmpty()) {
            view.setText(plain);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(plain);
        int start = plain.indexOf(boldText);
        if (start < 0) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            start = builder.length();
            builder.append(boldText);
        }
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /** Sets the view's font to the font resource fontRes (0, or a font that can't be loaded: unchanged). */
    @BindingAdapter("customTypeFace")
    public static void setCustomTypeFace(TextView view, int fontRes) {
        if (fontRes == 0) {
            return;
        }
        try {
            Typeface typeface = ResourcesCompat.getFont(view.getContext(), fontRes);
            if (typeface != null) {
                view.setTypeface(typeface);
            }
        } catch (Resources.NotFoundException e) {
            // the font is not packaged: the view keeps its font
        }
    }

    /** Shows text with its spans; its clickable spans (links) take taps. */
    @BindingAdapter("spannableText")
    public static void setSpannableText(TextView view, SpannableString text) {
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Shows the drawable resource resId (0: none). */
    @BindingAdapter("srcImage")
    public static void setSrcImage(ImageView view, int resId) {
        setImageViewResource(view, resId);
    }

    /** Sets the text's style: "bold", "italic", "bold_italic" or "normal". */
    @BindingAdapter("textStyleName")
    public static void setTypeface(TextView view, String style) {
        int typefaceStyle;
        if ("bold".equalsIgnoreCase(style)) {
            typefaceStyle = Typeface.BOLD;
        } else if ("italic".equalsIgnoreCase(style)) {
            typefaceStyle = Typeface.ITALIC;
        } else if ("bold_italic".equalsIgnoreCase(style) || "bold|italic".equalsIgnoreCase(style)) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else {
            typefaceStyle = Typeface.NORMAL;
        }
        view.setTypeface(Typeface.create(view.getTypeface(), typefaceStyle));
    }
}
