package com.gg.uma.feature.orderdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/*
 * Bring-your-own-bag (BYOB) tiles of the order details screen, shown while the order can still be
 * changed (OrderDetailsViewModel.shouldShowBYOBBanner). The order carries no bag choice the app
 * reads (its BagFeePreference keeps no fields), so both tiles say what the customer can do, not
 * what was chosen.
 */

/** The bag preference section: its title and what bringing one's own bags means for the order. */
@Composable
fun BYOBPreference() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space300),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100)
    ) {
        PDSText(
            text = stringResource(R.string.byob_preference_title),
            size = TextToken.Size.Medium,
            weight = TextToken.Weight.Bold
        )
        PDSText(
            text = stringResource(R.string.byob_preference_text),
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Small
        )
    }
}

/** The reminder tile: bring reusable bags for this order. */
@Composable
fun BYOBTile() {
    PDSText(
        text = stringResource(R.string.reminder_reusable_bags),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space200)
            .background(PDSTheme.colorBackgroundPrimaryLow, RoundedCornerShape(PDSGlobal.borderRadius200))
            .padding(PDSGlobal.space300),
        color = TextToken.Color.Primary,
        size = TextToken.Size.Small,
        weight = TextToken.Weight.SemiBold
    )
}
