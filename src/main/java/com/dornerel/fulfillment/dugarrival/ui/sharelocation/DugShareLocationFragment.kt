/*
 * Shows a dialog that asks the user to let the app use location, then routes to one of two next
 * screens. The DugArrivalResponse from the arguments is passed along either way. Allow first
 * checks the device location provider and then the app permission, asking for any missing
 * permissions. If access is granted, NavHolderFragment replaces the container named by
 * DugArrivalRepository.settings; otherwise ChooseArrivalTimeBottomFragment opens as a sheet.
 * onResume repeats the check after a trip to the settings screen, and every navigation path ends
 * by closing this sheet.
 */
package com.dornerel.fulfillment.dugarrival.ui.sharelocation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.ui.BaseDialogFragment
import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.databinding.FragmentDugShareLocationUmaBinding
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.VerticalButtonClickListener
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.ui.NavHolderFragment
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.viewmodel.DugShareLocationViewModel

class DugShareLocationFragment : BaseDialogFragment(), ShareLocationClickHandler, VerticalButtonClickListener {

    /**
     * Read lazily from the arguments; it is null if the fragment was built without newInstance,
     * and that null is passed on to the next screens.
     */
    private val dugResponse: DugArrivalResponse? by lazy {
        arguments?.getParcelable<DugArrivalResponse>(ARG_DUG_ARRIVAL_OBJECT)
    }
    private val viewModel: DugShareLocationViewModel by viewModels {
        DugShareLocationViewModel.Factory(
            requireActivity().application,
            DugArrivalRepository
        )
    }
    /**
     * Set in onCreateView, so the snackbar code that reads it must run only after the view exists.
     */
    private lateinit var bindingUMA: FragmentDugShareLocationUmaBinding


    companion object {
        private const val ARG_DUG_ARRIVAL_OBJECT = "dug_arrival_object"
        /**
         * Only permission results carrying this code are acted on in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_PERMISSION_LOCATION = 101
        private const val URI_SCHEME_PACKAGE = "package"
        /**
         * Caps the snackbar message at five lines instead of the Material default.
         */
        private const val SNACKBAR_MAXLINE = 5

        @JvmStatic
        fun newInstance(dugArrivalResponse: DugArrivalResponse) =
            DugShareLocationFragment().apply {
                // Keeping the response in the arguments lets it survive the fragment being
                // recreated.
                arguments = bundleOf(ARG_DUG_ARRIVAL_OBJECT to dugArrivalResponse)
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in every onCreate, so a recreated fragment logs the view event again.
        trackAction("modalView", null, "dug-notification-share-your-location|view")
    }

    override fun getTheme(): Int {
        val settings = viewModel.dugArrivalRepository.settings
        // The rounded bottom-sheet theme is used only when the flag is exactly true; null settings
        // or false give the base theme.
        return if (settings?.isUMAPhase2Enabled == true) R.style.AppBottomSheetRoundedCornerDialogTheme
        else super.getTheme()
    }

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Gives the layout's binding expressions access to this fragment and the view model.
        val binding = FragmentDugShareLocationUmaBinding.inflate(inflater, container, false).also {
            it.fragment = this
            it.viewModel = viewModel
        }
        bindingUMA = binding
        return binding.root
    }

    /**
     * The vertical-button callbacks reuse the same Allow and Not Now handling as the
     * share-location click handler.
     */
    override fun onClickPrimaryButton() {
            onAllowClicked()
    }

    override fun onClickSecondaryButton() {
            onNotNowClicked()
    }

    override fun onAllowClicked() {
        trackAction("modalClick", null, "dug-notification-share-your-location|allow-access")
        // If device-wide location is off, the user gets an alert instead of a permission prompt.
        if(PermissionUtils.isDeviceLevelLocationProviderEnabled(requireContext())) {
            checkForPermissions()
        } else {
            showAlertForDeviceLevelLocationNotEnabled()
        }
    }

    private fun showAlertForDeviceLevelLocationNotEnabled() {
        closeBottomSheet()
            // The alert has only a Dismiss button: an empty second label and a null listener.
            CoreUIUtils.showAlertDialog(context,
                getString(R.string.location_access_provider_dialog_title),
                getString(R.string.location_access_provider_dialog_description),
                getString(R.string.dismiss), "", null)
        // Title and description are joined without a separator and read out by screen readers.
        val announcementText = getString(R.string.location_access_provider_dialog_title) + getString(R.string.location_access_provider_dialog_description)
        requireView().announceForAccessibility(announcementText)
    }

    override fun onNotNowClicked() {
        trackAction("modalClick", null, "dug-notification-share-your-location|not-now")
        navigateToScreenWithoutPermission()
    }

    override fun close() {
        closeBottomSheet()
    }

    override fun getAlternativeButtonColor(): Int? {
        // Returns null when the fragment has no context; otherwise gives the current banner's
        // primary button color.
        return context?.let {
            ContextCompat.getColor(
                it,
                Banners.getCurrentBanner().primaryButtonColor
            )
        }
    }

    private fun navigateToScreenWithPermission() {
        // If settings is null, nothing is replaced, but the sheet still closes. The back-stack
        // entry lets Back return from NavHolderFragment.
        DugArrivalRepository.settings?.let {
            val fragmentContainer = it.fragmentContainer
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    fragmentContainer,
                    NavHolderFragment.newInstance(dugResponse, dugResponse?.eta),
                    tag
                )
                ?.addToBackStack("DugArrival")
                ?.commit()
        }
        closeBottomSheet()
    }

    private fun navigateToScreenWithoutPermission() {
        val fragmentManager = activity?.supportFragmentManager
        val dugArrivalResponse = arguments?.getParcelable<DugArrivalResponse>(ARG_DUG_ARRIVAL_OBJECT)
        val bottomSheet = ChooseArrivalTimeBottomFragment.newInstance(dugArrivalResponse)
        // The sheet is shown under the settings' current fragment tag. With no activity it is not
        // shown, yet this sheet still closes.
        val fragmentContainerTag = DugArrivalRepository.settings?.currentFragmentTag
        fragmentManager?.let { bottomSheet.show(it, fragmentContainerTag)}
        closeBottomSheet()
    }

    private fun checkForPermissions() {
        // Only the missing permissions are requested. If that list is null or empty, nothing
        // happens and this sheet stays open.
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            navigateToScreenWithPermission()
        } else {
            val missingPermissions =
                PermissionUtils.getMissingPermissions(activity as Activity, PermissionUtils.locationPermissions)
            if (!missingPermissions.isNullOrEmpty()) {
                PermissionUtils.requestPermissions(this, missingPermissions, REQUEST_CODE_PERMISSION_LOCATION)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted access leads to the permission screen. When PermissionUtils reports no rationale
        // for the requested permissions, the settings snackbar is offered. Every other outcome
        // continues without permission.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (PermissionUtils.hasLocationPermission(requireContext())) {
                navigateToScreenWithPermission()
            } else if (!PermissionUtils.shouldShowRationaleMessage(activity as Activity, permissions.toList())) {
                showSnackBarWithPermissionSettingsOption()
            } else if (PermissionUtils.shouldShowRationaleMessage(
                    activity as Activity,
                    listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                ))
                navigateToScreenWithoutPermission()
            else navigateToScreenWithoutPermission()

        }
    }

    fun isLocationProviderEnabled(): Boolean {
        // Checks only the GPS provider. It returns false when there is no context or the service
        // is not a LocationManager.
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
    }

    private fun showSnackBarWithPermissionSettingsOption() {
        // The snackbar is anchored to the bottom-sheet layout, and its Settings action opens this
        // app's system details page.
        val snackBar = Snackbar.make(bindingUMA.layoutBottomSheet, getSnackBarText(), Snackbar.LENGTH_LONG).setAction(
            getString(R.string.common_settings)
        ) { openAppDeviceSettingsScreen() }

        // 50dp is converted by screen density (at density 3.0, 150px) so the snackbar draws above
        // the sheet.
        snackBar?.view?.elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f, resources.displayMetrics
        )

        // If the Material text view is not found, the line limit is simply not applied.
        snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.let { textView -> textView.maxLines = SNACKBAR_MAXLINE }
        snackBar?.show()

        // The same text is spoken, because a snackbar may not be read out on its own.
        requireView().announceForAccessibility(getSnackBarText())
    }

    private fun getSnackBarText():String{
        // Built as the current banner's name, a space, then the permission message.
        return resources.getString(Banners.getCurrentBanner().displayName) + " " + getString(R.string.location_access_allow_permission_snack_bar_message)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings screen lands here. The disclosure check comes first and
        // shows the snackbar; otherwise, if permission is now granted, the flow moves on.
        if(PermissionUtils.shouldShowBackgroundPermissionDisclosure(activity))
            showSnackBarWithPermissionSettingsOption()
        else if(PermissionUtils.isLocationPermissionGivenInSettings(activity))
            navigateToScreenWithPermission()
    }

    private fun openAppDeviceSettingsScreen() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Builds a "package:<name>" URI so the settings screen opens on this app's own page.
            val uri = Uri.fromParts(URI_SCHEME_PACKAGE, activity?.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (exception: Exception) {
            // Any failure to start the settings screen, such as no activity to handle the intent,
            // is printed and ignored.
            exception.printStackTrace()
        }

    }

    /**
     * Returns the same localized banner name that begins the snackbar text.
     */
    fun getBannerName(): String {
        return resources.getString(Banners.getCurrentBanner().displayName)
    }
}
