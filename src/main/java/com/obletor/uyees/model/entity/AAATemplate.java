/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obletor.uyees.model.entity;

public class AAATemplate {
}
