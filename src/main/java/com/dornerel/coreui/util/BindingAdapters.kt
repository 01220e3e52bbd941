package com.dornerel.coreui.util

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener

/*
 * Binding adapters of coreui's own layouts.
 */

/** Whether screen readers visit the view itself (its children are not affected). */
@BindingAdapter("updateViewAccessibility")
fun updateViewAccessibility(view: View, important: Boolean) {
    view.importantForAccessibility =
        if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/**
 * Whether screen readers visit the container views directly inside the view (such as a pager's
 * inner list); what those containers hold stays reachable either way.
 */
@BindingAdapter("updateUmaAccessibility")
fun updateUmaAccessibility(view: View, important: Boolean) {
    val group = view as? ViewGroup ?: return
    for (i in 0 until group.childCount) {
        group.getChildAt(i).importantForAccessibility =
            if (important) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

/**
 * Loads the product image (a video's preview frame when isVideoType) from url, showing
 * placeholder while it loads and when it fails. With enableAspectRatio and a screen width, the
 * view is made square at that width. A video preview's result is reported to listener.
 */
@BindingAdapter(
    "imageUrl", "placeHolder", "enableAspectRatio", "screenWidth", "onLoadSuccessOrFailure", "isVideoType",
    requireAll = false
)
fun setMultipleProductImageUrl(
    view: ImageView,
    url: String?,
    placeholder: Int,
    enableAspectRatio: Boolean,
    screenWidth: Int,
    listener: OnVideoLoadListener?,
    isVideoType: Boolean
) {
    if (enableAspectRatio && screenWidth > 0) {
        view.layoutParams?.let { params ->
            params.width = screenWidth
            params.height = screenWidth
            view.layoutParams = params
        }
    }
    var request = Glide.with(view).load(url)
    if (placeholder != 0) {
        request = request.placeholder(placeholder).error(placeholder)
    }
    if (isVideoType && listener != null) {
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                listener.onVideoLoadSuccessOrFailure(true)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                listener.onVideoLoadSuccessOrFailure(false)
                return false
            }
        })
    }
    request.into(view)
}
