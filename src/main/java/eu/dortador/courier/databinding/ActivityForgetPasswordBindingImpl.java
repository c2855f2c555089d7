/*
 * Fills the forgot-password screen's title, email hint and send-button label from the
 * TranslationManager. mDirtyFlags, guarded by this binding's lock, records what changed:
 * setTranslationManager raises 0x1, invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the flags, reads three strings when either bit is set, and
 * writes them into the views.
 */
package eu.dortador.courier.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.BR;
import eu.dortador.courier.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Left empty because every view this class keeps carries a binding expression and is found by
    // its tag.
    sViewsWithIds = new SparseIntArray();
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root layout, 1 title text, 2 forgetPassEmailET, 3 forgetPassSendBtn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (eu.dortador.courier.customviews.CustomButton) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tags that located the views are cleared, so the views' tags are free afterwards.
    this.mboundView0.setTag(null);
    this.forgetPassEmailET.setTag(null);
    this.forgetPassSendBtn.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Ensures the first pass writes all three texts, null ones included, even before a manager is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets rather than ORs, so an earlier 0x1 is dropped; 0x2 alone still passes the 0x3 mask.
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
    // Returns true only for BR.translationManager; other ids are ignored, and a wrongly typed
    // value fails the cast.
    boolean variableSet = true;
    if (BR.translationManager == variableId) {
      setTranslationManager((eu.dortador.courier.utils.TranslationManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTranslationManager(@Nullable eu.dortador.courier.utils.TranslationManager TranslationManager) {
    // Assigned before flagging so the rebind reads this value; a null argument means a null hint
    // and null texts on the next pass.
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The translation manager is not observed for inner changes, so a new set call is the only
    // trigger.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and clear under the lock: a setter that runs mid-pass sets its bit afresh, and the
      // next rebind picks it up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringForgotPassword = null;
    java.lang.String translationManagerGetStringEmail = null;
    java.lang.String translationManagerGetStringSend = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

    // Example: flags 0x1 & 0x3 = 1, so the strings forgot_password, email and send are read; flags
    // of 0 would skip both blocks and leave the views as they are.
    if ((dirtyFlags & 0x3L) != 0) {

            if (translationManager != null) {
                // read translationManager.getString("forgot_password")
                translationManagerGetStringForgotPassword = translationManager.getString("forgot_password");
                // read translationManager.getString("email")
                translationManagerGetStringEmail = translationManager.getString("email");
                // read translationManager.getString("send")
                translationManagerGetStringSend = translationManager.getString("send");
            }
    }
    // Same mask as above, so the views are written exactly when the strings were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        this.forgetPassEmailET.setHint(translationManagerGetStringEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPassSendBtn, translationManagerGetStringSend);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringForgotPassword);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
