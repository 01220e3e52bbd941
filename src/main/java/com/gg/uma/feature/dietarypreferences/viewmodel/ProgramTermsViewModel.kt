/*
 * Builds the program-terms body text with two underlined, uppercased links and turns clicks into
 * navigation events. A link click calls onClick with the string resource id as the data model.
 * onClick picks the matching URL and posts a web view navigation titled with the same string. The
 * back button posts a back navigation, and any other view id throws IllegalArgumentException.
 */
package com.gg.uma.feature.dietarypreferences.viewmodel

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Locale

/**
 * [ProgramTermsViewModel] Program Terms and Condition View Model
 */
class ProgramTermsViewModel(private val context: Context): BaseViewModel(),
    OnClick<Any> {

    fun getTermInformationText(): SpannableString {
        val message =  context.getString(R.string.program_terms_body_section_one_body_two)
        // Uppercasing uses the device default locale. The result of this call is the receiver of
        // the second call, so both links end up on one text.
        val welcomeTermsOfUse = message.asClickableSpan(context.getString(R.string.terms_of_use).uppercase(Locale.getDefault()),
            typeface = null, isUnderline = true, clickListener = {
            onClick(it, R.string.terms_of_use)
        })

      return  SpannableString.valueOf(welcomeTermsOfUse.asClickableSpan(context.getString(R.string.privacy_policy).uppercase(Locale.getDefault()),
           typeface = null, isUnderline = true,
           clickListener = {
               onClick(it, R.string.privacy_policy)
           }))
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    override fun onClick(view: View, dataModel: Any?) {
        when(view.id) {
            R.id.body_section_one_body_two -> {
                // A model that is not an Int becomes null, so nothing is posted.
                val model = if(dataModel is Int) dataModel else null
                model?.run {
                    val url: String
                    // The string resource id chooses the URL; an id other than the two link labels
                    // throws.
                    when(this) {
                        R.string.terms_of_use -> {
                            url = context.getString(R.string.terms_of_use_url)
                        }
                        R.string.privacy_policy -> {
                            url = context.getString(R.string.privacy_policy_url)
                        }
                        else -> {
                            throw IllegalArgumentException("view id: ${view.id} with Model: $model is not handled!")
                        }
                    }
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.umaWebview, Bundle().apply {
                            putParcelable(
                                "url",
                                WebviewData(
                                    url, context.getString(model), R.color.white
                                )
                            )
                            // Sets BOTTOM_NAVIGATION_FLAG to false in the bundle passed to the web
                            // view destination.
                            putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                        })
                }
            }
            R.id.back -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.back_click)
            }
            else -> {
                throw IllegalArgumentException("view id: ${view.id} is not handled!")
            }
        }
    }



}
