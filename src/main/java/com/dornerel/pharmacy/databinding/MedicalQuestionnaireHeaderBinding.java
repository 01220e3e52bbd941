/*
 * Offers two routes to a binding for the medical_questionnaire_header layout: inflate creates the
 * views through inflateInternal, and bind wraps views already inflated from it. Each route passes
 * the default binding component and this layout's id, and the library uses them to pick the
 * concrete subclass returned.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for medical_questionnaire_header. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class MedicalQuestionnaireHeaderBinding extends ViewDataBinding {
    protected MedicalQuestionnaireHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MedicalQuestionnaireHeaderBinding>inflateInternal(inflater, R.layout.medical_questionnaire_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MedicalQuestionnaireHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the root comes back detached and the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    public static MedicalQuestionnaireHeaderBinding bind(@NonNull View view) {
        return (MedicalQuestionnaireHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.medical_questionnaire_header);
    }
}
