/*
 * Fills the store-details views from a Store. mapBindings and the static table locate the views in
 * a 30-slot array, and setStore records the store and marks it dirty. executeBindings later turns
 * the store's fields into two strings for the name and address views. Dirty flags live in one long
 * locked on the instance: bit 0x1 means the store was replaced, bit 0x2 means rebind everything,
 * and either bit triggers the text update. No store fields are observed, so edits to the same
 * Store object appear only after setStore or invalidateAll is called again.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.client.android.R;

public class MystoreRootBindingImpl extends MystoreRootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 29 come from view ids; slots 0, 1 and 2 (the root ScrollView, the store name and
     * the address) are absent, being the three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mystore_image, 3);
        sViewsWithIds.put(R.id.mystore_address_container, 4);
        sViewsWithIds.put(R.id.mystore_actions1_container, 5);
        sViewsWithIds.put(R.id.mystore_directions, 6);
        sViewsWithIds.put(R.id.directions_logo, 7);
        sViewsWithIds.put(R.id.directions_text, 8);
        sViewsWithIds.put(R.id.mystore_findstores, 9);
        sViewsWithIds.put(R.id.findstores_logo, 10);
        sViewsWithIds.put(R.id.findstores_text, 11);
        sViewsWithIds.put(R.id.mystore_feedback, 12);
        sViewsWithIds.put(R.id.feedback_logo, 13);
        sViewsWithIds.put(R.id.feedback_text, 14);
        sViewsWithIds.put(R.id.mystore_tab_layout, 15);
        sViewsWithIds.put(R.id.store_main_block, 16);
        sViewsWithIds.put(R.id.store_phone, 17);
        sViewsWithIds.put(R.id.store_phone_value, 18);
        sViewsWithIds.put(R.id.store_hours, 19);
        sViewsWithIds.put(R.id.store_pharmacy_block, 20);
        sViewsWithIds.put(R.id.store_pharmacy_phone, 21);
        sViewsWithIds.put(R.id.store_pharm_phone_value, 22);
        sViewsWithIds.put(R.id.store_pharmacy_fax, 23);
        sViewsWithIds.put(R.id.store_pharmacy_hours, 24);
        sViewsWithIds.put(R.id.store_fuel_station_block, 25);
        sViewsWithIds.put(R.id.store_fuel_station_phone, 26);
        sViewsWithIds.put(R.id.store_fuel_phone_value, 27);
        sViewsWithIds.put(R.id.store_fuel_station_kiosk_hours, 28);
        sViewsWithIds.put(R.id.store_details, 29);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MystoreRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots, indices 0 to 29, covering the three untabled views and the 27 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private MystoreRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching the empty switch in onFieldChange. Each view is cast
        // from its slot in the order the superclass parameters are declared.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ScrollView) bindings[0]
                , (com.google.android.material.tabs.TabLayout) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[27]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[16]
                , (me.grantland.widget.AutofitTextView) bindings[1]
                , (android.widget.TextView) bindings[22]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the tags of the three views not in sViewsWithIds, registers the root with this
        // binding, then schedules a first full bind.
        this.mystoreLayout.setTag(null);
        this.storeAddress.setTag(null);
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit with 0x2, the full-rebind flag, which executeBindings treats
            // like a store change.
            mDirtyFlags = 2;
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
        // 240 is the variable id for store; setStore reuses it when announcing the change.
        if (240 == variableId) {
            setStore((com.dornerel.client.android.model.Store) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable com.dornerel.client.android.model.Store Store) {
        this.mStore = Store;
        // Bit 0x1 marks the store as replaced; notifyPropertyChanged(240) informs listeners on
        // this binding's store property, and requestRebind schedules executeBindings to apply it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every callback is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setStore arriving during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeNameCity = null;
        java.lang.String storeFullAddress = null;
        java.lang.String storeGetZipCode = null;
        java.lang.String storeAddressCity = null;
        java.lang.String storeName = null;
        // Read once into a local, so this whole pass works from one Store even if setStore runs
        // meanwhile.
        com.dornerel.client.android.model.Store store = mStore;
        java.lang.String storeState = null;
        java.lang.String storeAddress = null;
        boolean storeNameIsNull = false;
        boolean storeStateIsNull = false;
        boolean storeAddressIsNull = false;
        boolean storeAddressCityIsNull = false;
        boolean storeGetZipCodeIsNull = false;

        // 3L tests both the store bit and the full-rebind bit; with neither set, the views keep
        // their current text.
        if ((dirtyFlags & 3L) != 0) {



                // For a null store the five strings stay null, so the null checks below still run
                // and turn each into an empty string.
                if (store != null) {
                    // read store.name
                    storeName = store.getName();
                    // read store.state
                    storeState = store.getState();
                    // read store.address
                    storeAddress = store.getAddress();
                    // read store.city
                    storeAddressCity = store.getCity();
                    // read store.zipCode
                    storeGetZipCode = store.getZipCode();
                }


                    // read store.name == null
                    storeNameIsNull = storeName == null;
                    // read store.state == null
                    storeStateIsNull = storeState == null;
                    // read store.address == null
                    storeAddressIsNull = storeAddress == null;
                    // read store.city == null
                    storeAddressCityIsNull = storeAddressCity == null;
                    // read store.zipCode == null
                    storeGetZipCodeIsNull = storeGetZipCode == null;
            // Bits 0x4 to 0x800 record, per field, whether it was null; they are set only in this
            // local snapshot.
            if((dirtyFlags & 3L) != 0) {
                if(storeNameIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(storeStateIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(storeAddressIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(storeAddressCityIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 3L) != 0) {
                if(storeGetZipCodeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (store.name == null) ? "" : store.name
                storeName = ((storeNameIsNull) ? ("") : (storeName));
                // read (store.state == null) ? "" : store.state
                storeState = ((storeStateIsNull) ? ("") : (storeState));
                // read (store.address == null) ? "" : store.address
                storeAddress = ((storeAddressIsNull) ? ("") : (storeAddress));
                // read (store.city == null) ? "" : store.city
                storeAddressCity = ((storeAddressCityIsNull) ? ("") : (storeAddressCity));
                // read (store.zipCode == null) ? "" : store.zipCode
                storeGetZipCode = ((storeGetZipCodeIsNull) ? ("") : (storeGetZipCode));
            // name followed by city
            storeNameCity = ((storeName) + (" ")) + (storeAddressCity);
            // "address, city, state zip"
            storeFullAddress = storeAddress + ", " + storeAddressCity + ", " + storeState + " " + storeGetZipCode;
        }

        // Example: name "Main", city "Springfield", state "IL", zip "62701", address "1 Elm St"
        // give "Main Springfield" and "1 Elm St, Springfield, IL 62701"; a null store gives " "
        // and ", ,  ". The texts are written under the same test that built them.
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, storeFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeName, storeNameCity);
        }
    }
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
