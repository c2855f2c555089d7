/*
 * Holds the sign-up form's views and the bindable TranslationManager. Ten views are exposed as
 * public final fields, each assigned once by the constructor from the argument a subclass passes
 * in that position. The static factories inflate R.layout.activity_sign_up or bind an existing
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or bind.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmPasswordET;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final AppCompatTextView idCar;

  @NonNull
  public final LinearLayout idDriverType;

  @NonNull
  public final AppCompatTextView idbike;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final EditText numberET;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final CustomButton signUpButton;

  @NonNull
  public final EditText vehicleNameET;

  /**
   * This stays null until a subclass setter stores a manager, and getTranslationManager returns it
   * unchanged.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Seven of the ten parameters are EditText or AppCompatTextView. Swapping two arguments of the
   * same type compiles but assigns the fields to the wrong views, so the order must stay as
   * listed.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmPasswordET, EditText emailET, AppCompatTextView idCar,
      LinearLayout idDriverType, AppCompatTextView idbike, EditText nameET, EditText numberET,
      EditText passwordET, CustomButton signUpButton, EditText vehicleNameET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordET = confirmPasswordET;
    this.emailET = emailET;
    this.idCar = idCar;
    this.idDriverType = idDriverType;
    this.idbike = idbike;
    this.nameET = nameET;
    this.numberET = numberET;
    this.passwordET = passwordET;
    this.signUpButton = signUpButton;
    this.vehicleNameET = vehicleNameET;
  }

  /**
   * The subclass decides whether storing a manager also marks the form's texts for a rebind.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated form is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_sign_up.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
