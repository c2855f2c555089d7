/*
 * Declares the one method a component uses to inject a BaseActivity's members.
 */
package eu.dortador.courier.ui.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
