/*
 * Shows the refer-and-earn screen as Compose content inside a view-binding layout, and shares a
 * referral invite as plain text. Titles and the SMS text come from the referral program in AEM
 * support preferences. When the program or a field is null, a string resource is used instead.
 * Only the share-invite click does anything, because onClick ignores every other action. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.gg.uma.feature.newmember.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.newmember.utils.getBannerReplacedText
import com.gg.uma.feature.newmember.utils.getReplacedReferralUrl
import com.gg.uma.feature.newmember.utils.getReplacedUniqueCode
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentReferAndEarnBinding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class ReferAndEarnFragment :
    BaseFragment(
        layoutRes = R.layout.fragment_refer_and_earn,
    ),
    DeeplinkProtocol {
    private var _binding: FragmentReferAndEarnBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * at those times.
     */
    private val binding: FragmentReferAndEarnBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReferAndEarnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy once the view is destroyed, even while
        // the fragment instance stays alive.
        _binding = null
    }

    private fun initView() {
        binding.referAndEarnComposeView.setContent {
            val context = Settings.GetSingltone().appContext
            val referralObj = AEMSupportPreferences.getInstance(context).referralProgram
            // The title goes through getBannerReplacedText after the fallback is chosen. The
            // subtitle is used exactly as read.
            ReferAndEarnView(
                referAndEarnTitle =
                    getBannerReplacedText(
                        referralObj?.referEarnTitle
                            ?: getString(R.string.profile_and_preferences_refer_earn_title),
                    ),
                referAndEarnSubTitle =
                    referralObj?.referEarnSubTitle
                        ?: getString(R.string.profile_and_preferences_refer_earn_sub_title),
                referralCode = "referral.example/T6P2SAF",
                onClaimRewardClick = { onClick(ReferAndEarnOnClickAction.CLAIM_REWARD) },
                onTermsAndConditionsClick = { onClick(ReferAndEarnOnClickAction.TERMS_AND_CONDITIONS) },
                onHowThisWorksClick = { onClick(ReferAndEarnOnClickAction.HOW_THIS_WORKS) },
                onFaqsClick = { onClick(ReferAndEarnOnClickAction.FAQS) },
                shareInviteClick = { onClick(ReferAndEarnOnClickAction.SHARE_INVITE) },
            )
        }
    }

    /**
     * Claim reward, terms and conditions, how this works and FAQs all reach the empty else branch
     * and have no effect.
     */
    private fun onClick(action: ReferAndEarnOnClickAction) {
        when (action) {
            ReferAndEarnOnClickAction.SHARE_INVITE -> {
                shareInvite()
            }

            else -> {
            }
        }
    }

    /**
     * The SMS text is taken from preferences or the resource fallback and passed through
     * getBannerReplacedText. The referral URL resource gets the same banner replacement and then
     * its unique code. getReplacedReferralUrl combines the two into the shared string.
     */
    private fun shareInvite() {
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        val referralText =
            getBannerReplacedText(
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    .referralProgram?.referEarnSMSText
                    ?: getString(R.string.profile_and_preferences_refer_earn_sms_text),
            )
        val refText =
            getReplacedUniqueCode(
                string = getBannerReplacedText(getString(R.string.profile_and_preferences_refer_earn_referral_url)),
                uniqueCode = "T6P2SAF",
            )
        val referString = getReplacedReferralUrl(referralText, refText)
        sendIntent.putExtra(Intent.EXTRA_TEXT, referString)
        sendIntent.setType("text/plain")
        // createChooser shows the share sheet every time, titled with the refer-and-earn text,
        // instead of using a default app.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.profile_and_preferences_refer_earn_text)))
    }

    override fun getPushSection(): String = "magicalPush"
}
