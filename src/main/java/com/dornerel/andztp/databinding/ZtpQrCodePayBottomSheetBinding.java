/*
 * Gives the QR-code pay bottom sheet a typed handle with no fields. Callers either inflate the
 * layout or bind an already inflated root, and both paths go through the default binding
 * component.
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
 * Base binding for ztp_qr_code_pay_bottom_sheet. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ZtpQrCodePayBottomSheetBinding extends ViewDataBinding {
    /**
     * The subclass passes 0 here, as it registers no observable.
     */
    protected ZtpQrCodePayBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ZtpQrCodePayBottomSheetBinding>inflateInternal(inflater, R.layout.ztp_qr_code_pay_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZtpQrCodePayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the sheet's root is not attached and gets no container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    public static ZtpQrCodePayBottomSheetBinding bind(@NonNull View view) {
        // The cast assumes the view is the root of ztp_qr_code_pay_bottom_sheet.
        return (ZtpQrCodePayBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_qr_code_pay_bottom_sheet);
    }
}
