// Stands in for the Firework SDK's feed view model base (served by no registry): the state VideoFeedViewModel reads.
package com.velsalin.fireworklibrary.views

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.EmbedInstance
import com.velsalin.fireworklibrary.FeedType
import com.velsalin.fireworklibrary.models.FeedLayout
import com.velsalin.fireworklibrary.models.FeedResult

abstract class FeedViewModel<T>(application: Application) : AndroidViewModel(application) {
    private val feedType = MutableLiveData<FeedType>()
    protected val _loadNext = MutableLiveData<Boolean>()
    val embedInstance = MutableLiveData<EmbedInstance>()
    var feedId: Int? = null
    var mode = FeedLayout.HORIZONTAL
    val pageSize = 10

    fun get_feedType(): LiveData<FeedType> = feedType
    abstract fun get_Feed(): MediatorLiveData<AbstractFeed<T>>
    abstract fun setFeed(feed: AbstractFeed<T>)
    abstract fun getFeedResult(): LiveData<FeedResult<T>>
}
