/*
 * Holds typed references to the views of the activity_edit_profile layout and the
 * TranslationManager that feeds its texts. The static inflate and bind methods create or attach an
 * instance, each delegating to the ViewDataBinding helpers with that layout id, and the shorter
 * overloads fill in DataBindingUtil's default component. ActivityEditProfileBindingImpl implements
 * setTranslationManager and the rebinding. The views are handed in once by the subclass
 * constructor and cannot change afterwards, as the fields are final.
 */
package eu.dortador.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.dortador.courier.R;
import eu.dortador.courier.customviews.CustomButton;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowIV;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final CustomButton submitBtn;

  /**
   * Set by the subclass setter; it stays null until one is set, and getTranslationManager returns
   * it as is.
   */
  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * The view arguments arrive already cast from the subclass's mapped bindings array, and
   * _localFieldCount is the number of observed fields, 0 in that subclass.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowIV, EditText emailET, EditText nameET, CustomButton submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowIV = backArrowIV;
    this.emailET = emailET;
    this.nameET = nameET;
    this.submitBtn = submitBtn;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  /**
   * Uses the default component held by DataBindingUtil, which may be null; the layout is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_edit_profile and returns its binding, cast
   * to this type.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
