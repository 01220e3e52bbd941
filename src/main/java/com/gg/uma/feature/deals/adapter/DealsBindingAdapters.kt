package com.gg.uma.feature.deals.adapter

import androidx.compose.ui.platform.ComposeView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.facebook.common.internal.ImmutableList
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.ui.compose.deals.PartnerOffersCarousel

/** The lists of the deals tabs, as their layouts bind them. */
object DealsBindingAdapters {

    /**
     * The categories tab's rows (the highlights, the title and a row per category) in a
     * [CategoryTabAdapter], their taps going to [listener]; nothing is shown before a listener is set.
     */
    @JvmStatic
    @BindingAdapter("categoriesLiveData", "listener")
    fun setCategoriesRecyclerView(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: OnClick<*>?
    ) {
        val adapter = recyclerView.adapter as? CategoryTabAdapter ?: run {
            if (listener == null) return
            @Suppress("UNCHECKED_CAST")
            CategoryTabAdapter(listener as OnClick<BaseUiModel>).also {
                if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = it
            }
        }
        liveData?.value?.let { adapter.submitList(it.dataList) }
    }

    /**
     * The all deals list: its head row (the deals count with refine, [countLiveData]) first, then
     * the deals ([dealsLiveData]); the taps go to [listener].
     */
    @JvmStatic
    @BindingAdapter("dealsLiveData", "dealsCountLiveData", "listener", "mainViewModel")
    fun setAllDealsRecyclerView(
        recyclerView: RecyclerView,
        dealsLiveData: LiveData<RecyclerDataWrapper>?,
        countLiveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? DealsDataAdapter ?: run {
            if (mainViewModel == null || listener !is OnClick<*>) return
            @Suppress("UNCHECKED_CAST")
            DealsDataAdapter(listener as OnClick<BaseUiModel>, mainViewModel).also {
                if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = it
            }
        }
        val deals = dealsLiveData?.value ?: return
        adapter.itemList = countLiveData?.value?.dataList.orEmpty() + deals.dataList
        adapter.notifyDataSetChanged()
    }

    /**
     * The promo tab's grid: the promo cards and the partner offers carousel of [liveData] in a
     * [PromoViewPagerAdaptor], their taps going to [listener]; nothing is shown before a listener is set.
     */
    @JvmStatic
    @BindingAdapter("promoLiveData", "listener")
    fun setPromoRecyclerView(recyclerView: RecyclerView, liveData: LiveData<RecyclerDataWrapper>?, listener: OnClick<*>?) {
        val adapter = recyclerView.adapter as? PromoViewPagerAdaptor ?: run {
            if (listener == null) return
            @Suppress("UNCHECKED_CAST")
            PromoViewPagerAdaptor(listener as OnClick<BaseUiModel>).also { recyclerView.adapter = it }
        }
        liveData?.value?.let { adapter.setData(it.dataList) }
    }

    /**
     * The partner offers carousel of [model]: "View all" goes to [listener] as the
     * [PartnerCarouselClickEvent], an offer's card or button as the offer.
     */
    @JvmStatic
    @BindingAdapter("partnerOffers", "listener")
    fun setPartnerOffersCarousel(view: ComposeView, model: PartnerOffersCarouselUiModel?, listener: OnClick<*>?) {
        if (model == null) return
        @Suppress("UNCHECKED_CAST")
        val onClick = listener as? OnClick<Any>
        view.setContent {
            PartnerOffersCarousel(
                model.partnersCarouselHeader.orEmpty(),
                ImmutableList.of(*model.partnerOffers.toTypedArray()),
                model.isNotClaimableOffer
            ) { event, offer ->
                onClick?.onClick(if (event == PartnerCarouselClickEvent.VIEW_ALL) event else offer)
            }
        }
    }
}
