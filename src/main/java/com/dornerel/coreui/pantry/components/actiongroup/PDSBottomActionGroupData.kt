package com.dornerel.coreui.pantry.components.actiongroup

/** What a bottom action group shows as one button above a link (nothing reads its contents yet). */
class PDSButtonAndLinkData

/** What a bottom action group shows as buttons stacked one above another (nothing reads its contents yet). */
class PDSStackedButtonsData
