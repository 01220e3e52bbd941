package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.ComposeView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMFireworkSectionHeader
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeImageTile
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeTileRow
import com.gg.uma.feature.firework.FireworkWrapper
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFireworkCarouselBinding
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedResult
import com.velsalin.fireworklibrary.views.FeedFactory

/**
 * An AEM video (Firework) zone: its section header and the zone's video feed, one tile per video
 * of the zone (thumbnail and title); a tile tap hands that video's zone item to [onClick]. The videos are the first
 * [AEMZoneUiModel.videoCount] of the zone's playlist feed (video SDK); each tile carries that feed and its index.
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
                val videos by produceState(model.dataList.orEmpty(), model.playlistID) {
                    val feed = model.playlistID?.takeIf { FireworkWrapper.isFireworkInitialized() }
                        ?.let { FeedFactory.getVideoFeed(-1, FeedType.PLAYLIST, null, it) } ?: return@produceState
                    (runCatching { feed.getFeed(model.videoCount ?: 10) }.getOrNull() as? FeedResult.Feed)?.let { page ->
                        value = page.feed.mapIndexed { i, v ->
                            AEMZoneUiModel(title = v.caption, imageUrl = v.thumbnailUrl, index = i, runtimeContext = feed)
                        }
                    }
                }
                HomeTileRow(videos) { video ->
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
