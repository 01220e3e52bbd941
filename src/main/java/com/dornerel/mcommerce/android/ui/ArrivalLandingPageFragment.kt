/*
 * Shows the pickup arrival landing page, binding both this fragment and a DugPickupViewModel into
 * the layout so layout expressions can call its click handlers. The view model factory and the
 * preferences both use the app context from Settings. The preferences are created lazily, on first
 * access while the factory is built. onCreateView assigns the binding before initViews writes to
 * it, so those calls must stay in that order. Tapping the phone number opens the dialer when
 * CALL_PHONE is granted and otherwise asks for that permission.
 */
package com.dornerel.mcommerce.android.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ArrivalLandingPageBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel

class ArrivalLandingPageFragment : BaseFragment() {
    private lateinit var mBinding: ArrivalLandingPageBinding
    private lateinit var mViewModel: DugPickupViewModel
    /**
     * The delegate calls getInstance once per fragment instance, on first use.
     */
    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(
            Settings
                .GetSingltone().appContext
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.arrival_landing_page, container,
            false
        )

        // The view model is scoped to this fragment, so the factory runs only when no instance
        // exists yet for it.
        mViewModel = ViewModelProviders.of(
            this,
            DugPickupViewModel.Factory(Settings.GetSingltone().appContext, aemSupportPreferences)
        )
            .get(DugPickupViewModel::class.java)
        initViews(mBinding)
        return mBinding.root;
    }

    private fun initViews(binding: ArrivalLandingPageBinding) {
        // The base setup receives the root view first, and the binding variables are set
        // afterwards.
        super.initViews(binding.root)
        mBinding.fragment = this
        mBinding.viewModel = mViewModel
        // Sets the first-time location flag to true each time this page builds its views.
        // gotItClick in DugEnableLocationSharingFragment reads that flag to choose between an
        // in-app permission request and the app settings screen.
        aemSupportPreferences.setFirstTimeLocationEnablePermission(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe call skips any of these items that the current menu does not contain.
        menu.findItem(R.id.menu_cart)?.isVisible = false
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_scan)?.isVisible = false
        val actionBarProperties = ActionBarProperties(
            0,
            8,
            8,
            context?.getString(R.string.pickup)
        )
        // Shows a cross button together with the pickup title.
        actionBarProperties.setCrossButtonVisible(true)
        showCustomActionBar(
            isMainActivity = true,
            fragment = this, onBackBtnPress = null, properties = actionBarProperties
        )
    }

    override fun onBackPressed() {
        // Back opens the home fragment instead of popping the back stack.
        activity.launchHomeFragment()
    }

    fun onPhoneNumberClicked() {
        if (checkPermissions(Manifest.permission.CALL_PHONE)) {
            // Removes dashes from the stored number, so "555-123-4567" becomes "tel:5551234567".
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:" + aemSupportPreferences.dugStorePhoneNumber.replace("-", ""))
            )
            startActivity(intent)
        } else {
            // The dial is not retried here; the permission result goes to the activity's callback
            // with request code 5.
            askForPermissions(Manifest.permission.CALL_PHONE, 5)
        }
    }

    private fun checkPermissions(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun askForPermissions(permission: String, requestcode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestcode)
    }

    fun onSendButtonClick() {
        // An empty customer message does nothing, so the keyboard stays open and no progress
        // dialog appears.
        if (mViewModel.customerMessage.length > 0) {
            Utils.hideKeyboard(Settings.GetSingltone().appContext, mBinding.edittextLocation)
            startProgressDialog("Please wait...", activity);
        }
    }

    private fun sendMessage() {
        // Builds an error dialog whose only button dismisses it, showing the generic error text
        // centered.
        val positiveButton = DialogButton(
            resources.getString(R.string.ok_button),
            DialogInterface.OnClickListener { dialog, _ ->

                dialog.dismiss()
            })
        Utils.showMessageDialog(
            null,
            resources.getString(R.string.glympse_generic_error_message),
            positiveButton,
            null,
            null,
            Gravity.CENTER
        )
    }
}
