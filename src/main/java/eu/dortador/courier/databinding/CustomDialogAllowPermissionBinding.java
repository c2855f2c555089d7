/*
 * Holds the views of the custom_dialog_allow_permission layout, a message TextView and an allow
 * TextView, plus the TranslationManager variable that fills their text. Each factory resolves to
 * R.layout.custom_dialog_allow_permission through inflateInternal or bind, and the result is cast
 * to this type. Callers then supply a manager through setTranslationManager.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class CustomDialogAllowPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogAllowMessageTV;

  @NonNull
  public final TextView dialogAllowTV;

  /**
   * May be null; the subclass then writes null into every bound text.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Only the two views are public fields; the layout's other bound views are kept by the subclass.
   */
  protected CustomDialogAllowPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogAllowMessageTV, TextView dialogAllowTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogAllowMessageTV = dialogAllowMessageTV;
    this.dialogAllowTV = dialogAllowTV;
  }

  /**
   * Implemented by the subclass to store the value and schedule a rebind; setting the field
   * directly would not refresh the texts.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static CustomDialogAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default binding component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixed layout id; the optional component goes through to inflateInternal unchanged.
    return ViewDataBinding.<CustomDialogAllowPermissionBinding>inflateInternal(inflater, R.layout.custom_dialog_allow_permission, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDialogAllowPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits building a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogAllowPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller places the returned root itself.
    return ViewDataBinding.<CustomDialogAllowPermissionBinding>inflateInternal(inflater, R.layout.custom_dialog_allow_permission, null, false, component);
  }

  @NonNull
  public static CustomDialogAllowPermissionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDialogAllowPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomDialogAllowPermissionBinding)bind(component, view, R.layout.custom_dialog_allow_permission);
  }
}
