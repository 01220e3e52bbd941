package com.dornerel.ui.map.abwayfinder.utils

/** Animates the user's marker between the positions the engine reports. */
class PositionAnimatorImpl
