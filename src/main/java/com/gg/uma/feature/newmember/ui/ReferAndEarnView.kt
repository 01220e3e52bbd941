package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * The refer-and-earn screen: its title and subtitle, the customer's referral link and the share invite tap. The
 * other taps (claim, terms, how it works, FAQs) have no rows yet: the screen's click handler does nothing for them.
 */
@Composable
fun ReferAndEarnView(
    referAndEarnTitle: String,
    referAndEarnSubTitle: String,
    referralCode: String,
    onClaimRewardClick: () -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onHowThisWorksClick: () -> Unit,
    onFaqsClick: () -> Unit,
    shareInviteClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = PDSGlobal.space400),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
    ) {
        PDSHeading(text = referAndEarnTitle, textAlign = TextAlign.Center)
        PDSText(text = referAndEarnSubTitle, textAlign = TextAlign.Center, size = TextToken.Size.Large)
        PDSText(text = referralCode, textAlign = TextAlign.Center)
        PDSText(text = stringResource(R.string.profile_and_preferences_refer_earn_text), onClick = shareInviteClick)
    }
}
