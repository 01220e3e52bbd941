package com.gg.uma.ui.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Shows a composable's preview in the light and in the dark theme. */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
