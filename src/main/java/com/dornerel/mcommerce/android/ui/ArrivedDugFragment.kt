/*
 * Shows the "arrived" step of the pickup flow and binds this fragment so the layout can call
 * arrivedClick. fromLocationEnableSharing decides what Back does, so the caller must set it before
 * the fragment is shown. When it is true, a new DugPickupLandingFragment replaces this one; when
 * it is false, the back stack is popped. arrivedClick only starts a progress dialog.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ArrivedFragmentBinding
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

class ArrivedDugFragment : BaseFragment() {
    lateinit var binding: ArrivedFragmentBinding
    /**
     * Defaults to false, and DugEnableLocationSharingFragment sets it to true when it opens this
     * page.
     */
    var fromLocationEnableSharing: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.arrived_fragment, container,
            false
        );
        initViews(binding)
        return binding.root;
    }

    fun initViews(binding: ArrivedFragmentBinding) {
        super.initViews(binding.root)
        binding.fragment = this
    }

    fun arrivedClick() {
        startProgressDialog("Please wait...", activity)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val actionBarProperties = ActionBarProperties(
            0,
            8,
            8,
            resources.getString(R.string.pickup_landing_title)
        )
        showCustomActionBar(
            isMainActivity = true,
            fragment = this, onBackBtnPress = null, properties = actionBarProperties
        )
    }

    override fun onBackPressed() {
        // The base back handling runs first, before the flow-specific navigation below.
        super.onBackPressed()
        if (fromLocationEnableSharing) {
            // Replaces this page with a fresh pickup landing fragment, giving it no arguments.
            replaceFragment(
                DugPickupLandingFragment(),
                "DugPickupLanding",
                "ArrivedLandingFlow"
            )
        } else {
            activity.supportFragmentManager.popBackStack()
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
