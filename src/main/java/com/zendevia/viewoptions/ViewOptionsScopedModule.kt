/*
 * Registers dependency-injection bindings that expose fields of a ViewOptions instance, looked up
 * from the same module, as individually injectable values keyed by class and, for shared types
 * like Boolean, Int and String, by a string qualifier. When invoked on a DiModule it first
 * registers results of the provide*() helpers and then lambda bindings. Each lambda reads one
 * field and substitutes a default when that field is null. Keys registered here must stay unique
 * per class and qualifier pair so consumers can tell them apart.
 */
package com.zendevia.viewoptions

import android.graphics.Color
import com.zendevia.common.PlayerMode
import com.zendevia.common.ad.AdBadgeOption
import com.zendevia.common.ad.AdOption
import com.zendevia.common.cta.CtaDelay
import com.zendevia.common.cta.CtaStyle
import com.zendevia.common.feed.FeedResource
import com.zendevia.common.player.LivestreamCountDownOption
import com.zendevia.common.player.PlayerUiOption
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule

// Resolves the unqualified ViewOptions instance from this module on every access.
private val DiModule.viewOptions: ViewOptions
    get() = provide(createKey("", ViewOptions::class.java), ParametersHolder()) as ViewOptions

/**
 * Implementing the function type (DiModule) -> Unit lets this object be passed anywhere a
 * module-configuring function is expected; calling it runs invoke.
 */
internal object ViewOptionsScopedModule : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        with(module) {
            // These provide*() calls are evaluated while invoke runs, and their results are passed
            // to singleProvide, unlike the lambda bindings further down.
            singleProvide(PlayerMode::class.java, providePlayerMode())
            singleProvide(AdBadgeOption::class.java, provideAdBadgeOption())
            singleProvide(FeedResource::class.java, provideFeedResource())
            // javaObjectType yields the boxed java.lang.Boolean class, and the string qualifier is
            // what separates the many bindings that share that class.
            singleProvide(Boolean::class.javaObjectType, "ENABLE_PIP_MODE_QUALIFIER", provideEnablePipMode())
            singleProvide(Boolean::class.javaObjectType, "SHARE_BUTTON_VISIBILITY_QUALIFIER", provideShareButtonVisibility())
            singleProvide(Boolean::class.javaObjectType, "SHOW_FIREWORK_LOGO_QUALIFIER", provideFireworkLogo())
            singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_ON_COMPLETE_QUALIFIER", provideAutoPlayOnComplete())
            singleProvide(Boolean::class.javaObjectType, "AUTO_PLAY_ON_FEEDVIDW", provideAutoPlayOnFeedvidw())
            singleProvide(Boolean::class.javaObjectType, "MUTE_BUTTON_VISIBILITY_QUALIFIER", provideMuteButtonVisibility())
            singleProvide(Boolean::class.javaObjectType, "PLAY_PAUSE_BUTTON_VISIBILITY_QUALIFIER", providePlayPauseButtonVisibility())
            singleProvide(Boolean::class.javaObjectType, "PLAY_PAUSE_BUTTON_IN_VIDEO_VISIBILITY_QUALIFIER", providePlayPauseButtonInVideoVisibility())
            singleProvide(Boolean::class.javaObjectType, "SDK_HANDLE_CTA_BUTTON_CLICK_QUALIFIER", provideSdkHandleCtaButtonClick())
            singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_SUBTITLE_QUALIFIER", providePlayerShowSubtitleClick())
            singleProvide(Boolean::class.javaObjectType, "PLAYER_REVERSE_AUDIO_CONTROLS_QUALIFIER", providePlayerReverseAudioControls())

            // Each lambda reads viewOptions through the extension getter, so ViewOptions is
            // resolved from the module when the lambda runs rather than when invoke registers it;
            // a null logoConfig falls back to the PlayerOption default.
            singleProvide(LogoConfig::class.java) {
                viewOptions.playerOption.logoConfig ?: PlayerOption.DEFAULT_LOGO_CONFIG
            }
            singleProvide(PlayerUiOption::class.java) {
                viewOptions.playerOption.playerUiOption ?: PlayerOption.DEFAULT_PLAYER_UI_OPTION
            }
            singleProvide(LivestreamCountDownOption::class.java) {
                viewOptions.playerOption.livestreamCountDownOption ?: PlayerOption.DEFAULT_LIVESTREAM_COUNT_DOWN_OPTION
            }
            singleProvide(PlayerOption::class.java) {
                viewOptions.playerOption
            }
            singleProvide(PlayerMode::class.java) {
                viewOptions.playerOption.playerMode ?: PlayerOption.DEFAULT_PLAYER_MODE
            }
            // Caption and the more button count as shown unless the player option explicitly sets
            // them.
            singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_CAPTION") {
                viewOptions.playerOption.showCaption ?: true
            }
            singleProvide(Boolean::class.javaObjectType, "PLAYER_SHOW_MORE_BUTTON") {
                viewOptions.playerOption.showMoreButton ?: true
            }
            // An unset subtitle text color falls back to Color.WHITE, boxed as Integer by
            // javaObjectType to match the key class.
            singleProvide(Int::class.javaObjectType, "PLAYER_SUBTITLE_TEXT_COLOR_QUALIFIER") {
                viewOptions.playerOption.subtitleTextColor ?: Color.WHITE
            }
            singleProvide(Int::class.javaObjectType, "PLAYER_SUBTITLE_BACKGROUND_COLOR_QUALIFIER") {
                // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps
                // its low 32 bits as a negative Int with the same bit pattern.
                viewOptions.playerOption.subtitleBackgroundColor ?: 0x66121212.toInt()
            }
            singleProvide(String::class.java, "SHARE_BASE_URL_QUALIFIER") {
                viewOptions.playerOption.shareBaseUrl ?: ""
            }
            singleProvide(CtaDelay::class.java, "CTA_DELAY_QUALIFIER") {
                // An unset CTA delay becomes 3 units of the default unit type, while the highlight
                // delay below falls back to 2 of the same unit.
                viewOptions.ctaOption.ctaDelay ?: CtaDelay(3f, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
            }
            singleProvide(CtaStyle::class.java, "CTA_STYLE_QUALIFIER") {
                // ctaStyle is passed through with no fallback, as are playerOption and adOption.
                viewOptions.ctaOption.ctaStyle
            }
            singleProvide(CtaDelay::class.java, "CTA_HIGHLIGHT_DELAY_QUALIFIER") {
                viewOptions.ctaOption.ctaHighlightDelay ?: CtaDelay(2f, CtaOption.DEFAULT_CTA_DELAY_UNIT_TYPE)
            }
            singleProvide(CtaOption.CtaMode::class.java) {
                viewOptions.ctaOption.ctaMode ?: CtaOption.DEFAULT_CTA_MODE
            }
            singleProvide(AdOption::class.java) {
                viewOptions.adOption
            }
            // Both story block flags default to true when the option leaves them null.
            singleProvide(Boolean::class.javaObjectType, "STORY_BLOCK_IS_SHOW_FULL_SCREEN_ICON_QUALIFIER") {
                viewOptions.storyBlockOption.showFullScreenIcon ?: true
            }
            singleProvide(Boolean::class.javaObjectType, "STORY_BLOCK_ENABLE_AUTO_PLAY_QUALIFIER") {
                viewOptions.storyBlockOption.enableAutoPlay ?: true
            }
        }
    }
}
