/*
 * Holds the login layout's views and the bindable TranslationManager. Thirteen views are exposed
 * as public final fields, each assigned once in the constructor from the argument a subclass
 * passes. The manager is stored by the subclass's setTranslationManager. The static factories
 * inflate R.layout.activity_login or bind an existing view. The ones without a component parameter
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.customviews.CustomImageViewLogo;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView idCar;

  @NonNull
  public final LinearLayout idDriverType;

  @NonNull
  public final AppCompatTextView idbike;

  @NonNull
  public final CustomButton loginActionBtn;

  @NonNull
  public final CustomImageViewLogo loginAppLogo;

  @NonNull
  public final TextView loginCourierManagementTV;

  @NonNull
  public final ConstraintLayout loginETLayout;

  @NonNull
  public final TextView loginForgetPasswordTV;

  @NonNull
  public final EditText loginPasswordET;

  @NonNull
  public final EditText loginPhoneET;

  @NonNull
  public final TextView loginPolicyTV;

  @NonNull
  public final TextView loginSignUpTV;

  @NonNull
  public final TextView sep;

  /**
   * This stays null until a subclass setter stores a manager. getTranslationManager returns
   * whatever was stored last.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The argument order must match the field assignments below. Swapping two parameters of the same
   * type, such as the two AppCompatTextViews, the two EditTexts or several TextViews, would still
   * compile but would point the fields at the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView idCar, LinearLayout idDriverType, AppCompatTextView idbike,
      CustomButton loginActionBtn, CustomImageViewLogo loginAppLogo,
      TextView loginCourierManagementTV, ConstraintLayout loginETLayout,
      TextView loginForgetPasswordTV, EditText loginPasswordET, EditText loginPhoneET,
      TextView loginPolicyTV, TextView loginSignUpTV, TextView sep) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.idCar = idCar;
    this.idDriverType = idDriverType;
    this.idbike = idbike;
    this.loginActionBtn = loginActionBtn;
    this.loginAppLogo = loginAppLogo;
    this.loginCourierManagementTV = loginCourierManagementTV;
    this.loginETLayout = loginETLayout;
    this.loginForgetPasswordTV = loginForgetPasswordTV;
    this.loginPasswordET = loginPasswordET;
    this.loginPhoneET = loginPhoneET;
    this.loginPolicyTV = loginPolicyTV;
    this.loginSignUpTV = loginSignUpTV;
    this.sep = sep;
  }

  /**
   * The subclass decides whether storing a manager also marks views dirty and requests a rebind.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached until the
    // caller adds it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ActivityLoginBinding, so the view is expected to come from
    // activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
