// Stands in for the Firework SDK's view model factories of the video page (served by no registry): each makes its
// view model from what the page hands it.
package com.velsalin.fireworklibrary.chat

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velsalin.fireworklibrary.PlaybackViewModel
import com.velsalin.fireworklibrary.ProductViewModel
import com.velsalin.fireworklibrary.VideoViewModel
import com.velsalin.fireworklibrary.chat.data.ChatRepository
import com.velsalin.fireworklibrary.livestream.data.LivestreamRepositoryImpl
import com.velsalin.fireworklibrary.livestream.viewmodels.LivestreamViewModel
import com.velsalin.fireworklibrary.models.Video

@Suppress("UNCHECKED_CAST")
class VideoViewModelFactory(private val application: Application, private val video: Video, playbackViewModel: PlaybackViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoViewModel(application, video) as T
}

@Suppress("UNCHECKED_CAST")
internal class ProductViewModelFactory(private val videoViewModel: VideoViewModel, livestreamViewModel: LivestreamViewModel?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductViewModel(videoViewModel) as T
}

@Suppress("UNCHECKED_CAST")
class ChatViewModelFactory(private val chatRepository: ChatRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(chatRepository) as T
}

@Suppress("UNCHECKED_CAST")
internal class LivestreamViewModelFactory(
    private val feedId: Int, private val index: Int, private val playbackViewModel: PlaybackViewModel,
    private val videoViewModel: VideoViewModel, private val livestreamRepository: LivestreamRepositoryImpl,
    private val chatRepository: ChatRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LivestreamViewModel(feedId, index, playbackViewModel, videoViewModel, livestreamRepository, chatRepository) as T
}
