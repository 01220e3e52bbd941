// Stands in for the Firework SDK's video page view models (served by no registry): one video's products (those not
// disabled), its time labels, and the page's taps (play/pause, share, CTA, shopping bag) as one-time events.
package com.velsalin.fireworklibrary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsalin.fireworklibrary.data.Product
import com.velsalin.fireworklibrary.models.Video

class VideoViewModel(application: Application, val video: Video) : AndroidViewModel(application) {
    private val all = LinkedHashMap<String, Product>(video.products ?: emptyMap())
    private val disabled = HashSet<String>()
    val products = MutableLiveData<Map<String, Product>>(all)
    val share: LiveData<Boolean> = MutableLiveData(true)
    val pause = MutableLiveData(false)
    val shareEvent = MutableLiveData<Event<Video>>()
    val ctaViewTag = MutableLiveData<Event<String>>()
    val videoDurationDisplay = MutableLiveData("")
    val videoProgressDisplay = MutableLiveData("")

    fun updateProducts(products: Map<String, Product>?) {
        all.clear()
        products?.let { all.putAll(it) }
        publish()
    }

    fun disableProduct(id: String) { if (disabled.add(id)) publish() }

    fun enableProduct(id: String) { if (disabled.remove(id)) publish() }

    private fun publish() { products.value = all.filterKeys { it !in disabled } }

    fun setVideoDurationDisplay(text: String) { videoDurationDisplay.value = text }

    fun setVideoProgressDisplay(text: String) { videoProgressDisplay.value = text }

    fun togglePause() { pause.value = pause.value != true }

    fun onShareClicked() { shareEvent.value = Event(video) }

    fun onCtaClicked(tag: String) { ctaViewTag.value = Event(tag) }
}

class ProductViewModel(private val videoViewModel: VideoViewModel) : ViewModel() {
    val displayProductList = MutableLiveData<Event<Boolean>>()
    val displayProductDetail = MutableLiveData<Event<Product>?>()

    fun onShoppingBagClicked() {
        if (!videoViewModel.products.value.isNullOrEmpty()) displayProductList.value = Event(true)
    }
}
