/*
 * Loads images into ImageViews with Glide, either from resources or URLs and optionally
 * circle-cropped, and loads a banner logo whose visibility is swapped with a separate placeholder
 * view. The banner path sends Glide's callbacks to a CustomTarget, so the logo becomes visible
 * only once a drawable arrives.
 */
package com.gg.uma.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dornerel.mcommerce.android.util.Settings

fun ImageView.loadImageAsCircle(id: Int, placeHolder: Int) {
    Glide.with(this).load(id).placeholder(placeHolder).circleCrop().into(this)
}

fun ImageView.loadImageAsCircleFromUrl(imgUrl: String, placeHolder: Int) {
    Glide.with(this).load(imgUrl).placeholder(placeHolder).circleCrop().into(this)
}

fun ImageView.loadImageFromUrl(imgUrl: String, placeHolder: Int = -1) {
    Glide.with(this).load(imgUrl).placeholder(placeHolder).into(this)
}

fun ImageView.loadBannerLogo(placeHolderView: View, bannerImage: Any?, isKrogerStore: Boolean) {
    val target = getBannerLogoTarget(placeHolderView, this, isKrogerStore)
    bannerImage?.let {
                    // Binding to the application context means the request is not tied to this
                    // view's activity or fragment lifecycle.
                    Glide.with(Settings.GetSingltone().getAppContext())
                        .load(it).into(target)
    } ?: run {
        this.visibility = if (isKrogerStore) View.GONE else View.VISIBLE
        placeHolderView.visibility = if (isKrogerStore) View.VISIBLE else View.GONE
    }
}

private fun getBannerLogoTarget(placeHolderView: View, imageView: ImageView, isKrogerStore: Boolean): CustomTarget<Drawable> {
    return object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            placeHolderView.visibility = View.GONE
            imageView.setImageDrawable(resource)
            imageView.visibility = View.VISIBLE
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            imageView.visibility = View.GONE
            placeHolderView.visibility = if (isKrogerStore) View.VISIBLE else View.GONE
        }

        /**
         * While loading, and again on failure or clear, the logo is hidden and the placeholder
         * shows only when the flag is true.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            imageView.visibility = View.GONE
            placeHolderView.visibility = if (isKrogerStore) View.VISIBLE else View.GONE
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            imageView.visibility = View.GONE
            placeHolderView.visibility = if (isKrogerStore) View.VISIBLE else View.GONE
        }
    }
}
