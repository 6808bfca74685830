/*
 * Declares an empty class with no fields or methods.
 */
package com.obletor.uyees.feature.user;

public class AAATemplate {
}
