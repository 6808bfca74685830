/*
 * Callbacks reporting whether a load succeeded, or why it failed.
 */
package com.obletor.uyees.compress;

public interface InitListener {

    void onLoadSuccess();

    void onLoadFail(String msg);
}
