/*
 * Holds search-screen state: whether the deals-toggle tooltip should show, and a Room table of
 * recent search terms. Terms are inserted, refreshed, listed and deleted on background coroutines,
 * and listed terms are posted into a LiveData for an adapter. Tooltip visibility is recomputed on
 * every read and refreshed through data-binding notifications when its inputs change.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.RecentSearchEntity
import com.gg.uma.room.search.mapToRecentSearchList
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Job
import java.util.Locale

class SearchViewModel : BaseObservableViewModel() {

    /**
     * Whether the search results have been loaded at least once.
     */
    var isSearchResultsLoadedOnce:Boolean = false
        set(value) {
            field = value
            // Uses the same binding id as setDealsToggleTooltipShown, so both changes prompt the
            // same bound observers to refresh.
            notifyPropertyChanged(383)
        }

    private val miscRepository = MiscRepository()
    /**
     * Evaluated on every read with no cached value. It is true only when the tutorial visibility
     * is VISIBLE, the repository reports the toggle enabled, and results have loaded once.
     */
    @get:Bindable
    val isDealsToggleTooltipEnabled: Boolean
        get() =
            AdobeTargetUtils.dealsToggleTutorialVisibility == View.VISIBLE
                    && miscRepository.isDealsToggleEnabled
                    && isSearchResultsLoadedOnce

    fun setDealsToggleTooltipShown(value: Boolean) {
        miscRepository.dealsToggleTooltipShown = value
        notifyPropertyChanged(383)
    }

    /**
     * add search term to DB (if doesn't exist), otherwise update the search time
     */
    fun addSearchTermToDB(searchTerm: String) {
        if (searchTerm.isNotNullOrEmpty()) {
            doInIo {
                with(
                    RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                        .albertsonDataBase.provideRecentSearchDao()
                ) {
                    // A zero count from the existence query means the term is new, so it is
                    // inserted with the current epoch milliseconds as a string. Any other count
                    // only refreshes that timestamp.
                    if (isRecentSearchDataExist(searchTerm) == 0) {
                        addSearchTerm(
                            RecentSearchEntity(
                                searchedTime = System.currentTimeMillis().toString(),
                                searchKey = searchTerm,
                                isUnified = 1
                            )
                        )
                    } else {
                        updateSearchTeam(
                            searchedTime = System.currentTimeMillis().toString(),
                            searchKey = searchTerm
                        )
                    }
                }
            }
        } else {
            // Terms that fail the non-empty check bypass Room and go to RecentSearchDBManager
            // instead.
            RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    private val _recentSearchLiveData = MutableLiveData<ArrayList<RecentSearchObject>>()
    val recentSearchLiveData get() = _recentSearchLiveData

    /**
     * fetch recent searches from DB and create array list to publish to adapter by [_recentSearchLiveData]
     */
    fun fetchRecentSearchData(
        selection: String?,
        selectionArgs: Array<String>?,
        limit: Int
    ): Job {
        // Returns the launched Job so callers can wait on or cancel the load, and postValue lets
        // the result be set from outside the main thread.
        return doInIo {
            with(
                RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                    .albertsonDataBase.provideRecentSearchDao().getAllRecentSearch(limit = limit)
            ) {
                _recentSearchLiveData.postValue(
                    ArrayList(
                        this.mapToRecentSearchList()
                    )
                )
            }
        }
    }

    fun deleteRecentSearch(searchTerm: String?) {
        doInIo {
            // A null term does nothing. Otherwise the term is lowercased with the default locale
            // before deletion, so "Milk" is passed as "milk".
            searchTerm?.let {
                with(
                    RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                        .albertsonDataBase.provideRecentSearchDao()
                ) {
                    deleteSearchItem(searchTerm.lowercase(Locale.getDefault()))
                }
            }
        }
    }

    /**
     * Plain property with no binding notification, and it defaults to true.
     */
    var isIncludeOutOfStockFilterChecked = true
}
