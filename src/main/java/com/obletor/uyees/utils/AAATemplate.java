/*
 * Declares an empty public class with no fields or methods.
 */
package com.obletor.uyees.utils;

public class AAATemplate {
}
