/*
 * Shows an over-the-counter offer dialog that takes its texts from a JSON string in the offer data
 * and lets the user pick a count before handing that count to the listener. onCreateView inflates
 * the binding and registers this fragment as the layout's click handler. onViewCreated fills in
 * the texts and installs a watcher that enables Continue only for counts 1 to 8. The plus and
 * minus handlers rewrite the count field, which runs the watcher again, and each closing handler
 * dismisses the dialog and passes the count to the listener.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.DialogfragOtcBinding
import com.dornerel.pharmacy.model.OTCHandler
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.VaccinesListFragHandler
import org.json.JSONObject

/**
 * Both constructor arguments are needed at display time, and the null defaults let the system
 * rebuild the fragment without them, which onCreateView then closes.
 */
class OTCDialogFrag(val listener:VaccinesListFragHandler? = null,val data: OfferResponseData? = null) : DialogFragment(),
    OTCHandler {
    //1. Declare the binder
    private lateinit var binding: DialogfragOtcBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (listener == null || data == null) {
            // Recreated by the system without the listener and offer it was shown with: close it.
            dismissAllowingStateLoss()
            return null
        }
        //2.Initialize the binder with the layout id
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialogfrag_otc,
            container,
            false)


        // Lets the layout route its click events to the OTCHandler methods below.
        binding?.handler = this
        getDialog()?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_consent,
                null
            )
        )
        //return the dialog's root view
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offer's first generic-list item carries a JSON object as text, and getString throws
        // a JSONException if any of the eight keys below is missing.
        val jsonString = data?.root?.responsivegrid?.abs_generic_list?.container?.item0?.value
        val jsonObject = JSONObject(jsonString)
        val price = jsonObject.getString("price")
        val vaccineType = jsonObject.getString("vaccineType")
        val tests = jsonObject.getString("tests")
        val text = jsonObject.getString("text")
        val question = jsonObject.getString("question")
        val cont = jsonObject.getString("continue")
        val decline = jsonObject.getString("decline")
        val mention = jsonObject.getString("mention")

        binding.priceTxt.setText(price)
        binding.vaccineType.setText(vaccineType)
        binding.testTxt.setText(tests)
        binding.contentTxt.setText(text)
        binding.questionTxt.setText(question)
        binding.continueButton.setText(cont)
        binding.noThanksTxt.setText(decline)
        binding.coveredTxt.setText(mention)

        // Starts disabled because the count field has no valid value yet, and the watcher below is
        // the only place that turns it on.
        binding.continueButton.isEnabled=false
        binding.counterEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var count = s.toString().length
                // Accepts only non-empty digit strings in 1..8, so "3" enables Continue while "",
                // "-1", "0" or "9" disable it.
                if(count > 0 && TextUtils.isDigitsOnly(s.toString())) {
                    var value = s.toString().toInt()
                         if(value >= 1 && value < 9){
                             binding.continueButton.isEnabled=true
                         }else{
                             binding.continueButton.isEnabled=false
                         }
                } else {
                    binding.continueButton.isEnabled=false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }



        })
    }
    override fun onClickClose() {
        //Close the dialog and pass the entered count to the listener
        dismiss()
        // Falls back to 0 when the field does not hold an integer, such as when it is empty.
        listener?.setOTCValue(binding.counterEdt.text.toString().toIntOrNull() ?: 0)

    }

    override fun onClickContinue() {
        //Close the dialog and pass the entered count to the listener
        dismiss()
        // The watcher enables Continue only while the field holds 1 to 8, so this parses without a
        // fallback.
        listener?.setOTCValue(binding.counterEdt.text.toString().toInt())
    }

    override fun onClickNoThank() {
        //Close the dialog and pass the entered count to the listener
        dismiss()
        listener?.setOTCValue(binding.counterEdt.text.toString().toIntOrNull() ?: 0)
    }

    override fun onClickIncDec(v: View) {
        //Increase or decrease the count, keeping it between 0 and 8
        if (v.id == binding.increTxt.id) {
            var count = binding.counterEdt.text.toString()
            if(count.length > 0) {
                // At 8 a further press leaves the text unchanged, and each new text goes through
                // the watcher, so going from 0 to 1 enables Continue.
                if (count.toInt() < 8) {
                    count = (count.toInt() + 1).toString()
                    binding.counterEdt.setText(count)
                }
            }
        } else if (v.id == binding.decreTxt.id) {
            var count = binding.counterEdt.text.toString()
            // An empty field makes both buttons do nothing, decrementing stops at 0, and reaching
            // 0 disables Continue through the watcher.
            if(count.length > 0) {
                if (count.toInt() > 0) {
                    count = (count.toInt() - 1).toString()
                    binding.counterEdt.setText(count)
                }
            }
        }
    }
}
