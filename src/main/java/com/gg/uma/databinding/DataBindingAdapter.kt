package com.gg.uma.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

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

    /** [RecyclerDataWrapper.action] of a row removed at [RecyclerDataWrapper.position]. */
    private const val ACTION_ROW_REMOVED = 11

    /** [RecyclerDataWrapper.action] of a forced reload of every row. */
    private const val ACTION_FORCE_RELOAD = 12

    /** [RecyclerDataWrapper.action] of a change inside the hero carousel (position is in the carousel). */
    private const val ACTION_HERO_CAROUSEL_UPDATE = 13

    /**
     * The home-style list (home, "don't forget to add"): gives [recyclerView] one [HomeDataAdapter]
     * (rows report their clicks to [listener], which must be an [OnClick]) and shows the rows that
     * [liveData] holds now. [isDSSectionHeaderEnabled] picks the design-system section headers.
     */
    @JvmStatic
    @BindingAdapter(value = ["homeLiveData", "listener", "mainViewModel", "isDSSectionHeaderEnabled"], requireAll = false)
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        isDSSectionHeaderEnabled: Boolean
    ) {
        val adapter = homeDataAdapterOf(recyclerView, listener, mainViewModel) { onClick, mainActivityViewModel ->
            HomeDataAdapter(onClick, mainActivityViewModel, isDSSectionHeaderEnabled)
        } ?: return
        liveData?.value?.let { showHomeRows(adapter, it) }
    }

    /**
     * The same list on an AEM landing page. The page passes its host activity in place of the
     * section-header flag; the landing page shows no design-system section headers.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForHomeScreen(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        @Suppress("UNUSED_PARAMETER") activity: FragmentActivity?
    ) = setRecyclerViewPropertiesForHomeScreen(recyclerView, liveData, listener, mainViewModel, false)

    /**
     * The recycler's [HomeDataAdapter], set up once with [create]; null while there is no main
     * view model or [listener] is no [OnClick].
     */
    private fun homeDataAdapterOf(
        recyclerView: RecyclerView,
        listener: Any?,
        mainViewModel: MainActivityViewModel?,
        create: (OnClick<BaseUiModel>, MainActivityViewModel) -> HomeDataAdapter
    ): HomeDataAdapter? {
        (recyclerView.adapter as? HomeDataAdapter)?.let { return it }
        if (mainViewModel == null || listener !is OnClick<*>) return null
        // Any OnClick<T> with T a supertype of BaseUiModel (the DFTA view model is an OnClick<Any>)
        // takes the rows' models.
        @Suppress("UNCHECKED_CAST")
        val adapter = create(listener as OnClick<BaseUiModel>, mainViewModel)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
        return adapter
    }

    /** Hands [wrapper]'s rows to [adapter] and redraws what [RecyclerDataWrapper.action] says changed. */
    private fun showHomeRows(adapter: HomeDataAdapter, wrapper: RecyclerDataWrapper) {
        val rows = wrapper.dataList
        val position = wrapper.position
        adapter.updateDataList(rows)
        when {
            wrapper.action == ACTION_ROW_REMOVED && position >= 0 -> {
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, rows.size - position)
            }
            wrapper.action == ACTION_HERO_CAROUSEL_UPDATE -> {
                val heroRow = rows.indexOfFirst { it is HeroCarouselUiModel }
                if (heroRow >= 0) adapter.notifyItemChanged(heroRow) else adapter.notifyDataSetChanged()
            }
            wrapper.action == ACTION_FORCE_RELOAD || position < 0 || position >= rows.size ->
                adapter.notifyDataSetChanged()
            else -> adapter.notifyItemChanged(position)
        }
    }

    /**
     * The deals-for-you tab's list: gives [recyclerView] one deals adapter (rows report their
     * clicks to [listener], an [OnClick]) and shows the rows [liveData] holds now.
     */
    @JvmStatic
    fun setRecyclerViewPropertiesForDealsForYou(
        recyclerView: RecyclerView,
        liveData: LiveData<RecyclerDataWrapper>?,
        listener: Any?,
        mainViewModel: MainActivityViewModel?
    ) {
        val adapter = recyclerView.adapter as? com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
            ?: run {
                if (mainViewModel == null || listener !is OnClick<*>) return
                @Suppress("UNCHECKED_CAST")
                com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter(listener as OnClick<BaseUiModel>, mainViewModel).also {
                    if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = it
                }
            }
        liveData?.value?.let {
            adapter.itemList = it.dataList
            adapter.notifyDataSetChanged()
        }
    }
}
