// Stands in for the Firework SDK's ad slot model: the kind of ad a feed page shows.
package com.velsalin.fireworklibrary.models

import com.velsalin.fireworkadsservice.models.AdType

class AdModel(val adType: AdType)
