/*
 * Declares the views and the bindable QR-code UI model for the member card bottom sheet, and
 * offers the static inflate and bind entry points that produce an instance from the layout. The
 * views are fixed when the subclass calls the constructor. The UI model is stored by the
 * subclass's setter and read back through the getter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class BottomSheetMemberCardIsmBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ivClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivMemberQrCode;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytRoot;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMemberQrCodeHeader;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMemberQrCodeSubtitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

    @NonNull
    public final android.view.View viewBsHandle;

    /**
     * Holds the model last passed to setScanQrCodeUiModel, or null before any call.
     */
    @Bindable
    protected MemberScanQrCodeUiModel mScanQrCodeUiModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * view arguments are stored unchanged as the public final fields.
     */
    protected BottomSheetMemberCardIsmBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              androidx.appcompat.widget.AppCompatImageButton ivClose, androidx.appcompat.widget.AppCompatImageView ivMemberQrCode,
                                              androidx.constraintlayout.widget.ConstraintLayout lytRoot,
                                              androidx.appcompat.widget.AppCompatTextView tvMemberQrCodeHeader,
                                              androidx.appcompat.widget.AppCompatTextView tvMemberQrCodeSubtitle,
                                              androidx.appcompat.widget.AppCompatTextView tvPhoneNumber, android.view.View viewBsHandle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivMemberQrCode = ivMemberQrCode;
        this.lytRoot = lytRoot;
        this.tvMemberQrCodeHeader = tvMemberQrCodeHeader;
        this.tvMemberQrCodeSubtitle = tvMemberQrCodeSubtitle;
        this.tvPhoneNumber = tvPhoneNumber;
        this.viewBsHandle = viewBsHandle;
    }

    public abstract void setScanQrCodeUiModel(@Nullable MemberScanQrCodeUiModel scanQrCodeUiModel);

    @Nullable
    public MemberScanQrCodeUiModel getScanQrCodeUiModel() {
        // Returns the stored reference as is, without rebinding.
        return mScanQrCodeUiModel;
    }

    @NonNull
    public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the bottom_sheet_member_card_ism layout and returns the binding attached to its
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_member_card_ism, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetMemberCardIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated root is returned detached.
        return ViewDataBinding.<BottomSheetMemberCardIsmBinding>inflateInternal(inflater, R.layout.bottom_sheet_member_card_ism, null, false, component);
    }

    public static BottomSheetMemberCardIsmBinding bind(@NonNull View view) {
        // Binds an already-inflated view of this layout instead of inflating a new one, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetMemberCardIsmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to this binding type. A view from another
        // layout would not produce an instance of this class.
        return (BottomSheetMemberCardIsmBinding)bind(component, view,  R.layout.bottom_sheet_member_card_ism);
    }
}
