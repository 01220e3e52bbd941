/*
 * Shows a bottom sheet where the user picks a subscribe-and-save delivery frequency for one cart
 * product. The product and the new-user flag come from the arguments and fill the form in
 * onCreateView. The frequency list and the recommended text come from the host activity's view
 * model. Picking an adapter item stores the frequency and refreshes the summary text and buttons
 * through handleFrequencyUpdate. The buttons then either report the choice through
 * SNSDropDownCallBack or only dismiss, and every path logs a cart analytics action tagged with the
 * first or returning customer status.
 */
package com.gg.uma.feature.cartv2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.adapter.SNSV3Adapter
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.AnimUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSnsFrequencySelectionV3Binding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMWebAppMessagesPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Build it through getInstance so the callback is set. The arguments must carry PRODUCT and
 * SNS_NEW_USER before it is shown, because onCreateView reads them.
 */
class SnsFrequencySelectionBottomSheetV3 : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * The frequency currently selected in the sheet. It starts as the product's saved frequency,
     * or null when there is none. It is replaced on each adapter pick and passed to onSubscribe.
     */
    var frequency: Frequency? = null
    private var binding: FragmentSnsFrequencySelectionV3Binding? = null
    private var product: ProductModel? = null
    private var snsDropDownCallBack: SNSDropDownCallBack? = null
    /**
     * The saved frequency as loaded, with Frequency(0) as the fallback. isFrequencyModified
     * compares its count with frequency.
     */
    private var frequencyFromServer: Frequency = Frequency(0)
    /**
     * Assigned only in onCreateDialog. Every button handler dismisses through it, so they need the
     * dialog to have been created.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * The cast requires the host context to be MainActivity. Any other host throws a
     * ClassCastException on first use.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    private var isSnsNewUser = false
    /**
     * Set to "first" or "returning" in onCreateView and attached to most analytics calls. Until
     * then it stays empty.
     */
    private var ssCustomerStatus: String = ""

    companion object {
        val TAG: String = SnsFrequencySelectionBottomSheetV3::class.java.simpleName
        const val PRODUCT = "PRODUCT"
        const val SNS_NEW_USER = "SNS_NEW_USER"

        /**
         * The callback is kept only in a field, not in the arguments bundle, so a fragment
         * re-created by the system has no callback.
         */
        fun getInstance(snsDropDownCallBack: SNSDropDownCallBack?): SnsFrequencySelectionBottomSheetV3 {
            val snsFrequencySelectionBottomSheet = SnsFrequencySelectionBottomSheetV3()
            snsFrequencySelectionBottomSheet.snsDropDownCallBack = snsDropDownCallBack
            return snsFrequencySelectionBottomSheet
        }
    }

    interface SNSDropDownCallBack {
        fun onSubscribe(
            product: ProductModel,
            frequency: Frequency
        )

        fun onUnSubscribe(
            product: ProductModel
        )
    }

    /**
     * Applies the custom bottom sheet theme before the dialog is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme
        )
    }

    /**
     * Keeps the dialog for the dismiss calls. When the sheet shows, it forces the sheet fully
     * expanded and locks dragging.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog = dialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(
                    com.appsflyer.R.id.design_bottom_sheet
                )
            // If the container view is not found, the expand and lock steps are skipped and the
            // default behavior stays.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                //With that it doesn't start to half expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = false
                //When it's false, you can't move the bottomSheet
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    /**
     * Runs when the user cancels, for example with back or an outside tap. It logs only a
     * dismissed action and never calls the callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save|dismissed",
            hashMapOf(Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding fields are filled here, so the steps below must finish before
        // handleFrequencyUpdate, which reads the binding.
        binding = FragmentSnsFrequencySelectionV3Binding.inflate(inflater, container, false)

        binding?.apply {
            // Title, description and learn-more text come from stored web app message preferences,
            // not from string resources.
            val pref = AEMWebAppMessagesPreference(Settings.GetSingltone().appContext)
            tvSnsTitle.text = pref.snsSelectionDataV2Title
            tvSnsDesc.text = pref.snsSelectionDataV2Message
            tvLearnMore.text = pref.snsSelectionDataV2Action
            tvLearnMore.paintFlags = tvLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // Hands this fragment to the layout binding as its click listener, so the view ids
            // handled in onClick are dispatched here.
            setOnClickListener(this@SnsFrequencySelectionBottomSheetV3)

            val data = arguments
            val availableFrequencyDataList: List<SnsFrequency>

            // The product is read before frequency, frequencyFromServer and the adapter data,
            // because all of them come from product.snsSub.
            if (data?.getParcelable<ProductModel>(PRODUCT) != null) {
                product = data.getParcelable(PRODUCT)
                product?.let {
                    productModel = it
                }
            }
            // A missing flag means returning customer, which selects the save and remove button
            // labels.
            isSnsNewUser = data?.getBoolean(SNS_NEW_USER) ?: false
            ssCustomerStatus = if (isSnsNewUser) "first" else "returning"
            frequency = product?.snsSub?.snsFrequency?.let { Frequency(it.count, it.unit) }
            // A new Frequency built from the same saved count and unit, kept apart from frequency
            // so later picks do not change the baseline.
            frequencyFromServer = product?.snsSub?.snsFrequency?.let { Frequency(it.count, it.unit) } ?: Frequency(0)
            binding?.rvFrequency?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Gives every item a right margin of margin_4 and a left margin of margin_4
                    // except at adapter position 0. The first chip is therefore flush with the
                    // list edge.
                    val adapterPosition =
                        parent.getChildViewHolder(view).absoluteAdapterPosition
                    outRect.left =
                        if (adapterPosition == 0) 0 else resources.getDimensionPixelSize(
                            com.dornerel.andztp.R.dimen.margin_4
                        )
                    outRect.right =
                        resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_4)
                }
            })
            rvFrequency.let { recyclerView ->
                val adapter = SNSV3Adapter(
                    object : SNSV3Adapter.Listener {
                        // Each pick updates the field and calls handleFrequencyUpdate with
                        // isSelectedFromList true, which moves accessibility focus and logs the
                        // selection.
                        override fun onFrequencySelected(frequencyV2: Frequency) {
                            frequency = frequencyV2
                            handleFrequencyUpdate(frequencyV2, true)
                        }
                    }
                )
                // If the view model returns null, the list is empty. The saved frequency is passed
                // so the adapter can mark it.
                availableFrequencyDataList = nMainActivityViewModel.getAvailableFrequencyDataList() ?: emptyList()
                adapter.setData(availableFrequencyDataList, product?.snsSub?.snsFrequency)
                recyclerView.adapter = adapter
            }
            // A short horizontal shake of the list when it opens.
            AnimUtil.animateHorizontalShake(rvFrequency, 50f, 1, duration = 2000L)

            // Scroll to show at the centre
            product?.snsSub?.snsFrequency?.let { snsFrequency ->
                val selectedFrequency = snsFrequency.count
                // For example, a saved count of 5 scrolls to position 2 and a count of 3 scrolls
                // to 0. A count of 2 goes to the else branch and scrolls to 1, and a null count
                // scrolls to 0.
                if (selectedFrequency != null && selectedFrequency >= 3) {
                    // selectedFrequency - 1  for 0-index array
                    // selectedFrequency - 3  for showing at Center of the screen 3rd index
                    binding?.rvFrequency?.smoothScrollToPosition(selectedFrequency - 3)
                } else {
                    binding?.rvFrequency?.smoothScrollToPosition((selectedFrequency ?: 1) - 1)
                }
            }


            //show default updates
            handleFrequencyUpdate(product?.snsSub?.snsFrequency?.let { Frequency(it.count, it.unit) })
        }

        // Null only if inflation left binding unset.
        return binding?.root
    }

    /**
     * Refreshes the summary line and the two buttons for the given frequency. A null frequency
     * shows the empty state with Subscribe disabled.
     */
    private fun handleFrequencyUpdate(
        frequency: Frequency? = null,
        isSelectedFromList: Boolean = false
    ) {
        binding?.apply {
            if (frequency != null) {
                tvSelectedFrequencyDesc.visibility = View.VISIBLE
                // For example, count 1 fills the template with the week text and count 4 fills it
                // with "4 " plus the weeks text.
                tvSelectedFrequencyDesc.text =
                    getString(R.string.sns_selected_frequency_desc_v3, getSNSFrequency(frequency))
                // Only on a user pick, and only when accessibility is on, focus moves to the
                // summary so the new choice is read aloud.
                if (isSelectedFromList && Utils.isAccessibilityEnabled(context)) {
                    tvSelectedFrequencyDesc.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    tvSelectedFrequencyDesc.requestFocus()
                }
                // New users see subscribe and not-now labels. Returning users see save and remove,
                // and onClick routes btn_not_now by the same flag.
                if (isSnsNewUser) {
                    binding?.btnSubscribe?.text =
                        getString(R.string.sns_enhanced_subscribe_btn_text)
                    binding?.btnNotNow?.text = getString(R.string.not_now_txt)

                } else {
                    binding?.btnSubscribe?.text = getString(com.dornerel.andztp.R.string.save)
                    binding?.btnNotNow?.text = getString(R.string.remove_subscription)
                }
                binding?.btnSubscribe?.isEnabled = true
                binding?.btnNotNow?.visibility = View.VISIBLE
                // The initial call from onCreateView passes false, so showing the saved frequency
                // is never logged as a selection.
                if (isSelectedFromList) {
                    trackFrequencySelectionEvent(frequency)
                }
            } else {
                //no frequency selected by default
                tvSelectedFrequencyDesc.visibility = View.INVISIBLE
                binding?.btnSubscribe?.text =
                    getString(R.string.sns_enhanced_subscribe_btn_text)
                binding?.btnSubscribe?.isEnabled = false
                binding?.btnNotNow?.visibility = View.GONE
            }
        }
    }

    /**
     * Logs the picked frequency. The action is suffixed with the display label, and EVAR_69 is
     * built from the analytics label with an unsubscribe prefix for new users and a subscribe
     * prefix otherwise. A null count leaves only the prefix.
     */
    private fun trackFrequencySelectionEvent(frequency: Frequency) {
        CartAdobeAnalytics.trackActionCart(
            "ar:cart-msg-receive-this-item-every", hashMapOf(
                Pair(DataKeys.PRODUCT_ID, product?.id),
                Pair(DataKeys.ACTION, "ar:cart-msg-receive-this-item-every|${getSNSFrequency(frequency)}"),
                Pair(DataKeys.EVAR_69, "${if (isSnsNewUser) "cart#unsubscribe#" else "cart#subscribe#"}${
                    frequency.count?.let { getAnalyticsSNSFrequency(frequency) }
                    ?: ""
                }")
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the recommended text in the shared view model, derived from its saved-schedule
        // frequency value. The cast accepts a null value.
        nMainActivityViewModel.recommendedText =
            nMainActivityViewModel.getSelectedFrequencyValueText(
                nMainActivityViewModel.saveScheduleSelectedFrequencyValue.value as SnsFrequency?
            )
        var trackAction = "ar:subscribe-schedule-and-save-cart|view"

        // Both branches log the view action, using the rpt variant for returning users. They
        // differ only in EVAR_69: in the in-store branch a new user gets "cart#unsubscribe" with
        // no frequency. Otherwise the value is "cart#subscribe", followed by "#" and the analytics
        // label when a count exists.
        if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            if (!isSnsNewUser) {
                trackAction = "ar:subscribe-schedule-and-save-rpt|view"
            }
            CartAdobeAnalytics.trackActionCart(
                trackAction,
                hashMapOf(
                    Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus),
                    Pair(DataKeys.PRODUCT_ID, product?.id),
                    Pair(
                        DataKeys.EVAR_69, "cart#${if (isSnsNewUser) "unsubscribe" else "subscribe${
                            frequency?.count?.let {
                                "#${getAnalyticsSNSFrequency(frequency)}"
                            } ?: ""}"}"
                    )
                )
            )
        } else {
            if (!isSnsNewUser) {
                trackAction = "ar:subscribe-schedule-and-save-rpt|view"
            }
            CartAdobeAnalytics.trackActionCart(
                trackAction,
                hashMapOf(
                    Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus),
                    Pair(DataKeys.PRODUCT_ID, product?.id),
                    Pair(
                        DataKeys.EVAR_69,
                        "cart#subscribe${frequency?.count?.let { "#${getAnalyticsSNSFrequency(frequency)}" } ?: ""}"
                    )
                )
            )
        }
    }

    /**
     * Builds a hyphenated analytics label from the lowercased "every" string and the week strings.
     * Count 1 gives every-week, and count 3 gives every-3-weeks. A null frequency takes the plural
     * branch and prints "null".
     */
    private fun getAnalyticsSNSFrequency(frequency: Frequency?): String {
        return if (frequency?.count == 1)
            "${getString(R.string.every).lowercase()}-${
                getString(R.string.week_txt)
            }"
        else
            "${getString(R.string.every).lowercase()}-${
                frequency?.count
            }-${getString(R.string.weeks_txt)}"
    }

    /**
     * Builds the visible label from the application context's strings. Count 1 uses the singular
     * week text alone; any other count, null included, is written before the plural text.
     */
    private fun getSNSFrequency(frequency: Frequency): String {
        return if (frequency.count == 1)
            Settings.GetSingltone().appContext.getString(R.string.week_txt)
        else
            "${frequency.count} ${Settings.GetSingltone().appContext.getString(R.string.weeks_txt)}"
    }

    /*
     * Click handler for the buttons of this bottom sheet
     */
    override fun onClick(view: View) {
        // Any id not listed here is ignored.
        when (view.id) {
            R.id.tv_learn_more -> {
                CartAdobeAnalytics.trackActionCart(
                    "ar:learn-more|view",
                    hashMapOf(
                        Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)
                    )
                )
                // Opens the info sheet as a child of this one, so it is tied to this fragment's
                // lifecycle. It passes the product image and the new-user flag as its arguments.
                val saveInfoBottomSheet = SnsSaveInfoBottomSheetV3.getInstance()
                saveInfoBottomSheet.arguments = bundleOf(
                    "PRODUCT_IMAGE_URL" to product?.imageUrl,
                    "SNS_NEW_USER" to isSnsNewUser
                )
                saveInfoBottomSheet.show(
                    childFragmentManager, SnsSaveInfoBottomSheetV3.TAG
                )
            }

            R.id.btn_subscribe -> {
               handleSubscribe()
            }

            R.id.btn_not_now -> {
                if (isSnsNewUser) {
                    handleNotNowClick()
                } else {
                    handleUnSubscribe()
                }
            }

            R.id.btn_sns_drop_down_close -> {
                handleDropdownClose()
            }
        }
    }

    /**
     * Compares counts only, so a change of unit alone counts as unmodified. With no saved
     * frequency the baseline count comes from the Frequency(0) fallback.
     */
    private fun isFrequencyModified(): Boolean {
        return frequency?.count != frequencyFromServer.count
    }

    /**
     * Logs an action chosen by the in-store check, then hands the product to onUnSubscribe. It
     * dismisses even when the callback or the product is null.
     */
    private fun handleUnSubscribe() {
        if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|subscribed",
                hashMapOf(
                    Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus),
                    Pair(
                        DataKeys.USER_MESSAGES, if (isFrequencyModified()) {
                            "frequency-modified"
                        } else {
                            "frequency-not-modified"
                        }
                    ),
                    Pair(DataKeys.PRODUCT_ID, product?.id),
                    Pair(
                        DataKeys.EVAR_69, "cart#${"unsubscribe#"}${
                            frequency?.count?.let { getAnalyticsSNSFrequency(frequency) }
                                ?: ""}"
                    )
                )
            )
        } else {
            CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-rpt|remove",
                hashMapOf(Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)))
        }

        // onUnSubscribe needs only the product, so it runs whatever the selected frequency is.
        snsDropDownCallBack?.let { callBack -> product?.let { callBack.onUnSubscribe(it) } }
        bottomSheetDialog.dismiss()
    }

    /**
     * Logs the subscribe or save action, then reports the product and the selected frequency. The
     * button is enabled only once frequency is non-null, but the null checks still guard the call.
     */
    private fun handleSubscribe() {
        if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|subscribed",
                hashMapOf(
                    Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus),
                    Pair(
                        DataKeys.USER_MESSAGES, if (isFrequencyModified()) {
                            "frequency-modified"
                        } else {
                            "frequency-not-modified"
                        }
                    ),
                    Pair(DataKeys.PRODUCT_ID, product?.id),
                    Pair(
                        DataKeys.EVAR_69, "cart#${"subscribe#"}${
                            frequency?.count?.let { getAnalyticsSNSFrequency(frequency) }
                                ?: ""}"
                    )
                )
            )
        } else {
            CartAdobeAnalytics.trackActionCart(
                if (isSnsNewUser) "ar:subscribe-schedule-and-save|subscribed" else "ar:subscribe-schedule-and-save|save",
                hashMapOf(
                    Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus),
                    Pair(DataKeys.PRODUCT_ID, product?.id),
                    Pair(
                        DataKeys.EVAR_69,
                        "cart#subscribe#${frequency?.count?.let { getAnalyticsSNSFrequency(frequency) } ?: ""}"
                    )
                )
            )
        }

        // When either value is null the callback is skipped, yet the sheet is still dismissed
        // below.
        snsDropDownCallBack?.let { callBack ->
            product?.let { product -> frequency?.let { frequency -> callBack.onSubscribe(product, frequency) } }
        }
        bottomSheetDialog.dismiss()
    }

    /**
     * New users only. It logs the not-now action and closes without any callback, so the cart
     * keeps its current state.
     */
    private fun handleNotNowClick() {
        if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save|not-now",
                hashMapOf(Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)))
        } else {
            CartAdobeAnalytics.trackActionCart("ar:subscribe-schedule-and-save-cart|not-now",
                hashMapOf(Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)))
        }
        bottomSheetDialog.dismiss()
    }

    /**
     * Close logs its action and dismisses without calling the callback, whatever was picked.
     */
    private fun handleDropdownClose() {
        val action = if (UtilFeatureFlagRetriever.enableECommerceInStore() && Utils.isInStoreDeliveryPreferenceSelected()) {
            "ar:subscribe-schedule-and-save-cart|close"
        } else {
            "ar:subscribe-schedule-and-save|close"
        }
        CartAdobeAnalytics.trackActionCart(action, hashMapOf(Pair(DataKeys.SSCUSTOMER_STATUS, ssCustomerStatus)))
        bottomSheetDialog.dismiss()
    }

    /**
     * Clears the binding so callbacks that run later find it null. Every binding access uses safe
     * calls for this reason.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * Forces the given sheet view to the expanded state. The layout params are written back
     * unchanged, so the height stays as it was.
     */
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val params = bottomSheet.layoutParams

        bottomSheet.layoutParams = params
        //With that it doesn't start to half expanded
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
