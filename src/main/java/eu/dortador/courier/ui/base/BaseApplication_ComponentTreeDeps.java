/*
 * Declares an empty package-private class with no fields or methods.
 */
package eu.dortador.courier.ui.base;

class BaseApplication_ComponentTreeDeps {
}
