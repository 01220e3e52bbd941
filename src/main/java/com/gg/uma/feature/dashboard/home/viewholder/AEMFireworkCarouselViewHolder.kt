package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMFireworkSectionHeader
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeTileRow
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding

/**
 * An AEM video (Firework) zone: its section header and the zone's video feed, one tile per video
 * of the zone (thumbnail and title); a tile tap hands that video's zone item to [onClick].
 * [removeFWCarouselFeed] takes the feed out of the row when it is recycled.
 */
class AEMFireworkCarouselViewHolder(
    private val binding: ViewholderAemZoneFireworkCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        val model = data as? AEMZoneUiModel ?: return
        binding.sectionHeaderComposeView.setContent { AEMFireworkSectionHeader(onClick, model) }
        removeFWCarouselFeed()
        val feed = ComposeView(binding.root.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setContent {
                HomeTileRow(model.dataList.orEmpty()) { video ->
                    HomeImageTile(
                        imageUrl = video.imageUrl ?: video.image ?: video.bannerImage,
                        title = video.titleFromHTML,
                        onClick = { onClick.onClick(video) }
                    )
                }
            }
        }
        binding.fireworkContainer.addView(feed)
        binding.executePendingBindings()
    }

    /** Removes the video feed from the row. */
    fun removeFWCarouselFeed() {
        binding.fireworkContainer.removeAllViews()
    }
}
