/*
 * Holds the views of the activity_tracking layout for the tracking screen, one public final field
 * per view, plus a TranslationManager variable that supplies the screen's text. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_tracking, and the
 * object the library returns for that layout is cast to this type. A caller gets an instance from
 * a factory, then passes a manager to setTranslationManager, whose subclass implementation marks
 * the texts stale and schedules a rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityTrackingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final TextView navigateTV;

  @NonNull
  public final TextView restaurantAddress;

  @NonNull
  public final ConstraintLayout restaurantAddressLayout;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ImageView sendIV;

  @NonNull
  public final View sep;

  @NonNull
  public final Button stuckBtn;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleOrderDetails;

  @NonNull
  public final TextView titleOrderId;

  /**
   * Typed as the app's CustomButton rather than a plain Button, so the layout must declare that
   * class for this view or the cast in the subclass fails.
   */
  @NonNull
  public final CustomButton updateOrderStatusBtn;

  /**
   * Read by the subclass on each binding pass; set it through setTranslationManager so a rebind is
   * requested. It may be null, and then the bound texts become null.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Receives views the subclass has already located and stores them. _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0 because it watches no observable fields.
   */
  protected ActivityTrackingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIV, ConstraintLayout buttonLayout, Guideline guideLine,
      ConstraintLayout mapLayout, TextView navigateTV, TextView restaurantAddress,
      ConstraintLayout restaurantAddressLayout, TextView restaurantName, ImageView sendIV, View sep,
      Button stuckBtn, ConstraintLayout titleLayout, TextView titleOrderDetails,
      TextView titleOrderId, CustomButton updateOrderStatusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.buttonLayout = buttonLayout;
    this.guideLine = guideLine;
    this.mapLayout = mapLayout;
    this.navigateTV = navigateTV;
    this.restaurantAddress = restaurantAddress;
    this.restaurantAddressLayout = restaurantAddressLayout;
    this.restaurantName = restaurantName;
    this.sendIV = sendIV;
    this.sep = sep;
    this.stuckBtn = stuckBtn;
    this.titleLayout = titleLayout;
    this.titleOrderDetails = titleOrderDetails;
    this.titleOrderId = titleOrderId;
    this.updateOrderStatusBtn = updateOrderStatusBtn;
  }

  /**
   * Abstract so the subclass can both store the value and flag it dirty; assigning
   * mTranslationManager directly would not request a rebind.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Uses the default binding component. If attachToRoot is true the inflated tree is added to
   * root; otherwise root, when given, only supplies layout parameters.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal along with the fixed layout id, so any component
   * choice applies to this layout only.
   */
  @NonNull
  @Deprecated
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackingBinding>inflateInternal(inflater, R.layout.activity_tracking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTrackingBinding>inflateInternal(inflater, R.layout.activity_tracking, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_tracking instead of inflating a new tree.
   */
  @NonNull
  public static ActivityTrackingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrackingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library resolve which binding class applies; the result is cast to
    // this abstract type.
    return (ActivityTrackingBinding)bind(component, view, R.layout.activity_tracking);
  }
}
