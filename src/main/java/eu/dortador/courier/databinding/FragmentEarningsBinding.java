/*
 * Declares the binding type for the earnings screen layout. It exposes every view the layout names
 * by id, among them the date picker, the totals, the cash paid and unpaid rows, the earnings list
 * and its empty-state text, and it holds the TranslationManager used for the section labels.
 * Static inflate and bind helpers all resolve to the fragment_earnings layout; the concrete
 * subclass implements setTranslationManager and writes the labels.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomCalendarImageView;
import eu.dortador.courier.utils.TranslationManager;

public abstract class FragmentEarningsBinding extends ViewDataBinding {
  /**
   * cashPaidTV and cashUnpaidTV are labels that get translated text; the matching ...ValueTV
   * fields are never written by this binding.
   */
  @NonNull
  public final TextView cashPaidTV;

  @NonNull
  public final TextView cashPaidValueTV;

  @NonNull
  public final TextView cashUnpaidTV;

  @NonNull
  public final TextView cashUnpaidValueTV;

  /**
   * Neither this empty-state text nor the list below it is touched by the binding's rebind logic.
   */
  @NonNull
  public final TextView earningsEmptyTV;

  @NonNull
  public final ConstraintLayout earningsLayout;

  @NonNull
  public final RecyclerView earningsRV;

  @NonNull
  public final TextView earningsTV;

  @NonNull
  public final TextView orderTV;

  /**
   * The date picker image and its text are mapped by id only; the binding sets no text or image on
   * them.
   */
  @NonNull
  public final CustomCalendarImageView pickDateIV;

  @NonNull
  public final TextView pickDateTV;

  @NonNull
  public final View sep;

  /**
   * totalEarningsTV is the translated label; totalEarningsValue beside it is not written by the
   * binding.
   */
  @NonNull
  public final TextView totalEarningsTV;

  @NonNull
  public final TextView totalEarningsValue;

  /**
   * Marked bindable so that a translationManager change raised by the subclass reaches listeners
   * on this binding.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Every view argument is stored in a final field in the same order; the subclass passes them
   * from fixed slots of its bindings array.
   */
  protected FragmentEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashPaidTV, TextView cashPaidValueTV, TextView cashUnpaidTV,
      TextView cashUnpaidValueTV, TextView earningsEmptyTV, ConstraintLayout earningsLayout,
      RecyclerView earningsRV, TextView earningsTV, TextView orderTV,
      CustomCalendarImageView pickDateIV, TextView pickDateTV, View sep, TextView totalEarningsTV,
      TextView totalEarningsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashPaidTV = cashPaidTV;
    this.cashPaidValueTV = cashPaidValueTV;
    this.cashUnpaidTV = cashUnpaidTV;
    this.cashUnpaidValueTV = cashUnpaidValueTV;
    this.earningsEmptyTV = earningsEmptyTV;
    this.earningsLayout = earningsLayout;
    this.earningsRV = earningsRV;
    this.earningsTV = earningsTV;
    this.orderTV = orderTV;
    this.pickDateIV = pickDateIV;
    this.pickDateTV = pickDateTV;
    this.sep = sep;
    this.totalEarningsTV = totalEarningsTV;
    this.totalEarningsValue = totalEarningsValue;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningsBinding>inflateInternal(inflater, R.layout.fragment_earnings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view carries no parent layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarningsBinding>inflateInternal(inflater, R.layout.fragment_earnings, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarningsBinding)bind(component, view, R.layout.fragment_earnings);
  }
}
