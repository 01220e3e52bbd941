package com.gg.uma.feature.reviewsubstitutions.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.reviewsubstitutions.adapter.ReviewSubstitutionsAdapter
import com.gg.uma.feature.reviewsubstitutions.repository.ReviewSubstitutionRepositoryImpl
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCaseImpl
import com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionViewModelFactory
import com.gg.uma.feature.reviewsubstitutions.viewmodel.ReviewSubstitutionsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.databinding.FragmentReviewSubstitutionsBinding
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import java.util.HashMap

class ReviewSubstitutionsFragment : BottomSheetDialogFragment() {
    private var binding: FragmentReviewSubstitutionsBinding? = null
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // use an empty string resource as the dialog title
        dialog.setTitle(getString(R.string.empty_string_ADA))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
    }

    @Suppress("UNUSED_PARAMETER")

    /**
     * Creates the view hierarchy of the fragment and sets it as the content view
     * for this ReviewSubstitutionsFragment.
     *
     * @param inflater the layout inflater to use to create the view
     * @param container the parent view to attach the created view to
     * @param savedInstanceState the saved instance state from a previous invocation of onCreate()
     * @return the root view of the fragment's view hierarchy
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment manager attaches the root itself, so it is not attached to the container
        // here.
        binding = FragmentReviewSubstitutionsBinding.inflate(inflater, container, false)
        binding?.tvReviewSubstitutionsTitle?.let {
            TextViewCompat.setTextAppearance(it, R.style.outOfStockHeaderTitleTheme)
        }
        return binding?.root
    }

    /**
     * Called immediately after the fragment's view has been created.
     *
     * This method sets the 'reviewSubstitutionsViewModel' variable in the binding object to the value of the
     * 'reviewSubstitutionsViewModel' variable in the current instance.
     * It also initializes the observers for the 'reviewSubstitutionsViewModel' object and sets the click listener
     * for the 'btnApprove' button.
     *
     * @param view The fragment's view.
     * @param savedInstanceState The saved instance state from a previous invocation of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is bound before observers and arguments are set up, so layout expressions
        // can read it from the start.
        binding?.reviewSubstitutionsViewModel = reviewSubstitutionsViewModel
        initObservers()
        binding?.btnApprove?.setOnClickListener {
            handleContinueSubstitution()
        }
        arguments?.let {
            // A non-null arguments bundle must carry ARG_ORDER_DETAIL_OBJECT; the !! throws if it
            // is missing.
            reviewSubstitutionsViewModel.orderDetails = it.getParcelable(ARG_ORDER_DETAIL_OBJECT)!!
            reviewSubstitutionsViewModel.previousApproveResponse =
                it.getParcelable(ARG_APPROVE_SUBSTITUTION_OBJECT)

            handlePushEventAnalytics(it)
        }
    }

    private fun handlePushEventAnalytics(it: Bundle) {
        val analyticsData = HashMap<DataKeys, Any?>()

        it.getString(ARG_PUSH_EVENT)?.apply {
            // Both sides are lowercased, so the event name matches regardless of case. The
            // "reviewSubs" branch only fills analyticsData for the tracking further down, while
            // the real-time branch also tracks a deepLink action here and then carries on.
            if (this.lowercase() == "reviewSubs".lowercase()) {
                analyticsData[DataKeys.PUSH_CAMPAIGN] = it.getString(ARG_CAMPAIGN)
                analyticsData[DataKeys.PUSH_IDS] = it.getString(ARG_PUSH_NOTIFICATION_MESSAGE_ID)
            } else if (this.lowercase() == "reviewRealTimeSubs".lowercase()) {
                analyticsData[DataKeys.PUSH_CAMPAIGN] = it.getString(ARG_CAMPAIGN)
                analyticsData[DataKeys.SUB_PAGE1] = "shop"
                analyticsData[DataKeys.SUB_PAGE2] = "orders"
                analyticsData[DataKeys.SUB_PAGE3] = "order-details"
                analyticsData[DataKeys.SUB_PAGE4] = "substitutions-review"
                AdobeAnalytics.trackAction("deepLink", analyticsData)
            }
        }

        // getBoolean returns false for a missing key, so this block always runs. Only a true value
        // tracks the landing state, and the early return then skips the review and view tracking
        // below.
        arguments?.getBoolean("reviewSubNav")?.let { navSubs ->
            if (navSubs) {
                analyticsData[DataKeys.NAV] = navSubs
                arguments?.getString("order_number")?.let { orderNumber ->
                    analyticsData[DataKeys.ORDER_NUM] = orderNumber
                }
                AnalyticsReporter.trackState(
                    AnalyticsScreen.VIEW_REVIEW_SUBSTITUTION_LANDING,
                    analyticsData
                )
                return
            }
        }

        reviewSubstitutionsViewModel.handleReviewSubsAnalytics(arguments)
        // analyticsData may already hold push campaign fields from above.
        OrdersAnalytics.trackActionOrders("substitutions-review|view", analyticsData)
    }

    /**
     * Handles the continue substitution process for the user.
     * If the delivery substitutions have expired, the function dismisses the dialog,
     * otherwise, it proceeds to analytics tracking and shows the progress dialog.
     * It then calls the function to perform the substitutions.
     */
    private fun handleContinueSubstitution() {
        // Marks CAS as shown on both paths, including when the screen only closes because
        // substitutions have expired.
        reviewSubstitutionsViewModel.markCasShownAlready()
        // A null result counts as not expired.
        if (reviewSubstitutionsViewModel.hasDeliverySubsExpired() == true) {
            dismiss()
        } else {
            trackAnalyticsForConfirmClick()
            binding?.umaProgressDialog?.visibility = View.VISIBLE
            reviewSubstitutionsViewModel.handlePerformSubstitutions()
        }
    }


    /**
     * Initializes observers for data changes.
     *
     * This method observes updates to the substitutionsViewItemsWithOutOfStockData LiveData and the
     * reviewSubscriptionApiObserver LiveData. When the substitutionsViewItemsWithOutOfStockData LiveData is
     * updated, the title is changed if no item has type 2, and a new adapter is set to the
     * ReviewSubstitutionsList RecyclerView. When the reviewSubscriptionApiObserver
     * LiveData is updated, the result is passed back on success, otherwise an error dialog is shown.
     */
    private fun initObservers() {


        reviewSubstitutionsViewModel.substitutionsViewItemsWithOutOfStockData.observe(
            this,
            Observer { substitutionsViewItems ->
                if (!substitutionsViewItems.any { it.type == 2 }) // if no out of stock/unavailable products
                    binding?.tvReviewSubstitutionsTitle?.text =
                        context?.getString(R.string.items_to_review_title)

                // A new adapter is created for every emission of the list.
                binding?.rvReviewSubstitutionsList?.adapter = ReviewSubstitutionsAdapter(
                    substitutionsViewItems
                ) { v ->
                    val analyticsData = reviewSubstitutionsViewModel.analyticsData
                    reviewSubstitutionsViewModel.orderDetails?.ossClient?.orderNumber?.let { orderNumber ->
                        analyticsData[DataKeys.ORDER_ID] = orderNumber
                    }
                    when(v.id) {
                        R.id.btn_refund -> {
                            reviewSubstitutionsViewModel.updateContinueVisibility()
                            analyticsData[DataKeys.DEFAULT_PAGE_NAME] =  "cas-items-to-review|substitutions-decline"
                            // "from_home_page" picks the event name. The back key and onDismiss
                            // reset it to false.
                            OrdersAnalytics.trackActionOrders(if (arguments?.getBoolean(
                                    "from_home_page") == true)
                                "cas-items-to-review|substitutions-decline"
                            else "substitutions-review|refund", analyticsData)
                        }
                        R.id.btn_approve -> {
                            reviewSubstitutionsViewModel.updateContinueVisibility()
                            analyticsData[DataKeys.DEFAULT_PAGE_NAME] = "cas-items-to-review|substitutions-approve"
                            OrdersAnalytics.trackActionOrders(if (arguments?.getBoolean(
                                    "from_home_page") == true)
                                "cas-items-to-review|substitutions-approve"
                            else "substitutions-review|approve", analyticsData)
                        }
                    }
                }
                // Runs after the adapter is set, so Continue visibility also reflects the freshly
                // posted list.
                reviewSubstitutionsViewModel.updateContinueVisibility()
            })

        reviewSubstitutionsViewModel.reviewSubscriptionApiObserver.observe(
            this,
            Observer { response ->
                response.status?.let {
                    when (it) {
                        DataWrapper.STATUS.SUCCESS -> {
                            // The result is written to the previous entry before popping, so it is
                            // waiting there when that entry becomes current. The key depends on
                            // isPickup.
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                if (reviewSubstitutionsViewModel.isPickup) STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS else STATUS_ITEM_SUBSTITUTION_SUCCESS,
                                response.data
                            )
                            findNavController().popBackStack()
                        }

                        else -> showError()
                    }
                } ?: showError()

                // The progress overlay shown on Continue is hidden after every response, whether
                // it succeeded or failed.
                binding?.umaProgressDialog?.visibility = View.GONE
            }
        )

    }

    /**
     * Show Error dialog during API failure from Approved/Refund Substitution
     */
    private fun showError() {
        Utils.showMessageDialog(
            context?.getString(R.string.service_problem),
            context?.getString(R.string.service_problem_text_new),
            DialogButton(
                context?.getString(R.string.ok)
            ) { dialog1, _ ->
                dialog1.dismiss()
            },
            null,
            null,
            17
        ).show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            bottomSheetDialog?.let {
                // Looked up in the show listener because the sheet container exists only once the
                // dialog is shown.
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    setupBottomSheetHeight(it)
                }
            }
        }
        // Returning false lets the default back handling still close the sheet; this listener only
        // resets the flag.
        dialog.setOnKeyListener { d, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The flag is reset on key down and on key up alike, because the event action is
                // not checked.
                arguments?.putBoolean("from_home_page", false)
            }
            false
        }
        return dialog
    }


    /**
     * Sets the height of the provided bottom sheet view to the current window height.
     *
     * @param bottomSheet The view representing the bottom sheet.
     */
    @VisibleForTesting
    internal fun setupBottomSheetHeight(bottomSheet: View) {
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // The sheet is given the full display height so that it fills the screen.
        layoutParams.height = getWindowHeight()

        bottomSheet.layoutParams = layoutParams
        // Expanded state keeps the full-height sheet from opening at its peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Gets the height of the current window.
     *
     * @return The height of the current window.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        // Without an activity the metrics are not filled in, and 0 is returned.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // track close icon click event
        trackAnalyticsForCloseClick()
        // The flag is reset in this fragment's arguments and also in the saved state of the
        // previous back stack entry.
        arguments?.putBoolean("from_home_page", false)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "from_home_page",
            false
        )
    }

    /** Track analytics for close event when user select the close icon in the review substitution
     * screen. It will track the appropriate state based on it is active or expired state.
     */
    private fun trackAnalyticsForCloseClick() {
        if (reviewSubstitutionsViewModel.hasDeliverySubsExpired() == true) {
            val analyticsData = HashMap<DataKeys, Any?>()
            analyticsData[DataKeys.USER_MESSAGES] = context?.let {
                reviewSubstitutionsViewModel.getDeliverySubsExpiryMessage(it)
            } ?: ""
            AdobeAnalytics.trackAction(
                "substitutions-review-expired|close",
                analyticsData
            )
        } else {
            //track analytics for close click action
            val outOfStockAndAdjustedProducts =
                reviewSubstitutionsViewModel.substitutionsViewItems.value?.filter { it.type == 2 }
                    ?.joinToString(",") { product ->
                        product.data?.substitutionStatus?.orderedItemId.orEmpty()
                    } ?: return
            val analyticsData = HashMap<DataKeys, Any?>()
            analyticsData[DataKeys.PRODUCT_ID] = outOfStockAndAdjustedProducts
            AdobeAnalytics.trackAction(
                "substitutions-review|close",
                analyticsData
            )
        }
    }

    /**
     * Track analytics for confirm click event when user selects the confirm button
     * on the review substitution screen.
     * It will track analytics for the items that have been approved for substitution or declined.
     */
    private fun trackAnalyticsForConfirmClick() {
        // With no value posted yet, no confirm analytics is sent.
        val itemsToPresented =
            reviewSubstitutionsViewModel.substitutionsViewItemsWithOutOfStockData.value?.filter {
                it.type == 2
            } ?: return
        // Builds one entry per out-of-stock item, joined by commas. For example, an approved first
        // item with ordered id 123 and substitute 456 gives
        // ";123;;;;eVar194=[substitute:456]|eVar96=substitution-substitute-r01#s01", and a
        // declined one gives ";123;;;;eVar194=[dont-substitute]|eVar96=[]".
        val key = itemsToPresented.joinToString(",") {
            // indexOf uses equality, so items that are equal share the position of the first
            // match.
            val number = itemsToPresented.indexOf(it) + 1
            // Pads positions below 10 to two digits, so 3 becomes "03" and 12 stays "12".
            val cursor = if (number < 10) "0$number" else number
            if (it.data?.updatedSubstitutionStatus == Constants.SubstitutionItemStatus.APPROVED.value)
                ";" + it.data.substitutionStatus.orderedItemId + ";;;;eVar194=[substitute:" +
                        it.data.substitutionStatus.substitutedItemId + "]|eVar96=substitution-substitute-r${cursor}#s01"
            else ";" + it.data?.substitutionStatus?.orderedItemId + ";;;;eVar194=[dont-substitute]|eVar96=[]"
        }
        reviewSubstitutionsViewModel.analyticsForConfirmClick(key, context)
    }

    companion object {
        val TAG: String = ReviewSubstitutionsFragment::class.java.simpleName

        fun getInstance(): ReviewSubstitutionsFragment {
            return ReviewSubstitutionsFragment()
        }

        const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"
        const val STATUS_ITEM_SUBSTITUTION_SUCCESS = "STATUS_ITEM_SUBSTITUTION_SUCCESS"
        const val STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS =
            "STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS"

        const val ARG_APPROVE_SUBSTITUTION_OBJECT = "UpdateSubstitutionResponse"

        const val ARG_PUSH_EVENT = "ARG_PUSH_EVENT"
        const val ARG_CAMPAIGN = "ARG_CAMPAIGN"
        const val ARG_PUSH_NOTIFICATION_MESSAGE_ID = "ARG_PUSH_NOTIFICATION_MESSAGE_ID"
    }

     /**
      * Created on first use and scoped to this fragment, so it outlives configuration changes.
      * NONE is used because it is only read on the main thread.
      */
     private val reviewSubstitutionsViewModel: ReviewSubstitutionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val reviewSubstitutionRepository = ReviewSubstitutionRepositoryImpl()
        val reviewSubstitutionUseCase = ReviewSubstitutionUseCaseImpl(reviewSubstitutionRepository)
        val casSharedPrefWrapper = CasSharedPrefWrapper(Settings.GetSingltone().getAppContext())
        val factory = ReviewSubstitutionViewModelFactory(reviewSubstitutionUseCase,casSharedPrefWrapper)
        ViewModelProvider(
            this,
            factory
        )[ReviewSubstitutionsViewModel::class.java]
    }
}
