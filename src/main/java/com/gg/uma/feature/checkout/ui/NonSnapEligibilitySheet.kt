/*
 * Shows a bottom sheet that lists cart items that are not SNAP eligible and lets the user delete
 * them one at a time or all at once. getInstance stores the cart and store ids on the companion
 * and a dismiss callback on the new instance. onCreateView binds three view models to the layout.
 * onViewCreated then fetches the cart, and each result fills the list and clears the loading flag.
 * Removing all items dismisses the sheet, and dismissing it runs the callback if one was given.
 */
package com.gg.uma.feature.checkout.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.cartv2.UmaSlideToRevealInterface
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2Factory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.databinding.FragmentSnapEligibilitySheetBinding
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel

class NonSnapEligibilitySheet : BottomSheetDialogFragment(), UmaSlideToRevealInterface {

  /**
   * The factory gets the application context from the Settings singleton, so the view model does
   * not hold this fragment's context.
   */
  private val viewModel: NonSnapCartViewModel by viewModels {
    NonSnapCartViewModel.Factory(
      CartRepository(),
      CartPreferences(Settings.GetSingltone().appContext),
      DeliveryTypePreferences(Settings.GetSingltone().appContext)
    )
  }

  private var binding: FragmentSnapEligibilitySheetBinding? = null
  /**
   * This is held only in memory, so a sheet the system recreates has no callback, and closing it
   * triggers no refresh.
   */
  private var refreshCheckoutOnDismiss: (() -> Unit)? = null
  private val cartViewModelV2: CartViewModelV2 by viewModels {
    CartViewModelV2Factory(requireContext())
  }
  /**
   * The lazy cast assumes the host context is MainActivity. It first runs in onCreateView, and any
   * other host throws there.
   */
  private val mainActivityViewModel: MainActivityViewModel by lazy {
    (context as MainActivity).viewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style has to be set before the dialog is created, which is why this happens in onCreate.
    setStyle(STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    if (!idsSet) {
      // Recreated by the system without getInstance's cart and store ids: close it.
      dismissAllowingStateLoss()
      return null
    }
    binding = FragmentSnapEligibilitySheetBinding.inflate(inflater, container, false)
    // The SCP flag is copied from the activity view model once, when the view is created. Later
    // changes to it are not passed on.
    viewModel.setSCPEnabled(mainActivityViewModel.isSCPEnabled)
    binding?.viewModel = viewModel
    binding?.mainViewModel = mainActivityViewModel
    binding?.cartVieModelV2 = cartViewModelV2
    return binding?.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_snap_eligibility_sheet)

    // Styling waits for the show event, because the sheet container only exists once the dialog is
    // shown.
    dialog.setOnShowListener { bsDialog ->
      // Find the container view of the Bottom Sheet
      prepareBottomSheet(bsDialog)
    }
    return dialog
  }



  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.nonSnapCartClose?.setOnClickListener {
      dismiss()
    }
    // Wrappers with no data are ignored, so a fetch that returns nothing leaves the loading flag
    // as it was.
    viewModel.nonSnapCartLiveData.observe(viewLifecycleOwner) { wrapper ->
      wrapper.data?.let { data ->
        viewModel.setNonSnapCartListItems(data)
        viewModel.setSnapLoading(false)
      }
    }

    // This listener only watches touches. Each touch reaches closeOpenedSlides, and returning
    // false lets the list keep handling its own scrolling and swipes.
    binding?.rvNonSnapCartList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        closeOpenedSlides(rv, e)
        return false
      }

      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    })

    viewModel.onSnapItemsRemove.observe(viewLifecycleOwner) {
      dismiss()
    }

    binding?.btnNonSnapRemoveAll?.setOnClickListener {
      viewModel.removeAllSnapItems()
    }
    binding?.rvNonSnapCartList?.setNestedScrollingEnabled(true)
    // The fetch runs last, after the observers are registered, so its result is not missed.
    viewModel.fetchCart(cartID, storeID)
  }

  /**
   * Makes the sheet container transparent and draggable, opens it fully expanded, and stretches
   * its height to fill the window.
   */
  private fun prepareBottomSheet(bottomSheet: DialogInterface?) {
    val bottomSheetDialog = bottomSheet as? BottomSheetDialog
    bottomSheetDialog?.let {
      val bottomSheet =
        it.findViewById<FrameLayout>(com.obrelia.sdk.R.id.design_bottom_sheet)
      bottomSheet?.let { it ->
        it.setBackgroundResource(android.R.color.transparent)
        val bottomSheetBehavior = BottomSheetBehavior.from(it)
        bottomSheetBehavior.isDraggable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = it.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        it.requestLayout()
      }
    }
  }

  /**
   * A null id does nothing. The loading flag set here is cleared by the cart observer when the
   * next cart data with content arrives.
   */
  fun deleteItem(productId: String?) {

    productId?.let {
      viewModel.setSnapLoading(true)
      viewModel.deleteCartItem(productId)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The refresh callback runs before the base dismissal.
    refreshCheckoutOnDismiss?.invoke()
    super.onDismiss(dialog)

  }

  /**
   * Cart and store ids are stored on the companion, so every instance shares them and the latest
   * getInstance call wins. onViewCreated reads them; a sheet the system recreates before any
   * getInstance call in its process closes itself.
   */
  companion object {
    private lateinit var cartID: String
    private lateinit var storeID: String
    /**
     * Only cartID is checked, because getInstance always assigns both ids together.
     */
    private val idsSet get() = ::cartID.isInitialized
    @JvmStatic
    val TAG = "NonSnapEligibilitySheet"
    /**
     * The ids become shared state for all sheets, while the callback belongs to this instance
     * only.
     */
    fun getInstance(cartId : String, storeId : String, refreshCheckoutOnDismiss: (() -> Unit)? = null) : NonSnapEligibilitySheet {

      return NonSnapEligibilitySheet().apply {
        this.refreshCheckoutOnDismiss = refreshCheckoutOnDismiss
        cartID = cartId
        storeID = storeId
      }
    }
  }
}
