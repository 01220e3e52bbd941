package com.gg.uma.feature.member.uimodel

/**
 * One card of the membership's benefit cards: title, subtitle and kind. A card of [type] "link"
 * opens the terms; a title starting with "*" is a footnote ("**" a second-level one), shown
 * smaller and without the bottom padding of a single-footnote card. [itemCount] is the size of the
 * list the card is shown in (its last card has no divider).
 */
data class FPCardItemModel(
    val title: String? = null,
    val subtitle: String? = null,
    val type: String? = null,
    val itemCount: Int = 0
) {
    val subTitle: String? get() = subtitle

    val isLink: Boolean get() = type.equals(TYPE_LINK, ignoreCase = true)

    /** The card is a footnote (its title starts with "*"). */
    fun isAsterisk(position: Int): Boolean = title?.trimStart()?.startsWith("*") == true

    /** The card is a first-level footnote ("*", not "**"). */
    fun isSingleAsterisk(position: Int): Boolean = isAsterisk(position) && title?.trimStart()?.startsWith("**") != true

    fun isLastItem(position: Int): Boolean = position == itemCount - 1

    companion object {
        const val TYPE_LINK = "link"
    }
}
