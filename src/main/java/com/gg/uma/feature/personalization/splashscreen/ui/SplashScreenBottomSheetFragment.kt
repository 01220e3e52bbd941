package com.gg.uma.feature.personalization.splashscreen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.personalization.splashscreen.uimodel.SplashScreenBottomSheetUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentInAppSplashScreenBottomSheetBinding

/**
 * The in-app splash bottom sheet: the deals (or birthday) greeting of [SplashScreenBottomSheetUiModel].
 * Its "view more deals" button hands the model and its tag to [onViewMoreDeals] and closes the sheet.
 */
class SplashScreenBottomSheetFragment : BottomSheetDialogFragment(), OnClick<SplashScreenBottomSheetUiModel> {

    /** Called with the sheet's tag when "view more deals" is tapped. */
    var onViewMoreDeals: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInAppSplashScreenBottomSheetBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.model = arguments?.getSerializable(ARG_MODEL) as? SplashScreenBottomSheetUiModel
            ?: SplashScreenBottomSheetUiModel()
        binding.listener = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onClick(dataModel: SplashScreenBottomSheetUiModel, pos: Int, tag: String, view: View) {
        onViewMoreDeals?.invoke(tag)
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "SplashScreenBottomSheetFragment"
        private const val ARG_MODEL = "splash_screen_model"

        fun newInstance(model: SplashScreenBottomSheetUiModel): SplashScreenBottomSheetFragment =
            SplashScreenBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_MODEL, model) }
            }
    }
}
