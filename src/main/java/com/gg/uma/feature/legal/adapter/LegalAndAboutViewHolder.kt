/*
 * Binds one row of the legal and about menu. It fills in the title text, hands the fragment and
 * the row position to the data binding layout, and builds a TalkBack description from a string
 * resource followed by the option's subtitle.
 */
package com.gg.uma.feature.legal.adapter

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.legal.LegalAndAboutFragment
import com.gg.uma.feature.legal.model.LegalAndAboutMenuOptions
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemMenuLegalAndAboutBinding
import com.dornerel.mcommerce.android.util.BannerUtils

class LegalAndAboutViewHolder(private val itemBinding: ItemMenuLegalAndAboutBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Bind the [LegalAndAboutMenuOptions] to the [itemBinding] and set the [fragment] to the [itemBinding]
     */
    fun bind(title: LegalAndAboutMenuOptions, position: Int, fragment: LegalAndAboutFragment) {
        itemBinding.tvItemMenuOptionLegalAndAbout.text = title.subTitle
        itemBinding.setFragment(fragment)
        // The position is set through the generic setVariable with the BR id, not a generated
        // setter.
        itemBinding.setVariable(BR.pageIndex, position)
        // The resource text and the subtitle are joined with no separator added, so any spacing
        // must come from the resource itself.
        itemBinding.itemOption.contentDescription = BannerUtils.getString(R.string.link_for_talk_back_view_binding) + title.subTitle
    }
}
