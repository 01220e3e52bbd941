package com.dornerel.authenticator.sso.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dornerel.authenticator.R
import com.dornerel.authenticator.sso.config.SSOAccountListSettings
import com.dornerel.authenticator.sso.model.AppsAccount

/**
 * Lists the accounts found in the other banners' apps, so the user can sign in with one of them
 * or go on as a guest. The choice goes to the host's SSOActions.
 */
class SSOAccountListFragment : Fragment() {

    companion object {
        private const val PADDING_DP = 16

        @JvmStatic
        fun newInstance(
            accounts: List<AppsAccount>?,
            settings: SSOAccountListSettings,
            actions: SSOActions
        ): SSOAccountListFragment {
            return SSOAccountListFragment().apply {
                this.accounts = accounts.orEmpty()
                this.settings = settings
                this.actions = actions
            }
        }
    }

    /**
     * The accounts and the host's actions live on this instance only; a fragment recreated by the
     * system shows no accounts until the host opens it again.
     */
    var accounts: List<AppsAccount> = emptyList()
        private set
    var settings: SSOAccountListSettings = SSOAccountListSettings()
        private set
    var actions: SSOActions? = null
        private set

    private var accountList: LinearLayout? = null
    private var continueAsGuest: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(context).apply {
            id = R.id.sso_account_list_title
            text = getString(R.string.sso_account_list_title, getString(settings.uiConfig.displayName))
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, 0, 0, padding)
        })
        val list = LinearLayout(context).apply {
            id = R.id.sso_account_list
            orientation = LinearLayout.VERTICAL
        }
        accounts.forEachIndexed { index, account ->
            list.addView(Button(context).apply {
                // one id per row, so each account can be told apart
                id = View.generateViewId()
                tag = index
                text = getString(R.string.sso_account_item, account.bannerName ?: "", account.email ?: "")
                isAllCaps = false
                setOnClickListener { onAccountClicked(account) }
            })
        }
        content.addView(list)
        continueAsGuest = Button(context).apply {
            id = R.id.sso_continue_as_guest
            text = getString(R.string.sso_continue_as_guest)
            setTextColor(ContextCompat.getColor(context, settings.uiConfig.linkColor))
            setOnClickListener { actions?.onContinueAsGuestSelected() }
        }
        content.addView(continueAsGuest)
        accountList = list
        return ScrollView(context).apply { addView(content) }
    }

    private fun onAccountClicked(account: AppsAccount) {
        // The rows stay disabled while the host signs in, until onPostLoginCompleted.
        setChoicesEnabled(false)
        actions?.onAccountSelected(account)
    }

    /**
     * Called by the host when the sign-in started from this screen has ended without leaving it,
     * so the user can pick again.
     */
    fun onPostLoginCompleted() {
        setChoicesEnabled(true)
    }

    private fun setChoicesEnabled(enabled: Boolean) {
        accountList?.let { list ->
            for (i in 0 until list.childCount) {
                list.getChildAt(i).isEnabled = enabled
            }
        }
        continueAsGuest?.isEnabled = enabled
    }

    override fun onDestroyView() {
        accountList = null
        continueAsGuest = null
        super.onDestroyView()
    }
}
