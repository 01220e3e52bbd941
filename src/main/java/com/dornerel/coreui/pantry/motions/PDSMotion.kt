package com.dornerel.coreui.pantry.motions

/** Durations of the design system's motions, in milliseconds. */
enum class PDSAnimationDuration(val millis: Int) { LONG(400) }

/** The way a motion moves an element out of place, as a fraction of its own width (x) and height (y). */
enum class PDSMotionDirection(val x: Float, val y: Float) { DOWN(0f, 1f) }
