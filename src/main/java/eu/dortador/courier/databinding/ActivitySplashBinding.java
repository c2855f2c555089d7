/*
 * Gives the splash layout, activity_splash, a typed binding. The static inflate and bind methods
 * create a binding for that layout or attach one to an existing view. The concrete subclass
 * supplies the three views and stores the translation manager. Callers reach the progress bar,
 * logo and background through final fields set once in the constructor, and read the manager back
 * through its getter.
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
import eu.dortador.courier.customviews.CustomImageViewLogo;
import eu.dortador.courier.customviews.CustomImageViewSplash;
import eu.dortador.courier.customviews.CustomProgressBar;
import eu.dortador.courier.utils.TranslationManager;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final CustomImageViewLogo splashAppLogo;

  @NonNull
  public final CustomImageViewSplash splashBackground;

  @Bindable
  protected TranslationManager mTranslationManager;

  /**
   * Receives views already found in the layout; the component, root and field count go straight to
   * ViewDataBinding.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomProgressBar progressBar, CustomImageViewLogo splashAppLogo,
      CustomImageViewSplash splashBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.splashAppLogo = splashAppLogo;
    this.splashBackground = splashBackground;
  }

  public abstract void setTranslationManager(@Nullable TranslationManager translationManager);

  @Nullable
  public TranslationManager getTranslationManager() {
    return mTranslationManager;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root ViewGroup only supplies layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout parameters and is not attached.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_splash; the cast assumes the binding found for that layout
    // is this type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
