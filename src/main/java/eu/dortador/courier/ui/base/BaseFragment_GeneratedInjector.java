/*
 * Declares the one method a component uses to inject a BaseFragment's members.
 */
package eu.dortador.courier.ui.base;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
