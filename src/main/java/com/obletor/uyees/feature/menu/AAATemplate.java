/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.obletor.uyees.feature.menu;

public class AAATemplate {
}
