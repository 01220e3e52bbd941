package com.gg.uma.feature.waitingroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.WaitingRoomDialogContent

/**
 * Full-screen sheet that keeps the user out while the service asks them to wait or is under
 * maintenance. It can't be dismissed by the user; the activity dismisses it when the room opens.
 */
class WaitingRoomBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_ROOM_TYPE = "ROOM_TYPE"

        @JvmStatic
        fun newInstance(roomType: RoomType): WaitingRoomBottomSheetDialog =
            WaitingRoomBottomSheetDialog().apply {
                arguments = Bundle().apply { putString(ARG_ROOM_TYPE, roomType.name) }
            }
    }

    val roomType: RoomType
        get() = arguments?.getString(ARG_ROOM_TYPE)
            ?.let { name -> RoomType.values().firstOrNull { it.name == name } }
            ?: RoomType.WAITING_ROOM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val type = roomType
        setContent { WaitingRoomDialogContent(type) }
    }
}
