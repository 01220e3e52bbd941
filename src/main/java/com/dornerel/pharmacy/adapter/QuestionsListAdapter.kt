/*
 * Shows a medical questionnaire as a RecyclerView list made of question rows, section headers and
 * layouts supplied by the models themselves. New data arrives through setData, which replaces
 * questionsList and triggers the observable delegate. getItemViewType picks a view type for each
 * model, and onCreateViewHolder and onBindViewHolder pass the holder and model to the matching
 * view holder. QuestionViewHolder writes the user's input straight into the bound
 * MedicalQuestionModel (additionalInfoValue, selectedOption, answer). It then reports checkbox
 * toggles and yes/no/unsure clicks through the ItemSelected listener.
 */
package com.dornerel.pharmacy.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionHeaderBinding
import com.dornerel.pharmacy.databinding.QuestionViewBinding
import com.dornerel.pharmacy.model.MedicalQuestionModel
import com.dornerel.pharmacy.ui.CHOICES
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import kotlin.properties.Delegates

class QuestionsListAdapter(
    private val listener: ItemSelected,
        private val viewModel: MedicalQuestionnaireViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<MedicalQuestionModel>> {

    /**
     * Each assignment passes the old and new lists to autoNotify, with plain equality (==) as the
     * item comparison.
     */
    var questionsList: List<MedicalQuestionModel> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o == n }
    }

    // View type 0 is a question row, 1 a section header; any other value is a layout resource id
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemBinding = QuestionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                QuestionViewHolder(itemBinding)
            }
            1 -> {
                val headerBinding = QuestionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(headerBinding)
            }
            else -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
                CustomViewHolder(binding)
            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bound holder is flagged non-recyclable before dispatch, so RecyclerView does not
        // reuse it for another position while the flag is set.
        holder.setIsRecyclable(false)

        // The view type is computed again here, so each cast matches the holder type that
        // onCreateViewHolder built for that position.
        when (getItemViewType(position)) {
            0 -> (holder as QuestionViewHolder).bind(questionsList[position], position, viewModel, listener)
            1 -> (holder as HeaderViewHolder).bind(questionsList[position])
            else -> (holder as CustomViewHolder).bind(questionsList[position])
        }
    }

    override fun getItemCount(): Int = questionsList.size

    override fun setData(data: List<MedicalQuestionModel>) {
        // The incoming list is copied, so later changes to the caller's list do not alter
        // questionsList; the assignment fires the observable delegate.
        questionsList = ArrayList(data)
    }

    override fun getItemViewType(position: Int): Int {
        // A non-null headerView.layoutRes wins over itemType. For example, with layoutRes null and
        // itemType 1 the row becomes a header; with a layout id, that id is inflated through
        // DataBindingUtil.
        return questionsList[position].headerView.layoutRes
            ?: questionsList[position].itemType
    }

    class QuestionViewHolder(val binding: QuestionViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
                medicalQuestionModel: MedicalQuestionModel,
                position: Int,
                viewModel: MedicalQuestionnaireViewModel,
                listener: ItemSelected
        ){
            binding.position = position
            binding.viewModel = viewModel
            binding.medicalQuestionModel = medicalQuestionModel
            // Date fields win over showYearsView. They get a datetime keyboard and a two/two/four
            // digit mask, year fields get the phone keypad, and all other fields get plain text;
            // the last two clear any mask.
            if(medicalQuestionModel.isDateField) {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_DATETIME
                binding.additionalInfoEditText.setMask("##/##/####")
            } else if(medicalQuestionModel.showYearsView) {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_PHONE
                binding.additionalInfoEditText.setMask("")
            } else {
                binding.additionalInfoEditText.inputType = InputType.TYPE_CLASS_TEXT
                binding.additionalInfoEditText.setMask("")
            }

            // Each text change in the years field is stored at once in the model's
            // additionalInfoValue.
            binding.yearsInfoEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    //not required for workflow
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    medicalQuestionModel.additionalInfoValue = text.toString()
                }

                override fun afterTextChanged(s: Editable) {
                    //not required for workflow
                }
            })

            // Old checkboxes are removed and the extra-info field is enabled again before
            // rebuilding, so state from an earlier bind does not carry over.
            binding.checkboxParentLayout.removeAllViews()
            binding.additionalInfoEditText.isEnabled = true
            binding.additionalInfoEditText.alpha = 1f
            medicalQuestionModel.checkList.forEachIndexed { index, checkboxValue ->
                val checkBox = CheckBox(binding.checkboxParentLayout.context)
                checkBox.text = checkboxValue
                // Gives the position for screen readers; for example, the third of five options
                // passes 3 and 5 to the format string.
                checkBox.contentDescription = "$checkboxValue " + binding.root.resources.getString(R.string.x_of_n_desc_int, index+1, medicalQuestionModel.checkList.size)
                checkBox.isChecked = medicalQuestionModel.allergyList.contains(checkboxValue)
                // An unchecked "Other:" option (case-insensitive) disables the extra-info field
                // and dims it to half opacity.
                if(!checkBox.isChecked && checkBox.text.toString().equals("Other:", true)) {
                    binding.additionalInfoEditText.isEnabled = false
                    binding.additionalInfoEditText.alpha = 0.5f
                }

                // Toggling "Other:" turns the extra-info field on or off. This block does not
                // write allergyList; every toggle passes the model and position to onItemClick.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    if (checkBox.text.toString().equals("Other:", true)) {
                        binding.additionalInfoEditText.isEnabled = isChecked
                        binding.additionalInfoEditText.alpha = if (isChecked) 1f else 0.5f
                    }
                    listener.onItemClick(medicalQuestionModel, position)
                }
                binding.checkboxParentLayout.addView(checkBox)
            }

            // All three buttons call updateModelData, which reads the radio group's checked id,
            // not the clicked button; the clicked view is only forwarded as selectView.
            binding.yesButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.yesButton)
            }

            binding.noButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.noButton)
            }

            binding.unsureButton.setOnClickListener {
                updateModelData(medicalQuestionModel, listener, position, viewModel, binding.unsureButton)
            }
            binding.executePendingBindings()
        }

        private fun updateModelData(
                medicalQuestionModel: MedicalQuestionModel,
                listener: ItemSelected,
                position: Int,
                viewModel: MedicalQuestionnaireViewModel,
                selectView: View
        ) {
            // If no radio button is checked, the result is NONE.
            medicalQuestionModel.selectedOption = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.yes_Button -> {
                    CHOICES.YES
                }
                R.id.unsure_Button -> {
                    CHOICES.UNSURE
                }
                R.id.no_Button -> {
                    CHOICES.NO
                }
                else -> {
                    CHOICES.NONE
                }
            }
            // For example, YES stores the answer "YES", while NONE stores an empty string.
            medicalQuestionModel.answer =  if(medicalQuestionModel.selectedOption == CHOICES.NONE) "" else medicalQuestionModel.selectedOption.name

            listener.onItemCheck(medicalQuestionModel, position, selectView)
        }
    }

    class HeaderViewHolder(private val binding: QuestionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(medicalQuestionModel: MedicalQuestionModel) {
            binding.headerName.text = medicalQuestionModel.section
            // Adds a suffix for screen readers, so a section "Allergies" is announced as
            // "Allergies heading".
            binding.headerName.contentDescription = medicalQuestionModel.section + " heading"
            binding.executePendingBindings()
        }
    }

    class CustomViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Custom-layout holders are made non-recyclable when created, as well as on each bind.
            setIsRecyclable(false)
        }

        /**
         * The model is not used here; the method only flushes the inflated layout's pending
         * bindings.
         */
        fun bind(medicalQuestionModel: MedicalQuestionModel) {
            binding.executePendingBindings()
        }
    }

    /**
     * onItemClick receives checkbox toggles, and onItemCheck receives yes/no/unsure clicks along
     * with the clicked view.
     */
    interface ItemSelected {
        fun onItemClick(medicalQuestionModel: MedicalQuestionModel, position: Int)
        fun onItemCheck(medicalQuestionModel: MedicalQuestionModel, position: Int, selectView: View)
    }

}
