package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.yourorder.ui.YourOrderComposeUI
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModelFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The items of a placed order (the order details' "item details" step): the order's rows (items,
 * substitutions to review, summary: the live order list its view model keeps), the product sheet
 * of a tapped item, the do-not-substitute confirmation, and the two-way chat tooltip the rows ask
 * for. The order
 * comes in the arguments ("orderDetailsObject") and is reloaded when the screen opens and after a
 * substitution is approved or declined.
 */
class ItemDetailsFragment : BaseFragment(R.layout.fragment_item_details) {

    var viewModel: YourOrderViewModel? = null
        private set

    private var toolTipPopupWindow: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contextWithNullCheck { context ->
            // Kept under the live order view model's key: the substitution sheets look it up there.
            viewModel = ViewModelProvider(this, YourOrderViewModelFactory(context))[YourOrderViewModel::class.java]
        }
        arguments?.let { args ->
            viewModel?.orderDetailsResponse = args.getParcelable("orderDetailsObject")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        val itemList = ComposeView(view.context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    YourOrderComposeUI(viewModel)
                }
            }
        }
        (view as? ViewGroup)?.addView(itemList)
        addObservers(viewModel)
        dismissToolTipUI()
        viewModel.fetchOrderDetails()
    }

    private fun addObservers(viewModel: YourOrderViewModel) {
        viewModel.isOrderDetailsApiSuccess.observe(viewLifecycleOwner) { viewModel.showProgress = false }
        viewModel.showProductDetailsScreen.observe(viewLifecycleOwner) { productId ->
            YourOrderProductDetailsBottomSheetFragment.newInstance(productId)
                .show(childFragmentManager, YourOrderProductDetailsBottomSheetFragment::class.toString())
        }
        viewModel.showConfirmSubLiveData.observe(viewLifecycleOwner) { selectedSubstitution ->
            selectedSubstitution?.let {
                DoNotSubConfirmationBottomSheet(it).show(childFragmentManager, DoNotSubConfirmationBottomSheet::class.toString())
                viewModel.trackActionForViewBottomSheet(it)
            }
        }
        viewModel.updateSubstitutions.observe(viewLifecycleOwner) { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // The update needs a moment on the server before the order shows it.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(APPROVE_DECLINE_DELAY)
                    dismissToolTipUI()
                    viewModel.fetchOrderDetails()
                }
            } else {
                displayError(getString(R.string.service_problem_title), response.message, null)
            }
        }
        viewModel.twoWayToolTipView.observe(viewLifecycleOwner) { anchor ->
            anchor?.let { showToolTip(it, viewModel.twoWayToolTipType) }
        }
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            navigateSafely(screenNavigation.screenNavigationAction, screenNavigation.extraData ?: Bundle())
        }
    }

    /**
     * Shows the two-way chat tooltip under [anchor] (one at a time); "Got it" closes it and marks
     * the tooltip as seen, so it isn't shown again.
     */
    private fun showToolTip(anchor: View, toolTipType: ToolTipType) {
        dismissToolTipUI()
        val context = anchor.context
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
            addView(TextView(context).apply {
                setText(
                    when (toolTipType) {
                        ToolTipType.OOS -> R.string.item_details_tooltip_oos
                        ToolTipType.SUBSTITUTION -> R.string.item_details_tooltip_substitution
                    }
                )
            })
            addView(TextView(context).apply {
                setText(R.string.tooltip_btn_text)
                gravity = Gravity.END
                setOnClickListener {
                    UserPreferences(context).hasTwoWayChatToolTipShown = true
                    dismissToolTipUI()
                }
            })
        }
        toolTipPopupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAsDropDown(anchor)
        }
    }

    /** The two-way chat tooltip while it is shown, or null. */
    fun getPopupWindow(): PopupWindow? = toolTipPopupWindow

    /** Closes the two-way chat tooltip, if shown. */
    fun dismissToolTipUI() {
        toolTipPopupWindow?.takeIf { it.isShowing }?.dismiss()
        toolTipPopupWindow = null
    }

    override fun onDestroyView() {
        dismissToolTipUI()
        super.onDestroyView()
    }

    companion object {
        private const val APPROVE_DECLINE_DELAY: Long = 1500
    }
}
