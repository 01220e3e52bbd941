/*
 * Lets the user tell the store they have arrived for a pickup order and then moves on to the
 * confirmation code screen. Order details from the navigation arguments are handed to
 * NotifyStoreViewModel in onCreate. Vehicle type, colour and parking spot focus choices from the
 * bound layout are written into that view model. Submitting hides the keyboard and either jumps to
 * the pick-up error screen for a late order or calls the status API behind a progress dialog. The
 * isStoreNotifiedLiveData observer closes that dialog and either navigates forward or offers a
 * retry, while GeoHelper.isOrderPickedUp can redirect the screen at any time.
 */
package com.dornerel.fulfillment.dugarrival.ui.notifyStore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.hideKeyboardOnScroll
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.base.utils.trackState
import com.dornerel.fulfillment.databinding.FragmentDugArrivalNotifyStoreUmaBinding
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel
import com.dornerel.fulfillment.geofence.GeoHelper
import com.dornerel.fulfillment.geofence.LocationState
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class NotifyStoreFragment : BaseFragment(), NotifyStoreListener {

    /**
     * Created lazily on first access, which happens in onCreate, so requireActivity() already has
     * an activity by then.
     */
    private val viewModel: NotifyStoreViewModel by viewModels {
        NotifyStoreViewModel.Factory(requireActivity().application, DugArrivalRepository)
    }

    private val args: NotifyStoreFragmentArgs by navArgs()
    private lateinit var binding: FragmentDugArrivalNotifyStoreUmaBinding

    /**
     * Marks the geofence prompt as already shown and posts ShutDown to the shared location state;
     * postValue delivers it on the main thread later, not immediately.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(GeoFenceRepository.init(context)) {
            geoPrefs.userPrompted = true
        }
        GeoHelper.locationState.postValue(LocationState.ShutDown)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        trackState(FulfillmentAnalyticsScreen.DUG_ARRIVAL_STAGE2)
        // Runs before addObservers so the view model holds the order before any result can arrive;
        // preSelectedVehicleAddNew also decides in addBackPressCallback whether back presses are
        // intercepted.
        viewModel.setOrderDetails(args.dugArrivalObject, args.preSelectedVehicleAddNew)
        addObservers()
        addBackPressCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDugArrivalNotifyStoreUmaBinding.inflate(inflater, container, false)
            .apply {
                // The layout gets the fragment, the listener and the view model, so data binding
                // can call the click and focus handlers below directly.
                fragment = this@NotifyStoreFragment
                listener = this@NotifyStoreFragment
                viewModel = this@NotifyStoreFragment.viewModel

                // Initialize vehicle list
                init(
                    rvVehicle = snippetVehicleProperties.rvVehicle,
                    recyclerViewType = VehicleColorSelectorAdapter.Type.VEHICLE
                )
                // Initialize color list
                init(snippetVehicleProperties.rvColor, VehicleColorSelectorAdapter.Type.COLOR)

                // Keep the submit button text in its original case
                cardViewButtonLayout.also { buttonLayout ->
                    buttonLayout
                        .commonSubmitBtn.also { btn ->
                            btn.isAllCaps = false
                        }
                }
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // hideKeyboardOnScroll is applied to the scrolling layout_2 container.
        hideKeyboardOnScroll(binding.layout_2, binding.layout_2.context)
        viewModel.checkForParkingSpot()
        // Clearing first keeps a single observer on this shared LiveData even when the view is
        // created again.
        GeoHelper.isOrderPickedUp.removeObservers(viewLifecycleOwner)
        GeoHelper.isOrderPickedUp.observe(viewLifecycleOwner) { pickedUp ->
            if (pickedUp) {
                // The same picked-up event leads to different screens: the pick-up error screen if
                // the pickup came from a notification, otherwise the pickup finished screen.
                val direction = if (GeoHelper.isOrderPickedUpFromNotification)
                    NotifyStoreFragmentDirections.actionPickUpError()
                else NotifyStoreFragmentDirections.actionNotifyStoreFragmentToDugPickupFinishedFragment()
                navigateSafely(direction.actionId)
            }
        }
    }

    override fun onNotifyStoreClicked(view: View) {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        // Analytics
        trackAction("dug-notification-notify-store")

        // Invoke update status API
        invokeUpdateStatusApi()
    }

    private fun addObservers() {
        viewModel.let {
            // The observer is tied to the fragment's own lifecycle, not the view's, so results
            // still arrive between onDestroyView and onCreateView; removing first avoids a second
            // observer.
            it.isStoreNotifiedLiveData.removeObservers(this)
            it.isStoreNotifiedLiveData.observe(this) { isStoreNotified ->
                CoreUIUtils.hideProgressDialog()
                // The progress dialog was opened in invokeUpdateStatusApi and is closed here for
                // both success and failure.
                if (isStoreNotified) {
                    navigateToNextScreen()
                } else {
                    showApiErrorAlertDialog()
                }
            }
        }
    }

    private fun navigateToPickUpErrorScreen() {
        NotifyStoreFragmentDirections.actionPickUpError().let {
            navigateSafely(it.actionId)
        }
    }

    /**
     * A late order never calls the API. For example, if isLateOrder is true, tapping notify goes
     * straight to the pick-up error screen and no progress dialog appears.
     */
    private fun invokeUpdateStatusApi() {
        // Check for late order
        if (viewModel.dugArrivalOrder.isLateOrder) {
            // Navigate to pick up error screen
            navigateToPickUpErrorScreen()
        } else {
            // Display progress dialog
            CoreUIUtils.showProgressDialog(
                context,
                message = getString(R.string.dug_arrival_progress_dialog_message)
            )
            // Invoke update status API for notified store
            viewModel.invokeUpdateStatusApiForNotifyStore()
        }
    }

    private fun showApiErrorAlertDialog() {
        // The negative button is labelled try again and calls invokeUpdateStatusApi again, which
        // checks the late-order flag again. OK only closes the dialog.
        CoreUIUtils.showAlertDialog(context,
            getString(R.string.dug_arrival_common_error_title),
            getString(R.string.dug_arrival_common_error_message),
            getString(android.R.string.ok),
            getString(R.string.try_again),
            object : AlertDialogClickListener {
                override fun onClickNegativeButton() {
                    // Invoke update status API
                    invokeUpdateStatusApi()
                }
            })
    }

    /**
     * Only registered when the fragment was opened from the add-new vehicle flow.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            context?.let {
                CoreUIUtils.hideKeyboard(it, view)
            }
            // The callback turns itself off before calling activity?.onBackPressed(), so the
            // dispatcher does not send that call back into this callback and default back handling
            // runs.
            this.isEnabled = false
            if (viewModel.isBackPressNeedsToBeHandled) {
                findNavController().popBackStack()
            } else {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Each call returns a new listener that passes the field's focus state to the view model,
     * which tracks which parking option is selected.
     */
    override fun getDugSpotEditTextFocus() = View.OnFocusChangeListener { _, hasFocus ->
        viewModel.setDugSpotSelected(hasFocus)
    }

    override fun getOtherSpotEditTextFocus() = View.OnFocusChangeListener { _, hasFocus ->
        viewModel.setOtherSpotSelected(hasFocus)
    }

    override fun getNoParkingSpotEditTextFocus() = View.OnFocusChangeListener { _, hasFocus ->
        viewModel.setNoParkingSpotSelected(hasFocus)
    }

    override fun onCustomBackArrowPressed() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        // Same decision as the system back callback, but the fallback is the base class handling
        // instead of the activity.
        if (viewModel.isBackPressNeedsToBeHandled) {
            findNavController().popBackStack()
        } else {
            super.onCustomBackArrowPressed()
        }
    }

    private fun navigateToNextScreen() {
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        NotifyStoreFragmentDirections.actionNotifyStoreFragmentToArrivalConfirmationCodeFragment(
            args.dugArrivalObject
        ).let {
            // Unlike the picked-up redirects, this navigation also passes the arguments, so the
            // order object goes to the confirmation code screen.
            navigateSafely(it.actionId, it.arguments)
        }
    }

    /**
     * Both lists share one adapter class. The type given here decides whether a tapped name is
     * stored as the vehicle type or the colour. Each tap then calls updateButtonState so the
     * submit button reflects the current choices.
     */
    private fun init(
        rvVehicle: RecyclerView,
        recyclerViewType: VehicleColorSelectorAdapter.Type
    ) {
        with(rvVehicle) {
            // Horizontal, not reversed, so items scroll sideways in adapter order.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter =
                VehicleColorSelectorAdapter(type = recyclerViewType) { selectedItemName: String ->
                    // Set vehicle or color
                    if (recyclerViewType == VehicleColorSelectorAdapter.Type.VEHICLE) {
                        viewModel.vehicleTypeSelected = selectedItemName
                    } else {
                        viewModel.vehicleColorSelected = selectedItemName
                    }
                    // Update button
                    viewModel.updateButtonState()
                }
        }
    }

    override fun onAddNewVehicleClicked(view: View) {
        context?.let {
            // The parameter named view shadows the fragment's view, so this.view is used to hide
            // the keyboard from the fragment's root view instead of the tapped view.
            CoreUIUtils.hideKeyboard(it, this.view)
        }
        // Passes preSelectedVehicleAddNew as true. When this fragment reads that flag from its own
        // arguments, addBackPressCallback registers the back callback.
        NotifyStoreFragmentDirections.actionNotifyStorePreSelectedVehicleToAddNew(
            dugArrivalObject = args.dugArrivalObject,
            preSelectedVehicleAddNew = true
        ).let {
            navigateSafely(it.actionId, it.arguments)
        }
    }

    private fun addBackPressCallback() {
        // Intercept back press only when coming from the add-new vehicle flow
        if (args.preSelectedVehicleAddNew) {
            // Registered with this fragment as lifecycle owner, so the dispatcher removes the
            // callback when the fragment is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
        }
    }
}
