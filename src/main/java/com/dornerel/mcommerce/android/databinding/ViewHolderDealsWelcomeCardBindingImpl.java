/*
 * Completes the deals welcome card binding. mapBindings fills five slots, and the constructor
 * routes slot 1 to the got-it view and slots 2 to 4 to the clip, shop and view actions. One click
 * callback, created with source id 1, is attached to all four views during a full-invalidation
 * pass. The model and listener each own a dirty bit but only record that they changed. When a view
 * is tapped, the callback reads the current listener and model and passes the tapped view along.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.BR;

/**
 * Binds the deals for-you welcome card: its got-it and three action views (slots 1 to 4) each hand the tapped view
 * and the card's model to the listener.
 */
public class ViewHolderDealsWelcomeCardBindingImpl extends ViewHolderDealsWelcomeCardBinding
    implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id table, the views are found through the layout's binding tags, which is why each
    // of them has its tag cleared in the constructor.
    sViewsWithIds = null;
  }

  /**
   * A single instance is shared by the four views, so its source id cannot tell which one was
   * tapped. The listener receives the tapped view for that.
   */
  @NonNull
  private final View.OnClickListener mCallback;

  /**
   * Starts as -1 until the constructor's invalidateAll sets it to 0x4. The bits are 0x1 for the
   * model, 0x2 for the listener and 0x4 for a full rebind.
   */
  private long mDirtyFlags = -1L;

  public ViewHolderDealsWelcomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 and the four text views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHolderDealsWelcomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the superclass arguments differs from the slot order: slots 2, 3 and 4 go to
    // clip, shop and view, and slot 1 goes to the got-it view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    this.tvWelcomeCardActionClip.setTag(null);
    this.tvWelcomeCardActionShop.setTag(null);
    this.tvWelcomeCardActionView.setTag(null);
    this.viewWelcomeCardGotIt.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so any pass that attaches listeners finds the field non-null.
    mCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier variable bits collapse into the full-rebind bit that
      // executeBindings checks.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the model and the listener belong to this layout. Any other id returns false, and a
    // wrong type throws at the cast.
    if (BR.dealsWelcomeCardUiModel == variableId) {
      setDealsWelcomeCardUiModel((com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel) variable);
    } else if (BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setDealsWelcomeCardUiModel(@Nullable com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel DealsWelcomeCardUiModel) {
    this.mDealsWelcomeCardUiModel = DealsWelcomeCardUiModel;
    synchronized (this) {
      // This bit alone does not trigger re-attaching listeners, because the callback reads the
      // field at tap time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dealsWelcomeCardUiModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    this.mListener = Listener;
    synchronized (this) {
      // Setting the listener after the first pass leaves 0x2, and 0x2 & 0x4 is 0, so the pass does
      // nothing. The next tap still sees the new listener.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a setter that runs during the pass marks a
      // new pending rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model and listener are read when a view is tapped; a full invalidation attaches the click listeners
    if ((dirtyFlags & 0x4L) != 0) {
      // For example, setting the listener before the first pass leaves 0x4 | 0x2 = 0x6, and 0x6 &
      // 0x4 is nonzero, so all four views get mCallback.
      InstrumentationCallbacks.setOnClickListenerCalled(this.viewWelcomeCardGotIt, mCallback);
      InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionClip, mCallback);
      InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionShop, mCallback);
      InstrumentationCallbacks.setOnClickListenerCalled(this.tvWelcomeCardActionView, mCallback);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads both fields at tap time, so a tap uses whatever was set most recently. sourceId is
    // ignored because all four views share id 1.
    com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel dealsWelcomeCardUiModel = mDealsWelcomeCardUiModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    if (listener != null) {
      // The model may be null and is passed as is. A null listener means the tap does nothing.
      listener.onClick(callbackArg_0, dealsWelcomeCardUiModel);
    }
  }
}
