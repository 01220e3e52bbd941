/*
 * Provides the static ways to obtain a binding for ztp_settings_fragment. inflate creates the
 * views through ViewDataBinding.inflateInternal using the default component, and bind wraps a root
 * view that already exists; both return the generated subclass typed as this class.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

/**
 * Base binding for ztp_settings_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpSettingsFragmentBinding extends ViewDataBinding {
    protected ZtpSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ZtpSettingsFragmentBinding>inflateInternal(inflater, R.layout.ztp_settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the caller attaches the
        // root.
        return inflate(inflater, null, false);
    }

    public static ZtpSettingsFragmentBinding bind(@NonNull View view) {
        // Uses the default component, matching what inflate passes.
        return (ZtpSettingsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_settings_fragment);
    }
}
