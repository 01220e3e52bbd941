package com.zendevia.viewoptions

class StoryBlockOption private constructor(
    /** Set to true to show Full Screen icon **/
    /** DEFAULT IS true. **/
    val showFullScreenIcon: Boolean?,

    /** Set to true to enable autoplay **/
    /** DEFAULT IS true. **/
    val enableAutoPlay: Boolean?
) {
    /**
     * Fields start from the companion defaults and setters take non-null Boolean, so a built
     * StoryBlockOption never holds null even though its parameters allow it.
     */
    class Builder {
        private var showFullScreenIcon: Boolean = DEFAULT_IS_SHOW_FULL_SCREEN_ICON
        private var enableAutoPlay: Boolean = DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY

        fun showFullScreenIcon(showFullScreenIcon: Boolean) =
            apply { this.showFullScreenIcon = showFullScreenIcon }

        fun enableAutoPlay(enableAutoPlay: Boolean) =
            apply { this.enableAutoPlay = enableAutoPlay }

        fun build() = StoryBlockOption(showFullScreenIcon, enableAutoPlay)
    }

    companion object {
        internal const val DEFAULT_IS_SHOW_FULL_SCREEN_ICON = true
        internal const val DEFAULT_STORY_BLOCK_OPTION_ENABLE_AUTO_PLAY = true
    }
}
