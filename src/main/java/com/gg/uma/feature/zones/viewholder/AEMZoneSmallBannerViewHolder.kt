package com.gg.uma.feature.zones.viewholder

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/** The small AEM banner's background image at [url], cropped to the card; none without a url. */
@BindingAdapter("imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    if (url.isNullOrBlank()) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        return
    }
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    Glide.with(imageView).load(url).into(imageView)
}
