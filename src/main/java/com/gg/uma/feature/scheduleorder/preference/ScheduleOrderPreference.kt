package com.gg.uma.feature.scheduleorder.preference

import android.content.Context

/** The schedule order screen's stored settings; the view model holds one for its screens. */
class ScheduleOrderPreference(context: Context)
