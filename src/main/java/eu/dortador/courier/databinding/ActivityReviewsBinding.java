/*
 * Holds the reviews screen's views and the bindable TranslationManager. A subclass constructor
 * passes in the back arrow, the empty-state text view and the reviews list, and the subclass
 * setter stores the manager. The static factories inflate R.layout.activity_reviews or bind an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call ViewDataBinding.inflateInternal or bind.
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

public abstract class ActivityReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  @NonNull
  public final TextView reviewsEmptyTV;

  @NonNull
  public final RecyclerView reviewsRV;

  /**
   * This stays null until a subclass setter stores a manager. getTranslationManager returns the
   * stored value as is.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The parameter order matches the assignments below. A subclass passes the back arrow, the
   * empty-state text and the list in exactly this order.
   */
  protected ActivityReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIV, TextView reviewsEmptyTV, RecyclerView reviewsRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.reviewsEmptyTV = reviewsEmptyTV;
    this.reviewsRV = reviewsRV;
  }

  /**
   * The subclass decides whether storing a manager also requests a rebind.
   */
  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewsBinding>inflateInternal(inflater, R.layout.activity_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityReviewsBinding>inflateInternal(inflater, R.layout.activity_reviews, null, false, component);
  }

  @NonNull
  public static ActivityReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_reviews.
    return (ActivityReviewsBinding)bind(component, view, R.layout.activity_reviews);
  }
}
