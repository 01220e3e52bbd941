/*
 * Inflates or binds core_ui_message_experience_image and returns the result typed as this class;
 * the base class creates the concrete subclass. The three-argument inflate does the work with the
 * default component, the one-argument form calls it with no parent, and bind wraps an existing
 * root.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_message_experience_image. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CoreUiMessageExperienceImageBinding extends ViewDataBinding {
    protected CoreUiMessageExperienceImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params; with true, the new root is also
     * added to it.
     */
    @NonNull
    public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CoreUiMessageExperienceImageBinding>inflateInternal(inflater, R.layout.core_ui_message_experience_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreUiMessageExperienceImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of a tree inflated from this layout.
     */
    public static CoreUiMessageExperienceImageBinding bind(@NonNull View view) {
        return (CoreUiMessageExperienceImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.core_ui_message_experience_image);
    }
}
