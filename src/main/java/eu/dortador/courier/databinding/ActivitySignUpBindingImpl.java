/*
 * Binds the sign-up form. It maps twelve slots, passes ten views to the superclass fields and
 * keeps the root ScrollView and a title text view. It then fills texts and hints from a
 * TranslationManager. Setting the manager or calling invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, when either bit
 * was set, looks up ten keys, writing six EditText hints and four texts.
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

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only idDriverType is found by id, in slot 11; slots 0 to 10 hold every other view.
    // idDriverType is the only one of the twelve whose tag is not reset below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idDriverType, 11);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array needs 12 slots, because slot 11 is the highest index read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the superclass parameter order, not the slot numbers. For example,
    // confirmPasswordET comes from slot 9, emailET from slot 3 and signUpButton from slot 10.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[8]
        , (eu.dortador.courier.customviews.CustomButton) bindings[10]
        , (android.widget.EditText) bindings[7]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.confirmPasswordET.setTag(null);
    this.emailET.setTag(null);
    this.idCar.setTag(null);
    this.idbike.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.nameET.setTag(null);
    this.numberET.setTag(null);
    this.passwordET.setTag(null);
    this.signUpButton.setTag(null);
    this.vehicleNameET.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so all eleven bound views are assigned before the first pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 requests a full rewrite of all ten strings and replaces the all-ones starting
        // value.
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
    // Any id other than BR.translationManager returns false. A non-null value of another type
    // throws ClassCastException at the cast.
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
    // The field is stored before bit 0x1 is set, so the scheduled pass uses the new manager. A
    // quick language switch that sets it twice still yields one rewrite.
    this.mTranslationManager = TranslationManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.translationManager);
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
      // Copying and clearing under the lock keeps a setter call made during this pass from being
      // lost, because its bit survives into the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String translationManagerGetStringSignUp = null;
    java.lang.String translationManagerGetStringName = null;
    java.lang.String translationManagerGetStringEmail = null;
    java.lang.String translationManagerGetStringContactNumber = null;
    java.lang.String translationManagerGetStringCar = null;
    java.lang.String translationManagerGetStringBike = null;
    java.lang.String translationManagerGetStringVehicleName = null;
    java.lang.String translationManagerGetStringPassword = null;
    java.lang.String translationManagerGetStringConfirmPassword = null;
    java.lang.String translationManagerGetStringRegister = null;
    eu.dortador.courier.utils.TranslationManager translationManager = mTranslationManager;

    // Example: after setTranslationManager, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so all ten
    // keys are looked up. With a null manager, all ten strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {

            if (translationManager != null) {
                // read translationManager.getString("sign_up")
                translationManagerGetStringSignUp = translationManager.getString("sign_up");
                // read translationManager.getString("name")
                translationManagerGetStringName = translationManager.getString("name");
                // read translationManager.getString("email")
                translationManagerGetStringEmail = translationManager.getString("email");
                // read translationManager.getString("contact_number")
                translationManagerGetStringContactNumber = translationManager.getString("contact_number");
                // read translationManager.getString("car")
                translationManagerGetStringCar = translationManager.getString("car");
                // read translationManager.getString("bike")
                translationManagerGetStringBike = translationManager.getString("bike");
                // read translationManager.getString("vehicle_name")
                translationManagerGetStringVehicleName = translationManager.getString("vehicle_name");
                // read translationManager.getString("password")
                translationManagerGetStringPassword = translationManager.getString("password");
                // read translationManager.getString("confirm_password")
                translationManagerGetStringConfirmPassword = translationManager.getString("confirm_password");
                // read translationManager.getString("register")
                translationManagerGetStringRegister = translationManager.getString("register");
            }
    }
    // The six EditTexts receive hints rather than text, so what the user has typed is not
    // overwritten when the strings change. Only the car, bike, title and register button labels
    // receive text.
    if ((dirtyFlags & 0x3L) != 0) {
        this.confirmPasswordET.setHint(translationManagerGetStringConfirmPassword);
        this.emailET.setHint(translationManagerGetStringEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idCar, translationManagerGetStringCar);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idbike, translationManagerGetStringBike);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, translationManagerGetStringSignUp);
        this.nameET.setHint(translationManagerGetStringName);
        this.numberET.setHint(translationManagerGetStringContactNumber);
        this.passwordET.setHint(translationManagerGetStringPassword);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signUpButton, translationManagerGetStringRegister);
        this.vehicleNameET.setHint(translationManagerGetStringVehicleName);
    }
  }

  //dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): translationManager
      flag 1 (0x2L): null
    flag mapping end*/
}
