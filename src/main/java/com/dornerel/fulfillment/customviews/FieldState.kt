package com.dornerel.fulfillment.customviews

/** The border states of ExtEditText's field. */
enum class FieldState { Error, Focused, Idle }
