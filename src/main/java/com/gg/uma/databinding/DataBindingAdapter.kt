package com.gg.uma.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/** Binding adapters of the dashboard's views. */
object DataBindingAdapter {

    /** Shows a marketplace seller's logo from [logoUrl]; nothing without one. */
    @JvmStatic
    @BindingAdapter("sellerLogo")
    fun bindSellerLogo(imageView: ImageView, logoUrl: String?) {
        if (logoUrl.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(imageView).load(logoUrl).into(imageView)
    }
}
