/*
 * Binds one prize card in a games prize list. A PrizesUiModel supplies the image, name,
 * description and expiry text, while a position and an OnClick listener are kept for clicks. Each
 * setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind; executeBindings
 * later takes and clears those bits under the object lock and updates only the views that the set
 * bits touch. Card and button clicks come in through two OnClickListener objects that call back
 * into _internalCallbackOnClick with source ids 1 and 2, which read the current model, position
 * and listener at click time. Only a model change or a full invalidation redraws views; position
 * and listener matter only when a click arrives.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.dornerel.mcommerce.android.R;

public class ViewholderPrizesGamesItemBindingImpl extends ViewholderPrizesGamesItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-to-index table, and all
     * eight views come from their binding indices alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view (bindings[0]) and inner container (bindings[2]), which have no field in the parent
     * binding and so are held here; mboundView2 is the view that receives the content description.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Click callbacks and their source ids: mCallback184 carries 2 and is attached to
     * btnPrizeCatalog, mCallback183 carries 1 and goes to prizesCatalogCardview through
     * setClickWithDebouncer; both lead to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback183;

    public ViewholderPrizesGamesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of 8 views, indices 0 to 7, which the private constructor
        // then casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderPrizesGamesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange returns false. Each cast relies on the index matching the view type in the
        // layout, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnPrizeCatalog.setTag(null);
        this.ivPrizeCatalogImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.prizesCatalogCardview.setTag(null);
        this.tvPrizeCatalogDesc.setTag(null);
        this.tvPrizeCatalogExpiry.setTag(null);
        this.tvPrizeCatalogName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback184 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback183 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs last, after both callbacks exist, because the 0x8 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (979 == variableId) {
            setModel((com.gg.uma.feature.episodicgames.model.PrizesUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.gg.uma.feature.episodicgames.model.PrizesUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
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
        java.lang.String modelPrizeImageUrl = null;
        java.lang.String modelDescription = null;
        java.lang.String modelName = null;
        com.gg.uma.feature.episodicgames.model.PrizesUiModel model = mModel;
        java.lang.String contentDescription = null;
        java.lang.String modelFormattedDate = null;
        android.text.SpannableStringBuilder modelExpiryText = null;
        int expiryVisibility = 0;
        java.lang.String expiryContentText = null;
        java.lang.String modelExpirationDate = null;
        boolean modelIsSweepstakes = false;
        boolean modelDescriptionEmpty = false;
        boolean modelExpirationDateNotNull = false;
        boolean showExpiry = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every string stays null, the description counts as empty and
                // the expiration date as absent, so the expiry line ends up hidden.
                if (model != null) {
                    // read model.prizeImageUrl
                    modelPrizeImageUrl = model.getPrizeImageUrl();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.name
                    modelName = model.getName();
                    // read model.expirationDate
                    modelExpirationDate = model.getExpirationDate();
                }


                // read TextUtils.isEmpty(model.description)
                modelDescriptionEmpty = android.text.TextUtils.isEmpty(modelDescription);
                // read model.expirationDate != null
                modelExpirationDateNotNull = (modelExpirationDate) != (null);
            // 0x200 marks an empty or null description and 0x100 a non-empty one.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelDescriptionEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // 0x20 marks a present expiration date and is the bit that lets the next block read
            // isSweepstakes; 0x10 marks it absent.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelExpirationDateNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The expiry text is built even when the model is null; then modelFormattedDate
                // stays null, String.format receives a null argument and modelExpiryText stays
                // null.
                if (model != null) {
                    // read model.getFormattedDate(model.expirationDate)
                    modelFormattedDate = model.getFormattedDate(modelExpirationDate);
                }


                // read String.format(tvPrizeCatalogExpiry.getResources().getString(R.string.exp_content_desc), model.getFormattedDate(model.expirationDate))
                expiryContentText = String.format(tvPrizeCatalogExpiry.getResources().getString(R.string.exp_content_desc), modelFormattedDate);


                if (model != null) {
                    // read model.applyTextStyle(String.format(tvPrizeCatalogExpiry.getResources().getString(R.string.exp_content_desc), model.getFormattedDate(model.expirationDate)),com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD)
                    modelExpiryText = model.applyTextStyle(expiryContentText, com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
                // Reached only when 0x20 was set, so isSweepstakes is read only for a model with
                // an expiration date. After the negation below, the variable holds true for a
                // model that is not a sweepstakes.
                if (model != null) {
                    // read model.isSweepstakes()
                    modelIsSweepstakes = model.isSweepstakes();
                }


                // read !model.isSweepstakes()
                modelIsSweepstakes = !(modelIsSweepstakes);
        }

        // contentDescription falls back to the name when the description is null or empty; for
        // example, description "" and name "Prize" give "Prize".
        if ((dirtyFlags & 0x9L) != 0) {

                // read TextUtils.isEmpty(model.description) ? model.name : model.description
                contentDescription = (modelDescriptionEmpty) ? (modelName) : (modelDescription);


                // read (model.expirationDate != null) ? (!model.isSweepstakes()) : false
                showExpiry = ((modelExpirationDateNotNull) ? (modelIsSweepstakes) : (false));
            // 0x80 marks showExpiry true and 0x40 marks it false.
            if((dirtyFlags & 0x9L) != 0) {
                if(showExpiry) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: expirationDate set and isSweepstakes false give 0x20,
                // modelIsSweepstakes true, showExpiry true and VISIBLE. A null expirationDate
                // gives 0x10 and showExpiry false, so the line is GONE whatever the sweepstakes
                // flag.
                if (showExpiry) {
                    // read View.VISIBLE
                    expiryVisibility = android.view.View.VISIBLE;
                }
                else {
                    // read View.GONE
                    expiryVisibility = android.view.View.GONE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

                // read setButtonTextPrizeAndBackground(btnPrizeCatalog,model)
                com.gg.uma.databinding.DataBindingAdapter.setButtonTextPrizeAndBackground(this.btnPrizeCatalog, model);
                // read bindImageFromUrl(ivPrizeCatalogImage,modelPrizeImageUrl)
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivPrizeCatalogImage, modelPrizeImageUrl);


                // read setText(tvPrizeCatalogDesc,modelDescription)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogDesc, modelDescription);
                // Visibility is applied before the text, so a hidden expiry line still receives
                // the current styled text.
                this.tvPrizeCatalogExpiry.setVisibility(expiryVisibility);


                // read setText(tvPrizeCatalogExpiry,modelExpiryText)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogExpiry, modelExpiryText);
                // read setText(tvPrizeCatalogName,modelName)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeCatalogName, modelName);
            // The content description is set on mboundView2 only when getBuildSdkInt() reports at
            // least 4.
            if (getBuildSdkInt() >= 4) {

                    // read contentDescription
                    this.mboundView2.setContentDescription(contentDescription);
            }
        }
        // Only invalidateAll sets bit 0x8, so the button listener, the card announcement and the
        // debounced card click are attached once per full refresh and not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {


            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnPrizeCatalog, mCallback184);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.prizesCatalogCardview, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.prizesCatalogCardview, mCallback183);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields it needs into locals once, so one click works on one
        // consistent set of values even if setters run during it.
        switch(sourceId) {
            // Source id 1 comes from mCallback183, the card click, and passes the model, the
            // position, the "GAMES_PRIZES_DETAILS" tag and the clicked view.
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.episodicgames.model.PrizesUiModel model = mModel;
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                // With no listener set, the click is ignored.
                if (listenerJavaLangObjectNull) {
                    listener.onClick(model, position,"GAMES_PRIZES_DETAILS",callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback184 on btnPrizeCatalog and uses the two-argument
            // onClick with the view and the model; the position is not passed.
            case 2: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // model
                com.gg.uma.feature.episodicgames.model.PrizesUiModel model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
