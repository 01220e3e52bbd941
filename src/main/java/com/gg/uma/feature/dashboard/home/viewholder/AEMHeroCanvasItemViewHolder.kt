package com.gg.uma.feature.dashboard.home.viewholder

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * A hero canvas banner's image at [url]: a sponsored banner ([isSponsoredBanner]) is shown whole
 * (its ad copy must not be cut), the others fill the canvas; none without a url.
 */
@BindingAdapter("heroCanvasImageUrl", "isSponsoredBanner")
fun setHeroCanvasCarouselImageFromUrl(imageView: ImageView, url: String?, isSponsoredBanner: Boolean) {
    if (url.isNullOrBlank()) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        return
    }
    imageView.scaleType = if (isSponsoredBanner) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    Glide.with(imageView).load(url).into(imageView)
}
