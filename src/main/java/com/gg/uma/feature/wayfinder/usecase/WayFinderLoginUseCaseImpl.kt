/*
 * Wraps wayfinder login and building fetch with analytics counters, elapsed-time metrics and debug
 * logging. login reads two feature flags and hands them to CredentialsManager. fetchBuilding asks
 * BuildingManager for the building; if the fetch fails with a recoveryCode of 0 and
 * handleLoginFailure is set, it runs login and then fetches again. Each operation reports an
 * attempt metric first, then either a success pair or a failure pair: a count of 1 plus the
 * milliseconds since that operation's own start time.
 */
package com.gg.uma.feature.wayfinder.usecase

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.isOmniLocationBasedDeals
import com.dornerel.mcommerce.android.util.isOmniPolygonalRegionSupport
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.CredentialsManager
import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.AppResult

class WayFinderLoginUseCaseImpl(
    private val credentialsManager: CredentialsManager,
    private val buildingManager: BuildingManager
) : WayFinderLoginUseCase {
    companion object {
        private const val TAG = "WayFinderLoginUseCase"
    }

    override suspend fun login(): AppResult<Unit, AppError> {
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Login Attempt Metric", 1)
        // The timestamp is taken after the attempt metric, so the timer covers the flag reads and
        // the CredentialsManager call; for example, a start of 1000 and a finish of 1350 report
        // 350 ms.
        val startTime: Long = System.currentTimeMillis()
        val isPolygonMapEnabled = isOmniLocationBasedDeals()
        val countryCode = isOmniPolygonalRegionSupport()
        // The value of isOmniPolygonalRegionSupport, held in countryCode, is what goes in as
        // showAllPolygons.
        val result = credentialsManager.login(
            showPolygonMapEnabled = isPolygonMapEnabled,
            showAllPolygons = countryCode
        )
        when (result) {
            is AppResult.Success -> {
                AnalyticsModuleHelper.reportMetricValue("Wayfinder Login Success Metric", 1)
                AnalyticsModuleHelper.reportMetricValue(
                    "Wayfinder Login Success Timer Metric",
                    System.currentTimeMillis() - startTime
                )
                LogAdapter.debug(TAG, "WayFinder Login Success")
            }
            is AppResult.Failure -> {
                // Failure logging and timing are delegated, so the elapsed time is measured inside
                // onLoginFailure, after the log call.
                onLoginFailure(result.value, startTime = startTime)
            }
        }

        // The credentials result is returned unchanged whichever branch ran; the metrics and log
        // are side effects only.
        return result
    }

    override suspend fun fetchBuilding(
        storeId: String,
        handleLoginFailure: Boolean
    ): AppResult<AppBuilding, AppError> {
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Fetch Building Attempt Metric", 1)
        val startTime: Long = System.currentTimeMillis()
        // storeId is passed straight through as the building id.
        val appResult = buildingManager.fetchBuildingById(buildingId = storeId)
        if (appResult.isSuccess()) {
            val successTime = System.currentTimeMillis() - startTime
            AnalyticsModuleHelper.reportMetricValue("Wayfinder Fetch Building Success Metric", 1)
            AnalyticsModuleHelper.reportMetricValue("Wayfinder Fetch Building Success Timer Metric", successTime)
        } else {
            val failureTime = System.currentTimeMillis() - startTime
            wayFinderFetchBuildingFailureMetrics(time = failureTime)
            // The cast holds because the result is not a success here. A relogin happens only when
            // the error counts as a login failure and the caller asked for it; otherwise the
            // failure is returned as is, after the failed metrics.
            if ((appResult as AppResult.Failure<AppBuilding, AppError>).value.isLoginFailure() && handleLoginFailure) {
                return loginAndFetchBuilding(storeId)
            }
        }
        return appResult
    }

    /**
     * Runs a full login and, only if it succeeds, fetches the building again; the second
     * fetchBuilding call omits handleLoginFailure, so it takes the declared default. A login
     * failure is rewrapped as a building failure carrying the same AppError.
     */
    private suspend fun loginAndFetchBuilding(storeIdToFetch: String): AppResult<AppBuilding, AppError> {
        val loginResult = login()
        return when (loginResult) {
            is AppResult.Success -> {
                fetchBuilding(
                    storeId = storeIdToFetch
                )
            }
            is AppResult.Failure -> AppResult.Failure(loginResult.value)
        }
    }

    /**
     * An error counts as a login failure exactly when its recoveryCode is 0; any other code goes
     * back to the caller without a relogin.
     */
    private fun AppError.isLoginFailure(): Boolean =
        this.recoveryCode == 0

    private fun wayFinderFetchBuildingFailureMetrics(time: Long) {
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Fetch Building Failed Metric", 1)
        AnalyticsModuleHelper.reportMetricValue(
            "Wayfinder Fetch Building Failed Timer Metric",
            time
        )
    }

    private fun onLoginFailure(errorCode: AppError, startTime: Long) {
        // Passes report = true along with the recovery code and message of the failed login.
        LogAdapter.debug(
            TAG,
            "Error code : ${errorCode.recoveryCode} , Error msg : ${errorCode.message}",
            report = true
        )
        val time = System.currentTimeMillis() - startTime
        wayFinderLoginFailureMetrics(time)
    }


    private fun wayFinderLoginFailureMetrics(time: Long) {
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Login Fail Metric", 1)
        AnalyticsModuleHelper.reportMetricValue("Wayfinder Login Failed Timer Metric", time)
    }
}
