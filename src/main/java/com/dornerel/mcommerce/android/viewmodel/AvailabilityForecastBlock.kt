/*
 * Declares a private suspending extension on a LiveDataScope typed for DataWrapper-wrapped
 * AvailabilityForecast values.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.repository.DataWrapper

private suspend fun LiveDataScope<DataWrapper<AvailabilityForecast>>.availabilityForecastBlock() {
}
