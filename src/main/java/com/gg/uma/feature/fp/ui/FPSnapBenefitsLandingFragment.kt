/*
 * Shows a landing screen for SNAP benefits. The view model is created in onCreate and bound in
 * onViewCreated, where it serves as both the data source and the click listener, and the toolbar
 * is styled there too. The binding is released in onDestroyView. As a deeplink target, the
 * fragment reports a fixed push section, and screenVisible does nothing.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.fp.viewmodel.FPSnapBenefitsLandingViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FpSnapBenefitsLandingFragmentBinding

class FPSnapBenefitsLandingFragment : FPBaseFragment(R.layout.fp_snap_benefits_landing_fragment), DeeplinkProtocol {

    /**
     * Nullable so it can be cleared in onDestroyView, after which it no longer holds the destroyed
     * view's widgets.
     */
    private var binding : FpSnapBenefitsLandingFragmentBinding? = null
    private val pushSection : String = "magicalPush"
    /**
     * Assigned only in initViewModel when a context is present; onViewCreated reads it, and it
     * throws if it was never set.
     */
    private lateinit var viewModel : FPSnapBenefitsLandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the binding there reads viewModel.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view already inflated from the constructor's layout; the result is stored in
        // the field only after setup.
        val binding = DataBindingUtil.bind<FpSnapBenefitsLandingFragmentBinding>(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@FPSnapBenefitsLandingFragment.viewModel
            listener = this@FPSnapBenefitsLandingFragment.viewModel
            // The position passed to the layout is fixed at 0.
            position = 0
        }
        this.binding = binding
        setToolbar()
    }

    override fun onDestroyView() {
        // Cleared before calling super so that no later code touches the old views.
        binding = null
        super.onDestroyView()
    }

    /**
     * Styling is skipped without an error when either the context or the binding is null.
     */
    private fun setToolbar() {
         context?.let { ctx ->
             binding?.toolbar?.let { toolbar->
                 toolbar.toolbarConstraintLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
                 toolbar.dugBack.background = ContextCompat.getDrawable(ctx, R.drawable.ic_back_schedule_save)
                 toolbar.barTitle.typeface = ResourcesCompat.getFont(ctx, com.dornerel.andztp.R.font.poppins_medium)
                 toolbar.dugBack.setOnClickListener {
                     // Back clicks are passed to the activity's back handling.
                     requireActivity().onBackPressed()
                 }
             }
        }
    }

    private fun initViewModel() {
        context?.let {
            // Scoped to this fragment, so the same view-model instance is kept across
            // configuration changes.
            viewModel = ViewModelProvider(this, FPViewModelFactory(requireContext())).get(FPSnapBenefitsLandingViewModel::class.java)
        }
    }

    /**
     * Returns the constant "magicalPush".
     */
    override fun getPushSection(): String {
        return pushSection
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {

    }
}
