package com.gg.uma.feature.ism.helper

import com.gg.uma.base.BaseUiModel

/**
 * Keeps the hero carousel of the in-store home while the program runs, so returning to the
 * in-store home shows it at once instead of loading it again.
 */
class IsmHeroCarouselCache {
    var heroCarouselItems: List<BaseUiModel>? = null
}
