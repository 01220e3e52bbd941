package com.gg.uma.feature.checkout.adapter

import android.view.ViewGroup

/** The store cards of the map's horizontal carousel: each card takes 85% of the list's width, so the next one shows. */
class StorePickerMapCarouselAdapter(isFromHome: Boolean) : StorePickerAdapter(isFromHome) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCardViewHolder =
        super.onCreateViewHolder(parent, viewType).apply { itemView.layoutParams.width = parent.width * 85 / 100 }
}
