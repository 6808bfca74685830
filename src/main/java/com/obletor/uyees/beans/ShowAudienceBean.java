/*
 * Declares an empty bean with no fields or methods.
 */
package com.obletor.uyees.beans;

public class ShowAudienceBean {
}
