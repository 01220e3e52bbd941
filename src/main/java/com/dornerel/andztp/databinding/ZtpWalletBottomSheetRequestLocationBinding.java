/*
 * Gives typed factories for the ztp_wallet_bottom_sheet_request_location layout. inflate creates
 * the views through ViewDataBinding.inflateInternal with this layout's id and the default
 * component, and bind wraps a root that is already inflated; either way the caller gets the
 * generated subclass typed as this class.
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
 * Base binding for ztp_wallet_bottom_sheet_request_location. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpWalletBottomSheetRequestLocationBinding extends ViewDataBinding {
    protected ZtpWalletBottomSheetRequestLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent only resolves the root's layout
        // attributes; with true, the root is also added to that parent.
        return ViewDataBinding.<ZtpWalletBottomSheetRequestLocationBinding>inflateInternal(inflater, R.layout.ztp_wallet_bottom_sheet_request_location, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpWalletBottomSheetRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ZtpWalletBottomSheetRequestLocationBinding bind(@NonNull View view) {
        return (ZtpWalletBottomSheetRequestLocationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_wallet_bottom_sheet_request_location);
    }
}
