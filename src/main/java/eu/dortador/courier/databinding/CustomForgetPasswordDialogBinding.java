/*
 * Declares the binding type for the forget-password dialog layout. It holds the OK button view and
 * the TranslationManager used for the dialog texts, and offers static inflate and bind helpers
 * that all resolve to the custom_forget_password_dialog layout. The concrete subclass supplies
 * setTranslationManager and writes the texts.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class CustomForgetPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton forgetDialogOkayBtn;

  /**
   * Marked bindable so that notifyPropertyChanged on the translationManager id reaches listeners
   * on this binding.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The local field count goes straight to ViewDataBinding; the subclass passes 0 because it
   * watches no observable fields.
   */
  protected CustomForgetPasswordDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton forgetDialogOkayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgetDialogOkayBtn = forgetDialogOkayBtn;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root supplies only layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static CustomForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomForgetPasswordDialogBinding>inflateInternal(inflater, R.layout.custom_forget_password_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent until it is
   * added somewhere.
   */
  @NonNull
  public static CustomForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomForgetPasswordDialogBinding>inflateInternal(inflater, R.layout.custom_forget_password_dialog, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static CustomForgetPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomForgetPasswordDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomForgetPasswordDialogBinding)bind(component, view, R.layout.custom_forget_password_dialog);
  }
}
