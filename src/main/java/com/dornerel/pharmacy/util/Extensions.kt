package com.dornerel.pharmacy.util

import android.content.Context
import android.view.accessibility.AccessibilityManager
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when this text is neither null nor empty. */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/** True when value is neither null nor empty. */
@JvmName("isNotNullOrEmptyValue")
fun isNotNullOrEmpty(value: CharSequence?): Boolean = value.isNotNullOrEmpty()

/** True when this collection is neither null nor empty. */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True when this map is neither null nor empty. */
fun Map<*, *>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True while a screen reader (touch exploration, e.g. TalkBack) is on. */
fun isAdaEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.isEnabled == true && manager.isTouchExplorationEnabled
}

/** This number rounded half up to [decimals] decimals, e.g. 4.26 to 1 decimal gives 4.3. */
fun Double.roundToDecimals(decimals: Int): Double =
    java.math.BigDecimal.valueOf(this).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()

/** [value] rounded half up to [decimals] decimals. */
@JvmName("roundValueToDecimals")
fun roundToDecimals(value: Double, decimals: Int): Double = value.roundToDecimals(decimals)
