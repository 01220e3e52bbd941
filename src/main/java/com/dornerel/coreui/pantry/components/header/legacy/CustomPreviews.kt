package com.dornerel.coreui.pantry.components.header.legacy

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Shows a header's preview on a phone and on a tablet. */
@Preview(name = "Phone", showBackground = true, device = Devices.PIXEL_4)
@Preview(name = "Tablet", showBackground = true, device = Devices.PIXEL_TABLET)
annotation class CustomPreviews
