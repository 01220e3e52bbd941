// Stands in for the Firework ads service's ad kinds (served by no registry); the kinds its callers name.
package com.velsalin.fireworkadsservice.models

enum class AdType { VIDEO_AD, IMA_AD }
