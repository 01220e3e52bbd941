/*
 * Binds a store filter layout to a brand string, a result count and a click listener, keeping
 * pending work in a dirty-flag bitmask. Each setter stores its value, sets its bit and asks for a
 * rebind. executeBindings formats the brand into the stations label when the brand bit 0x1 or the
 * initial bit 0x8 is set. When the count bit 0x4 or the initial bit is set, it formats the count
 * into the show-results label, enables that button, and dims it to half opacity when the count is
 * not positive. Three click callbacks come back through _internalCallbackOnClick and reach the
 * listener with the current brand or with null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentStoreRefineBindingImpl extends FragmentStoreRefineBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression, each mapped to its slot among the 11
        // that mapBindings fills.
        sViewsWithIds.put(R.id.header_layout, 6);
        sViewsWithIds.put(R.id.tv_filter, 7);
        sViewsWithIds.put(R.id.rbg_filter, 8);
        sViewsWithIds.put(R.id.all_stations, 9);
        sViewsWithIds.put(R.id.tv_reset, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback683;
    private final android.view.View.OnClickListener mCallback684;
    private final android.view.View.OnClickListener mCallback682;

    public FragmentStoreRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot, and the private constructor casts each
        // slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStoreRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.brandStations.setTag(null);
        this.btnClose.setTag(null);
        this.btnShowResult.setTag(null);
        this.llReset.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback683 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback684 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback682 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the initial pass. Both value masks, 0x9 and 0xc, include it, so a full
                // invalidation also recomputes both labels and the button state.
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
        // Routes a generic variable id to the typed setter and returns false for ids this layout
        // doesn't declare. A wrong-typed object fails on the cast.
        if (133 == variableId) {
            setBrand((java.lang.String) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (328 == variableId) {
            // The count may be null; executeBindings turns a null count into 0.
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable java.lang.String Brand) {
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        // Bit 0x2 drives no view update. The callbacks read mListener when a click happens.
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs mid-pass sets a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brand = mBrand;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Integer count = mCount;
        java.lang.String brandValuesBrandFuelStationsOnly = null;
        int countUnboxed = 0;
        java.lang.String countUnboxedValuesShowResultD = null;
        boolean hasResults = false;
        float btnShowResultAlpha = 0f;

        // 0x9 is the brand bit 0x1 plus the initial bit 0x8. The brand is formatted into the
        // string resource whenever either is set.
        if ((dirtyFlags & 0x9L) != 0) {



                // read String.format(@string/brand_fuel_stations_only, brand)
                brandValuesBrandFuelStationsOnly = java.lang.String.format(brandStations.getResources().getString(R.string.brand_fuel_stations_only), brand);
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // read safeUnbox(count)
                countUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(count);
                // read String.format(@string/show_results_d, countUnboxed)
                countUnboxedValuesShowResultD = java.lang.String.format(btnShowResult.getResources().getString(R.string.show_results_d), countUnboxed);
                // read countUnboxed > 0
                hasResults = countUnboxed > 0;
            // Bits 0x20 and 0x10 record, in the local copy only, which side of the alpha condition
            // was taken.
            if((dirtyFlags & 0xcL) != 0) {
                if(hasResults) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read countUnboxed > 0 ? 1.0f : 0.5f
                btnShowResultAlpha = hasResults ? 1.0f : 0.5f;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandStations, brandValuesBrandFuelStationsOnly);
        }
        // The click listeners and the header announcement are attached once on the initial pass,
        // through the InstrumentationCallbacks helper.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, this.mCallback682);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnShowResult, this.mCallback683);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.llReset, this.mCallback684);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The alpha is applied only when the build SDK is 11 or higher, but the enabled state
            // and the label are set either way.
            if (getBuildSdkInt() >= 11) {
                this.btnShowResult.setAlpha(btnShowResultAlpha);
            }
            this.btnShowResult.setEnabled(hasResults);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShowResult, countUnboxedValuesShowResultD);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the fields when the click happens, not when the binding was made. Case 1
        // also reads mBrand, so the close button reports the brand current at that moment.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // brand
                java.lang.String brand = mBrand;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, brand);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Show results passes null as the second argument instead of a brand.
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Reset also passes null, so the listener tells it apart from show results
                    // only by the view.
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brand
        flag 1 (0x2L): listener
        flag 2 (0x4L): count
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(count) > 0 ? 1f : 0.5f
        flag 5 (0x20L): safeUnbox(count) > 0 ? 1f : 0.5f
    flag mapping end*/
}
