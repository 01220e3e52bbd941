package com.gg.uma.feature.member.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMemberForYouBinding

/** The member screen's first tab (Rewards, "for you"): its page bound to [MemberForYouViewModel]. */
class MemberForYouFragment : BaseFragment(R.layout.fragment_member_for_you) {

    private var binding: FragmentMemberForYouBinding? = null

    private val viewModel: MemberForYouViewModel by viewModels { MemberViewModelFactory(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<FragmentMemberForYouBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@MemberForYouFragment.viewModel
            // A tap on either scorecard opens the rewards screen in the member tab's graph.
            layoutRewardsScorecard.listener = openRewards
            layoutRewardsScorecard.position = 0
            layoutRewardsDontExpireScorecard.listener = openRewards
        }
        // The scorecard cards show the member's points and rewards.
        viewModel.getRewardSummaryUiModelLiveData().observe(viewLifecycleOwner) { scorecard ->
            binding?.layoutRewardsScorecard?.scorecard = scorecard
            binding?.layoutRewardsDontExpireScorecard?.scorecard = scorecard
            binding?.layoutCashRewardToggleOn?.model = CashRewardsToggleOnUiModel(rewardBalance = scorecard?.rewardBalance,
                rewardPoints = scorecard?.rewardPoints, rewardExpiringBalance = scorecard?.rewardExpiringBalance)
        }
        loadForYouMemberScreenData()
    }

    private val openRewards = object : OnClick<Any> {
        override fun onClick(dataModel: Any?, pos: Int, tag: String?, view: View?) {
            findNavController().navigate(R.id.rewardsFragment)
        }
    }

    /** Loads the page's member data again (the member screen calls it when the tab is shown again). */
    fun loadForYouMemberScreenData() {
        viewModel.setUserNameDetails()
        viewModel.getRewardScoreCardData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
