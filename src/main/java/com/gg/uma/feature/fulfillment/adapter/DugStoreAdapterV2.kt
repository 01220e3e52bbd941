/*
 * Shows store rows for a fulfilment choice and picks one of two row layouts per item: delivery
 * stores and non-DugObject entries get the delivery layout, and other DugObjects get the pickup
 * layout. Selection is tracked both as a store id and as an adapter position. Binding a row whose
 * roNo matches the id, ignoring case, marks it selected and records its position. selectDug moves
 * the selection and repaints the old and new rows through the attached RecyclerView. Each row can
 * show a collapsible list of unavailable items, and when accessibility is on, delegates describe
 * the row and its expand state.
 */
package com.gg.uma.feature.fulfillment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gg.uma.api.util.Utils
import com.gg.uma.extension.isAdaEnabled
import com.gg.uma.extension.loadBannerLogo
import com.gg.uma.util.Util
import com.dornerel.authenticator.util.makeFirstLetterCharCaps
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.DeliveryStoreItemLayoutV2Binding
import com.dornerel.mcommerce.android.databinding.DugStoreItemLayoutV2Binding
import com.dornerel.mcommerce.android.databinding.LayoutUnavailableItemV2Binding
import com.dornerel.mcommerce.android.listener.ItemClickListener
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.R

class DugStoreAdapterV2 : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any>,
    ItemClickListener<DugObject> {
    /**
     * Holds any item type; entries that are not DugObject get the delivery view type but are not
     * bound to a store.
     */
    private val list = mutableListOf<Any>()
    /** The rows, or null until a list is set. */
    val storeList: List<Any>? get() = list.ifEmpty { null }
    /**
     * Casts the untyped data to a list of DugObject without checking element types and passes it
     * to the typed setData, which copies its items.
     */
    override fun setData(data: Any) {
        setData(data as MutableList<DugObject>)
    }

    private var mClickListener: OnDugStoreItemListener? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Matched case-insensitively against each row's roNo during binding. setData leaves it as is,
     * so the same store is marked again when its row is rebound, even at a new position.
     */
    var selectedStoreId = ""
    /**
     * Adapter position of the selected row, or -1 when none. setData resets it, and it is set
     * again from selectedStoreId only when that row is bound, so until then getSelectedDugStore
     * returns null.
     */
    private var selectedStorePosition = -1
    /**
     * When true, tapping the selected row again selects it anew and reports onDugClicked instead
     * of onDugAlreadyClicked.
     */
    private var withButton = false
    fun getSelectedDugStore(): DugObject? = if (selectedStorePosition != -1) getObjForPosition(selectedStorePosition) else null
    /**
     * Both flags are read once, on first use by this adapter, and keep that value for its life.
     */
    private val isCnsDivest3PExpEnabled: Boolean by lazy {isCnsDivest3PExpEnabledFlag()}
    private val isKrogerMergerEnabled: Boolean by lazy {isKrogerMergerEnabledFlag()}   
    private fun isCnsDivest3PExpEnabledFlag() = UtilFeatureFlagRetriever.isCnsDivest3PExpEnabled()
    private fun isKrogerMergerEnabledFlag() = Util.isKrogerMergerEnabled()

    /** Reads a delivery row as its store and offers "select" as the click action. */
    private fun onBindViewHolderAccessibilityDelegate(dugObject: DugObject?) = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,
                host.resources.getText(com.dornerel.mcommerce.android.R.string.double_tap_to_select_delivery)))
            // With no store, the node keeps its default description; otherwise it reads the
            // banner, then the full address.
            dugObject?.let { info.contentDescription = "${it.banner} ${it.fullAddress}" }
        }
    }

    /** Tells whether the unavailable-items section of [dugObject] is open. */
    private fun expandAndCollapseAdaAccessibilityDelegate(dugObject: DugObject) = object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The state is read from dugObject each time the node is built, so it follows later
            // toggles of isExpanded.
            info.stateDescription = host.resources.getString(
                if (dugObject.isExpanded) com.dornerel.mcommerce.android.R.string.expanded else com.dornerel.mcommerce.android.R.string.collapsed)
        }
    }

    /**
     * Clears the rows and the remembered position before copying the new items, then redraws
     * everything.
     */
    fun setData(data: MutableList<DugObject>) {
        list.clear()
        setSelectedStorePosition(-1)
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the delivery type gets the delivery layout; any other type value gets the pickup
        // layout.
        if (viewType == FULFILMENT_ITEM_TYPE_DELIVERY_STORE) {
            return DeliveryStoreViewHolder(DeliveryStoreItemLayoutV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return DugStoreViewHolder(DugStoreItemLayoutV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list[position]
        when (getItemViewType(position)) {
            FULFILMENT_ITEM_TYPE_DELIVERY_STORE -> {
                val dugObject: DugObject? = item as? DugObject
                val context = holder.itemView.context
                // The delegate is set before the null check, so a non-DugObject row still gets the
                // select action, without a store description.
                if (context.isAdaEnabled()) {
                    ViewCompat.setAccessibilityDelegate(
                        (holder as DeliveryStoreViewHolder).binding.dugAddressContainer,
                        onBindViewHolderAccessibilityDelegate(dugObject)
                    )
                }
                if (dugObject != null) {
                    // Syncs the selection from the id at bind time: if the id is "abc" and row 4
                    // has roNo "ABC", row 4 is flagged selected and selectedStorePosition becomes
                    // 4.
                    if (dugObject.roNo.equals(selectedStoreId, true)) {
                        selectedStorePosition = position
                        dugObject.isSelected = true
                    } else {
                        dugObject.isSelected = false
                    }
                    (holder as DeliveryStoreViewHolder).bind(dugObject, position)
                }
            }

            FULFILMENT_ITEM_TYPE_DUG_STORE -> {
                // getItemViewType gives this type only to DugObject items, so getStore returns a
                // store here and the early return is not reached.
                val store: DugObject = getStore(item, position) ?: return
                (holder as DugStoreViewHolder).bind(store, position)
            }
        }
    }

    /**
     * Does the same id-to-position sync as the delivery branch and returns the item as a
     * DugObject, or null for any other type. As a side effect it changes isSelected and
     * selectedStorePosition.
     */
    fun getStore(item: Any, position: Int): DugObject? {
        val store: DugObject? = item as? DugObject
        store?.let {
            if (it.roNo.equals(selectedStoreId, true)) {
                selectedStorePosition = position
                it.isSelected = true
            } else it.isSelected = false
            return store
        }
        return null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so notifyItem can look up on-screen holders by position; without it, row repaints
        // after a selection are skipped.
        mRecyclerView = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        // A delivery DugObject gives true == true and a non-DugObject gives false == false, so
        // both get the delivery type. Only a DugObject that is not a delivery store gives true !=
        // false, which is the pickup type.
        return if (isItemIsDugObject(position) == isItemIsDugObjectAndDelivery(position))
            FULFILMENT_ITEM_TYPE_DELIVERY_STORE
        else FULFILMENT_ITEM_TYPE_DUG_STORE
    }


    override fun onItemClicked(item: DugObject, position: Int) {
        // A repeat tap on the selected row without withButton only reports onDugAlreadyClicked and
        // keeps the selection. Otherwise the row is selected and onDugClicked is reported.
        if (!withButton && selectedStorePosition == position) {
            mClickListener?.onDugAlreadyClicked(position)
            return
        }
        selectDug(position)
        mClickListener?.onDugClicked(position)
    }

    private fun getViewHolderByPosition(position: Int): DugStoreViewHolder? {
        // Returns null when no RecyclerView is attached or the row is off screen.
        return mRecyclerView?.findViewHolderForAdapterPosition(position) as DugStoreViewHolder?
    }

    private fun getDeliveryViewHolderByPosition(position: Int): DeliveryStoreViewHolder? {
        return mRecyclerView?.findViewHolderForAdapterPosition(position) as DeliveryStoreViewHolder?
    }

    private fun notifyItem(position: Int) {
        // Picks the holder type by the item's delivery flag, pushes a binding property change, and
        // sets the selected or unselected background from isSelected. If the holder is not found,
        // nothing is redrawn now and the next bind shows the state.
        if (isItemIsDugObjectAndDelivery(position)) {
            val holder = getDeliveryViewHolderByPosition(position)
            // 1710 is the generated data-binding property id
            holder?.binding?.notifyPropertyChanged(1710)
            val dugObject = getObjForPosition(position)
            getDeliveryViewHolderByPosition(position)?.binding?.dugAddressContainer?.setBackgroundResource(
                if (dugObject?.isSelected == true) R.drawable.store_item_rectangle_selected
                else R.drawable.store_item_rectangle_unselected)
        } else {
            val holder = getViewHolderByPosition(position)
            holder?.binding?.notifyPropertyChanged(1710)
            val dugObject = getObjForPosition(position)
            getViewHolderByPosition(position)?.binding?.dugAddressContainer?.setBackgroundResource(
                if (dugObject?.isSelected == true) R.drawable.store_item_rectangle_selected
                else R.drawable.store_item_rectangle_unselected)
        }
    }

    fun getObjForPosition(position: Int): DugObject? {
        // Both checks need the item to be a DugObject, so this returns the item for any DugObject
        // and null otherwise. A position outside the list throws.
        return if (isItemIsDugObject(position) || isItemIsDugObjectAndDelivery(position))
            list[position] as DugObject
        else null
    }


    /**
     * With row 2 selected, selectDug(5) clears row 2 and repaints it, stores row 5's roNo and
     * position 5, then repaints row 5. Calling it for the already selected position just repaints
     * that row. Positions holding non-DugObject items are ignored.
     */
    fun selectDug(position: Int) {
        getObjForPosition(position)?.let {
            it.isSelected = true
            if ((position != selectedStorePosition) && (selectedStorePosition != -1)) {
                getObjForPosition(selectedStorePosition)?.isSelected = false
                notifyItem(selectedStorePosition)
            }
            selectedStoreId = it.roNo
            selectedStorePosition = position
            notifyItem(position)
        }
    }

    private fun isItemIsDugObject(position: Int) = list[position] is DugObject
    private fun isItemIsDugObjectAndDelivery(position: Int) = (list[position] is DugObject) && (list[position] as DugObject).isEcomDeliveryStore

    /**
     * True, which hides the unavailable section, when the divestiture flag is on and the store is
     * a divestiture store, when the merger flag is on and isKrogerStore is true, or when the store
     * has no unavailable items.
     */
    private fun isStoreEligibleFor3PDivestitureOrKrogerMerger(dugObject: DugObject) =
        (isCnsDivest3PExpEnabled && (dugObject.isDivestitureStore==true)) || (isKrogerMergerEnabled && (dugObject.isKrogerStore==true)) || (dugObject.unAvailableItems.size==0)

    /**
     * Clearing unAvailableLayout on both paths matters because holders are recycled; without it,
     * views built for a previous store would stay or pile up on rebind.
     */
    fun setUnAvailableItemDataForDug(dugStoreItemLayoutV2: DugStoreItemLayoutV2Binding, obj: DugObject) {
        if (isStoreEligibleFor3PDivestitureOrKrogerMerger(obj)) {
            dugStoreItemLayoutV2.unAvailableLayout.removeAllViews()
            dugStoreItemLayoutV2.isItemUnAvailable = false
            dugStoreItemLayoutV2.isItemExpanded = obj.isExpanded
        } else {
            dugStoreItemLayoutV2.isItemUnAvailable = true
            dugStoreItemLayoutV2.isItemExpanded = obj.isExpanded
            dugStoreItemLayoutV2.unAvailableLayout.removeAllViews()

            // Builds one inflated row per unavailable item, in list order.
            for (unavailableItem in obj.unAvailableItems) {
                createUnAvailableItemView(dugStoreItemLayoutV2.root as ConstraintLayout, dugStoreItemLayoutV2.unAvailableLayout, unavailableItem)
            }
        }
    }

    /**
     * Same steps as setUnAvailableItemDataForDug, applied to the delivery row binding.
     */
    fun setUnAvailableItemDataForDelivery(deliveryStoreItemLayoutV2Binding: DeliveryStoreItemLayoutV2Binding, obj: DugObject) {
        if (isStoreEligibleFor3PDivestitureOrKrogerMerger(obj)) {
            deliveryStoreItemLayoutV2Binding.unAvailableLayout.removeAllViews()
            deliveryStoreItemLayoutV2Binding.isItemUnAvailable = false
            deliveryStoreItemLayoutV2Binding.isItemExpanded = obj.isExpanded
        } else {
            deliveryStoreItemLayoutV2Binding.isItemUnAvailable = true
            deliveryStoreItemLayoutV2Binding.isItemExpanded = obj.isExpanded
            deliveryStoreItemLayoutV2Binding.unAvailableLayout.removeAllViews()

            for (unavailableItem in obj.unAvailableItems) {
                createUnAvailableItemView(deliveryStoreItemLayoutV2Binding.root as ConstraintLayout, deliveryStoreItemLayoutV2Binding.unAvailableLayout, unavailableItem)
            }
        }
    }

    private fun createUnAvailableItemView(root: ConstraintLayout, layout: LinearLayout, unavailableItem: UnavailableItem) {
        // The root is passed only for layout params and the view is not attached to it; it is
        // added to the linear layout instead, and executePendingBindings fills it before it is
        // shown.
        val view = LayoutInflater.from(layout.context).inflate(com.dornerel.mcommerce.android.R.layout.layout_unavailable_item_v2, root, false)
        view?.let {
            val binding = DataBindingUtil.bind<LayoutUnavailableItemV2Binding>(view)
            binding?.model = unavailableItem
            binding?.executePendingBindings()
            layout.addView(view)
        }
    }

    inner class DeliveryStoreViewHolder(val binding: DeliveryStoreItemLayoutV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dugObject: DugObject, position: Int) {
            // Clearing the image when there is no banner stops a recycled row from showing the
            // previous store's logo.
            Util.updatedBannerImage(dugObject)?.let { bannerImage ->
                Glide.with(binding.root.context).load(bannerImage).into(binding.bannerLogoDelivery)
            } ?: Glide.with(binding.root.context).clear(binding.bannerLogoDelivery)
            // The adapter itself is passed as the row's item click listener, which leads to
            // onItemClicked.
            binding.itemClickListener = this@DugStoreAdapterV2
            binding.store = dugObject
            binding.position = position
            expandAndCollapseAda(binding.accordionText, dugObject)
            setUnAvailableItemDataForDelivery(binding, dugObject)
            binding.accordionText.setOnClickListener {
                // The toggle flips isExpanded, sets every unavailable item's visibile flag to
                // match, updates the binding and refreshes the accessibility state. Because it
                // changes the store object, the state survives rebinding.
                val expandOrCollapse = !dugObject.isExpanded
                dugObject.unAvailableItems.map { it.visibile.set(expandOrCollapse) }
                binding.isItemExpanded = expandOrCollapse
                dugObject.isExpanded = expandOrCollapse
                expandAndCollapseAda(binding.accordionText, dugObject)
            }
            // Applies the bindings now, so the row is correct when it is first drawn rather than a
            // frame later.
            binding.executePendingBindings()
        }
    }

    inner class DugStoreViewHolder(val binding: DugStoreItemLayoutV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dugObject: DugObject, position: Int) {
            val isKrogerStore = Util.checkIsKrogerStore(dugObject)
            // The capitalised banner text is passed to loadBannerLogo as a placeholder, along with
            // the image and the Kroger check.
            binding.bannerLogoPlaceholderTv.text = dugObject.banner?.makeFirstLetterCharCaps()
            binding.bannerLogo.loadBannerLogo(binding.bannerLogoPlaceholderTv, Util.updatedBannerImage(dugObject), isKrogerStore)
            binding.itemClickListener = this@DugStoreAdapterV2
            binding.store = dugObject
            binding.position = position
            expandAndCollapseAda(binding.accordionText, dugObject)
            setUnAvailableItemDataForDug(binding, dugObject)
            binding.accordionText.setOnClickListener {
                val expandOrCollapse = !dugObject.isExpanded
                dugObject.unAvailableItems.map { it.visibile.set(expandOrCollapse) }
                binding.isItemExpanded = expandOrCollapse
                dugObject.isExpanded = expandOrCollapse
                expandAndCollapseAda(it, dugObject)
            }
            binding.storeInfoButtonLayout.setOnClickListener {
                // Uses the listener shared through the companion object; nothing happens if none
                // is set.
                storeDetailsPageListener?.navigateToStoreDetailsPage(dugObject.roNo)
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Replaces the view's delegate on each call, but only when Utils.isAdaEnabled says
     * accessibility is on. Delivery rows use the context check instead.
     */
    private fun expandAndCollapseAda(it: View, dugObject: DugObject) {
        if (Utils.isAdaEnabled()) {
            val accessibilityDelegate: AccessibilityDelegateCompat = expandAndCollapseAdaAccessibilityDelegate(dugObject)
            ViewCompat.setAccessibilityDelegate(it, accessibilityDelegate)
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    interface OnDugStoreItemListener {
        fun onDugClicked(pos: Int)
        fun onDugAlreadyClicked(pos: Int)
    }

    fun setClickListener(clickListener: OnDugStoreItemListener?) {
        mClickListener = clickListener
    }

    interface StoreDetailsPageListener {
       fun navigateToStoreDetailsPage(storeId: String)
    }

    /**
     * Sets the position only; isSelected flags and row backgrounds are not touched, and the next
     * bind of the row matching selectedStoreId overwrites it.
     */
    fun setSelectedStorePosition(position: Int) {
        selectedStorePosition = position
    }

    companion object {
        /**
         * View type values returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        const val FULFILMENT_ITEM_TYPE_DUG_STORE: Int = 200
        const val FULFILMENT_ITEM_TYPE_DELIVERY_STORE: Int = 201
        /**
         * Lives in the companion, so one listener is shared by every adapter instance, and setting
         * it on one replaces it for all.
         */
        var storeDetailsPageListener: StoreDetailsPageListener? = null
    }

    fun setStoreDetailsPageListener(storeDetailsPageListeners: StoreDetailsPageListener) {
        storeDetailsPageListener = storeDetailsPageListeners
    }

    fun setWithButton(withButton: Boolean) {
        this.withButton = withButton
    }
}
