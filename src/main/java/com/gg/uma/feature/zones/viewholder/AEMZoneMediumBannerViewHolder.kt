package com.gg.uma.feature.zones.viewholder

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneMediumBannerBinding

/**
 * A medium AEM banner (image, header, sub header and a call to action); a tap reports the zone to
 * [onClick]. In a carousel the adapter also gives it its place among the banners.
 */
class AEMZoneMediumBannerViewHolder(
    private val binding: ViewholderAemZoneMediumBannerBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isCarouselMode: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.model = data as? AEMZoneUiModel
        binding.isCarouselMode = isCarouselMode
        binding.executePendingBindings()
    }

    /** Reads the banner as "<its description>, [position] of [count]" (position is one-based). */
    fun setContentDescription(data: BaseUiModel, position: Int, count: Int) {
        val model = data as? AEMZoneUiModel ?: return
        binding.cvMediumBanner.contentDescription = binding.root.context.getString(
            R.string.banner_position_content_description,
            model.mediumBannerContentDescription(),
            position,
            count
        )
    }
}

/**
 * Binding adapter of the banner's image: loads [url] into [imageView] (nothing without one) and
 * shows the blur layer [blurView] over it when the banner asks for it ([isBlur]); an image-only
 * banner ([isImageOnly]) has no text over the image and so no blur. A carousel page and a large
 * banner fill their frame (cropped); a single medium banner shows its whole image.
 * [displayTextPlate] names the text plate design, when there is one; the plate's colours are
 * bound separately.
 */
@BindingAdapter(
    value = ["imageUrl", "blurView", "isBlur", "displayTextPlate", "isImageOnly", "isLargeBanner", "isCarouselMode"],
    requireAll = false
)
fun setImageUrl(
    imageView: ImageView,
    url: String?,
    blurView: View?,
    isBlur: Boolean,
    displayTextPlate: String?,
    isImageOnly: Boolean,
    isLargeBanner: Boolean,
    isCarouselMode: Boolean
) {
    val fills = isCarouselMode || isLargeBanner
    imageView.scaleType = if (fills) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    imageView.adjustViewBounds = !fills
    if (url.isNullOrBlank()) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
    } else {
        Glide.with(imageView).load(url).into(imageView)
    }
    blurView?.visibility = if (isBlur && !isImageOnly) View.VISIBLE else View.GONE
}
