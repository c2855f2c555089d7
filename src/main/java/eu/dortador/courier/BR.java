/*
 * Integer ids for data-binding variables, matched by the mapper's name table.
 */
package eu.dortador.courier;

public class BR {
    public static final int _all = 0;
    public static final int translationManager = 1;
}
