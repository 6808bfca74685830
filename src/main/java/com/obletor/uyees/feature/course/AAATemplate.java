/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obletor.uyees.feature.course;

public class AAATemplate {
}
