/*
 * Shows a RecyclerView list of DUG and delivery stores to choose from, with title rows and item
 * rows for the products each store cannot supply, all held in one mixed list. getItemViewType
 * picks one of four row kinds from each element's class, its isEcomDeliveryStore flag or its
 * UnavailableItem.itemType, and onCreateViewHolder and onBindViewHolder switch on that kind. A
 * store row counts as selected when its roNo matches selectedStoreId; a click goes through
 * onItemClicked to selectDug, which moves the selection and refreshes only the affected on-screen
 * holders before the OnDugStoreItemListener is told. Each store row can expand or collapse the
 * unavailable-item rows that share its roNo, and it gets an accessibility delegate that builds a
 * spoken description.
 */
package com.dornerel.mcommerce.android.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.extension.loadBannerLogo
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.makeFirstLetterCharCaps
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DeliveryStoreItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutBinding
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemBinding
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemsTitleBinding
import com.dornerel.mcommerce.android.listener.ItemClickListener
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The adapter is its own ItemClickListener, so each store binding routes row clicks back to
 * onItemClicked with the row's item and position.
 */
class DugStoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<DugObject>>, ItemClickListener<DugObject> {

    companion object {

        /**
         * Kept in the companion object, so it is shared by every instance of this adapter. Setting
         * it on one adapter, including through setStoreDetailsPageListener, replaces it for all of
         * them, and a later null turns off store-detail navigation everywhere.
         */
        var storeDetailsPageListener: StoreDetailsPageListener? = null

        /**
         * The store view types are chosen by getItemViewType; the title and item values (201, 202)
         * must also match the itemType carried by each UnavailableItem, because that field is
         * returned unchanged as the view type.
         */
        const val FULFILMENT_ITEM_TYPE_DUG_STORE = 200
        const val FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE = 201
        const val FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM = 202
        const val FULFILMENT_ITEM_TYPE_DELIVERY_STORE = 203
    }

    /**
     * Holds the roNo of the chosen store. setData does not clear it, so after a reload the row
     * with the same roNo becomes selected again when it is next bound.
     */
    var selectedStoreId: String = ""
    /**
     * Rebuilt from selectedStoreId during binding. It stays NO_POSITION until the matching row is
     * bound or selectDug runs.
     */
    var selectedStorePosition: Int = RecyclerView.NO_POSITION

    // The service-type screens set the selection in Java style; the JVM names differ from the
    // properties' own setters.
    @JvmName("updateSelectedStorePosition") fun setSelectedStorePosition(position: Int) { selectedStorePosition = position }
    @JvmName("updateSelectedStoreId") fun setSelectedStoreId(storeId: String?) { selectedStoreId = storeId.orEmpty() }
    /**
     * Receives the already-clicked and newly-clicked events from onItemClicked; while it is null,
     * clicks still change the selection but nobody is told.
     */
    private var mClickListener: OnDugStoreItemListener? = null
    /**
     * Holds DugObject rows and UnavailableItem rows side by side. Every element that is not a
     * DugObject is cast to UnavailableItem by getItemViewType, onBindViewHolder and
     * setItemsVisibility.
     */
    private val list = mutableListOf<Any>()
    private var mRecyclerView: RecyclerView? = null

    /**
     * When true, tapping the store that is already selected runs the normal selection path again
     * instead of the already-clicked path (see onItemClicked).
     */
    var withButton: Boolean = false
    /**
     * Returns null when nothing is selected, or when the selected position holds an
     * unavailable-item row rather than a store.
     */
    fun getSelectedDugStore(): DugObject? {

        return if (selectedStorePosition != RecyclerView.NO_POSITION) {
            getObjForPosition(selectedStorePosition)
        } else null
    }

    /**
     * Evaluated once, the first time it is used, so later flag changes are not seen by this
     * adapter instance. It needs both the divest-and-merger flag and the CNS divest flag.
     */
    private val isCnsDivest3PExpEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled()
                && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    /**
     * Also cached lazily for the life of the adapter, and it likewise needs the shared
     * divest-and-merger flag as well as its own flag.
     */
    private val isKrogerMergerEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled()
                && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    /**
     * Replaces all rows and forces a full rebind. The position is reset because indices from the
     * old list mean nothing in the new one, while selectedStoreId is kept so the bind pass can
     * find the chosen store again.
     */
    override fun setData(data: List<DugObject>) {
        list.clear()
        selectedStorePosition = RecyclerView.NO_POSITION

        list.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Any view type other than the three named ones, including FULFILMENT_ITEM_TYPE_DUG_STORE,
     * inflates a DUG store row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE -> {
                val binding = LayoutUnavailableItemsTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UnavailableItemTitleViewHolder(binding)
            }

            FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM -> {
                val binding = LayoutUnavailableItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UnavailableItemViewHolder(binding)
            }
            FULFILMENT_ITEM_TYPE_DELIVERY_STORE -> {
                val binding = DeliveryStoreItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DeliveryStoreViewHolder(binding)
            }
            else -> {
                val binding = DugStoreItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DugStoreViewHolder(binding)
            }
        }
    }

    /**
     * Binding a store row also has a side effect: it writes isSelected on the model and can reset
     * selectedStorePosition, so the selection stays consistent with selectedStoreId even for rows
     * that were off screen when selectDug ran.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The view type is worked out again from the list rather than taken from the holder, so
        // the casts below hold only while the list has not changed since the holder was created.
        when (getItemViewType(position)) {
            FULFILMENT_ITEM_TYPE_UNAVAILABLE_TITLE -> {
                val titleHolder = holder as UnavailableItemTitleViewHolder
                titleHolder.bind(item as UnavailableItem)
            }

            FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM -> {
                val titleHolder = holder as UnavailableItemViewHolder
                titleHolder.bind(item as UnavailableItem)
            }

            FULFILMENT_ITEM_TYPE_DELIVERY_STORE -> {
                val dugObject = item as DugObject
                val holderDelivery = holder as DeliveryStoreViewHolder?
               setAccessibilityDeliveryStoryHolderDelegate(holderDelivery!!,dugObject,position)
                // Compares ids ignoring case, so a stored id of "ab12" selects a row whose roNo is
                // "AB12".
                if (dugObject.roNo
                        .equals(selectedStoreId, ignoreCase = true)
                ) {
                    selectedStorePosition = position
                    dugObject.isSelected = true
                } else {
                    dugObject.isSelected = false
                }
                // The accessibility delegate above is attached before bind, but it reads
                // obj.isSelected only when the node info is requested, so it sees the value set
                // just above.
                holderDelivery.bind(dugObject, position)
            }

            FULFILMENT_ITEM_TYPE_DUG_STORE -> {
                val dugObject = item as DugObject
                val holderDug = holder as DugStoreViewHolder?
               setAccessibilityDugStoryHolderDelegate(holderDug!!,dugObject,position)
                if (dugObject.roNo
                        .equals(selectedStoreId, ignoreCase = true)
                ) {
                    selectedStorePosition = position
                    dugObject.isSelected = true
                } else {
                    dugObject.isSelected = false
                }

                holderDug.bind(dugObject, position)
            }
        }


    }

    override fun getItemCount() = list.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * For a store row, the delivery flag decides between the two store layouts. Any other row
     * returns UnavailableItem.itemType as it is, so a title row carries 201 and an item row
     * carries 202.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isItemIsDugObject(position)) {
            // If Delivery Store
            if (isItemIsDugObjectAndDelivery(position)) {
                FULFILMENT_ITEM_TYPE_DELIVERY_STORE
            } else {
                FULFILMENT_ITEM_TYPE_DUG_STORE
            }
        } else {
            (list[position] as UnavailableItem).itemType
        }
    }

    inner class UnavailableItemTitleViewHolder(private val binding: LayoutUnavailableItemsTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: UnavailableItem) {
            binding.model = model
        }
    }

    inner class UnavailableItemViewHolder(private val binding: LayoutUnavailableItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: UnavailableItem) {
            binding.model = model
        }
    }

    /**
     * The binding is public so notifyItem can reach btnSelect and refresh it without a full
     * rebind.
     */
    inner class DugStoreViewHolder(val binding: DugStoreItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: DugObject, position: Int) {
            // Fills the text placeholder with the banner name, first letter capitalised, and then
            // hands that placeholder to loadBannerLogo together with the image and store-kind
            // checks from Util.
            binding.bannerLogoPlaceholderTv.text = obj.banner?.makeFirstLetterCharCaps()
            binding.bannerLogo.loadBannerLogo(
                binding.bannerLogoPlaceholderTv,
                Util.updatedBannerImage(obj),
                Util.checkIsKrogerStore(obj) )
            binding.itemClickListener = this@DugStoreAdapter
            binding.store = obj
            binding.position = position
            val accordionText = binding.accordionText
            accordionText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            // Counts only rows of item type 202 with this roNo; title rows are left out. A store
            // with two such rows gets the plural text for 2.
            val unavailableCount =
                getUnavailableItemCountForStore(obj.roNo).toInt()

            // The accordion is hidden when the store falls under an enabled divestiture or merger
            // flag, or when it has no unavailable items at all.
            if (isStoreEligibleFor3PDivestitureOrKrogerMerger(obj)) {
                accordionText.visibility = View.GONE
            } else {
                accordionText.visibility = View.VISIBLE
                accordionText.text = binding.root.context.resources.getQuantityString(
                    R.plurals.cart_items_unavailable,
                    unavailableCount,
                    unavailableCount
                )
                accordionText.paintFlags =
                    accordionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Reads isExpanded before flipping it, so the divider is shown when the list is
                // collapsing and hidden when it is expanding. The new state is then pushed to
                // every unavailable-item row for this roNo.
                accordionText.setOnClickListener {
                    if (obj.isExpanded) {
                        accordionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        binding.stroeItemDivider.visibility = View.VISIBLE
                    } else {
                        accordionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )
                        binding.stroeItemDivider.visibility = View.GONE
                    }
                    obj.isExpanded = !obj.isExpanded
                    setItemsVisibility(obj.isExpanded, obj.roNo)
                }
            }
            // The click goes through the instrumentation callback wrapper. It reaches the shared
            // companion listener, so nothing happens while no listener is set.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.storeInfoButtonLayout,View.OnClickListener {
                storeDetailsPageListener?.navigateToStoreDetailsPage(obj.roNo)
            })
            // Applies the binding changes at once rather than on the next frame, so a recycled row
            // does not briefly show the previous store's data.
            binding.executePendingBindings()
        }

    }

    /**
     * Same flow as DugStoreViewHolder, with a banner image resource instead of a logo loader and
     * an arrow icon on the accordion; btnSelectDelivery is reached through this public binding by
     * notifyItem.
     */
    inner class DeliveryStoreViewHolder(val binding: DeliveryStoreItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: DugObject, position: Int) {
            // Falls back to the default banner drawable when banner is null, or when
            // getBannerImage returns null for the trimmed name.
            binding.bannerImage = obj.banner?.trim()?.let { BannerUtils.getBannerImage(it) }
                ?: R.drawable.logo_w_color_banner
            binding.itemClickListener = this@DugStoreAdapter
            binding.store = obj
            binding.position = position
            val accordionText = binding.accordionText
            val unavailableCount =
                getUnavailableItemCountForStore(obj.roNo).toInt()

            if (isStoreEligibleFor3PDivestitureOrKrogerMerger(obj)) {
                accordionText.visibility = View.GONE
            } else {
                accordionText.visibility = View.VISIBLE
                accordionText.text = binding.root.context.resources.getQuantityString(
                    R.plurals.cart_items_unavailable,
                    unavailableCount,
                    unavailableCount
                )
                accordionText.paintFlags =
                    accordionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Example: if the rows are collapsed (isExpanded false), a tap shows the up arrow,
                // hides the divider, sets isExpanded to true and makes the matching item rows
                // visible; the next tap reverses each step.
                accordionText.setOnClickListener {
                    if (obj.isExpanded) {
                        accordionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_down_arrow,
                            0
                        )
                        binding.stroeItemDivider.visibility = View.VISIBLE
                    } else {
                        accordionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_up_arrow,
                            0
                        )
                        binding.stroeItemDivider.visibility = View.GONE
                    }
                    obj.isExpanded = !obj.isExpanded
                    setItemsVisibility(obj.isExpanded, obj.roNo)
                }
            }
            binding.executePendingBindings()
        }
    }

    /**
     * A repeat tap on the selected store, while withButton is false, only reports
     * onDugAlreadyClicked. Any other tap moves the selection first and then reports onDugClicked,
     * so the listener can read the new state through getSelectedDugStore.
     */
    override fun onItemClicked(item: DugObject, position: Int) {

        if (!withButton && position == selectedStorePosition) {
            if (position == selectedStorePosition) {
                mClickListener?.onDugAlreadyClicked(position)
            }
            return
        }

        selectDug(position)
        mClickListener?.onDugClicked(position)
    }

    /**
     * Scans the whole list on every call, and each bind calls it twice (here and in the
     * eligibility check), so the cost grows with the list size.
     */
    private fun getUnavailableItemCountForStore(storeId: String): Long {
        return list.stream().filter {
            it is UnavailableItem
                    && it.itemType == FULFILMENT_ITEM_TYPE_UNAVAILABLE_ITEM
                    && it.roNo == storeId
        }.count()
    }

    // True when the item at this position is a DugObject
    private fun isItemIsDugObject(position: Int) = list[position] is DugObject

    /**
     * Delivery rows are a subset of DugObject rows; this decides both the view type and which
     * holder class notifyItem looks for.
     */
    private fun isItemIsDugObjectAndDelivery(position: Int) =
        list[position] is DugObject
                && (list[position] as DugObject).isEcomDeliveryStore

    /**
     * Returns null when the RecyclerView is not attached yet or the row is off screen; callers
     * then skip the refresh and leave it to the next bind.
     */
    private fun getViewHolderByPosition(position: Int): DugStoreViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position) as DugStoreViewHolder?
    }

    private fun getDeliveryViewHolderByPosition(position: Int): DeliveryStoreViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position) as DeliveryStoreViewHolder?
    }

    /**
     * Refreshes one row in place instead of calling notifyItemChanged. It raises a property change
     * on the row's binding, then copies isSelected to the row's select button. The holder class
     * looked up follows the same delivery test that getItemViewType uses.
     */
    private fun notifyItem(position: Int) {

        if (isItemIsDugObjectAndDelivery(position)) {

            getDeliveryViewHolderByPosition(position)?.binding?.notifyPropertyChanged(1710)

            getObjForPosition(position)?.let {

                getDeliveryViewHolderByPosition(position)?.binding?.let { binding ->
                    binding.btnSelectDelivery.isChecked = it.isSelected
                }
            }
        } else {

            getViewHolderByPosition(position)?.binding?.notifyPropertyChanged(1710)
            getObjForPosition(position)?.let {
                getViewHolderByPosition(position)?.binding?.let { binding ->
                    binding.btnSelect.isChecked = it.isSelected
                }
            }
        }
    }
    /**
     * Only unavailable-item and title rows are touched. Their visibility holder is updated
     * directly, so no adapter notification is sent from here.
     */
    private fun setItemsVisibility(isActiveOrInactiveStoreExpanded: Boolean, storeId: String) {
        for (i in list.indices) {
            if (list[i] !is DugObject) {
                // Destructures the UnavailableItem by position: the fourth component is taken as
                // the store id and the fifth as the nullable visibility holder.
                val (_, _, _, itemStoreId, isVisible) = list[i] as UnavailableItem
                if (itemStoreId == storeId) {
                    isVisible?.set(isActiveOrInactiveStoreExpanded)
                }
            }
        }
    }

    /**
     * The second check only matches DugObject rows, which the first check already covers, so the
     * result is the store at that position or null for an unavailable-item row.
     */
    fun getObjForPosition(position: Int): DugObject? {
        return if (isItemIsDugObject(position) || isItemIsDugObjectAndDelivery(position)) {
            list[position] as DugObject
        } else null
    }

    /**
     * Does nothing when the position holds an unavailable-item row. Example: with store 3
     * selected, selectDug(5) marks store 5, clears store 3 and refreshes it, records store 5's
     * roNo and index, then refreshes row 5.
     */
    fun selectDug(position: Int) {
        getObjForPosition(position)?.let {
            it.isSelected = true
            // When the same position is selected again, or nothing was selected before, there is
            // no previous row to clear.
            if (position != selectedStorePosition && selectedStorePosition != RecyclerView.NO_POSITION) {
                getObjForPosition(selectedStorePosition)?.isSelected = false
                notifyItem(selectedStorePosition)
            }
            selectedStoreId = it.roNo
            selectedStorePosition = position
            // Both fields are updated before the refresh so any later bind of another row compares
            // against the new id.
            notifyItem(selectedStorePosition)
        }
    }

    /**
     * Any one of the three conditions is enough. With both flags off and three unavailable items
     * the result is false and the accordion shows; with zero unavailable items it is true whatever
     * the flags are.
     */
    private fun isStoreEligibleFor3PDivestitureOrKrogerMerger(obj: DugObject): Boolean {
        val isEligibleForDivestiture = run {
            isCnsDivest3PExpEnabled && obj.isDivestitureStore == true
        }

        val isEligibleForMerger = run {
            isKrogerMergerEnabled && obj.isKrogerStore == true
        }

        // The same count drives the accordion text; zero here means there is nothing to expand.
        val isItemsAvailable = getUnavailableItemCountForStore(obj.roNo).toInt() == 0

        return isEligibleForDivestiture || isEligibleForMerger || isItemsAvailable
    }

    /**
     * Both callbacks get the adapter position, which the receiver can turn back into a store
     * through getObjForPosition or getSelectedDugStore.
     */
    interface OnDugStoreItemListener {
        fun onDugAlreadyClicked(position: Int)
        fun onDugClicked(position: Int)
    }

    /**
     * Called with the tapped store's roNo from the DUG store row's info button.
     */
    interface StoreDetailsPageListener {
        fun navigateToStoreDetailsPage(storeId: String?)
    }

    fun setClickListener(clickListener: OnDugStoreItemListener?) {
        this.mClickListener = clickListener
    }

    /**
     * Writes the companion field, so the listener applies to every DugStoreAdapter, not only this
     * one.
     */
    fun setStoreDetailsPageListener(storeDetailsPageListeners: StoreDetailsPageListener?) {
        storeDetailsPageListener = storeDetailsPageListeners
    }

    /**
     * Replaces the delegate on every bind, so a recycled container never describes a store from an
     * earlier position.
     */
    private fun setAccessibilityDugStoryHolderDelegate(
        holderDug: DugStoreViewHolder,
        obj: DugObject,
        position: Int
    ) {

        ViewCompat.setAccessibilityDelegate(
            holderDug.binding.dugAddressContainer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat)
                {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // Adds a custom label to the standard click action, so screen readers announce
                    // the double-tap hint instead of a generic one.
                    val customClick = host.resources.getText(R.string.double_tap_to_select_dug)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            customClick
                        )
                    )
                    // Decides whether the divestiture or merger card text is added to the end of
                    // the spoken address.
                    var checkStoreCardInfoIsVisible =
                        DugObject.checkStoreCardInfoIsVisible(
                            obj.isDivestitureStore,
                            obj.isKrogerStore,
                            obj.is1PDivestitureDivision
                        )

                    // Only the first format argument differs between the two branches: the
                    // selected label, or an empty string. The position is spoken from 1 and the
                    // total is list.size, which also counts unavailable rows; for example, index 0
                    // in a five-row list reads as "1" of "5".
                    if (obj.isSelected) {
                        var mKrogerAndDivestitureStoreCardInfo: String? = ""
                        if (checkStoreCardInfoIsVisible) {
                            mKrogerAndDivestitureStoreCardInfo =
                                DugObject.mKrogerAndDivestitureStoreCardInfo(obj)
                        }

                        info.setContentDescription(
                            host.resources.getString(
                                R.string.store_selected,
                                host.resources.getText(R.string.drive_up_and_go_selected),
                                obj.distance + host.resources.getText(R.string.miles_away) + obj.banner +
                                        obj.fullAddress + (obj.locationType ?: "") + mKrogerAndDivestitureStoreCardInfo,
                                (position + 1).toString(),
                                list.size.toString()
                            )
                        )
                    } else {
                        var mKrogerAndDivestitureStoreCardInfo: String? = ""
                        if (checkStoreCardInfoIsVisible) {
                            mKrogerAndDivestitureStoreCardInfo =
                                DugObject.mKrogerAndDivestitureStoreCardInfo(obj)
                        }

                        // Same description as the selected branch, but with an empty string as the
                        // first argument.
                        info.setContentDescription(
                            host.resources.getString(
                                R.string.store_selected, "",
                                obj.distance + host.resources.getText(R.string.miles_away) + obj.banner +
                                        obj.fullAddress + (obj.locationType ?: "") + mKrogerAndDivestitureStoreCardInfo,
                                (position + 1).toString(),
                                list.size.toString()
                            )
                        )
                    }
                }
            })

    }

    /**
     * Built the same way as the DUG delegate, but the spoken body depends on whether the store's
     * banner matches the app's current banner.
     */
    private fun setAccessibilityDeliveryStoryHolderDelegate(
        holderDelivery: DeliveryStoreViewHolder,
        obj: DugObject,
        position: Int
    ) {

        ViewCompat.setAccessibilityDelegate(
            holderDelivery.binding.dugAddressContainer,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customClick =
                        host.resources.getText(R.string.double_tap_to_select_delivery)
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            customClick
                        )
                    )

                    // True only when the current banner name, mapped through
                    // BannerUtils.getString, equals obj.banner exactly; the equality is
                    // case-sensitive and a null banner never matches.
                    val areBantersEqual = (BannerUtils.getString(
                        Banners.getCurrentBanner().bannerName
                    ) == obj.banner).equals(true)

                    // Appending Divestiture and Kroger Store Information string
                    // to Delivery Info
                    val deliveryBodyStringSameBanner =
                        "${host.resources.getString(
                            R.string.delivery_body_same_banner,
                            obj.banner
                        )}" +
                                "${if (DugObject.checkStoreCardInfoIsVisible(
                                        obj.isDivestitureStore,
                                        obj.isKrogerStore,
                                        obj.is1PDivestitureDivision
                                    )) DugObject.mKrogerAndDivestitureStoreCardInfo(
                                    obj
                                ) else ""}"

                    // Both bodies are always built, even though only one is read; each adds the
                    // card info under the same checkStoreCardInfoIsVisible test.
                    val deliveryBodyStringDifferentBanner =
                        "${host.resources.getString(
                            R.string.delivery_body_different_banner,
                            obj.banner
                        )}" +
                                "${if (DugObject.checkStoreCardInfoIsVisible(
                                        obj.isDivestitureStore,
                                        obj.isKrogerStore,
                                        obj.is1PDivestitureDivision
                                    )) DugObject.mKrogerAndDivestitureStoreCardInfo(
                                    obj
                                ) else ""}"
                    // As in the DUG delegate, selection only changes the first format argument;
                    // the banner and the chosen body are joined together as the second argument.
                    if (obj.isSelected) {
                        info.setContentDescription(
                            host.resources.getString(
                                R.string.delivery_store_selected,
                                host.resources.getText(R.string.drive_up_and_go_selected),
                                obj.banner + (if (areBantersEqual) deliveryBodyStringSameBanner else deliveryBodyStringDifferentBanner),
                                (position + 1).toString(), list.size.toString()
                            )
                        )
                    } else {
                        info.setContentDescription(
                            host.resources.getString(
                                R.string.delivery_store_selected,
                                "",
                                obj.banner + (if (areBantersEqual) deliveryBodyStringSameBanner else deliveryBodyStringDifferentBanner),
                                (position + 1).toString(), list.size.toString()
                            )
                        )
                    }
                }
            })

    }
}
