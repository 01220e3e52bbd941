/*
 * Shows a full-screen horizontal pager of Lottie animations with a close button and invisible left
 * and right tap strips that step between pages. SetupYearEndPager creates a single PagerState and
 * coroutine scope and hands them to the pager and to both tap strips, so swipes and taps move the
 * same page state. Each tap calls changePage, which launches the page jump in that remembered
 * scope. The close lambda is passed straight through to the close button.
 */
package com.gg.uma.feature.personalization.yearendreview.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SetupYearEndPager(
    close: () -> Unit
) {
    // Used both as the pager's page count and as the forward bound checked in changePage, so both
    // places see the same value.
    val totalPages = 9
    val pagerState = rememberPagerState(pageCount = { totalPages })
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same source survives recomposition; both tap strips share it, and with
    // indication set to null no press feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    // Emitted before the Column rather than inside it, so the controls only overlay the pager when
    // the caller's parent stacks its children.
    AddViewPager(pagerState)
    Column {
        AddCloseButton(close)
        Box {
            // Invisible tap areas on the left and right edges to page back and forward
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With SpaceBetween, the first child sits at the left edge and the second at the
                // right, so the back strip is on the left.
                AddPreviousButton(
                    interactionSource = interactionSource,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                    totalPages = totalPages
                )
                AddNextButton(
                    interactionSource = interactionSource,
                    pagerState = pagerState,
                    coroutineScope = coroutineScope,
                    totalPages = totalPages
                )
            }
        }
    }

}

@Composable
private fun AddNextButton(
    interactionSource: MutableInteractionSource,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    totalPages: Int
) {
    Box(
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // Passing previous = false selects the forward branch, for example moving from
                // page 3 to page 4.
                changePage(pagerState, previous = false, coroutineScope = coroutineScope, totalPages = totalPages)

            }
            .background(Color.Transparent, shape = RectangleShape)
    )
}

@Composable
private fun AddPreviousButton(
    interactionSource: MutableInteractionSource,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    totalPages: Int
) {
    Box(
        modifier = Modifier
            .width(100.dp)
            .fillMaxHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // previous is left out, so its default of true makes this strip step back one
                // page.
                changePage(pagerState, coroutineScope = coroutineScope, totalPages = totalPages)

            }
            .background(Color.Transparent, shape = RectangleShape)
    )
}

@Composable
private fun AddCloseButton(close: () -> Unit) {
    Box {
        Row(
            modifier = Modifier
                .fillMaxWidth(),

            horizontalArrangement = Arrangement.End,

            verticalAlignment = Alignment.Top
        ) {
            // Top padding of 44dp pushes the button down from the top edge, and End arrangement
            // pins it to the right.
            PDSButton(
                onClick = { close() },
                modifier = Modifier.padding(top = 44.dp),
                text = "X",
                variant = PDSButtonVariant.TRANSPARENT
            )

        }
    }
}

@Composable
private fun AddViewPager(pagerState: PagerState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) { page ->
            when(page){
                // Page 0 gets its own animation; every other index up to 8 falls to the else
                // branch and reuses the second animation.
                0 -> LoadLottie(R.raw.lottie_0_wrapped)
                else -> LoadLottie(R.raw.lottie_1_thankyou)
            }


        }
    }
}

/**
 * Reads currentPage inside the launched coroutine, so the bound checks use the page at run time
 * rather than at tap time. scrollToPage jumps without an animated swipe. Going back stops at page
 * 0, so a tap on page 0 does nothing.
 */
fun changePage(pagerState: PagerState, previous: Boolean = true, coroutineScope: CoroutineScope, totalPages: Int){
    coroutineScope.launch {
        if(previous){
            if(pagerState.currentPage > 0)
            pagerState.scrollToPage(pagerState.currentPage - 1)
        }
        else{
            if(pagerState.currentPage < totalPages)
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }

    }
}

@Composable
fun LoadLottie(resId: Int) {
    // The composition is delegated state that stays null while the raw resource loads, and it
    // triggers recomposition once loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    // FillBounds stretches the animation to the full size, ignoring its aspect ratio, and the
    // solid background is drawn behind it.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.background(Color(0xFF2A292B
            )),
        contentScale = ContentScale.FillBounds,

    )
}

@Composable
@Preview(name = "Setup Account", showBackground = true)
fun SetupYearEndPagerPreview() {
    // Uses a no-op close so the preview renders without any navigation.
    SetupYearEndPager(close = { })
}
