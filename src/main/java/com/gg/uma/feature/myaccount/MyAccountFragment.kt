/*
 * Shows the account screen by binding MyAccountViewModel to the layout and adding a divider to the
 * legal and help list. It turns integer codes from the view model's navigationLiveData into
 * navigation destinations, activity launches or a partner webview. On each resume it reports a
 * page view when the parent's MemberViewModel says the account tab is showing, then refreshes
 * personal info and rebuilds the orders adapter. onViewCreated must run before onResume, which
 * reads the lateinit binder.
 */
package com.gg.uma.feature.myaccount

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.myaccount.adapter.MyAccountAdapter
import com.gg.uma.feature.myaccount.utils.DividerItemDecorator
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModel
import com.gg.uma.feature.myaccount.viewmodel.MyAccountViewModelFactory
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.MyAccountFragmentBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Utils

class MyAccountFragment : BaseFragment(
    R.layout.my_account_fragment,
    BannerUtils.getString(R.string.my_account_fragment)
) {

    private lateinit var binder: MyAccountFragmentBinding

    /**
     * Scoped to this fragment's own viewModelStore through the factory; the unsynchronized lazy is
     * read only from lifecycle callbacks.
     */
    private val viewModel: MyAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(viewModelStore, MyAccountViewModelFactory()).get(MyAccountViewModel::class.java)
    }
    /**
     * Shared with the parent fragment, so the visibility and tab state set there is read here;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val memberViewModel by viewModels<MemberViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = MyAccountFragmentBinding.bind(view)
        // Lets LiveData expressions in the layout start and stop observing with the view's
        // lifecycle.
        binder.lifecycleOwner = viewLifecycleOwner
        binder.viewModel = viewModel

        binder.rvMyAccountLegalHelp.run {
            // The divider is added only when both the context and the drawable are non-null;
            // otherwise the list has no separators.
            this@MyAccountFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.divider) }?.let {
                DividerItemDecorator(it)
            }?.let { addItemDecoration(it) }
        }
        setNavigationObservers()

    }

    override fun onResume() {
        super.onResume()
        trackAccountScreen()
        reloadDataAndUI()
    }

    fun setNavigationObservers() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view gets one fresh observer. Codes with no branch below are ignored.
        viewModel.navigationLiveData
            .observe(viewLifecycleOwner) {
                when (it) {
                    // order history
                    0 -> {
                        // Each two-way branch reads its flag when the code arrives, so a flag
                        // change takes effect on the next tap without recreating the screen.
                        if (Utils.isRedesignOrderHistoryEnabled()) {
                            findNavController().navigate(R.id.orderHistoryV3Fragment)
                        } else {
                            findNavController().navigate(R.id.newOrderHistoryFragment)
                        }
                    }

                    // communication preferences
                    1 -> {
                        if (Features.NEW_COMM_PREF) {
                            findNavController().navigate(R.id.communicationPrefFragment)
                        } else {
                            findNavController().navigate(R.id.communicationPreferencesFragment)
                        }
                    }

                    // scan settings
                    2 -> {
                        findNavController().navigate(R.id.scanSettingFragment)
                    }

                    // chat bot
                    3 -> {
                        (context as MainActivity).launchChatBotMyAccountFragment()
                    }

                    // legal and about
                    4 -> {
                        findNavController().navigate(R.id.legalAndAboutFragment)
                    }

                    // help and support
                    5 -> {
                        findNavController().navigate(R.id.helpAndSupportFragment)
                    }

                    // addresses
                    6 -> {
                        findNavController().navigate(R.id.myAccountAddressFragment)
                    }

                    // account deletion
                    7 -> {
                        findNavController().navigate(R.id.accountDeletionFragment)
                    }

                    // account screen
                    8 -> {
                        (requireActivity() as MainActivity).launchAccountFragment()
                    }

                    // schedule and save partner page
                    9 -> {
                        PartnerWebviewHelper.createPartnerWebview(Constants.Partner.SCHEDULE_SAVE)
                    }
                }
            }
    }

    fun trackAccountScreen() {
        // Both checks compare against true, so a null flag or null tab value suppresses tracking.
        // For example, account tab true but fragment not visible sends nothing.
        if (memberViewModel.isMemberFragmentVisible == true &&
            memberViewModel.isAccountTab().value == true
        ) {
            trackState(
                PagePath("shop", "account", "account-main")
            )
        }
    }

    /**
     * Runs on every resume, so coming back from any destination above refreshes personal info. It
     * also replaces the orders adapter with a new one built from the latest order data, and the
     * view model handles its clicks.
     */
    fun reloadDataAndUI() {
        viewModel.updatePersonalInfo()
        binder.rvMyAccountOrders.adapter =
            MyAccountAdapter(viewModel as OnClick<BaseUiModel>, viewModel.updateAndGetOrderData())
    }


    /**
     * Only delegates to super; binder keeps the old binding until the next onViewCreated reassigns
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
