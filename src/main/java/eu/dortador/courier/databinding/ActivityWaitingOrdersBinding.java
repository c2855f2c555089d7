/*
 * Holds the views of the activity_waiting_orders layout: a back arrow, a title bar, a RecyclerView
 * for the orders and a TextView for the empty state. It also holds a TranslationManager variable
 * for the bound text. The static inflate and bind overloads all end in inflateInternal or bind
 * with R.layout.activity_waiting_orders, and the result is cast to this type. After obtaining an
 * instance, callers pass a manager to setTranslationManager.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dortador.courier.R;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityWaitingOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * A plain field with no binding expression; its text and visibility are left to the caller.
   */
  @NonNull
  public final TextView waitingOrdersEmptyTV;

  /**
   * The binding only exposes the list; the adapter and layout manager are attached elsewhere.
   */
  @NonNull
  public final RecyclerView waitingOrdersRV;

  /**
   * Source of the title text. It may be null, and the bound title is then null.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Stores views the subclass has already located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivityWaitingOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIV, ConstraintLayout titleLayout, TextView waitingOrdersEmptyTV,
      RecyclerView waitingOrdersRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.titleLayout = titleLayout;
    this.waitingOrdersEmptyTV = waitingOrdersEmptyTV;
    this.waitingOrdersRV = waitingOrdersRV;
  }

  /**
   * The subclass implements this to store the value, flag it dirty and request a rebind.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Default component. With attachToRoot false, root, when given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityWaitingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call or in the one below with a null parent.
    return ViewDataBinding.<ActivityWaitingOrdersBinding>inflateInternal(inflater, R.layout.activity_waiting_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent view, so the new root has no parent layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWaitingOrdersBinding>inflateInternal(inflater, R.layout.activity_waiting_orders, null, false, component);
  }

  /**
   * For a view already inflated from activity_waiting_orders; nothing new is inflated.
   */
  @NonNull
  public static ActivityWaitingOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitingOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWaitingOrdersBinding)bind(component, view, R.layout.activity_waiting_orders);
  }
}
