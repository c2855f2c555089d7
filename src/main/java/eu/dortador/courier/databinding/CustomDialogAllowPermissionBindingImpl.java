package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.utils.TranslationManager;

public class CustomDialogAllowPermissionBindingImpl extends CustomDialogAllowPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public CustomDialogAllowPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CustomDialogAllowPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.dialogAllowMessageTV.setTag(null);
    this.dialogAllowTV.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id of translationManager
    if (1 == variableId) {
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    java.lang.String mTranslationManagerGetStringLocationPermissionNecessary = null;
    java.lang.String mTranslationManagerGetStringLocationNeedsMessage = null;
    java.lang.String mTranslationManagerGetStringAllow = null;
    java.lang.String mTranslationManagerGetStringDisclaimer = null;
    TranslationManager mTranslationManager = this.mTranslationManager;

    if ((dirtyFlags & 0x3L) != 0) {

            if (mTranslationManager != null) {
                // read mTranslationManager.getString("location_permission_necessary")
                mTranslationManagerGetStringLocationPermissionNecessary = mTranslationManager.getString("location_permission_necessary");
                // read mTranslationManager.getString("location_needs_message")
                mTranslationManagerGetStringLocationNeedsMessage = mTranslationManager.getString("location_needs_message");
                // read mTranslationManager.getString("allow")
                mTranslationManagerGetStringAllow = mTranslationManager.getString("allow");
                // read mTranslationManager.getString("disclaimer")
                mTranslationManagerGetStringDisclaimer = mTranslationManager.getString("disclaimer");
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.dialogAllowMessageTV.setText(mTranslationManagerGetStringLocationNeedsMessage);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogAllowTV, mTranslationManagerGetStringAllow);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mTranslationManagerGetStringDisclaimer);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mTranslationManagerGetStringLocationPermissionNecessary);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
