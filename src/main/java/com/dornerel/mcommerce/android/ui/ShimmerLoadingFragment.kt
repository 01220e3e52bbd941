package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig

/**
 * The placeholder screen shown at launch while the app decides which sign-in landing screen to
 * open; it holds the sign-in flow's [ModuleConfig] for that screen.
 */
class ShimmerLoadingFragment : BaseFragment() {

    companion object {
        private const val ARG_MODULE_CONFIG = "module_config"

        @JvmStatic
        fun newInstance(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?): ShimmerLoadingFragment =
            ShimmerLoadingFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_MODULE_CONFIG, moduleConfig) }
            }
    }
}
