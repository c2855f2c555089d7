/*
 * Holds typed references to the views of the activity_invoice_details layout, plus the bindable
 * TranslationManager. Those views are the back arrow, an empty-list message, the details list, a
 * total text and a linear layout named for the total. The fields are final and are set once in the
 * constructor from arguments a subclass supplies, while setTranslationManager is left abstract for
 * that subclass. Its static inflate and bind methods delegate to the ViewDataBinding helpers with
 * the activity_invoice_details layout id, using DataBindingUtil's default component unless a
 * caller passes one.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityInvoiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  @NonNull
  public final TextView invoiceDetailsEmptyTV;

  @NonNull
  public final RecyclerView invoiceDetailsRV;

  /**
   * A plain TextView for the invoice total; nothing in this class writes to it.
   */
  @NonNull
  public final TextView invoiceTotal;

  @NonNull
  public final LinearLayout invoiceTotalLayout;

  /**
   * Null until a subclass's setter stores a manager; the getter returns it as is.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Takes the five views in the order a subclass passes them; _localFieldCount counts the fields
   * that subclass observes.
   */
  protected ActivityInvoiceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrowIV, TextView invoiceDetailsEmptyTV,
      RecyclerView invoiceDetailsRV, TextView invoiceTotal, LinearLayout invoiceTotalLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.invoiceDetailsEmptyTV = invoiceDetailsEmptyTV;
    this.invoiceDetailsRV = invoiceDetailsRV;
    this.invoiceTotal = invoiceTotal;
    this.invoiceTotalLayout = invoiceTotalLayout;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only lends its
   * layout params.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the default component.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceDetailsBinding>inflateInternal(inflater, R.layout.activity_invoice_details, null, false, component);
  }

  /**
   * For a view already inflated from activity_invoice_details; if the view already has a binding,
   * that one is returned.
   */
  @NonNull
  public static ActivityInvoiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component object.
   */
  @NonNull
  @Deprecated
  public static ActivityInvoiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvoiceDetailsBinding)bind(component, view, R.layout.activity_invoice_details);
  }
}
