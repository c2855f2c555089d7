/*
 * Declares the one method a component uses to inject a BaseApplication's members.
 */
package eu.dortador.courier.ui.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
