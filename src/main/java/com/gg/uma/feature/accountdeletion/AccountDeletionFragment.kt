/*
 * Shows the account-deletion web page inside an in-app WebView, with a toolbar back arrow and no
 * bottom navigation. onCreateView inflates the data-binding layout and must run before
 * onViewCreated, which sets up the WebView, shows a progress indicator, loads the URL supplied by
 * the view model and reports the screen to analytics. The inner client keeps every link inside the
 * same WebView. When a page finishes, the client makes the WebView visible and hides the progress
 * indicator.
 */
package com.gg.uma.feature.accountdeletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModel
import com.gg.uma.feature.accountdeletion.viewmodel.AccountDeletionViewModelFactory
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentAccountDeletionBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class AccountDeletionFragment : BaseFragment(R.layout.fragment_account_deletion) {

    /**
     * Built on first access with no synchronization. It calls requireContext, so it must not be
     * read before the fragment is attached; onCreateView is the first reader.
     */
    private val mViewModel: AccountDeletionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            viewModelStore,
            AccountDeletionViewModelFactory(BannerDisclaimerPreferences(requireContext()))
        )[AccountDeletionViewModel::class.java]
    }

    /**
     * Assigned in onCreateView, and every later method reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentAccountDeletionBinding

    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_deletion, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            toolbarDeleteAccount.setNavigationOnClickListener {
                activity_2?.onBackPressed()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        showProgress()
        // Progress is shown before the load starts so that it stays up until
        // UMAWebclient.onPageFinished hides it.
        binding.umaWebview.loadUrl(mViewModel.getDeleteAccountUrl())
        trackScreenLoad()
    }

    private fun initWebView() {
        binding.umaWebview.apply {
            this.settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true//use full width of screen
                domStorageEnabled = true
                loadsImagesAutomatically = true
                // Pages served over HTTPS cannot load HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webViewClient = UMAWebclient()
            this.settings.builtInZoomControls = true
        }
    }

    inner class UMAWebclient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            LogAdapter.debug("AccountDeletionFragment", "URI Override: $url")
            if (url != null && view != null) {
                try {
                    view.loadUrl(url)
                } catch (e: Exception) {
                    LogAdapter.error(
                        "AccountDeletionFragment",
                        "shouldOverrideUrlLoading failure :" + e.message
                    )
                }
            }
            // Returning true tells the WebView that the URL was handled here, so navigation stays
            // in this view instead of being passed to another app. A null url or view is simply
            // dropped.
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            LogAdapter.debug("AccountDeletionFragment", "finished loading web view")
            // Runs for each page that finishes, including later navigations inside the WebView, so
            // visibility and progress are reset every time.
            binding.umaWebview.visibility = View.VISIBLE
            hideProgress()
        }
    }

    private fun getScreenName(): PagePath {
        return PagePath(
            "shop",
            "account",
            "request-to-delete-account"
        )
    }

    private fun trackScreenLoad() {
        val screenName = getScreenName()
        val extraParams = ConcurrentHashMap<String, Any>()

        if(Util.isFromMemberTabV2())
            // The navigation key is added only when the user came through the member tab;
            // otherwise an empty map is sent to trackState.
            extraParams["sf.nav"] = "cta:account:profile-and-preferences|accordian|delete-account"

        trackState(screenName, extraParams)
    }
}
