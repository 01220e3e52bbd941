package com.gg.uma.feature.newmember.utils

/** The steps of the merge-account progress bar, in percent ([value]). */
enum class MergerProgressPercentage(val value: Int) {
    ZERO(0),
    TEN(10),
    TWENTY(20),
    EIGHTY(80)
}
