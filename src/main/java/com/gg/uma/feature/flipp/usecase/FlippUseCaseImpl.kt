package com.gg.uma.feature.flipp.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.flipp.model.FlyerData
import com.gg.uma.feature.flipp.repository.FlippRepository
import com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel
import com.gg.uma.feature.flipp.uimodel.WeeklyAdContextualUiModel
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The weekly-ad flyer list: the store's flyers from [flippRepository], mapped to list rows in the
 * order the service gives them. A signed-in user for whom the contextual touch point is on gets
 * its card ahead of the flyers.
 */
class FlippUseCaseImpl(
    private val dealRepository: DealRepositoryImpl,
    private val dealsDataMapper: DealsDataMapper,
    private val aisleRepository: AisleDataRepositoryImpl,
    private val loginPreferences: LoginPreferences,
    private val flippRepository: FlippRepository
) {

    /** The rows of the flyer list; a failed call gives the FAILED wrapper with its message. */
    suspend fun getFlyerListings(now: Date = Date()): DataWrapper<List<BaseUiModel>> {
        val result = flippRepository.fetchFlyers()
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            return DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
        val rows = mutableListOf<BaseUiModel>()
        if (loginPreferences.isLoggedIn() && ContextualTouchPointWrapper.isContextualTouchPointEnabled()) {
            rows.add(WeeklyAdContextualUiModel())
        }
        result.data.orEmpty().filter { it.id != null }.mapTo(rows) { toUiModel(it, now) }
        return DataWrapper(rows, DataWrapper.STATUS.SUCCESS)
    }

    private fun toUiModel(flyer: FlyerData, now: Date): FlyerListItemUIModel {
        val from = parseDate(flyer.validFrom)
        val to = parseDate(flyer.validTo)
        val shown = SimpleDateFormat(SHOWN_DATE, Locale.US)
        val dateValid = if (from != null && to != null) "${shown.format(from)} - ${shown.format(to)}" else null
        val flyerType = if (from != null && from.after(now)) UPCOMING else CURRENT
        return FlyerListItemUIModel(
            id = flyer.id ?: 0,
            title = flyer.name,
            dateValidStr = dateValid,
            flyerURL = flyer.thumbnailImageUrl,
            flyerType = flyerType,
            dateForAnalytics = from?.let { SimpleDateFormat(ANALYTICS_DATE, Locale.US).format(it) } ?: flyer.validFrom
        )
    }

    /** Reads the service's ISO-8601 dates (with offset, or a plain day); null when absent or not a date. */
    private fun parseDate(value: String?): Date? {
        if (value.isNullOrBlank()) return null
        for (pattern in SERVICE_DATES) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(value)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    companion object {
        const val CURRENT = "current"
        const val UPCOMING = "upcoming"
        private const val SHOWN_DATE = "MMM d"
        private const val ANALYTICS_DATE = "MM/dd/yyyy"
        private val SERVICE_DATES = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")
    }
}
