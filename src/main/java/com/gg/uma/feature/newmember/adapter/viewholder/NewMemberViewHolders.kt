package com.gg.uma.feature.newmember.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.adapter.NewMemberAdapter
import com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel
import com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel
import com.dornerel.coreui.customviews.UMASectionExpandableView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemCommPrefsSubtitleBinding
import com.dornerel.mcommerce.android.databinding.ItemDietaryPrefsBinding
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow

/**
 * An expandable card: its title, subtitle, icon, labels and spinner, and its rows in the section's
 * list. Opening or closing the card is reported with the section view, which then holds the new
 * state.
 */
class ProfilePreferencesViewHolder(
    binding: ViewDataBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProfilePreferencesUiModel>(binding.root) {

    private val section: UMASectionExpandableView = itemView.findViewById(R.id.profile_preferences_section)

    override fun onBindData(data: ProfilePreferencesUiModel) {
        section.setSectionExpandableViewImage(data.drawableId)
        section.setSectionExpandableViewTitle(data.title.orEmpty())
        section.setSectionExpandableViewSubTitle(data.subTitle.orEmpty())
        section.setIsProfileComplete(data.isProfileComplete)
        section.setProfileCompleteStatusLabel(data.statusMsg.orEmpty())
        section.setNewLabel(data.newLabel)
        section.setShowLoader(data.isProgressVisible)
        section.setExpanded(data.isExpanded == true)
        section.getRecyclerView().adapter = NewMemberAdapter(onClick, data.childList)
        val toggle = View.OnClickListener {
            section.getGroupViewClickListener().onClick(it)
            onClick.onClick(section, data)
        }
        section.getClickableView().setOnClickListener(toggle)
        section.getExpandableArrow().setOnClickListener(toggle)
    }
}

/** A card that opens a screen: a tap reports the model. */
class ProfileUnexpandViewHolder(
    binding: ViewDataBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProfileUnexpandUiModel>(binding.root) {

    override fun onBindData(data: ProfileUnexpandUiModel) {
        itemView.findViewById<TextView>(R.id.profile_unexpand_title).text = data.title
        itemView.findViewById<TextView>(R.id.profile_unexpand_subtitle).text = data.subTitle
        itemView.setOnClickListener { onClick.onClick(it, data) }
    }
}

/** A settings, legal or help row: a tap reports the model. */
class ProfileLegalHelpViewHolder(
    binding: ViewDataBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ProfileLegalHelpUiModel>(binding.root) {

    override fun onBindData(data: ProfileLegalHelpUiModel) {
        itemView.findViewById<TextView>(R.id.profile_legal_help_title).text = data.title
        itemView.findViewById<TextView>(R.id.profile_legal_help_subtitle).apply {
            text = data.subTitle
            visibility = if (data.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        itemView.setOnClickListener { onClick.onClick(it, data) }
    }
}

/** The subscribe row: the switch shows the subscription; a tap on it reports the model. */
class CommPrefSubscribeViewHolder(
    binding: ViewDataBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CommPrefSubscribeUiModel>(binding.root) {

    override fun onBindData(data: CommPrefSubscribeUiModel) {
        itemView.findViewById<TextView>(R.id.comm_prefs_subscribe_title).text = data.title
        itemView.findViewById<TextView>(R.id.comm_prefs_subscribe_message).text = data.subTitle
        itemView.findViewById<SwitchCompat>(R.id.comm_prefs_subscribe_switch).apply {
            isChecked = data.isSelected
            setOnClickListener { onClick.onClick(it, data) }
        }
    }
}

/** A section title of the communication preferences card. */
class CommPrefSubtitleViewHolder(
    private val binding: ItemCommPrefsSubtitleBinding
) : BaseViewHolder<CommPrefSubtitleUiModel>(binding.root) {

    override fun onBindData(data: CommPrefSubtitleUiModel) {
        binding.uiModel = data
        binding.executePendingBindings()
    }
}

/** A dietary row: its title, add link (a tap reports the model) and saved choices. */
class DietaryPrefViewHolder(
    private val binding: ItemDietaryPrefsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DietaryPrefUiModel>(binding.root) {

    override fun onBindData(data: DietaryPrefUiModel) {
        binding.uiModel = data
        binding.listener = onClick
        binding.executePendingBindings()
        // the row's saved choices, as its flow holds them after each fetch or save
        binding.composeDietarySavedPrefs.setContent {
            val saved = data.dietaryStateFlow?.collectAsState()?.value as? DietaryPreferencesGridViewPStateFlow
            Text(saved?.dietaryPrefs.orEmpty().joinToString { it.name.orEmpty() })
        }
    }
}
