// Stands in for the Firework SDK's tilt direction of a frameless video.
package com.velsalin.fireworklibrary.views

enum class Direction { NONE, CLOCKWISE, ANTICLOCKWISE }
