/*
 * A bottom sheet that gets its model from newInstance before it is shown. onViewCreated reads that
 * model to fill the title and the choice list. The save button writes the edited choices back into
 * the row's state flow before the callback runs. The model is held only in a field, so a sheet the
 * system recreates finds it null and closes at once.
 */
package com.gg.uma.feature.newmember.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dietarypreferences.adapter.DietaryPreferenceAdapter
import com.gg.uma.feature.dietarypreferences.datamapper.DietaryPrefDataMapper
import com.gg.uma.feature.newmember.model.DietaryBottomSheetModel
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.DialogDietaryBottomSheetBinding
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sheet that edits a dietary row of the profile screen: the row's title and the diets or
 * restrictions it lists, each a row whose button adds or removes it; its save button puts the
 * choices into the row's flow, goes to the model's callback and closes the sheet.
 */
class DietaryBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance. It is not put in the arguments or saved state, so it is null after
     * the fragment is recreated.
     */
    private var model: DietaryBottomSheetModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogDietaryBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model there is nothing to show, so the sheet closes. dismiss returns Unit,
        // which lets it stand on the right of the elvis return.
        val sheet = model ?: return dismiss()
        val row = sheet.dietaryPrefUiModel
        // The sheet's own title is used first; the row's title is used when it is null.
        view.findViewById<TextView>(R.id.dietary_sheet_title).text = sheet.title ?: row.title
        val dataMapper = DietaryPrefDataMapper()
        // The choices come from the row's current flow value only when that value is a
        // DietaryPreferencesGridViewPStateFlow; otherwise the mapper is given null.
        val choices = dataMapper.parseItems((row.dietaryStateFlow?.value as? DietaryPreferencesGridViewPStateFlow)?.dietaryPrefs)
        view.findViewById<RecyclerView>(R.id.dietary_sheet_choices).apply {
            layoutManager = LinearLayoutManager(context)
            // The save below converts this same choices list back, rather than parsing the flow
            // again.
            adapter = DietaryPreferenceAdapter(choices, object : OnClick<Any> {})
        }
        view.findViewById<Button>(R.id.dietary_sheet_save).setOnClickListener {
            // The write happens only when the row's flow is a MutableStateFlow. Otherwise the cast
            // gives null and the value is dropped, but the callback and dismiss still run.
            @Suppress("UNCHECKED_CAST")
            (row.dietaryStateFlow as? MutableStateFlow<Any?>)?.value = DietaryPreferencesGridViewPStateFlow(
                dataMapper.transformUiModelToDietaryPreferencesResponse(choices).dietaryPreferences
            )
            // This runs after the flow write, so anything it reads from the row already holds the
            // edited choices.
            sheet.callback.onSaveClick()
            dismiss()
        }
    }

    companion object {
        const val TAG = "DietaryBottomSheetDialog"

        /**
         * The model is assigned directly on the new instance.
         */
        fun newInstance(model: DietaryBottomSheetModel) = DietaryBottomSheetDialog().apply { this.model = model }
    }
}
