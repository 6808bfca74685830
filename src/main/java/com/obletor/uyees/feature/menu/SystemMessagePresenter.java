/*
 * Supplies the SystemMessageAdapter that SystemMessageActivity attaches to its list.
 */
package com.obletor.uyees.feature.menu;

public interface SystemMessagePresenter {

    SystemMessageAdapter getAdapter();

}
