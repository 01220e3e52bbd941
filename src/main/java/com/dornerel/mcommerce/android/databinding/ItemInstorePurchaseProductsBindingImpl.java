/*
 * Binds one in-store purchase product row. The model supplies an image URL, a name, a price, a
 * quantity and an optional strike-off price, plus content descriptions for the texts. Setting the
 * model or a full invalidation rewrites those views in executeBindings. The main view model and
 * the position are only stored and are read when the row is clicked. A click converts the row's
 * model into a product model and asks the main view model to open its details.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ItemInstorePurchaseProductsBindingImpl extends ItemInstorePurchaseProductsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all six slots come from layout tags, and slot 0 is the
        // root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback660;

    public ItemInstorePurchaseProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInstorePurchaseProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, filled by updateRegistration(0, ...) in
        // setMainViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgProduct.setTag(null);
        // The root is kept here because the base class takes no field for it. It receives the
        // click listener, the button announcement and the item name as content description.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textProductName.setTag(null);
        this.textProductPrice.setTag(null);
        this.textProductQuantity.setTag(null);
        this.textProductStrikeOffPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback660 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 mainViewModel, 0x2 model, 0x4 position and 0x8 full
                // invalidation.
                mDirtyFlags = 0x8L;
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
        if (979 == variableId) {
            setModel((InStorePurchaseDetailsUiModel) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((MainActivityViewModel) variable);
        }
        else if (1201 == variableId) {
            // position is a primitive int, so a null object here fails to unbox with
            // NullPointerException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable InStorePurchaseDetailsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable MainActivityViewModel MainViewModel) {
        // Registering slot 0 lets changes raised by this view model reach onFieldChange, and it
        // happens before the field is stored.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(MainActivityViewModel MainViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1. No view write tests that bit, so
        // the resulting pass changes no views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel model = mModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        boolean modelShowReducedPrice = false;
        java.lang.String modelItemQuantity = null;
        java.lang.String modelContentDesc = null;
        java.lang.String modelItemPriceContentDesc = null;
        java.lang.String modelItemName = null;
        SpannableString modelItemStrikeOffPrice = null;
        java.lang.String modelProductName = null;
        java.lang.String modelItemStrikeOffPriceContentDesc = null;
        java.lang.String modelItemPrice = null;
        java.lang.String modelImageURL = null;

        // 0xa combines the model bit and the full-invalidation bit. A change to only the position
        // or the main view model skips every view write.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null model every text, description and the image URL stay null, and false
                // is passed to the strike-off visibility adapter.
                if (model != null) {
                    // read model.itemPrice
                    modelItemPrice = model.getItemPrice();
                    // read model.showReducedPrice()
                    modelShowReducedPrice = model.showReducedPrice();
                    // read model.itemQuantity
                    modelItemQuantity = model.getItemQuantity();
                    // read model.contentDesc
                    modelContentDesc = model.getContentDesc();
                    // read model.itemPriceContentDesc
                    modelItemPriceContentDesc = model.getItemPriceContentDesc();
                    // read model.itemName
                    modelItemName = model.getItemName();
                    // read model.itemStrikeOffPrice
                    modelItemStrikeOffPrice = model.getItemStrikeOffPrice();
                    // read model.productName
                    modelProductName = model.getProductName();
                    // read model.itemStrikeOffPriceContentDesc
                    modelItemStrikeOffPriceContentDesc = model.getItemStrikeOffPriceContentDesc();
                    // read model.imageURL
                    modelImageURL = model.getImageURL();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.dornerel.mcommerce.android.model.ProductModelKt.setProductImageUrl(this.imgProduct, modelImageURL);
            TextViewBindingAdapter.setText(this.textProductName, modelProductName);
            TextViewBindingAdapter.setText(this.textProductPrice, modelItemPrice);
            TextViewBindingAdapter.setText(this.textProductQuantity, modelItemQuantity);
            TextViewBindingAdapter.setText(this.textProductStrikeOffPrice, modelItemStrikeOffPrice);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textProductStrikeOffPrice, modelShowReducedPrice);
            // Content descriptions are written only when getBuildSdkInt() is at least 4. The root
            // gets the item name, while each text view gets its own description.
            if (getBuildSdkInt() >= 4) {

                    this.mboundView0.setContentDescription(modelItemName);
                    this.textProductPrice.setContentDescription(modelItemPriceContentDesc);
                    this.textProductQuantity.setContentDescription(modelContentDesc);
                    this.textProductStrikeOffPrice.setContentDescription(modelItemStrikeOffPriceContentDesc);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener and the button announcement are set only on full invalidation, and the
            // listener reads the fields at click time.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback660);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView0, true);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel model = mModel;
        // mainViewModel
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        // position
        int position = mPosition;

        // Both the main view model and the model must be set, or the click does nothing.
        if (mainViewModel != null && model != null) {
            // The model is converted to a product model first. The position and four false flags
            // are passed through unchanged.
            mainViewModel.openProductDetails(model.convertItemToProductModel(), position, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
