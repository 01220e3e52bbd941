package com.gg.uma.feature.dashboard.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * The pages of the hero carousel. The main pager ([isMainCarousel]) loops: it reports a very large
 * page count and shows page n as banner n % size, so swiping never reaches an end; the carousel
 * starts near the middle ([getHalfOfMaxListSize]). The indicator pager has one (empty) page per
 * banner and only drives the dots.
 */
class HeroCarouselAdapter(
    private val onClick: OnClick<BaseUiModel>,
    private val isMainCarousel: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<AEMZoneUiModel>()

    /** Banners whose ad impression was reported (by index in the list). */
    private val trackedImpressions = mutableSetOf<Int>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateDataList(list: List<AEMZoneUiModel>) {
        dataList.clear()
        dataList.addAll(list)
        trackedImpressions.clear()
        notifyDataSetChanged()
    }

    /** Half the looping page count: the start page lies here, so both directions can be swiped. */
    fun getHalfOfMaxListSize(): Int = MAX_LOOP_SIZE / 2

    /** Reports the impression of the ad banner shown at page [position], once per banner. */
    fun trackAdImpression(position: Int) {
        if (dataList.isEmpty()) return
        val index = position.mod(dataList.size)
        val model = dataList[index]
        if (model.isGAMBanner() && trackedImpressions.add(index)) {
            model.googleAdObject?.recordImpression()
        }
    }

    override fun getItemCount(): Int = when {
        dataList.isEmpty() -> 0
        isMainCarousel && dataList.size > 1 -> MAX_LOOP_SIZE
        else -> dataList.size
    }

    private fun modelAt(position: Int): AEMZoneUiModel = dataList[position % dataList.size]

    override fun getItemViewType(position: Int): Int {
        if (!isMainCarousel) return INDICATOR_VIEW_TYPE
        val layout = modelAt(position).uiType
        return if (layout == R.layout.viewholder_aem_hero_canvas_item) layout else R.layout.viewholder_hero_carousel_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == INDICATOR_VIEW_TYPE) {
            val view = View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return IndicatorViewHolder(view)
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
            ?: throw IllegalAccessError("DataBinding Error for $viewType")
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.binding.setVariable(BR.model, modelAt(position))
            holder.binding.setVariable(BR.listener, onClick)
            holder.binding.executePendingBindings()
        }
    }

    private class BannerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class IndicatorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val MAX_LOOP_SIZE = 10_000
        const val INDICATOR_VIEW_TYPE = -1
    }
}
