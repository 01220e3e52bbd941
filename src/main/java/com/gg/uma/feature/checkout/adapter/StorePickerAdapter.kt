/*
 * Shows a list of stores as selectable cards in a RecyclerView. `setData` replaces the whole list
 * and redraws every row. `StoreCardViewHolder.bind` then fills each card from its `DugObject`:
 * banner, address, distance, selection outline and optional info text. Tapping a card calls this
 * adapter's `StoreCardClickListener`. Tapping the info button calls the `StoreDetailsPageListener`
 * kept in the companion object, which every adapter instance shares. Call
 * `setStoreCardOnClickListener` before any card can be tapped.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.extension.loadBannerLogo
import com.gg.uma.util.Util
import com.google.android.material.card.MaterialCardView
import com.dornerel.authenticator.util.makeFirstLetterCharCaps
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.LayoutStorePickerCardBinding
import com.dornerel.mcommerce.android.model.DugObject

/**
 * `isFromHome` is copied into every card's binding, so the layout can differ depending on where
 * the picker is opened.
 */
open class StorePickerAdapter(private val isFromHome: Boolean) : RecyclerView.Adapter<StorePickerAdapter.StoreCardViewHolder>(),
    BindableAdapter<List<DugObject>> {

    private val storeList: MutableList<DugObject> = mutableListOf()
    /**
     * This is `lateinit`, so tapping a card before `setStoreCardOnClickListener` runs throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var storeCardClickListener: StoreCardClickListener

    companion object {
        /**
         * It lives in the companion, so setting it through any adapter replaces it for all of
         * them; while it is null, info-button taps do nothing.
         */
        var storeDetailsPageListener: StoreDetailsPageListener? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreCardViewHolder {
        val binding = LayoutStorePickerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false,
        )
        return StoreCardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun onBindViewHolder(holder: StoreCardViewHolder, position: Int) {
        holder.bind(storeList[position], position)
    }

    /**
     * Set the stores list details
     * @param data -> List of stores
     */
    override fun setData(data: List<DugObject>) {
        // The adapter keeps its own list: clearing it and adding all of `data` means a later
        // change to the caller's list does not alter the rows.
        storeList.clear()
        storeList.addAll(data)
        // Every row is rebound, with no item-level animations.
        notifyDataSetChanged()
    }

    /**
     * Add Card click listener for the Store card in the Store list
     */
    fun setStoreCardOnClickListener(listener: StoreCardClickListener) {
        storeCardClickListener = listener
    }

    /**
     * Add Store Detail page listener
     */
    fun setStoreDetailsPageListener(storeDetailsPageListeners: StoreDetailsPageListener?) {
        storeDetailsPageListener = storeDetailsPageListeners
    }

    /**
     * interface for store cards on click listen on the stores
     */
    interface StoreCardClickListener {
        fun onClick(dugObject: DugObject, pos: Int)
    }

    /**interface to navigate to store details page
     * **/
    interface StoreDetailsPageListener {
        fun navigateToStoreDetailsPage(storeId: String)
    }

    inner class StoreCardViewHolder(private val binding: LayoutStorePickerCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Added view data to the views
         * @param dugObject -> store details
         * @param position -> position of the card
         */
        fun bind(dugObject: DugObject, position: Int) {
            binding.dugObject = dugObject
            binding.bannerLogoPlaceholderTv.text =
                dugObject.banner?.makeFirstLetterCharCaps()
            binding.bannerLogo.loadBannerLogo(
                binding.bannerLogoPlaceholderTv,
                Util.updatedBannerImage(dugObject),
                Util.checkIsKrogerStore(dugObject),
            )
            binding.tvStoreAddress.text = dugObject.getNewCheckoutBranchAddress()
            // Screen readers hear ", selected" after the address only on the selected store's
            // card.
            binding.tvStoreAddress.contentDescription =
                if (dugObject.isSelected) "${dugObject.getNewCheckoutBranchAddress()} , selected" else dugObject.getNewCheckoutBranchAddress()
            binding.distance.text =
                binding.root.resources.getString(R.string.miles_to_store, dugObject.distance)
            binding.distance.contentDescription = "${dugObject.distance} miles away"
            binding.bannerLogo.contentDescription = dugObject.banner
            // Both branches set the stroke because recycled views would otherwise keep the
            // previous row's outline; for example, a white card could stay primary-coloured.
            if (dugObject.isSelected) {
                (binding.root as MaterialCardView).strokeColor =
                    binding.root.resources.getColor(R.color.colorPrimary, null)
            } else {
                (binding.root as MaterialCardView).strokeColor =
                    binding.root.resources.getColor(R.color.white, null)
            }
            // The position is captured at bind time and passed to `onClick` together with the
            // store.
            binding.root.setOnClickListener{storeCardClickListener.onClick(dugObject,position)}
            binding.isFromHome = isFromHome
            binding.storeInfoButtonLayout.setOnClickListener {
                // The store's `roNo` is sent as the `storeId` for the details page.
                storeDetailsPageListener?.navigateToStoreDetailsPage(dugObject.roNo)
            }

            // The info line appears only when the store's three divestiture and division flags
            // pass `checkStoreCardInfoIsVisible`; otherwise it is hidden with `GONE`, so it takes
            // no space.
            if (DugObject.checkStoreCardInfoIsVisible(
                    dugObject.isDivestitureStore,
                    dugObject.isKrogerStore,
                    dugObject.is1PDivestitureDivision,
                )
            ) {
                binding.storeCardInfo.visibility = View.VISIBLE
                binding.storeCardInfo.text = DugObject.mKrogerAndDivestitureStoreCardInfo(dugObject)
                // `setPadding` takes raw pixels, so this leaves 4 px under the address when the
                // info line shows.
                binding.tvStoreAddress.setPadding(0, 0, 0, 4)
            } else {
                binding.storeCardInfo.visibility = View.GONE
            }
        }
    }
}
