package com.zendevia.viewoptions

import android.graphics.Color
import com.zendevia.common.PlayerMode
import com.zendevia.common.player.ActionButtonOption
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.PlayerUiOption

/**
 * Only Builder can create an instance. Every field is nullable and stays null unless its Builder
 * setter was given a value. sdkHandleCtaButtonClick and logoConfig are var, so they can still be
 * reassigned after build(). All other fields are fixed once built.
 */
class PlayerOption private constructor(
    val playerMode: PlayerMode? = null,
    /** Set to false to hide the Firework logo.**/
    val showFireworkLogo: Boolean? = null,
    /** DEFAULT: true. **/
    /** Set to false to hide the share button.**/
    val showShareButton: Boolean? = null,
    /** DEFAULT: true. **/
    /** Set to false to hide the mute/unmute button.**/
    val showMuteButton: Boolean? = null,
    /** DEFAULT: true. **/
    /** Set to true to show the pause button while playing replay videos.**/
    val showPlayPauseButtonInReplay: Boolean? = null,
    /** DEFAULT: true. **/
    /** Set to false to hide the pause button while playing the livestream video.**/
    val showPlayPauseButtonInVideo: Boolean? = null,
    /** DEFAULT: true. **/
    val autoPlayOnComplete: Boolean? = null,
    /** DEFAULT: false. **/
    /** Set to true to enable autoplay.**/
    val autoplay: Boolean? = null,
    /** DEFAULT: false. **/
    /** Set to true to enable Picture-in-Picture mode **/
    val enablePipMode: Boolean? = null,
    /** DEFAULT: empty string **/
    val shareBaseUrl: String? = null,
    /** DEFAULT: true **/
    /**
     * Set this to false if you want the Player SDK to send "player" tracking for when the CTA button is clicked in a piece of content.
     * If this is set to true or if the property is omitted (i.e., the default value is true) the Player SDK will not send this tracking event.
     * If you are handling CTA button click tracking elsewhere you should set this to false so that you don't end up with duplicate player CTA click tracking.
     */
    var sdkHandleCtaButtonClick: Boolean? = null,

    /** DEFAULT: LogoConfig.NoLogo */
    /**
     * Sets the logo for the open Stream.
     * To set an image, use [LogoConfig.Logo].
     * To set an image and make it clickable, use [LogoConfig.ClickableLogo].
     * Use [LogoConfig.NoLogo] to hide the logo.
     */
    var logoConfig: LogoConfig? = null,
    val playerUiOption: PlayerUiOption? = null,

    val livestreamCountDownOption: LivestreamCountDownOption? = null,

    val actionButtonOption: ActionButtonOption? = null,

    /** DEFAULT: true. **/
    /** Set to false to hide subtitle text.**/
    val showSubtitle: Boolean? = null,

    /** DEFAULT: true. **/
    /** Set to false to hide the subtitle button.**/
    val showCaption: Boolean? = null,

    /** DEFAULT: true. **/
    /** Set to false to hide show more button.**/
    val showMoreButton: Boolean? = null,

    /** DEFAULT: false. **/
    /**
     * Set to true to swap audio control buttons.
     * If true:
     *      play/pause on the right
     *      mute/unmute on the left
     * Else:
     *      play/pause on the left
     *      mute/unmute on the right
     */
    val reverseAudioControls: Boolean? = null,

    val subtitleBackgroundColor: Int? = null,
    val subtitleTextColor: Int? = null
) {
    /**
     * Every field starts as null, not as its DEFAULT_ constant, so build() on a fresh Builder
     * yields an option with all fields null. Each setter returns this Builder for chaining.
     * Because each setter accepts null, passing null clears a value set earlier.
     */
    class Builder {
        private var playerMode: PlayerMode? = null
        private var showFireworkLogo: Boolean? = null
        private var showShareButton: Boolean? = null
        private var showMuteButton: Boolean? = null
        private var showPlayPauseButtonInReplay: Boolean? = null
        private var showPlayPauseButtonInVideo: Boolean? = null
        private var autoPlayOnComplete: Boolean? = null
        private var autoplay: Boolean? = null
        private var enablePipMode: Boolean? = null
        private var shareBaseUrl: String? = null
        private var sdkHandleCtaButtonClick: Boolean? = null
        private var logoConfig: LogoConfig? = null
        private var playerUiOption: PlayerUiOption? = null
        private var livestreamCountDownOption: LivestreamCountDownOption? = null
        private var actionButtonOption: ActionButtonOption? = null
        private var showSubtitle: Boolean? = null
        private var showCaption: Boolean? = null
        private var showMoreButton: Boolean? = null
        private var reverseAudioControls: Boolean? = null
        private var subtitleBackgroundColor: Int? = null
        private var subtitleTextColor: Int? = null

        fun playerMode(playerMode: PlayerMode?) = apply {
            this.playerMode = playerMode
        }

        /**
         * Controls the visibility of the Firework logo in the player.
         *
         * @param showFireworkLogo Set to false to hide the Firework logo.
         */

        fun showFireworkLogo(showFireworkLogo: Boolean?) = apply {
            this.showFireworkLogo = showFireworkLogo
        }
        fun showShareButton(showShareButton: Boolean?) = apply {
            this.showShareButton = showShareButton
        }
        fun showMuteButton(showMuteButton: Boolean?) = apply {
            this.showMuteButton = showMuteButton
        }
        fun showPlayPauseButtonInReplay(showPlayPauseButtonInReplay: Boolean?) = apply {
            this.showPlayPauseButtonInReplay = showPlayPauseButtonInReplay
        }
        fun showPlayPauseButtonInVideo(showPlayPauseButtonInVideo: Boolean?) = apply {
            this.showPlayPauseButtonInVideo = showPlayPauseButtonInVideo
        }
        fun autoPlayOnComplete(autoPlayOnComplete: Boolean?) = apply {
            this.autoPlayOnComplete = autoPlayOnComplete
        }
        fun autoplay(autoplay: Boolean?) = apply {
            this.autoplay = autoplay
        }
        fun enablePipMode(enablePipMode: Boolean?) = apply {
            this.enablePipMode = enablePipMode
        }
        fun shareBaseUrl(shareBaseUrl: String?) = apply {
            this.shareBaseUrl = shareBaseUrl
        }
        fun sdkHandleCtaButtonClick(sdkHandleCtaButtonClick: Boolean?) = apply {
            this.sdkHandleCtaButtonClick = sdkHandleCtaButtonClick
        }
        fun logoConfig(logoConfig: LogoConfig?) = apply {
            this.logoConfig = logoConfig
        }
        fun playerUiOption(playerUiOption: PlayerUiOption?) = apply {
            this.playerUiOption = playerUiOption
        }
        fun livestreamCountDownOption(livestreamCountDownOption: LivestreamCountDownOption?) = apply {
            this.livestreamCountDownOption = livestreamCountDownOption
        }
        fun actionButtonOption(actionButtonOption: ActionButtonOption?) = apply {
            this.actionButtonOption = actionButtonOption
        }
        fun showSubtitle(showSubtitle: Boolean?) = apply {
            this.showSubtitle = showSubtitle
        }
        fun showCaption(showCaption: Boolean?) = apply {
            this.showCaption = showCaption
        }
        fun showMoreButton(showMoreButton: Boolean?) = apply {
            this.showMoreButton = showMoreButton
        }
        fun reverseAudioControls(reverseAudioControls: Boolean?) = apply {
            this.reverseAudioControls = reverseAudioControls
        }
        fun subtitleBackgroundColor(subtitleBackgroundColor: Int?) = apply {
            this.subtitleBackgroundColor = subtitleBackgroundColor
        }
        fun subtitleTextColor(subtitleTextColor: Int?) = apply {
            this.subtitleTextColor = subtitleTextColor
        }
        /**
         * Arguments are passed by position and must follow the constructor's parameter order. Most
         * are Boolean?, so swapping two of them still compiles but sets the wrong option. Each
         * call returns a new PlayerOption, and the Builder keeps its values, so it can be reused.
         */
        fun build() = PlayerOption(playerMode, showFireworkLogo, showShareButton, showMuteButton,
            showPlayPauseButtonInReplay, showPlayPauseButtonInVideo, autoPlayOnComplete, autoplay,
            enablePipMode, shareBaseUrl, sdkHandleCtaButtonClick, logoConfig, playerUiOption,
            livestreamCountDownOption, actionButtonOption, showSubtitle, showCaption, showMoreButton,
            reverseAudioControls, subtitleBackgroundColor, subtitleTextColor)
    }

    /**
     * The DEFAULT_ objects here are public, while the constants below are internal to the module.
     * The option objects are built once when the class is initialised, and the same instances are
     * shared by every reader.
     */
    companion object {
        // Builder default value
        val DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION =
            LivestreamCountDownOption.Builder().build()
        val DEFAULT_PLAYER_UI_OPTION = PlayerUiOption.Builder().build()
        val DEFAULT_LOGO_CONFIG = LogoConfig.NoLogo
        val DEFAULT_PLAYER_MODE = PlayerMode.FULL_BLEED_MODE

        // Default value
        internal const val DEFAULT_SHOW_FIREWORK_LOGO = true
        /**
         * These values match the DEFAULT notes on the constructor parameters, but nothing links
         * the two, so a change to one must be made to the other by hand.
         */
        internal const val DEFAULT_SHOW_SHARE_BUTTON = true
        internal const val DEFAULT_SHOW_MUTE_BUTTON = true
        internal const val DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_REPLAY = true
        internal const val DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO = true
        internal const val DEFAULT_AUTO_PLAY_ON_COMPLETE = true
        internal const val DEFAULT_AUTOPLAY = false
        internal const val DEFAULT_ENABLE_PIP_MODE = false
        internal const val DEFAULT_SHARE_BASE_URL = ""
        internal const val DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK = true

        internal const val DEFAULT_PLAYER_SHOW_SUBTITLE = true
        internal const val DEFAULT_SHOW_CAPTION = true
        internal const val DEFAULT_SHOW_MORE_BUTTON = true
        internal const val DEFAULT_REVERSE_AUDIO_CONTROLS = false
        /**
         * Kept as a raw Int literal so it can be a compile-time const, like Color.WHITE below.
         */
        internal const val DEFAULT_SUBTITLE_BACKGROUND_COLOR = 0x66121212
        internal const val DEFAULT_SUBTITLE_TEXT_COLOR = Color.WHITE
    }
}
