package com.gg.uma.extension

/** The look of the toolbar: the default one, or that of the marketplace or wine shop pages. */
enum class ActionBarTheme {
    DEFAULT,
    MARKETPLACE,
    WINE_WALLED_GARDEN
}
