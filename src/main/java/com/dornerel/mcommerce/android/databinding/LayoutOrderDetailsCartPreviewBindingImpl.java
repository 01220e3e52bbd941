/*
 * Binds the order-details cart preview layout to an OrderDetailsViewModel. The model is observed
 * through one registration slot, and each change notification from it sets a bit in mDirtyFlags.
 * executeBindings later reads those bits and pushes to the views only the texts, content
 * descriptions and image list whose bits are set. The "view all" text view gets a debounced click
 * listener that calls back into _internalCallbackOnClick, which opens item details on the current
 * view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

import java.util.List;

public class LayoutOrderDetailsCartPreviewBindingImpl extends LayoutOrderDetailsCartPreviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // maskView is the only view in this map. It gets binding slot 6, so the constructor can
        // pass it to the superclass without clearing a tag.
        sViewsWithIds.put(R.id.maskView, 6);
    }
    /**
     * Built in the constructor with source id 1. It is attached once under the constant-bindings
     * bit and always delegates to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /* dirty flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderNumberWithTitle
        flag 2 (0x4L): viewModel.orderNumberContentDescription
        flag 3 (0x8L): viewModel.estimatedTotalWithTitle
        flag 4 (0x10L): viewModel.estimatedTotalContentDescription
        flag 5 (0x20L): viewModel.cartItemsImageList
        flag 6 (0x40L): viewModel.differenceText
        flag 7 (0x80L): constant bindings
    */
    private long mDirtyFlags = -1L;

    public LayoutOrderDetailsCartPreviewBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 7 is the size of the bindings array. Slots 0 to 5 hold the tagged views and slot 6
        // holds maskView from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsCartPreviewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            @NonNull Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[0],
                (View) bindings[6],
                (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);

        // Clears the layout tags that mapBindings used to find these views, so the tags do not
        // stay on the inflated views.
        this.layoutOrderDetailsCartPreview.setTag(null);
        this.recyclerViewOrderDetailsItems.setTag(null);
        this.textViewItemDifference.setTag(null);
        this.textViewItemListViewAll.setTag(null);
        this.textViewOrderNumber.setTag(null);
        this.textViewOrderTotal.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // mDirtyFlags starts at -1, so every bit is set. invalidateAll then narrows it to the
        // constant bit and schedules the first binding pass.
        invalidateAll();
    }

        @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the constant-bindings bit is needed here. Every view-model mask checked in
                // executeBindings includes 0x80, so this bit alone rebinds every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1898 is the variable id for viewModel. Any other id leaves the binding unchanged and
        // returns false.
        if (1898 == variableId) {
            setViewModel((OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsViewModel ViewModel) {
        // Registers the model in slot 0 so its property changes reach onFieldChange. This must
        // happen before any bits are set, otherwise updates from the new model would be missed.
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
                return onChangeViewModel((OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OrderDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set. Every view-model mask
        // includes that bit, which forces all six values to be read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1089) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1088) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being set marks new bits and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String estimatedTotalContentDescription = null;
        String estimatedTotalWithTitle = null;
        String orderNumberWithTitle = null;
        String orderNumberContentDescription = null;
        List cartItemsImageList = null;
        String differenceText = null;
        OrderDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask combines bit 0x1 (whole model), bit 0x80 (constant) and one property bit.
            // For example, field id 574 sets only 0x8, so only the 0x89 block reads
            // estimatedTotalWithTitle. A null view model leaves each value null, which the views
            // then receive.
            if (((dirtyFlags & 0x91L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.estimatedTotalContentDescription
                        estimatedTotalContentDescription = viewModel.getEstimatedTotalContentDescription();
                    }
            }
            if (((dirtyFlags & 0xc1L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.differenceText
                        differenceText = viewModel.getDifferenceText();
                    }
            }
            if (((dirtyFlags & 0x83L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderNumberWithTitle
                        orderNumberWithTitle = viewModel.getOrderNumberWithTitle();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.cartItemsImageList
                        cartItemsImageList = viewModel.getCartItemsImageList();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderNumberContentDescription
                        orderNumberContentDescription = viewModel.getOrderNumberContentDescription();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.estimatedTotalWithTitle
                        estimatedTotalWithTitle = viewModel.getEstimatedTotalWithTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Runs on mask 0xa1, when the model, the constant bit or cartItemsImageList changed. A
            // null list is passed through as is.
            BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewOrderDetailsItems, cartItemsImageList);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.textViewItemDifference, differenceText);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Set only under the constant bit, because neither the announcement flag nor the
            // listener depends on the model.
            CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewItemListViewAll, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.textViewItemListViewAll, mCallback2);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.textViewOrderNumber, orderNumberWithTitle);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // Content descriptions are applied only when getBuildSdkInt() is at least 4. On lower
            // levels the view keeps its previous description.
            if (getBuildSdkInt() >= 4) {
                this.textViewOrderNumber.setContentDescription(orderNumberContentDescription);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.textViewOrderTotal, estimatedTotalWithTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.textViewOrderTotal.setContentDescription(estimatedTotalContentDescription);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mViewModel at click time, so a model swapped in later is used without rebinding.
        // The click does nothing while the model is null.
        OrderDetailsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToItemDetails();
        }
    }
}
