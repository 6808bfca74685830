/*
 * Marker interface for the child page presenter; it declares no methods.
 */
package com.obletor.uyees.feature.video;

public interface VideoDetailsChildPresenter {

}
