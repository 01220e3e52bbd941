/*
 * Implements the fragment_fp binding. The constructor registers the three includes as child
 * bindings and wires Get Started to the view model. Each setter stores its variable, sets its own
 * dirty bit, notifies observers and schedules a rebind. executeBindings then pushes the shared
 * variables into the two user layouts, sets the toolbar's visibility and runs the child bindings
 * straight away. The dirty bits only record that work is pending: executeBindings reapplies every
 * variable whichever bit was set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * fragment_fp: its views are found by id (the included layouts by their tags); executeBindings shows the
 * variables in the views and passes the shared ones on to the included bindings.
 */
public class FragmentFpBindingImpl extends FragmentFpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all. The root takes slot 0 and the button slot 1 (from sViewsWithIds), which
    // leaves slots 2, 3 and 4 for the three includes found under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_fp_subscribed_user", "layout_new_fp_unsubscribed_user", "tool_bar"}, new int[] {2, 3, 4}, new int[] {R.layout.layout_fp_subscribed_user, R.layout.layout_new_fp_unsubscribed_user, R.layout.tool_bar});
    sViewsWithIds = new SparseIntArray();
    // btn_get_started has an id but no binding expression, so mapBindings places it in slot 1 by
    // id.
    sViewsWithIds.put(R.id.btn_get_started, 1);
  }

  /**
   * Bits 0x1 to 0x80 track the eight variables in setter order, and 0x100 is set by invalidateAll.
   * Starting at -1L, with all bits set, marks the binding as pending before its first pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root once and returns five entries, views or child bindings, at the indices
   * set in sIncludes and sViewsWithIds.
   */
  public FragmentFpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * The local field count of 0 registers no observable fields, so views change only through the
   * setters or invalidateAll.
   */
  private FragmentFpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.dornerel.mcommerce.android.databinding.LayoutFpSubscribedUserBinding) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.LayoutNewFpUnsubscribedUserBinding) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Registering each include as a contained binding makes it a child of this one, so a rebind it
    // requests is routed through this binding.
    setContainedBinding(this.layoutFpSubscribedUser);
    setContainedBinding(this.layoutFpUnsubscribedUser);
    setContainedBinding(this.toolbar);
    // Stores this binding on the root view, so bind(root) can find it later instead of building a
    // new one.
    setRootTag(root);
    // Get started calls the view model that is bound when it is tapped.
    this.btnGetStarted.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onActionButtonClick(); });
    // This runs last, after the children are registered, because it also invalidates them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 belongs to no setter. It only makes mDirtyFlags non-zero, so hasPendingBindings
      // reports work until the next executeBindings.
      mDirtyFlags = 0x100L;
    }
    // The children are invalidated too, so a full rebind also refreshes the expressions inside the
    // included layouts.
    layoutFpSubscribedUser.invalidateAll();
    layoutFpUnsubscribedUser.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Every setter and executeBindings change mDirtyFlags under this same lock, so the read
    // happens under it as well.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any include counts as pending here. The checks stop at the first one that
    // reports true.
    if (layoutFpSubscribedUser.hasPendingBindings()) {
      return true;
    }
    if (layoutFpUnsubscribedUser.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Compares the id with each of the eight variables in turn. A value of the wrong type fails
    // its cast with ClassCastException.
    if (com.dornerel.mcommerce.android.BR.toolbarVisibility == variableId) {
      setToolbarVisibility((java.lang.Boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.member.viewmodel.FPViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.position == variableId) {
      setPosition((java.lang.Integer) variable);
    } else if (com.dornerel.mcommerce.android.BR.model == variableId) {
      setModel((com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.mainActivityViewModel == variableId) {
      setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.dialogueModel == variableId) {
      setDialogueModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.noOffersModel == variableId) {
      setNoOffersModel((com.gg.uma.feature.fp.uimodel.FPDialogueUIModel) variable);
    } else {
      // An unknown id is refused with false and nothing is stored, which tells the caller this
      // layout has no such variable.
      return false;
    }
    return true;
  }

  @Override
  public void setToolbarVisibility(@Nullable java.lang.Boolean toolbarVisibility) {
    this.mToolbarVisibility = toolbarVisibility;
    synchronized (this) {
      // Each setter sets only its own bit: toolbarVisibility 0x1, viewModel 0x2, listener 0x4,
      // position 0x8, model 0x10, mainActivityViewModel 0x20, dialogueModel 0x40, noOffersModel
      // 0x80. For example, setting listener and then position leaves 0x4 | 0x8 = 0xC.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.toolbarVisibility);
    // requestRebind schedules executeBindings rather than running it, so several setters called in
    // a row lead to a single pass.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    this.mListener = listener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer position) {
    this.mPosition = position;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.position);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
    super.requestRebind();
  }

  @Override
  public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel) {
    this.mMainActivityViewModel = mainActivityViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.mainActivityViewModel);
    super.requestRebind();
  }

  @Override
  public void setDialogueModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel dialogueModel) {
    this.mDialogueModel = dialogueModel;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.dialogueModel);
    super.requestRebind();
  }

  @Override
  public void setNoOffersModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel) {
    this.mNoOffersModel = noOffersModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.noOffersModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The three included bindings get the same owner, so any lifecycle-aware expressions inside
    // them can be observed as well.
    toolbar.setLifecycleOwner(lifecycleOwner);
    layoutFpSubscribedUser.setLifecycleOwner(lifecycleOwner);
    layoutFpUnsubscribedUser.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the fields are read. A setter that runs during this pass
      // therefore sets a fresh bit and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Each field is copied to a local once, so the whole pass works from one set of values.
    java.lang.Boolean toolbarVisibility = mToolbarVisibility;
    com.gg.uma.feature.member.viewmodel.FPViewModel viewModel = mViewModel;
    com.gg.uma.base.listener.OnClick listener = mListener;
    java.lang.Integer position = mPosition;
    com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel model = mModel;
    com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
    com.gg.uma.feature.fp.uimodel.FPDialogueUIModel dialogueModel = mDialogueModel;
    com.gg.uma.feature.fp.uimodel.FPDialogueUIModel noOffersModel = mNoOffersModel;
    // The subscribed-user layout receives viewModel, listener, position, model and noOffersModel.
    this.layoutFpSubscribedUser.setViewModel(viewModel);
    this.layoutFpSubscribedUser.setListener(listener);
    this.layoutFpSubscribedUser.setPosition(position);
    this.layoutFpSubscribedUser.setModel(model);
    this.layoutFpSubscribedUser.setNoOffersModel(noOffersModel);
    // The unsubscribed-user layout receives only viewModel, listener and position.
    this.layoutFpUnsubscribedUser.setViewModel(viewModel);
    this.layoutFpUnsubscribedUser.setListener(listener);
    this.layoutFpUnsubscribedUser.setPosition(position);
    // Boolean.TRUE.equals turns null into false. TRUE gives VISIBLE, while FALSE or null gives
    // GONE, which takes the toolbar out of the layout.
    this.toolbar.getRoot().setVisibility(Boolean.TRUE.equals(toolbarVisibility) ? View.VISIBLE : View.GONE);
    // The children run now, after their variables were set above, so the included layouts show the
    // new values in this same pass rather than a frame later.
    executeBindingsOn(layoutFpSubscribedUser);
    executeBindingsOn(layoutFpUnsubscribedUser);
    executeBindingsOn(toolbar);
  }
}
