package com.gg.uma.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the in-app webview screen shows, passed in its arguments under "url": the page [url] (or
 * ready [data] to load instead of a page), the screen title and the colours of its title bar.
 * [title]/[screenTitle] and [backgroundColor]/[screenTitleBkgGroundColor] are the same settings
 * under the names different callers use; colours are colour resource ids, 0 for the default.
 * [isHideMenu]: the screen shows the page without the app's menu; [showChatButton]: it offers the chat button.
 */
@Parcelize
data class WebviewData @JvmOverloads constructor(
    val url: String? = null,
    val title: String? = null,
    val backgroundColor: Int = 0,
    val isHideMenu: Boolean = false,
    val data: String? = null,
    val screenTitleColor: Int = 0,
    val screenTitle: String? = null,
    val screenTitleBkgGroundColor: Int = 0,
    val showChatButton: Boolean = false
) : Parcelable
