/*
 * Full-screen fragment that shows the year-end review pager in Compose and starts loading the
 * review once its view exists. The view model is scoped to the host activity, so other fragments
 * in that activity share the same instance. The fetch runs in the view's lifecycle scope, so it is
 * cancelled when the view is destroyed and starts again whenever the view is recreated.
 */
package com.gg.uma.feature.personalization.yearendreview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.personalization.yearendreview.ui.compose.SetupYearEndPager
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentUMAYearEndBinding

import kotlinx.coroutines.launch

class UMAYearEndFragment : BaseFragment(R.layout.fragment_u_m_a_year_end), DeeplinkProtocol {

    private lateinit var binding: FragmentUMAYearEndBinding

    /**
     * activityViewModels keeps this instance alive across fragment replacements within the
     * activity. The factory receives the application context, not the fragment's.
     */
    private val umaYearEndReviewViewModel: UMAYearEndReviewViewModel by activityViewModels {
        UMAYearEndReviewViewModelFactory(requireContext().applicationContext)
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    override fun getPushSection(): String = "magicalPush"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUMAYearEndBinding.inflate(inflater, container, false).apply {
            // Bound data is observed against the view's lifecycle, so observers stop when the view
            // is torn down even if the fragment remains.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            umaYearEndReviewViewModel.getYearEndReview()
        }

        // The pager gets only a close callback from here, so any review data must reach it some
        // other way.
        binding.yearEndComposeRoot.setContent {
            SetupYearEndPager(
                close = {
                    // That is just same as pressing back. So just reuse onBackPressed.
                    activity?.onBackPressed()
                }
            )
        }
    }
}
