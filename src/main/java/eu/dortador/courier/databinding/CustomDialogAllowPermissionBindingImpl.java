/*
 * Binds the custom_dialog_allow_permission layout and writes four translated strings: the message
 * and allow texts into the public fields, and two others into private TextViews. All views are
 * found by tag, so no id table is needed. mDirtyFlags gets 0x2 from invalidateAll and 0x1 from
 * setTranslationManager, and executeBindings clears it under the lock before reading the manager
 * and writing the texts.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;
import eu.dortador.courier.utils.TranslationManager;

public class CustomDialogAllowPermissionBindingImpl extends CustomDialogAllowPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view used here has a binding expression and is located by its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public CustomDialogAllowPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, 0 to 4: the root, two private TextViews and the two public ones.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CustomDialogAllowPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Tags are cleared on all five views once the slots are filled, including the two public
    // fields set by super.
    this.dialogAllowMessageTV.setTag(null);
    this.dialogAllowTV.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Mask becomes 0x2, so the first pass writes all four texts even without a manager.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero mask, including the all-ones start value, means a pass is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the translationManager id is handled; other ids return false and change nothing.
    if (BR.translationManager == variableId) {
      setTranslationManager((TranslationManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTranslationManager(@Nullable TranslationManager TranslationManager) {
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      // Sets bit 0x1 under the lock shared with executeBindings, so the bit is not lost to a
      // concurrent clear.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never need a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Mask read and zeroed together; a later flag starts a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringLocationPermissionNecessary = null;
    java.lang.String translationManagerGetStringLocationNeedsMessage = null;
    java.lang.String translationManagerGetStringAllow = null;
    java.lang.String translationManagerGetStringDisclaimer = null;
    TranslationManager translationManager = this.mTranslationManager;

    if ((dirtyFlags & 0x3L) != 0) {

            // All four strings stay null when the manager is null, and all four views receive
            // null.
            if (translationManager != null) {
                // read translationManager.getString("location_permission_necessary")
                translationManagerGetStringLocationPermissionNecessary = translationManager.getString("location_permission_necessary");
                // read translationManager.getString("location_needs_message")
                translationManagerGetStringLocationNeedsMessage = translationManager.getString("location_needs_message");
                // read translationManager.getString("allow")
                translationManagerGetStringAllow = translationManager.getString("allow");
                // read translationManager.getString("disclaimer")
                translationManagerGetStringDisclaimer = translationManager.getString("disclaimer");
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Called on the view directly, while the other three go through
        // TextViewBindingAdapter.setText.
        this.dialogAllowMessageTV.setText(translationManagerGetStringLocationNeedsMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogAllowTV, translationManagerGetStringAllow);
        // The disclaimer string goes to private slot 1, and location_permission_necessary goes to
        // slot 2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringDisclaimer);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, translationManagerGetStringLocationPermissionNecessary);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
