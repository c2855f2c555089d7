/*
 * Gives the invoice row layout, item_invoice, a typed binding. The static inflate and bind methods
 * create it or attach it for that layout. The concrete subclass turns the stored translation
 * manager into label text. Overloads without a component pass DataBindingUtil's default one.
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
import eu.dortador.courier.utils.TranslationManager;

/**
 * Exposes no views: the adapter finds the invoice values by id; the implementation binds the
 * seven row labels.
 */
public abstract class ItemInvoiceBinding extends ViewDataBinding {
  /**
   * Set through the subclass setter, which also schedules the labels to be rebound; null until
   * then.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  protected ItemInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass setter also marks the labels dirty.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout parameters and no attachment.
    return ViewDataBinding.<ItemInvoiceBinding>inflateInternal(inflater, R.layout.item_invoice, null, false, component);
  }

  /**
   * The view must be the root of item_invoice.
   */
  public static ItemInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for item_invoice is this type.
    return (ItemInvoiceBinding)bind(component, view, R.layout.item_invoice);
  }
}
