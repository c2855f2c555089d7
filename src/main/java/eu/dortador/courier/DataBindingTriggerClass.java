/*
 * Empty class with no fields, constructors or methods.
 */
package eu.dortador.courier;

public class DataBindingTriggerClass {
}
