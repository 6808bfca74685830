/*
 * Declares an empty public class with no fields or methods.
 */
package com.obletor.uyees.feature.store;

public class AAATemplate {
}
