/*
 * Concrete binding for the pick-up error screen: it maps the inflated view tree into fields,
 * pushes fixed values into the included toolbar and button-card bindings, and routes their clicks
 * to the fragment or the handler. A long bit mask, mDirtyFlags, records what changed; setters and
 * child-change callbacks set bits under the instance lock, and executeBindings takes and clears
 * the mask before doing work. Only the 0x10 bit drives the fixed setup, so that runs after
 * construction or invalidateAll, not on a handler or fragment change. Clicks read the current
 * fields at tap time, so a handler set later takes effect without a rebind.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class FragmentDugPickUpErrorUmaBindingImpl extends FragmentDugPickUpErrorUmaBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots match the 5 passed to mapBindings: 0 is the root, 1 and 2 the includes, 3 and 4
    // the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes hang off index 0, the root ConstraintLayout.
    sIncludes.setIncludes(0, 
        new String[] {"dug_tool_bar", "common_uma_button_layout"},
        new int[] {1, 2},
        new int[] {R.layout.dug_tool_bar,
            R.layout.common_uma_button_layout});
    // Views with ids but no expressions get slots 3 and 4 so they can be exposed as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewErrorMessage, 3);
    sViewsWithIds.put(R.id.imageViewDug, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Each listener carries a source id, 1 or 2, that _internalCallbackOnClick switches on; built
   * once so the same instance is handed to the children on every rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /**
   * mapBindings walks root and fills a 5-slot array in the index order set in the static block;
   * the private constructor then unpacks it.
   */
  public FragmentDugPickUpErrorUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDugPickUpErrorUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed objects, matching the two cases in onFieldChange: 0 is dugToolbar and 1 is
    // cardViewButtonLayout.
    super(bindingComponent, root, 2
      , (com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) bindings[2]
      , (com.dornerel.fulfillment.databinding.DugToolBarBinding) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    // Links the child bindings to this one so their rebinds are driven from this binding's passes.
    setContainedBinding(this.cardViewButtonLayout);
    setContainedBinding(this.dugToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
    // Replaces the all-ones starting mask with 0x10, invalidates both children and schedules the
    // first rebind.
    invalidateAll();
  }

  /**
   * Assigning the mask rather than OR-ing it drops any pending handler or fragment bits;
   * executeBindings has no step keyed to those bits.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    dugToolbar.invalidateAll();
    cardViewButtonLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Checks this binding's own mask first, under the lock, then each child; true if any level still
   * has work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (dugToolbar.hasPendingBindings()) {
        return true;
    }
    if (cardViewButtonLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Returns false for ids this layout does not declare; a wrong object type for a declared id
   * throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The button listener reads mHandler at tap time, so a new handler is used on the next tap.
   */
  public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }
  /**
   * The toolbar listener reads mFragment at tap time, so a new fragment is used on the next
   * toolbar click.
   */
  public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  /**
   * Passes the owner to both children so whatever they observe follows the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    dugToolbar.setLifecycleOwner(lifecycleOwner);
    cardViewButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId tells which observed object changed; returning true asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDugToolbar((com.dornerel.fulfillment.databinding.DugToolBarBinding) object, fieldId);
      case 1 :
        return onChangeCardViewButtonLayout((com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change, BR._all, dirties the mask; any other property id returns false and
   * causes no rebind here.
   */
  private boolean onChangeDugToolbar(com.dornerel.fulfillment.databinding.DugToolBarBinding object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCardViewButtonLayout(com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding object, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Copying and clearing the mask together under the lock means a change that arrives mid-pass
   * sets fresh bits for the next pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
    com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment fragment = mFragment;

    // Runs only when 0x10 is set; for example setHandler alone leaves 0x4, and 0x4 & 0x10 = 0, so
    // this block is skipped.
    if ((dirtyFlags & 0x10L) != 0) {
        this.cardViewButtonLayout.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_back_to_home_uma));
        this.cardViewButtonLayout.setIsEnabled(true);
        this.cardViewButtonLayout.setIsUMAEnabled(true);
        this.cardViewButtonLayout.setIsVisible(true);
        this.cardViewButtonLayout.setOnClick(mCallback2);
        this.dugToolbar.setHideBackButton(true);
        this.dugToolbar.setOnClick(mCallback1);
    }
    // The children run their own pending work after receiving the values above, so they show the
    // new label and listeners in the same pass.
    executeBindingsOn(dugToolbar);
    executeBindingsOn(cardViewButtonLayout);
  }
  /**
   * sourceId 1 comes from the toolbar listener, 2 from the button-card listener.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // fragment
        com.dornerel.fulfillment.dugarrival.ui.DugPickUpErrorFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // A null fragment turns the toolbar click into a no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

          fragment.onCustomBackArrowPressed();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler
        com.dornerel.fulfillment.dugarrival.utils.DugArrivalSuccessAndErrorClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // Before setHandler is called, tapping the button does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          handler.onClickBackToHome();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dugToolbar
      flag 1 (0x2L): cardViewButtonLayout
      flag 2 (0x4L): handler
      flag 3 (0x8L): fragment
      flag 4 (0x10L): null
    flag mapping end*/
}
