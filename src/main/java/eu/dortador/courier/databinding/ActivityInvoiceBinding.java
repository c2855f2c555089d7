/*
 * Holds typed references to the back arrow, the empty-list message and the list of the
 * activity_invoice layout, plus the TranslationManager bound into its texts. Its inflate and bind
 * methods delegate to the ViewDataBinding helpers with that layout id, passing DataBindingUtil's
 * default component unless one is given. ActivityInvoiceBindingImpl implements the setter and the
 * text updates.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  /**
   * Its text is the translated empty_invoices string, which the subclass writes.
   */
  @NonNull
  public final TextView invoiceEmptyTV;

  /**
   * Found by id rather than by tag, as no binding expression targets it.
   */
  @NonNull
  public final RecyclerView invoiceRV;

  /**
   * Null until the subclass setter runs.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Receives views already cast by the subclass and keeps them in final fields.
   */
  protected ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIV, TextView invoiceEmptyTV, RecyclerView invoiceRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.invoiceEmptyTV = invoiceEmptyTV;
    this.invoiceRV = invoiceRV;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Inflates activity_invoice into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view's layout params are not taken from a container.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view inflated from activity_invoice.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvoiceBinding)bind(component, view, R.layout.activity_invoice);
  }
}
