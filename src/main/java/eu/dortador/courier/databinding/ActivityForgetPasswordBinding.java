/*
 * Holds typed references to the email field and send button of the activity_forget_password
 * layout, plus the TranslationManager that supplies their texts. The static inflate and bind
 * methods all lead into the ViewDataBinding helpers with that layout id, and the shorter overloads
 * fill in DataBindingUtil's default component. ActivityForgetPasswordBindingImpl implements the
 * setter and performs the view updates.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  /**
   * Its hint is the translated "email" string, which the subclass sets.
   */
  @NonNull
  public final EditText forgetPassEmailET;

  @NonNull
  public final CustomButton forgetPassSendBtn;

  /**
   * Null until setTranslationManager runs; getTranslationManager returns it unchanged.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The subclass passes views already cast from its bindings array, with 0 as _localFieldCount.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText forgetPassEmailET, CustomButton forgetPassSendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetPassEmailET = forgetPassEmailET;
    this.forgetPassSendBtn = forgetPassSendBtn;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root; if it is not attached, root
   * still lends its layout params.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * For a view already inflated from this layout; returns the binding cast to this type.
   */
  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that lets a caller pass its own component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
