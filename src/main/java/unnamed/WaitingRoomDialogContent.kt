/*
 * Draws the full-screen content of a waiting-room or maintenance dialog in Compose. A white column
 * centers, from top to bottom, the current banner's logo, a title, a message and an illustration.
 * The RoomType argument only picks which title and message strings are shown. The banner's display
 * name is read from Banners.currentBanner for the logo description and the waiting-room message.
 * WaitingRoomText styles each text line, using heading style for the title and body style for the
 * message.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.waitingroom.utils.RoomType
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun WaitingRoomDialogContent(roomType: RoomType) {

    // The column fills the screen, and centered vertical arrangement keeps the whole stack in the
    // middle on any height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's accessibility description is built from a template string with the current
        // banner's display name inserted, so it matches the banner shown.
        PDSImageContainer(
            modifier = Modifier
                .width(PDSGlobal.sizeWidth2100)
                .height(PDSGlobal.sizeHeight1200)
                .align(Alignment.CenterHorizontally),
            image = Banners.currentBanner.image,
            contentDescription = stringResource(
                R.string.waiting_room_banner_descr, stringResource(Banners.currentBanner.displayName)
            ),
            imageFit = PDSImageFit.CONTAIN
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space400))
        // Title: MAINTENANCE uses the maintenance title, and every other room type uses the
        // waiting-room title.
        WaitingRoomText(stringResource(
            if(roomType == RoomType.MAINTENANCE) R.string.maintenance_room_tittle else R.string.waiting_room_tittle
        ), true)
        // Message: only the waiting-room message takes the banner's display name as a format
        // argument. The maintenance message has no arguments.
        WaitingRoomText(
            if(roomType == RoomType.MAINTENANCE)
                stringResource(R.string.maintenance_room_message)
            else
                stringResource(R.string.waiting_room_message, stringResource(Banners.currentBanner.displayName)),
            false)
        // This gap is larger than the one above, which sets the illustration apart from the text.
        Spacer(modifier = Modifier.height(PDSGlobal.space800))
        // The illustration is marked non-focusable, so keyboard focus does not stop on it.
        PDSImageContainer(
            modifier = Modifier
                .width(PDSGlobal.space2200)
                .height(PDSGlobal.space1900)
                .align(Alignment.CenterHorizontally)
                .focusable(false),
            image = R.drawable.waiting_room_image,
            contentDescription = "",
            imageFit = PDSImageFit.CONTAIN,
        )
    }
}

@Composable
fun WaitingRoomText(text: String, isTitle: Boolean) {
    // Both branches use the same full width and top padding. Only the component and its size token
    // differ between heading and body text.
    if (isTitle) PDSHeading(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = PDSGlobal.space400),
        text = text,
        size = HeadingToken.Size.Small,
        textAlign = TextAlign.Start
    ) else
        PDSText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space400),
            text = text,
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Start
        )
}

/**
 * Renders the waiting-room variant on a NEXUS_5X frame in the IDE preview.
 */
@Preview(showBackground = true, device = Devices.NEXUS_5X)
@Composable
fun WaitingRoomDialogContentPreview() {
    WaitingRoomDialogContent(RoomType.WAITING_ROOM)
}
