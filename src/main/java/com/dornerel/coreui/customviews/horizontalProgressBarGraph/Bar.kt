package com.dornerel.coreui.customviews.horizontalProgressBarGraph

/** One row of [UMAReviewProgressBarGraph]: its star label and the percentage of raters who gave it. */
class Bar {
    var starLabel: String? = null
    var raters: Int = 0
}

/** Shows a whole-number percentage, as the review graph's rows hold it. */
fun UmaHorizontalProgressBar.setProgressPercentage(percentage: Int, animate: Boolean) =
    setProgressPercentage(percentage.toDouble(), animate)
