/*
 * Binds an in-progress order card. An OrderHistoryInProgressOrdersModel supplies the header title,
 * status text, button title and visibility, and the inputs of the order-status progress view, and
 * an OnClick listener receives taps on the details button. Bits in mDirtyFlags record what
 * changed: 0x1 the model, 0x2 the listener, 0x4 a full refresh. executeBindings copies and clears
 * them, then writes all model-driven views when 0x1 or 0x4 is set and installs the button's click
 * callback only on a full refresh. A tap goes through mCallback326 to _internalCallbackOnClick,
 * which reads the current listener and model at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderOrderHistoryItemBindingImpl extends ViewholderOrderHistoryItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // cl_order_summary is found by its id rather than by a binding tag and takes slot 5 of the
    // bindings array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_order_summary, 5);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The only click callback, created with source id 1, which forwards into
     * _internalCallbackOnClick on this binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback326;

  public ViewholderOrderHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // Six slots: 0 the card root, 1 the header text, 2 the status text, 3 the progress view, 4 the
    // button and 5 the order-summary layout, as the casts below expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewholderOrderHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView) bindings[3]
        );
    this.btnViewDetails.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvOrderSummaryDetailsDesc.setTag(null);
    this.tvOrderSummaryHeader.setTag(null);
    this.viewOrderStatus.setTag(null);
    // Stores this binding on the root view so a later bind(view) can find it.
    setRootTag(root);
    // listeners
      mCallback326 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Runs only after mCallback326 exists, because the first full refresh (bit 0x4) attaches that
    // callback to the button.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone satisfies both the model mask 0x5 and the click-setup mask 0x4, so one full
        // pass does everything.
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
    // Id 979 goes to setModel and id 854 to setItemClickListener; any other id returns false.
    if (979 == variableId) {
      setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel) variable);
    }
    else if (854 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(979);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
        // No block in executeBindings tests bit 0x2 by itself, since the click handler reads
        // mItemClickListener at tap time and a new listener works without a view update.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(854);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never schedule a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing under one lock keeps a concurrent setter's bit from being wiped
      // without a later pass.
      mDirtyFlags = 0;
    }
    java.lang.String ModelDisplayStatus = null;
    int progressVal = 0;
    boolean isErrorVal = false;
    java.lang.String ModelResCheckButtonTitle = null;
    java.lang.String ModelServiceType = null;
    com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
    java.lang.String ModelOrderEvent = null;
    java.lang.Boolean ModelIsmMto = null;
    boolean ModelIsmMto_boolean = false;
    boolean ModelIsButtonResCheckVisibility = false;
    java.lang.String ModelTitle = null;
    int buttonResCheckViewVisibility = 0;
    java.lang.Boolean ModelIsMarketplace = null;
    boolean ModelIsMarketplace_boolean = false;
    boolean ModelShowNewProgressBarColor = false;
    com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;

    // Example: setModel after the first pass leaves dirtyFlags at 0x1; 0x1 & 0x5 is nonzero, so
    // the texts, the button state and the progress refresh, while 0x1 & 0x4 is zero, so the click
    // setup is skipped.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value keeps its default: null texts, progress 0 and
                // false booleans, so the button ends up GONE.
                if (model != null) {
                    // read model.displayStatus
                    ModelDisplayStatus = model.getDisplayStatus();
                    // read model.isError
                    isErrorVal = model.isError();
                    // read model.isMarketplace
                    ModelIsMarketplace = model.isMarketplace();
                    // read model.showNewProgressBarColor
                    ModelShowNewProgressBarColor = model.showNewProgressBarColor();
                    // read model.progress
                    progressVal = model.getProgress();
                    // read model.title
                    ModelTitle = model.getTitle();
                    // read model.serviceType
                    ModelServiceType = model.getServiceType();
                    // read model.orderEvent
                    ModelOrderEvent = model.getOrderEvent();
                    // read model.isButtonResCheckVisibility
                    ModelIsButtonResCheckVisibility = model.isButtonResCheckVisibility();
                    // read model.ismMto
                    ModelIsmMto = model.isIsmMto();
                    // read model.resCheckButtonTitle
                    ModelResCheckButtonTitle = model.getResCheckButtonTitle();
                }


                if((dirtyFlags & 0x5L) != 0) {
                    if(ModelIsButtonResCheckVisibility) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read safeUnbox(model.isMarketplace)
                ModelIsMarketplace_boolean = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsMarketplace);


                // read safeUnbox(model.ismMto)
                ModelIsmMto_boolean = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsmMto);


                // read model.isButtonResCheckVisibility ? View.VISIBLE : View.GONE
                buttonResCheckViewVisibility = ((ModelIsButtonResCheckVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The same callback object serves every later model, so installing it once on a full
        // refresh is enough.
        com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnViewDetails, mCallback326);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnViewDetails, ModelResCheckButtonTitle);
        // GONE rather than INVISIBLE when the flag is false, so the hidden button takes no space
        // in the layout.
        this.btnViewDetails.setVisibility(buttonResCheckViewVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryDetailsDesc, ModelDisplayStatus);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderSummaryHeader, ModelTitle);
        // isMarketplace and ismMto were unboxed with safeUnbox, so a null Boolean reaches the
        // progress view as false.
        com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView.setOrderStatusProgress(this.viewOrderStatus, isErrorVal, progressVal, ModelServiceType, ModelIsMarketplace_boolean, ModelIsmMto_boolean, ModelOrderEvent, ModelShowNewProgressBarColor);
    }
  }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // The fields are copied to locals so a concurrent setter cannot swap them between the null
        // check and the call.
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel model = mModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // Without a listener the tap is dropped and nothing else happens.
        if (itemClickListenerJavaLangObjectNull) {




            // sourceId is not checked because only callback 1 exists; the model may be null if
            // none was set, and the listener also gets 0, the fixed string "CHANGE_ORDER" and the
            // tapped view.
            itemClickListener.onClick(model, 0, "CHANGE_ORDER", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
