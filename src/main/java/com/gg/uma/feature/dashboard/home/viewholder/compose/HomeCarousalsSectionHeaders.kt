/*
 * Builds the headers shown above home-screen carousels, one Compose function per carousel type.
 * Each function gets its text from the current context's resources or from fields of its UI model,
 * wraps the visible title and any subtitle in an AnnotatedString, and hands them to the shared
 * SectionHeader; one deals case uses DynamicDealsCarouselHeader instead. Where a header has a call
 * to action, a tap calls the given OnClick with the same model that was passed in, so the caller
 * decides what happens. Screen-reader strings are built by joining the CTA text, the title and a
 * role word with single spaces. Nothing is stored between calls, so every recomposition rebuilds
 * the header from the model.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.buyagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.header.DynamicDealsCarouselHeader
import com.dornerel.coreui.pantry.components.header.legacy.SectionHeader
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Fixed header whose title and subtitle both come from resources. The CTA is always present and
 * passes `data` to the listener on tap.
 */
@Composable
fun PopularProductCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: PopularProductsCarouselUiModel
) {
    // Resources are read from LocalContext during composition. The getString calls are not
    // remembered, so they run again on every recomposition.
    val contentDescriptionResources = LocalContext.current.resources

    // Each resolved string is used twice, as visible text and as its accessibility description, so
    // the screen reader reads what is displayed.
    val mustHaveGrabsTitle = contentDescriptionResources.getString(R.string.must_have_grabs)
    val phComponentTitle = contentDescriptionResources.getString(R.string.find_some_new_favorites)

    val title: AnnotatedString = buildAnnotatedString {
        append(mustHaveGrabsTitle)
    }
    val subTitle: AnnotatedString = buildAnnotatedString {
        append(phComponentTitle)
    }
    // The CTA description joins three strings with spaces in this order: view-all text, header
    // title, button role word. If these resolved to "View All", "Must Haves" and "button", it
    // would read "View All Must Haves button".
    SectionHeader(
        title = title,
        subTitle = subTitle,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = mustHaveGrabsTitle,
        phComponentDescription = phComponentTitle,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + mustHaveGrabsTitle + " " + contentDescriptionResources.getString(
            R.string.accessibility_role_button
        ),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * Same pattern as the popular-products header, with a flag to drop the subtitle. `showSubTitle`
 * defaults to true.
 */
@Composable
fun ProductItemCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: ProductItemCarouselUiModel,
    showSubTitle: Boolean = true
) {
    val contentDescriptionResources = LocalContext.current.resources

    val buyItAgainTitle = contentDescriptionResources.getString(R.string.buy_it_again)
    val buyItAgainSubTitle =
        contentDescriptionResources.getString(R.string.past_purchases_at_your_fingertips)

    val title: AnnotatedString = buildAnnotatedString {
        append(buyItAgainTitle)
    }
    // When the flag is false, SectionHeader receives a null subtitle.
    val subTitle: AnnotatedString? = if (showSubTitle) {
        buildAnnotatedString {
            append(buyItAgainSubTitle)
        }
    } else {
        null
    }

    SectionHeader(
        title = title,
        subTitle = subTitle,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = buyItAgainTitle,
        phComponentDescription = buyItAgainSubTitle,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + buyItAgainTitle + " " + contentDescriptionResources.getString(
            R.string.accessibility_role_button
        ),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action),
    )
}

/**
 * Header for an AEM zone where the model's showTitle() and showCtaText() decide which parts
 * appear. The visible title is the string form of `titleFromHTML`.
 */
@Composable
fun AEMFireworkSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    // A null title hides the title. A model that allows a title but has a null `titleFromHTML`
    // shows an empty one instead.
    val title: AnnotatedString? = if(data.showTitle()) buildAnnotatedString {
        append(data.titleFromHTML?.toString()?:"")
    } else {
        null
    }

    // Missing CTA text from the model falls back to the view-all resource. The CTA is dropped
    // entirely when showCtaText() is false.
    val ctaText = if(data.showCtaText()) {
        data.ctaText ?: contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all)
    } else {
        null
    }
    
    SectionHeader(
        title = title,
        ctaText = ctaText,
        ctaAction = {
            if(data.showCtaText()) {
                // The tap handler checks showCtaText() again, so a hidden CTA never reaches the
                // listener. The CTA description and ctaType below use the same check, so they are
                // null exactly when the CTA is hidden.
                clickListener.onClick(data)
            }
        },
        contentDescription = title?.toString(),
        ctaContentDescription =if(data.showCtaText()) {
            (data.ctaText ?: contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all)) + " " +(title?.toString() ?:"") + " " + contentDescriptionResources.getString(R.string.accessibility_role_button)
        } else {
            null
        },
        ctaType = if(data.showCtaText()) contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action) else null
    )
}

/**
 * Same gating as the firework header, except the title comes from the plain `data.title` field,
 * not the HTML form. It is always shown, and is empty when `title` is null.
 */
@Composable
fun AEMRecipeCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title: AnnotatedString = buildAnnotatedString {
        append(data.title?:"")
    }

    val ctaText = if(data.showCtaText()) {
        data.ctaText ?: contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all)
    } else {
        null
    }
    SectionHeader(
        title = title,
        ctaText = ctaText,
        ctaAction = {
            if(data.showCtaText()) {
                clickListener.onClick(data)
            }
        },
        contentDescription = data.title,
        ctaContentDescription = if(data.showCtaText()) {
            (data.ctaText ?: contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all)) + " " + (data.title?:"") + " " + contentDescriptionResources.getString(R.string.accessibility_role_button)
        } else {
            null
        },
        ctaType = if(data.showCtaText()) contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action) else null
    )
}

/**
 * Related-categories header. Here the CTA depends on showCategoriesCarouselSeeAllCta() instead of
 * showCtaText().
 */
@Composable
fun AEMZoneRelatedCategoriesSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title: AnnotatedString = buildAnnotatedString {
        append(data.title?:"")
    }
    // There is no resource fallback in this header. The CTA text is `data.ctaText` as it stands,
    // so it can be null even when the gate is true.
    val ctaText = if(data.showCategoriesCarouselSeeAllCta())data.ctaText else null
    SectionHeader(
        title = title,
        ctaText = ctaText,
        ctaAction = {
            if(data.showCategoriesCarouselSeeAllCta()) {
                clickListener.onClick(data)
            }
        },
        contentDescription = data.title,
        ctaContentDescription = if(data.showCategoriesCarouselSeeAllCta()) {
            data.ctaText + " " + (data.title?:"") + " " + contentDescriptionResources.getString(R.string.accessibility_role_button)
        } else {
            null
        },
        ctaType = if(data.showCategoriesCarouselSeeAllCta()) contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action) else null
    )
}

/**
 * Two layouts. For-you deals carousels get DynamicDealsCarouselHeader with fixed resource text and
 * a deal count; every other deals zone gets a SectionHeader built from the model's HTML title and
 * subtitle.
 */
@Composable
fun AEMZoneDealCarouselHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    if(data.isForUDealsCarousel) {
        val forYouText = stringResource(R.string.for_you)
        val clipYourDealsText = stringResource(R.string.clip_your_deals)
        // Starts empty so that a missing count adds nothing to the description below.
        var numberOfDeals = ""
        if (data.numberOfDeals != null) {
            // The count gets a fixed English suffix, so a count of "12" becomes "12 available
            // deals".
            numberOfDeals = data.numberOfDeals + " available deals"
        }

        // The description joins the two resource strings and the count, with a newline between
        // them. A null count leaves only trailing spaces after the newline.
        val contentDescription =
            forYouText + " " + clipYourDealsText + " " + "\n" + " " + numberOfDeals

        val title: AnnotatedString = buildAnnotatedString {
            // `titleFromHTML` only decides whether the title appears. Its content is never shown;
            // the clip-your-deals resource is displayed instead.
            if (data.titleFromHTML != null) {
                append(stringResource(R.string.clip_your_deals))
            }
        }

        // The subtitle shows the raw count without the suffix added above. A null or empty count
        // gives no subtitle.
        val dealsNumb: AnnotatedString? = if (data.numberOfDeals.isNotNullOrEmpty()) {
            buildAnnotatedString {
                append(data.numberOfDeals?:"")
            }
        } else null

        // The visible CTA depends on showCtaText().
        val ctaText = if (data.showCtaText()) data.ctaText else null
        DynamicDealsCarouselHeader(
            title = title,
            subTitle = dealsNumb,
            ctaText = ctaText,
            ctaAction = {
                        if(data.ctaText != null) {
                            // The tap handler checks only that `ctaText` is non-null, not
                            // showCtaText().
                            clickListener.onClick(data)
                        }
            },
            contentDescription = contentDescription,
            ctaContentDescription = if(data.showCtaText()) {
                // Combines the clip-your-deals resource with the CTA text, or with the see-all
                // resource when the model has none. Util.concatReverse decides how they are
                // joined, then the button role word is appended.
                Util.concatReverse(
                    stringResource(id = R.string.clip_your_deals),
                    data.ctaText ?: stringResource(id = R.string.see_all)
                ) +" "+contentDescriptionResources.getString(R.string.accessibility_role_button)
            } else {
                null
            }
        )
    } else {
        // Non-for-you branch. The visible title uses the HTML form and is empty when
        // `titleFromHTML` is null.
        val title: AnnotatedString = buildAnnotatedString {
            append(data.titleFromHTML?.toString() ?:"")
        }

        // The subtitle appears only when showSubtitle() allows it, and is empty when
        // `subTextFromHTML` is null.
        val subTitle = if (data.showSubtitle()) {
            buildAnnotatedString {
                append(data.subTextFromHTML?.toString()?:"")
            }
        } else {
            null
        }
        SectionHeader(
            title = title,
            subTitle = subTitle,
            ctaText = if (data.showCtaText()) data.ctaText else null,
            ctaAction = {
                        if(data.ctaText != null) {
                            // As in the other branch, a tap reaches the listener whenever
                            // `ctaText` is non-null.
                            clickListener.onClick(data)
                        }

            },
            contentDescription = data.title,
            phComponentDescription = data.subTitle,
            ctaContentDescription = if(data.showCtaText()) {
                (data.ctaText + " " +contentDescriptionResources.getString(R.string.accessibility_role_button)) as String?
            } else {
                // The accessibility strings above use the plain `title` and `subTitle` fields,
                // while the visible text uses the HTML forms. This branch's CTA description leaves
                // the title out.
                null
            },
            ctaType = if(data.showCtaText()) contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action) else null
        )
    }
}

/**
 * Generic AEM zone header with no show/hide checks on the model. The CTA appears whenever
 * `ctaText` is non-null, and ctaType is passed in every case.
 */
@Composable
fun AEMZoneSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: AEMZoneUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title: AnnotatedString = buildAnnotatedString {
        append(data.titleFromHTML?.toString() ?:"")
    }

    // Whether a subtitle appears depends on the plain `subTitle` field. The text shown comes from
    // `subTextFromHTML`, so a non-empty `subTitle` with a null HTML form shows an empty subtitle.
    val subTitle: AnnotatedString? = if (data.subTitle.isNullOrEmpty()) {
        null
    } else {
        buildAnnotatedString {
            append(data.subTextFromHTML?.toString()?:"")
        }
    }

    val ctaText = data.ctaText

    SectionHeader(
        title = title,
        subTitle = subTitle,
        ctaText = ctaText,
        ctaAction = {
            if(data.ctaText != null) {
                // A tap is forwarded only when CTA text exists, which is the same condition that
                // makes the CTA visible.
                clickListener.onClick(data)
            }
        },
        contentDescription = title?.toString(),
        phComponentDescription = subTitle?.toString(),
        ctaContentDescription = if(data.ctaText != null) {
            (data.ctaText + " " + (title?:"") + " " + contentDescriptionResources.getString(R.string.accessibility_role_button)) as String?
        } else {
            // The CTA description joins the CTA text, the visible title's text and the button role
            // word with spaces.
            null
        },
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * Title-only header with no CTA and no listener. A null title shows an empty title and gives a
 * null description.
 */
@Composable
fun DwellBannerSectionHeader(
    data: DwellBannerUiData
) {
    val title: AnnotatedString = buildAnnotatedString {
        append(data.title?:"")
    }
    SectionHeader(
        title = title,
        contentDescription = data.title
    )
}

/**
 * Browse-by-aisle header. The model's title wins over the resource default, and `showSeeAll`
 * controls the CTA text, the tap, the CTA description and ctaType together.
 */
@Composable
fun HomeBrowseByAisleSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: HomeBrowseByAisleUiData
) {
    val contentDescriptionResources = LocalContext.current.resources

    // The resolved title is used for the visible text, the content description and the CTA
    // description, so all three always match.
    val title = data.title ?: contentDescriptionResources.getString(R.string.browse_aisle_categories)
    val titleText: AnnotatedString = buildAnnotatedString {
        append(title)
    }
    SectionHeader(
        title = titleText,
        ctaText = if (data.showSeeAll) contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) else null,
        ctaAction = {
            if (data.showSeeAll) clickListener.onClick(data)
        },
        contentDescription = title,
        ctaContentDescription = if (data.showSeeAll) {
            contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
                contentDescriptionResources.getString(R.string.accessibility_role_button)
        } else {
            null
        },
        ctaType = if (data.showSeeAll) {
            contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
        } else {
            null
        }
    )
}

/**
 * Exclusive-stores header built only from resources. The CTA is always present and passes the
 * model to the listener unchanged.
 */
@Composable
fun HomeExclusiveStoresSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: HomeExclusiveDealsUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title = contentDescriptionResources.getString(R.string.exclusive_store_title)
    val titleText: AnnotatedString = buildAnnotatedString {
        append(title)
    }
    SectionHeader(
        title = titleText,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = title,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            contentDescriptionResources.getString(R.string.accessibility_role_button),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * Weekly-coupons header with the same fixed resource title and always-present CTA as the
 * exclusive-stores header.
 */
@Composable
fun WeeklyCouponCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: WeeklyCouponCarouselUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title = contentDescriptionResources.getString(R.string.weekly_ad_coupons)
    val titleText: AnnotatedString = buildAnnotatedString {
        append(title)
    }
    SectionHeader(
        title = titleText,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = title,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            contentDescriptionResources.getString(R.string.accessibility_role_button),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * Takes any BaseUiModel, since the model is only passed through to the listener on tap. All text
 * comes from the deals-module resource.
 */
@Composable
fun DealsCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: BaseUiModel
) {
    val contentDescriptionResources = LocalContext.current.resources

    val title = contentDescriptionResources.getString(R.string.deals_module_title)
    val titleText: AnnotatedString = buildAnnotatedString {
        append(title)
    }

    SectionHeader(
        title = titleText,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = title,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + title + " " +
            contentDescriptionResources.getString(R.string.accessibility_role_button),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * My-kitchen header. The resource title is reused for the content description and inside the CTA
 * description.
 */
@Composable
fun MyKitchenCarouselSectionHeader(
    clickListener: OnClick<BaseUiModel>,
    data: MyKitchenCarouselUIModel
) {
    val contentDescriptionResources = LocalContext.current.resources
    val myKitchenTitle = contentDescriptionResources.getString(R.string.my_kitchen_title)

    val title: AnnotatedString = buildAnnotatedString {
        append(myKitchenTitle)
    }
    SectionHeader(
        title = title,
        ctaText = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all),
        ctaAction = { clickListener.onClick(data) },
        contentDescription = myKitchenTitle,
        ctaContentDescription = contentDescriptionResources.getString(com.dornerel.andztp.R.string.view_all) + " " + myKitchenTitle + " " + contentDescriptionResources.getString(
            R.string.accessibility_role_button
        ),
        ctaType = contentDescriptionResources.getString(R.string.accessibility_section_header_cta_action_text_action)
    )
}

/**
 * Title-only header driven by `headerTitle`, with no CTA and no listener. A null value shows an
 * empty title and gives a null description.
 */
@Composable
fun FlexModuleSectionHeader(data: AEMZoneUiModel) {

    val title: AnnotatedString = buildAnnotatedString {
        append(data.headerTitle ?:"")
    }
    SectionHeader(
        title = title,
        contentDescription = data.headerTitle
    )
}
