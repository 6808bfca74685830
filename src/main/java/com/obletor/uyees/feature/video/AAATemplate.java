/*
 * Declares an empty public class in the video feature package.
 */
package com.obletor.uyees.feature.video;

public class AAATemplate {
}
