/*
 * Shows the sheet and reports the choice. onCreateView reads the product from the arguments and
 * the frequency list from the user preferences, then picks the starting frequency. It binds the
 * offer's texts and sets the subscribe button's state. Picking from the popup updates
 * selectedFrequency and runs showSelectedFrequency again. Only the product travels in the
 * arguments; the listener is kept in a field set by getInstance, so a sheet the system rebuilds
 * has no listener, and its buttons then only close it.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleAndSaveDropDownBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * Schedule & save for one product, with the delivery frequency picked from a drop-down: the
 * product's image, the offer's title and text, the frequencies the program offers (the product's
 * current one chosen at first), subscribe (with the chosen frequency) and not now. The choice goes
 * to the [Listener] given to [getInstance].
 */
class ScheduleAndSaveDropDownBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /** Hears the sheet's outcome. */
    interface Listener {
        /**
         * Called only with both the product and a frequency present.
         */
        fun onSubscribe(product: ProductModel, frequency: SnsFrequency)
        /**
         * The product is null when the arguments held none.
         */
        fun onNotNow(product: ProductModel?)
    }

    /**
     * Set only between onCreateView and onDestroyView. Outside that span, showSelectedFrequency
     * and the learn-more tap do nothing.
     */
    private var binding: FragmentScheduleAndSaveDropDownBinding? = null
    private var listener: Listener? = null
    private var product: ProductModel? = null
    /**
     * The index of each frequency in this list is the id of its popup item.
     */
    private var frequencies: List<SnsFrequency> = emptyList()

    /** The frequency chosen in the drop-down (null until one is). */
    var selectedFrequency: SnsFrequency? = null
        private set

    companion object {
        val TAG: String = ScheduleAndSaveDropDownBottomSheet::class.java.simpleName
        const val PRODUCT = "PRODUCT"

        fun getInstance(product: ProductModel, listener: Listener?): ScheduleAndSaveDropDownBottomSheet =
            ScheduleAndSaveDropDownBottomSheet().apply {
                this.listener = listener
                arguments = Bundle().apply { putParcelable(PRODUCT, product) }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = FragmentScheduleAndSaveDropDownBinding.inflate(inflater, container, false)
        binding = sheetBinding
        product = arguments?.getParcelable(PRODUCT)
        // A missing stored list becomes empty. Then the drop-down opens nothing and subscribe
        // stays disabled.
        frequencies = UserPreferences(requireContext()).getSnSFrequencyList().orEmpty()
        val currentCount = product?.snsSub?.snsFrequency?.count
        // The frequency whose count matches the product's current subscription comes first. The
        // null check keeps a product with no subscription from matching a frequency with a null
        // count. Otherwise the first one marked default is picked, or null. For example, with
        // counts 1, 2 and 4 and a current count of 2, the one with 2 is picked.
        selectedFrequency = frequencies.firstOrNull { it.count == currentCount && currentCount != null }
            ?: frequencies.firstOrNull { it.isDefault == true }
        val pref = AEMWebAppMessagesPreference(requireContext())
        sheetBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Hands the sheet to the layout as its click handler, so the button taps reach
            // onClick.
            setOnClickListener(this@ScheduleAndSaveDropDownBottomSheet)
            setProductImageUrl(product?.imageUrl)
            tvSnsTitle.text = pref.snsSelectionDataV2Title
            tvSnsDesc.text = pref.snsSelectionDataV2Message
            tvLearnMore.text = pref.snsSelectionDataV2Action
            // The field and its arrow open the same popup, anchored to the field.
            selectFrequencyLayout.setOnClickListener { showFrequencies(it) }
            dropDownIcon.setOnClickListener { showFrequencies(selectFrequencyLayout) }
        }
        // Sets the subscribe button's state for the starting choice.
        showSelectedFrequency()
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The drop-down: the program's frequencies, by their display names. */
    private fun showFrequencies(anchor: View) {
        if (frequencies.isEmpty()) return
        PopupMenu(anchor.context, anchor).apply {
            frequencies.forEachIndexed { index, frequency ->
                menu.add(0, index, index, frequency.displayFrequency ?: frequency.count?.toString().orEmpty())
            }
            setOnMenuItemClickListener { item ->
                selectedFrequency = frequencies.getOrNull(item.itemId)
                showSelectedFrequency()
                // Returning true marks the click as handled.
                true
            }
        }.show()
    }

    private fun showSelectedFrequency() {
        binding?.apply {
            // Subscribe is enabled only with both a frequency and a product.
            btnSubscribe.isEnabled = selectedFrequency != null && product != null
            selectFrequencyLayout.contentDescription = selectedFrequency?.displayFrequency
            // Reads the new choice aloud to screen readers.
            selectedFrequency?.displayFrequency?.let { selectFrequencyLayout.announceForAccessibility(it) }
        }
    }

    /** The sheet's buttons: close, learn more (the offer's text, read out), subscribe and not now. */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_sns_drop_down_close -> dismiss()
            // Only reads the offer's text aloud; it opens nothing.
            R.id.tv_learn_more -> binding?.tvSnsDesc?.let { it.announceForAccessibility(it.text) }
            R.id.btn_subscribe -> {
                // Returns without closing the sheet when the frequency or the product is missing.
                val chosen = selectedFrequency ?: return
                val item = product ?: return
                listener?.onSubscribe(item, chosen)
                dismiss()
            }
            R.id.btn_not_now -> {
                // Reported even when the product is null.
                listener?.onNotNow(product)
                dismiss()
            }
        }
    }
}
