package com.gg.uma.feature.shoppinglist.ui

import android.app.Activity
import android.content.Context
import android.view.Gravity
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    private lateinit var shoppingListViewModel: ShoppingListViewModel

    private var viewMapTooltip: TooltipPopup? = null
    private var clippedDealsTabTooltip: TooltipPopup? = null

    // Whether the deals-in-list tooltip is currently showing
    private var isDealsInListTooltipVisible: Boolean = false

    // Whether navigation started from the list tools
    private var isNavigatingFromListTools = false

    private fun createViewMapTooltip() {
        // The state is nullable, so null counts as the button being hidden.
        if (shoppingListViewModel.viewMapButtonState == true) {
            val appContext = Settings.GetSingltone().appContext
            if (UserUtils.shouldShowMyListViewMapTutorial(appContext) && TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE
            ) {
                // The shared flag is cleared before the popup is built, so a repeat call cannot
                // create a second view-map tooltip even if this one is never shown.
                TooltipConstants.VIEW_MAP_ISM_TOOLTIP_ACTIVE = false

                val gotItButton = getString(R.string.common_text_got_it)
                TooltipPopup(
                    activity = activity as Activity, tooltipDataList = mutableListOf(
                        TooltipData(
                            R.string.my_list_view_map_cta_tooltip,
                            R.id.tv_navigate_to_store_map,
                            R.id.tv_navigate_to_store_map,
                            buttonText = gotItButton,
                            roundedButtons = true,
                            showFlashingDot = true,
                            viewBelowTooltip = true,
                            tooltipGravity = 10,
                            contentVerticalMargin = -15,
                            contentHorizontalMargin = 15,
                            canTouchEverywhere = true,
                            layoutCorrection = 10F,
                            diagonalCurve = 50F,
                        )

                    )
                ).apply {
                    // Listeners and show run only while the fragment is visible; the popup is
                    // stored in viewMapTooltip below either way.
                    if (isVisible) {
                        listener = object : TooltipPopup.OnToolTipActionDoneClick {
                            override fun onToolTipActionDoneClick() {
                                viewMapTooltip = null
                                // Both the done button and an outside tap turn the view-map
                                // tutorial off for good, so it is not offered again.
                                UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                            }
                        }
                        dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                            override fun onToolTipActionOutsideClick() {
                                viewMapTooltip = null
                                UserUtils.disableMyListViewMapTutorial(Settings.GetSingltone().appContext)
                            }
                        }

                        // Set content description for accessibility
                        setOverlayContentDescription(getString(R.string.exit_tooltip_message))
                        // Whichever dismissal path fires, the outcome is the same: the tutorial is
                        // disabled and the reference cleared.
                        show {
                            val appContext = Settings.GetSingltone().appContext
                            UserUtils.disableMyListViewMapTutorial(appContext)
                            viewMapTooltip = null

                        }
                    }
                    viewMapTooltip = this
                }
            }
        }
    }

    /**
     * Any exception from dismissal is printed and not rethrown, so the caller carries on.
     */
    private fun dismissListV2Progress() {
        try {
            MyListProgressDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The context must be an Activity; any other context makes the cast throw ClassCastException.
     */
    fun createTooltip(
        context: Context, viewTargetId: Int, viewTarget: UMASlideToRevealLayout, viewSubTargetId: Int
    ) {
        val gotItButton = context.getString(R.string.got_it_CID)
        TooltipPopup(
            activity = context as Activity, tooltipDataList = mutableListOf(
                TooltipData(
                    R.string.deals_in_list_tooltip_data,
                    viewTargetId,
                    viewBelowTooltipId = viewSubTargetId,
                    buttonText = gotItButton,
                    viewBelowTooltip = true,
                    viewBelowTooltipPopup = viewTarget,
                )
            )
        ).apply {
            listener = object : TooltipPopup.OnToolTipActionDoneClick {
                override fun onToolTipActionDoneClick() {
                    // Reset visibility tracking when tooltip is dismissed
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    // The view-map tooltip is chained in only after the deals tooltip closes, so
                    // the two never show together. It also requires the button to be shown and the
                    // tutorial still pending.
                    if (shoppingListViewModel.viewMapButtonState == true) {
                        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) focusOnViewMap()
                    }
                }
            }

            dismissListener = object : TooltipPopup.OnToolTipActionOutsideClick {
                override fun onToolTipActionOutsideClick() {
                    // Reset visibility tracking when tooltip is dismissed
                    isDealsInListTooltipVisible = false
                    clippedDealsTabTooltip = null
                    UserUtils.disableShowDealsInListToolTips(context)

                    if (shoppingListViewModel.viewMapButtonState == true) {
                        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) focusOnViewMap()
                    }
                }
            }

            // Set content description for accessibility
            setOverlayContentDescription(context.getString(R.string.exit_tooltip_message))

            show {
                // Clear tooltip reference on dismissal
                clippedDealsTabTooltip = null
                UserUtils.disableShowDealsInListToolTips(context)
            }
            clippedDealsTabTooltip = this
        }
    }

    private fun showListToolDialog(toolItemUiModel: MyListToolUiModel) {
        // Titles are matched against localized strings, so a tool title must equal the resource
        // text in the current locale to reach its branch.
        when (toolItemUiModel.title) {
            getString(R.string.uncheck_all_items) -> {
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                isNavigatingFromListTools = false
            }

            getString(R.string.rename_list) -> {
                openCreateOrEditBottomSheet()
            }

            else -> {
                // A tool with no description gets no dialog and no action.
                if (toolItemUiModel.desc != null) {
                    showAlertDialogFroDelete(toolItemUiModel)
                }
            }
        }
    }

    private fun showAlertDialogFroDelete(toolItemUiModel: MyListToolUiModel) {
        val title: String
        val description: String
        val positiveDialogButton: DialogButton?
        val negativeDialogButton: DialogButton?
        if (toolItemUiModel.title == getString(R.string.delete_list)) {
            title = "Delete \"${shoppingListViewModel.getShoppingListDataModel()?.listName}\" list"
            description = getString(R.string.delete_list_desc)
            positiveDialogButton = DialogButton(getString(R.string.delete_list)) { _, _ ->
                shoppingListViewModel.getShoppingListDataModel()?.listId?.let {
                    shoppingListViewModel.deleteList(it)
                }
            }
            negativeDialogButton =
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
        } else {
            title = toolItemUiModel.title
            description = getString(R.string.delete_all_items_desc_new)
            positiveDialogButton = DialogButton(getString(com.dornerel.andztp.R.string.delete)) { dialog, _ ->
                shoppingListViewModel.performMyProductListToolItemAction(toolItemUiModel.title)
                // With the product adapter ANR fix enabled, mark all list items as deleted in the view model
                if (toolItemUiModel.title == getString(R.string.delete_all_items) && UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()) {
                    updateMultipleItemDeletedFromList()
                }
                // The flag is reset once the action is confirmed or cancelled; the rename path
                // leaves it as it is.
                isNavigatingFromListTools = false
                dialog.dismiss()
            }
            negativeDialogButton =
                DialogButton(getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ ->
                    ShoppingListAnalyticsHelper.trackActionShoppingList(
                        "delete-all-items|cancel", hashMapOf()
                    )
                    isNavigatingFromListTools = false
                    dialog.dismiss()
                }
        }
        // A "?" is appended to the title, e.g. a list named Weekly gives "Delete "Weekly" list?".
        Utils.showMessageDialog(
            "$title?",
            description,
            positiveDialogButton,
            negativeDialogButton,
            null,
            Gravity.CENTER,
        )
    }


    /**
     * Replaces the deleted item list with the ids of every item in the list.
     */
    private fun updateMultipleItemDeletedFromList() {
        // Clearing first means earlier deletions are dropped, so the set holds exactly the ids of
        // the current items.
        shoppingListViewModel.deletedItemList.clear()
        val deletedSkus = shoppingListViewModel.getAllMyListItemsBpnId()
        shoppingListViewModel.deletedItemList.addAll(deletedSkus)
    }
}
