/*
 * Declares an empty public class with no members.
 */
package com.obletor.uyees.feature.live;

public class AAATemplate {
}
