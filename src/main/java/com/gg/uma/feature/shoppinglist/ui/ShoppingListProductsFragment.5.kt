package com.gg.uma.feature.shoppinglist.ui

import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.mylist.utils.MyListProgressDialog
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListFooterAdapter
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListHeaderAdapter
import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel
import com.gg.uma.feature.shoppinglist.viewholder.ShoppingListViewHolder
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.util.UserUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.customviews.UMACouponView
import com.dornerel.mcommerce.android.databinding.FragmentShoppingListDetailsBinding
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShoppingListProductsFragment : BaseFragment(), DeeplinkProtocol {

    companion object {
        private const val TAG = "ShoppingListProductsFragment"
        /**
         * Timeout in milliseconds before the progress fallback runs.
         */
        private const val MYLIST_PROGRESSBAR = 5000L
        /**
         * Milliseconds. Also used as the delay before the view-map scroll.
         */
        private const val SNACKBAR_DURATION = 100L
        private const val VIEW_MAP_TOOLTIP_SHOW_DELAY = 1200L
        private const val DEFAULT_FIRST_ITEM_POSITION = 0
    }

    private lateinit var shoppingListViewModel: ShoppingListViewModel
    var binder: FragmentShoppingListDetailsBinding? = null
    private var customSnackbar: CustomSnackbar? = null
    private var firstItemHavingDealsPosition = DEFAULT_FIRST_ITEM_POSITION

    private fun updateListHeader() {
        // The header is taken to be the first adapter. A null product list counts as 0 items.
        val headerAdapter = binder?.rvShoppingList?.adapter
        (headerAdapter as? ConcatAdapter)?.adapters?.let { adapters ->
            (adapters.first() as? ShoppingListHeaderAdapter)?.updateData(
                ShoppingListHeaderUiModel(
                    itemCount = shoppingListViewModel.myProductListLiveData.value?.size ?: 0,
                    listToCartButtonState = shoppingListViewModel.enableListToCartButton,
                    viewMapButtonState = shoppingListViewModel.viewMapButtonState,
                    listToCartButtonVisibility = shoppingListViewModel.listToCartButtonVisibility,
                    shoppingListItemCountText = shoppingListViewModel.shoppingListItemCountText,
                    shoppingListDataModel = shoppingListViewModel.shoppingListDataModel
                )
            )
        }
    }

    private fun updateListFooter() {
        val footerAdapter = binder?.rvShoppingList?.adapter
        (footerAdapter as? ConcatAdapter)?.adapters?.let { adapters ->
            if (adapters.size > 1) {
                (adapters.last() as? ShoppingListFooterAdapter)?.updateData(
                    shoppingListViewModel.quickListDataList.value,
                    shoppingListViewModel.myProductListLiveData.value
                )
            } else {
                LogAdapter.error(TAG, "Shopping List Footer Adapter not found")
            }
        }
    }

    private fun showListProgress() {
        activity?.let { activity ->
            if (!activity.isFinishing && isVisible && isScreenVisible()) {
                MyListProgressDialog.createAndDisplayDialog(activity)
            }
            // Fallback: hide the progress dialog if it is still showing after the timeout
            val handler = Handler(Looper.getMainLooper())
            // Runs after 5000 ms whether or not the dialog was shown, and always clears the
            // loading flag.
            handler.postDelayed({
                if (shoppingListViewModel.isMyListProgressBarLoading) {
                    dismissListV2Progress()
                }
                shoppingListViewModel.isMyListProgressBarLoading = false
            }, MYLIST_PROGRESSBAR)
        }
    }

    private fun customSnackbar(message : SpannableString) {
        val view = requireActivity().findViewById<View>(android.R.id.content)
        val offsetStart =requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)
        val marginValue =  resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)
        val customSnackbar = CustomSnackbar.make(view,
            messageData = SpannableStringBuilder().append(message),type = CustomSnackbar.Type.CHECK,
            rightIcon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline, rightMargin = marginValue,startMargin = offsetStart,
            contentDescription = SpannableStringBuilder().append(message))
        customSnackbar?.view?.findViewById<TextView>(com.dornerel.andztp.R.id.messageView)?.apply {
            isClickable = false
        }
        customSnackbar?.setAccessibilityFocus(SNACKBAR_DURATION,isAccessibilityFocusable = false , isContentFullText = true)
        customSnackbar?.let { snackbar ->
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                // The callback removes itself and drops the field on dismissal, so a finished
                // snackbar is not kept.
                override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    snackbar.removeCallback(this)
                    this@ShoppingListProductsFragment.customSnackbar = null
                }
            })
        }
        // Stored after the callback is attached, so a dismissal clears this same instance.
        this.customSnackbar = customSnackbar
        customSnackbar?.show()
    }

    fun calculateFirstItemHavingDealsPosition() {
        // The reset happens before the binding check, so without a binding the position stays 0
        // rather than keeping an old value.
        firstItemHavingDealsPosition = 0  // Reset the position
        val binding = binder ?: return

        // Posted so the scan runs after the next layout pass, when view holders exist for the
        // current data.
        binding.rvShoppingList.post {
            val adapter = binding.rvShoppingList.adapter ?: return@post
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                // Null for items that are not laid out, such as those off screen, so only attached
                // rows are checked. If none shows an offer, the position stays 0.
                val viewHolder =
                    binding.rvShoppingList.findViewHolderForAdapterPosition(i) ?: continue
                if (viewHolder is ShoppingListViewHolder.ShoppingListProductCardViewHolder) {
                    val offerView = viewHolder.itemView.findViewById<UMACouponView>(com.dornerel.mcommerce.android.R.id.offer)
                    if (offerView.visibility == View.VISIBLE) {
                        // This is a position in the combined adapter, so a header row, if one is
                        // present, is counted.
                        firstItemHavingDealsPosition = i
                        return@post
                    }
                }
            }
        }
    }


    fun focusOnViewMap() {
        if (UserUtils.shouldShowMyListViewMapTutorial(Settings.GetSingltone().appContext)) {
            if (shoppingListViewModel.viewMapButtonState == true) {
                // Waits briefly before scrolling to the list's top. The tooltip below is started
                // separately and appears 1200 ms after this call, not after the scroll.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(SNACKBAR_DURATION)
                    binder?.rvShoppingList?.top?.let { top ->
                        binder?.rvShoppingList?.scrollTo(0, top)
                    }
                }
                callViewMapTooltip()
            }
        }
    }

    private fun callViewMapTooltip() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(VIEW_MAP_TOOLTIP_SHOW_DELAY)
            createViewMapTooltip()
        }
    }
}
