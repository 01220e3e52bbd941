/*
 * Shows a tappable member QR-code banner whose title text, top margin and content description come
 * from a UI model. Setting the model or the listener stores it, marks a dirty bit and schedules a
 * rebind. executeBindings applies model values under mask 0x6, and applies the one-time
 * accessibility and debounced click setup under bit 0x4. The click handler reads the listener and
 * the model only when a tap happens and passes both on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.dornerel.mcommerce.android.R;

public class DealsMemberCodeBannerBindingImpl extends DealsMemberCodeBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow and QR image views carry ids but no expressions; they occupy slots 3 and 2 of
        // the four-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow_up, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback394;

    public DealsMemberCodeBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DealsMemberCodeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQrCodeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback394 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the setup bit, and the 0x6 mask also contains it, so an invalidate
                // reapplies both the setup and the model values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (381 == variableId) {
            setDealsMemberUiModel((DealsMemberCodeUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
                // Bit 0x1 is outside both masks tested in executeBindings, so a new listener
                // changes no view; the click handler picks it up at tap time.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setDealsMemberUiModel(@Nullable DealsMemberCodeUIModel DealsMemberUiModel) {
        this.mDealsMemberUiModel = DealsMemberUiModel;
        synchronized(this) {
                // Bit 0x2 falls inside the 0x6 mask, so a new model updates the title, the margin
                // and the content description.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;

        float dealsMemberUiModelIsStorePhoneAvailableTvQrCodeTitleResourcesGetDimensionDimen12DpTvQrCodeTitleResourcesGetDimensionDimen18Dp = 0f;
        java.lang.String dealsMemberUiModelDealsMemberCodeTitle = null;
        boolean dealsMemberUiModelIsStorePhoneAvailable = false;
        java.lang.String dealsMemberUiModelDealsMemberCodeDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the title and description null and the phone flag false,
                // which selects the 18dp margin.
                if (dealsMemberUiModel != null) {
                    // read dealsMemberUiModel.isStorePhoneAvailable
                    dealsMemberUiModelIsStorePhoneAvailable = dealsMemberUiModel.isStorePhoneAvailable();
                    // read dealsMemberUiModel.dealsMemberCodeTitle
                    dealsMemberUiModelDealsMemberCodeTitle = dealsMemberUiModel.getDealsMemberCodeTitle();
                    // read dealsMemberUiModel.dealsMemberCodeDescription
                    dealsMemberUiModelDealsMemberCodeDescription = dealsMemberUiModel.getDealsMemberCodeDescription();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(dealsMemberUiModelIsStorePhoneAvailable) {
                        // The branch bits 0x8 and 0x10 are set only on this local copy and have no
                        // effect on mDirtyFlags.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: isStorePhoneAvailable true gives a 12dp top margin and false gives
                // 18dp, each resolved in pixels from resources at bind time.
                if (dealsMemberUiModelIsStorePhoneAvailable) {
                    dealsMemberUiModelIsStorePhoneAvailableTvQrCodeTitleResourcesGetDimensionDimen12DpTvQrCodeTitleResourcesGetDimensionDimen18Dp = tvQrCodeTitle.getResources().getDimension(R.dimen.dimen_12_dp);
                } else {
                    dealsMemberUiModelIsStorePhoneAvailableTvQrCodeTitleResourcesGetDimensionDimen12DpTvQrCodeTitleResourcesGetDimensionDimen18Dp = tvQrCodeTitle.getResources().getDimension(R.dimen.dimen_18_dp);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setContentDescription runs only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(dealsMemberUiModelDealsMemberCodeDescription);
            }
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvQrCodeTitle, dealsMemberUiModelIsStorePhoneAvailableTvQrCodeTitleResourcesGetDimensionDimen12DpTvQrCodeTitleResourcesGetDimensionDimen18Dp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQrCodeTitle, dealsMemberUiModelDealsMemberCodeTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
            // The click goes through a debouncing adapter rather than a plain listener, and it is
            // attached once under the setup bit.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.mboundView0, mCallback394);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        OnClick listener = mListener;
        // dealsMemberUiModel
        DealsMemberCodeUIModel dealsMemberUiModel = mDealsMemberUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        // A tap before setListener is ignored; the model passed along may still be null if it was
        // never set.
        if (listenerJavaLangObjectNull) {









            // The fixed 0 and "MEMBER_QR_CODE_BANNER" arguments identify this banner to a listener
            // shared with other clickable items.
            listener.onClick(dealsMemberUiModel, 0, "MEMBER_QR_CODE_BANNER", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
