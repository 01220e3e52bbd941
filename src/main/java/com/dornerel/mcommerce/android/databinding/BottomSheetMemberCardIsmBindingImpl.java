/*
 * Binds the member QR-code UI model to the bottom sheet views. It sets the title, the QR image,
 * the close-button description, the phone number visibility, and sizes, margins and handle
 * visibility that depend on whether the code comes from deals. The only trigger is
 * setScanQrCodeUiModel, which sets bit 0x1 and requests a rebind. No field is observed, so changes
 * made inside the model object alone do not refresh the views. executeBindings reads the model
 * once per pass and applies every value whenever any bit is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class BottomSheetMemberCardIsmBindingImpl extends BottomSheetMemberCardIsmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The subtitle has an id but no bound expression, so it is mapped by id to slot 6. The
        // tagged bound views fill slots 0 to 5.
        sViewsWithIds.put(R.id.tv_member_qr_code_subtitle, 6);
    }

    public BottomSheetMemberCardIsmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetMemberCardIsmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable registrations, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[1]
            );
        // Clears the tags mapBindings used to place the bound views. tvMemberQrCodeSubtitle is not
        // in this list because it was found by id.
        this.ivClose.setTag(null);
        this.ivMemberQrCode.setTag(null);
        this.lytRoot.setTag(null);
        this.tvMemberQrCodeHeader.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.viewBsHandle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit 0x2, which passes the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 1384 is accepted. Any other id returns false and leaves the model unchanged. A
        // value of another type fails at the cast.
        if (1384 == variableId) {
            setScanQrCodeUiModel((com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScanQrCodeUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel ScanQrCodeUiModel) {
        // Stores the model without registering an observer, so only another call to this setter
        // triggers a rebind.
        this.mScanQrCodeUiModel = ScanQrCodeUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1384);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a set made during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.MemberScanQrCodeUiModel scanQrCodeUiModel = mScanQrCodeUiModel;
        float toLongScanQrCodeUiModelIsQrCodeFromDealsTvPhoneNumberAndroidDimenTextSize16TvPhoneNumberAndroidDimenTextSize24 = 0;
        float tvMemberQrCodeHeaderAndroidDimenHeight48TvMemberQrCodeHeaderAndroidDimenHeight35 = 0;
        java.lang.String scanQrCodeUiModelGetQrCodeCloseBtnDescription = null;
        boolean scanQrCodeUiModelIsPhoneNumberAvailable = false;
        int tvPhoneNumberScanQrCodeUiModelIsPhoneNumberAvailableViewVISIBLEViewGONE = 0;
        boolean scanQrCodeUiModelIsQrCodeFromDeals = false;
        float ivCloseAndroidDimenHeight20IvCloseAndroidDimenHeight40 = 0;
        int viewBsHandleNotScanQrCodeUiModelIsQrCodeFromDealsViewGONEViewVISIBLE = 0;
        java.lang.String scanQrCodeUiModelGetQrCodeBitMapData = null;
        boolean notScanQrCodeUiModelIsQrCodeFromDeals = false;
        java.lang.String scanQrCodeUiModelGetQrCodeTitle = null;

        // 0x3 means the model bit (0x1) or the full-rebind bit (0x2). Either one recomputes and
        // reapplies every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both booleans false and the strings null. So
                // isQrCodeFromDeals false gives text_size_24, a close margin of height_40, a
                // header margin of height_35, a visible handle and a gone phone number. Null
                // title, bitmap data and description are passed to the adapters.
                if (scanQrCodeUiModel != null) {
                    // read scanQrCodeUiModel.isQrCodeFromDeals()
                    scanQrCodeUiModelIsQrCodeFromDeals = scanQrCodeUiModel.isQrCodeFromDeals();
                    // read scanQrCodeUiModel.getQrCodeCloseBtnDescription()
                    scanQrCodeUiModelGetQrCodeCloseBtnDescription = scanQrCodeUiModel.getQrCodeCloseBtnDescription();
                    // read scanQrCodeUiModel.getQrCodeTitle()
                    scanQrCodeUiModelGetQrCodeTitle = scanQrCodeUiModel.getQrCodeTitle();
                    // read scanQrCodeUiModel.getQrCodeBitMapData()
                    scanQrCodeUiModelGetQrCodeBitMapData = scanQrCodeUiModel.getQrCodeBitMapData();
                    // read scanQrCodeUiModel.isPhoneNumberAvailable()
                    scanQrCodeUiModelIsPhoneNumberAvailable = scanQrCodeUiModel.isPhoneNumberAvailable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(scanQrCodeUiModelIsQrCodeFromDeals) {
                        dirtyFlags |= 0x288L;
                }
                else {
                        dirtyFlags |= 0x144L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(scanQrCodeUiModelIsPhoneNumberAvailable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (ScanQrCodeUiModel.isQrCodeFromDeals())? (tvPhoneNumber.getResources().getDimension(R.dimen.text_size_16)):(tvPhoneNumber.getResources().getDimension(R.dimen.text_size_24))
                toLongScanQrCodeUiModelIsQrCodeFromDealsTvPhoneNumberAndroidDimenTextSize16TvPhoneNumberAndroidDimenTextSize24 = ((scanQrCodeUiModelIsQrCodeFromDeals) ? (tvPhoneNumber.getResources().getDimension(R.dimen.text_size_16)) : (tvPhoneNumber.getResources().getDimension(R.dimen.text_size_24)));
            // read !ScanQrCodeUiModel.isQrCodeFromDeals()
            notScanQrCodeUiModelIsQrCodeFromDeals = !scanQrCodeUiModelIsQrCodeFromDeals;
                // read (ScanQrCodeUiModel.isQrCodeFromDeals())? (ivClose.getResources().getDimension(R.dimen.height_20)):(ivClose.getResources().getDimension(R.dimen.height_40))
                ivCloseAndroidDimenHeight20IvCloseAndroidDimenHeight40 = ((scanQrCodeUiModelIsQrCodeFromDeals) ? (ivClose.getResources().getDimension(R.dimen.height_20)) : (ivClose.getResources().getDimension(R.dimen.height_40)));
                // read (ScanQrCodeUiModel.isQrCodeFromDeals())? (tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_48)):(tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_35))
                tvMemberQrCodeHeaderAndroidDimenHeight48TvMemberQrCodeHeaderAndroidDimenHeight35 = ((scanQrCodeUiModelIsQrCodeFromDeals) ? (tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_48)) : (tvMemberQrCodeHeader.getResources().getDimension(R.dimen.height_35)));
                // read (PhoneNumberAvailable)? (View.VISIBLE):(View.GONE)
                tvPhoneNumberScanQrCodeUiModelIsPhoneNumberAvailableViewVISIBLEViewGONE = ((scanQrCodeUiModelIsPhoneNumberAvailable) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(notScanQrCodeUiModelIsQrCodeFromDeals) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (NotScanQrCodeUiModelIsQrCodeFromDeals)? (View.VISIBLE):(View.GONE)
                viewBsHandleNotScanQrCodeUiModelIsQrCodeFromDealsViewGONEViewVISIBLE = ((notScanQrCodeUiModelIsQrCodeFromDeals) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view update in this block runs whenever any bit is set, since all values
            // derive from the single model.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.ivClose, ivCloseAndroidDimenHeight20IvCloseAndroidDimenHeight40);
            // The QR image is set from the model's bitmap data through the wallet card binding
            // adapter, passing null when the model is null.
            com.gg.uma.feature.wallet.viewholder.WalletCardsViewHolderKt.setImageBitmap(this.ivMemberQrCode, scanQrCodeUiModelGetQrCodeBitMapData);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvMemberQrCodeHeader, tvMemberQrCodeHeaderAndroidDimenHeight48TvMemberQrCodeHeaderAndroidDimenHeight35);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberQrCodeHeader, scanQrCodeUiModelGetQrCodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvPhoneNumber, toLongScanQrCodeUiModelIsQrCodeFromDealsTvPhoneNumberAndroidDimenTextSize16TvPhoneNumberAndroidDimenTextSize24);
            this.tvPhoneNumber.setVisibility(tvPhoneNumberScanQrCodeUiModelIsPhoneNumberAvailableViewVISIBLEViewGONE);
            this.viewBsHandle.setVisibility(viewBsHandleNotScanQrCodeUiModelIsQrCodeFromDealsViewGONEViewVISIBLE);
            // The close button's content description is applied only behind this build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription(scanQrCodeUiModelGetQrCodeCloseBtnDescription);
            }
        }
    }
    // dirty flag: bit 0 scanQrCodeUiModel, bit 1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
