/*
 * Declares the binding type for the no-internet dialog layout. It exposes the action button, the
 * message view and the title view, holds the TranslationManager that supplies their texts, and
 * offers static inflate and bind helpers that all resolve to the custom_no_internet_dialog layout.
 * The concrete subclass implements setTranslationManager and does the text updates.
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
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class CustomNoInternetDialogBinding extends ViewDataBinding {
  /**
   * All three view fields are assigned once in the constructor and receive their text from the
   * subclass on each rebind.
   */
  @NonNull
  public final CustomButton noInternetActionBtn;

  @NonNull
  public final TextView noInternetMessage;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * Marked bindable so that a change raised with the translationManager id reaches listeners on
   * this binding.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The local field count is passed on unchanged; the subclass passes 0 because nothing observable
   * is watched.
   */
  protected CustomNoInternetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomButton noInternetActionBtn, TextView noInternetMessage,
      TextView noInternetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetActionBtn = noInternetActionBtn;
    this.noInternetMessage = noInternetMessage;
    this.noInternetTitle = noInternetTitle;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Uses the default binding component; when attachToRoot is false the root only provides layout
   * parameters.
   */
  @NonNull
  public static CustomNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomNoInternetDialogBinding>inflateInternal(inflater, R.layout.custom_no_internet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * yet.
   */
  @NonNull
  public static CustomNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomNoInternetDialogBinding>inflateInternal(inflater, R.layout.custom_no_internet_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CustomNoInternetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNoInternetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomNoInternetDialogBinding)bind(component, view, R.layout.custom_no_internet_dialog);
  }
}
