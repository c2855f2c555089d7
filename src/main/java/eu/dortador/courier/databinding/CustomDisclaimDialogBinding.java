/*
 * Holds the views of the custom_disclaim_dialog layout: a close icon, a RecyclerView of reasons, a
 * report button, a separator and a stuck-with label. It also holds a TranslationManager variable
 * for the layout's bound text. All factories go through inflateInternal or bind with
 * R.layout.custom_disclaim_dialog, and the result is cast to this type. Callers then supply a
 * manager through setTranslationManager.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class CustomDisclaimDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIV;

  /**
   * Only the view is exposed; filling the reasons list is up to the caller.
   */
  @NonNull
  public final RecyclerView disclaimReasonsRV;

  @NonNull
  public final Button reportStatusBtn;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final TextView stuckWithTV;

  /**
   * Bindable variable that holds the manager; read it back with getTranslationManager.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Stores the views passed in by the implementing subclass; _localFieldCount goes to
   * ViewDataBinding.
   */
  protected CustomDisclaimDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIV, RecyclerView disclaimReasonsRV, Button reportStatusBtn, View sep,
      TextView stuckWithTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
    this.disclaimReasonsRV = disclaimReasonsRV;
    this.reportStatusBtn = reportStatusBtn;
    this.sep = sep;
    this.stuckWithTV = stuckWithTV;
  }

  /**
   * Left to the subclass, which decides how storing a manager refreshes the views.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static CustomDisclaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; with attachToRoot true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDisclaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given component goes with the fixed layout id into inflateInternal.
    return ViewDataBinding.<CustomDisclaimDialogBinding>inflateInternal(inflater, R.layout.custom_disclaim_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDisclaimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is unattached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDisclaimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomDisclaimDialogBinding>inflateInternal(inflater, R.layout.custom_disclaim_dialog, null, false, component);
  }

  @NonNull
  public static CustomDisclaimDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from custom_disclaim_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDisclaimDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout; the result is cast to this
    // type.
    return (CustomDisclaimDialogBinding)bind(component, view, R.layout.custom_disclaim_dialog);
  }
}
