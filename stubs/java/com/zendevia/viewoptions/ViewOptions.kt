// Stands in for the Firework (zendevia) SDK's view options (the options an embedded feed/player is given) and the
// provide functions ViewOptionsScopedModule binds; a value left unset falls back to the PlayerOption default.
package com.zendevia.viewoptions

import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaDelayUnit
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedResource
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

class ViewOptions(
    val feedResource: FeedResource,
    val playerOption: PlayerOption = PlayerOption.Builder().build(),
    val ctaOption: CtaOption = CtaOption(),
    val adOption: AdOption = AdOption(),
    val adBadgeOption: AdBadgeOption = AdBadgeOption(),
    val storyBlockOption: StoryBlockOption = StoryBlockOption.Builder().build(),
)

class CtaOption(
    val ctaDelay: CtaDelay? = null,
    val ctaStyle: CtaStyle = CtaStyle(),
    val ctaHighlightDelay: CtaDelay? = null,
    val ctaMode: CtaMode? = null,
) {
    enum class CtaMode { FULL_WIDTH }

    companion object {
        internal val DEFAULT_CTA_DELAY_UNIT_TYPE = CtaDelayUnit.SECONDS
        internal val DEFAULT_CTA_MODE = CtaMode.FULL_WIDTH
    }
}

sealed interface LogoConfig {
    object NoLogo : LogoConfig
}

private val DiModule.options get() = provide(createKey<ViewOptions>(), ParametersHolder())
private val DiModule.player get() = options.playerOption

internal fun DiModule.providePlayerMode() = player.playerMode ?: PlayerOption.DEFAULT_PLAYER_MODE
internal fun DiModule.provideAdBadgeOption() = options.adBadgeOption
internal fun DiModule.provideFeedResource() = options.feedResource
internal fun DiModule.provideEnablePipMode() = player.enablePipMode ?: PlayerOption.DEFAULT_ENABLE_PIP_MODE
internal fun DiModule.provideShareButtonVisibility() = player.showShareButton ?: PlayerOption.DEFAULT_SHOW_SHARE_BUTTON
internal fun DiModule.provideFireworkLogo() = player.showFireworkLogo ?: PlayerOption.DEFAULT_SHOW_FIREWORK_LOGO
internal fun DiModule.provideAutoPlayOnComplete() = player.autoPlayOnComplete ?: PlayerOption.DEFAULT_AUTO_PLAY_ON_COMPLETE
internal fun DiModule.provideAutoPlayOnFeedvidw() = player.autoplay ?: PlayerOption.DEFAULT_AUTOPLAY
internal fun DiModule.provideMuteButtonVisibility() = player.showMuteButton ?: PlayerOption.DEFAULT_SHOW_MUTE_BUTTON
internal fun DiModule.providePlayPauseButtonVisibility() =
    player.showPlayPauseButtonInReplay ?: PlayerOption.DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_REPLAY
internal fun DiModule.providePlayPauseButtonInVideoVisibility() =
    player.showPlayPauseButtonInVideo ?: PlayerOption.DEFAULT_SHOW_PLAY_PAUSE_BUTTON_IN_VIDEO
internal fun DiModule.provideSdkHandleCtaButtonClick() =
    player.sdkHandleCtaButtonClick ?: PlayerOption.DEFAULT_SDK_HANDLE_CTA_BUTTON_CLICK
internal fun DiModule.providePlayerShowSubtitleClick() = player.showSubtitle ?: PlayerOption.DEFAULT_PLAYER_SHOW_SUBTITLE
internal fun DiModule.providePlayerReverseAudioControls() = player.reverseAudioControls ?: PlayerOption.DEFAULT_REVERSE_AUDIO_CONTROLS
