// Stands in for the Firework SDK's player states (served by no registry), as the video page tracks them.
package com.velsalin.fireworklibrary.views

enum class PlayerState { IDLE, PLAYING, ACTIVE_PLAYING, PAUSED, ENDED }
