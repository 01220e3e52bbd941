/*
 * Lays out the refer-and-earn screen inside a ConstraintLayoutScope supplied by the caller. The
 * screen has a logo, a title, a subtitle, the referral link, a share button group and FAQ and
 * terms links. Each element is pinned below the one before it and centered between the parent's
 * start and end, which forms a single top-down column. Every invocation resets the scope and
 * creates its references again, and a change in the scope's helper hash is reported through
 * onHelpersChanged. The click lambdas are passed unchanged to the button and link components.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

@Suppress("UnusedPrivateProperty")
class ReferAndEarnViewConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val dimen127dp: Dp,
    private val titleText: AnnotatedString,
    private val referEarnSubTitle: String,
    private val dirty: Int,
    private val referralLinkText: String,
    private val shareQROnClick: () -> Unit,
    private val shareLinkOnClick: () -> Unit,
    private val faqOnClick: () -> Unit,
    private val termAndConditionOnClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // This is captured before reset so the hash after all the constrainAs calls can be
        // compared with it.
        val helpersHashCode = scope.helpersHashCode
        // This clears the scope's state from the previous pass, so createRefs below hands out a
        // fresh set of references.
        scope.reset()
        // There are six references, one for each child below, and each is used in exactly one
        // constrainAs call.
        val (logo, title, subTitle, referralLink, shareButton, questionsLink) = scope.createRefs()

        PDSImageContainer(
            modifier = with(scope) {
                // Linking both start and end to the parent centers the logo horizontally at its
                // fixed size.
                Modifier.constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
                .size(dimen127dp),
            drawableResId = R.drawable.ic_referral_logo,
            contentDescription = ""
        )

        PDSHeading(
            text = titleText,
            modifier = with(scope) {
                Modifier.constrainAs(title) {
                    // The top is linked to the logo's bottom. Each later child follows the same
                    // pattern, chaining logo, title, subtitle, link, buttons and questions
                    // downward.
                    top.linkTo(logo.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
                .padding(horizontal = PDSGlobal.space400)
                .focusable(true),
            textAlign = TextAlign.Center
        )

        PDSText(
            text = referEarnSubTitle,
            modifier = with(scope) {
                Modifier.constrainAs(subTitle) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
                .padding(horizontal = PDSGlobal.space400)
                .focusable(true),
            textAlign = TextAlign.Center,
            size = TextToken.Size.Large
        )

        ReferralLinkComponent(
            modifier = with(scope) {
                Modifier.constrainAs(referralLink) {
                    top.linkTo(subTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
                .padding(horizontal = PDSGlobal.space400),
            referralLinkText = referralLinkText
        )

        ScanShareButtonGroup(
            modifier = with(scope) {
                Modifier.constrainAs(shareButton) {
                    top.linkTo(referralLink.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
                .fillMaxWidth(),
            shareQROnClick = shareQROnClick,
            shareLinkOnClick = shareLinkOnClick
        )

        // Unlike the other children, this modifier adds no padding or width, so the component
        // keeps its own size, centered between the parent's edges.
        QuestionsLinkComponent(
            modifier = with(scope) {
                Modifier.constrainAs(questionsLink) {
                    top.linkTo(shareButton.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            },
            faqOnClick = faqOnClick,
            termAndConditionOnClick = termAndConditionOnClick
        )
        // The callback runs only when the helper hash changed during this pass, so an unchanged
        // layout does not trigger it.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
