/*
 * Binds a card of text views, a preview-icon list and two containers to an
 * OrderConfirmationViewModel. setViewModel registers the view model as observable slot 0. Each
 * property change then reaches onChangeViewModel and sets one dirty bit from 0x1 to 0x100, while
 * 0x200 means invalidate all. executeBindings copies and clears the bits under the lock, calls
 * only the getters whose masks overlap them, and then pushes those values to the views. Bits 0x400
 * and 0x800 are never stored in mDirtyFlags; they are added to the local copy during a pass to
 * choose the source of the item-count label.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutManageSnsV2BindingImpl extends LayoutManageSnsV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card image is looked up by id, at slot 10. The other bound views come from
        // binding tags in the eleven-slot array.
        sViewsWithIds.put(R.id.imageViewCard, 10);
    }
    /**
     * The base class receives no reference to the containers at slots 0, 2 and 8, so this class
     * keeps its own. Slots 2 and 8 receive the credit-card visibility values.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    private long mDirtyFlags = -1L;

    public LayoutManageSnsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutManageSnsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvCartPreviewIcons2.setTag(null);
        this.tvDifference.setTag(null);
        this.tvManageSns.setTag(null);
        this.tvManageSnsWallet.setTag(null);
        this.tvRecurringOrder.setTag(null);
        this.tvSnsScheduleItemsCount.setTag(null);
        this.txtSlotDataTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view-writing mask in executeBindings includes 0x200, so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x200L;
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
        // Only the viewModel id 1898 is accepted; any other id returns false.
        if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Registers the view model in local slot 0 so its property notifications are routed to
        // onFieldChange. Bit 0x1 is part of every view-writing mask, so the next pass calls every
        // getter again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // Maps each observed property id to one bit. 335 and 1686 feed the credit-card flag (0x2,
        // 0x4); 196 the icon list (0x8); 1684 the difference text (0x10); 1079 and 1093 the order
        // date and time (0x20, 0x40); 1674 the content description (0x80); and 933 the active-card
        // text (0x100). Unknown ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 335) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1686) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1684) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1079) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1093) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1674) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 933) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSlotDayAndDateContentDescription = null;
        SpannableString viewModelManageSNSWalletClickableText = null;
        boolean viewModelIsCreditCardUsedBooleanNot = false;
        java.lang.String viewModelRecurringOrderLabel = null;
        SpannableString viewModelManageSNSCreditCardActiveText = null;
        java.lang.String viewModelSnsDifferenceText = null;
        java.util.List viewModelCartSnsSubItemImageUrlSetV2 = null;
        boolean viewModelIsCreditCardUsed = false;
        java.lang.String viewModelSnsItemScheduleSaveCountText = null;
        java.lang.String viewModelOrderTimeOrderDayAndDate = null;
        java.lang.String viewModelSnsItemScheduleSaveCountText_tvSnsScheduleItemsCountAndroidStringSchedule_and_Save = null;
        java.lang.String viewModelOrderTime = null;
        java.lang.String viewModelOrderDayAndDate = null;
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderDayAndDateComma = null;

        // 0x3ff is the union of every bit that can be stored, so this whole block is skipped only
        // when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null ? viewModel.getManageSNSCreditCardActiveText() : null
                    viewModelManageSNSCreditCardActiveText = ((viewModel) != (null)) ? (viewModel.getManageSNSCreditCardActiveText()) : (null);
            }
            // Example: order day-and-date A and order time B give the line "A, B". A change to
            // either property (0x20 or 0x40) rebuilds the whole string.
            if ((dirtyFlags & 0x261L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrderTime()
                    viewModelOrderTime = viewModel.getOrderTime();
                    // read viewModel.getOrderDayAndDate()
                    viewModelOrderDayAndDate = viewModel.getOrderDayAndDate();
                }


                    // read viewModel.getOrderDayAndDate() + ", "
                    viewModelOrderDayAndDateComma = (viewModelOrderDayAndDate) + (", ");


                    // read (viewModel.getOrderDayAndDate() + ", ") + (viewModel.getOrderTime())
                    viewModelOrderTimeOrderDayAndDate = (viewModelOrderDayAndDateComma) + (viewModelOrderTime);
            }
            // This block runs on a new view model, a full invalidation or either credit-card
            // property. A null view model leaves the flag false, so its negation is true.
            if ((dirtyFlags & 0x207L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCreditCardUsed()
                    viewModelIsCreditCardUsed = viewModel.isCreditCardUsed();
                }
                // read !viewModel.isCreditCardUsed()
                viewModelIsCreditCardUsedBooleanNot = !viewModelIsCreditCardUsed;
                if((dirtyFlags & 0x207L) != 0) {
                        // 0x400 requests the schedule-and-save count text for the item count label
                        if(viewModelIsCreditCardUsedBooleanNot) {
                                // When no credit card is used, bit 0x400 stays clear and the count
                                // text is not read, because the label will come from a string
                                // resource instead.
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
            }
            // Runs on a new view model, a full invalidation or property 196 (0x8); a null view
            // model yields a null list.
            if ((dirtyFlags & 0x209L) != 0) {

                    // read viewModel != null ? viewModel.getCartSnsSubItemImageUrlSetV2() : null
                    viewModelCartSnsSubItemImageUrlSetV2 = ((viewModel) != (null)) ? (viewModel.getCartSnsSubItemImageUrlSetV2()) : (null);
            }
            if ((dirtyFlags & 0x201L) != 0) {

                    // read viewModel != null ? viewModel.getRecurringOrderLabel() : null
                    viewModelRecurringOrderLabel = ((viewModel) != (null)) ? (viewModel.getRecurringOrderLabel()) : (null);
                    // read viewModel != null ? viewModel.getManageSNSWalletClickableText() : null
                    viewModelManageSNSWalletClickableText = ((viewModel) != (null)) ? (viewModel.getManageSNSWalletClickableText()) : (null);
            }
            // Runs on a new view model, a full invalidation or property 1674 (0x80).
            if ((dirtyFlags & 0x281L) != 0) {

                    // read viewModel != null ? viewModel.getSlotDayAndDateContentDescription() : null
                    viewModelSlotDayAndDateContentDescription = ((viewModel) != (null)) ? (viewModel.getSlotDayAndDateContentDescription()) : (null);
            }
            // Runs on a new view model, a full invalidation or property 1684 (0x10).
            if ((dirtyFlags & 0x211L) != 0) {

                    // read viewModel != null ? viewModel.getSnsDifferenceText() : null
                    viewModelSnsDifferenceText = ((viewModel) != (null)) ? (viewModel.getSnsDifferenceText()) : (null);
            }
        }
        // Reached only when the block above set 0x400 in this same pass, that is, when the credit
        // card is used.
        if ((dirtyFlags & 0x400L) != 0) {

                // read viewModel != null ? viewModel.getSnsItemScheduleSaveCountText() : null
                viewModelSnsItemScheduleSaveCountText = ((viewModel) != (null)) ? (viewModel.getSnsItemScheduleSaveCountText()) : (null);
        }
        // Example: isCreditCardUsed true selects the count text read under 0x400; false selects
        // the Schedule_and_Save resource string.
        if ((dirtyFlags & 0x207L) != 0) {

                // read !viewModel.isCreditCardUsed() ? @string/Schedule_and_Save : viewModel.getSnsItemScheduleSaveCountText()
                viewModelSnsItemScheduleSaveCountText_tvSnsScheduleItemsCountAndroidStringSchedule_and_Save = viewModelIsCreditCardUsedBooleanNot ? this.tvSnsScheduleItemsCount.getResources().getString(R.string.Schedule_and_Save) : viewModelSnsItemScheduleSaveCountText;
        }
        // The two containers receive opposite values of the same credit-card flag.
        if ((dirtyFlags & 0x203L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, viewModelIsCreditCardUsed);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView8, viewModelIsCreditCardUsedBooleanNot);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvCartPreviewIcons2, viewModelCartSnsSubItemImageUrlSetV2);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, viewModelSnsDifferenceText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvManageSns, viewModelManageSNSCreditCardActiveText);
        }
        // Mask 0x201 has no property bit, so the wallet text and the recurring-order label change
        // only with a new view model or a full invalidation.
        if ((dirtyFlags & 0x201L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvManageSnsWallet, viewModelManageSNSWalletClickableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManageSnsWallet, viewModelManageSNSWalletClickableText);
            this.tvRecurringOrder.setText(viewModelRecurringOrderLabel);
        }
        if ((dirtyFlags & 0x207L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnsScheduleItemsCount, viewModelSnsItemScheduleSaveCountText_tvSnsScheduleItemsCountAndroidStringSchedule_and_Save);
        }
        if ((dirtyFlags & 0x261L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSlotDataTime, viewModelOrderTimeOrderDayAndDate);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // setContentDescription needs API level 4, so the description is set only when the
            // build SDK reports 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.txtSlotDataTime.setContentDescription(viewModelSlotDayAndDateContentDescription);
            }
        }
    }
}
