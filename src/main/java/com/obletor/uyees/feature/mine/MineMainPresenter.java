/*
 * Contract giving the mine screen its list adapter and user-details callback.
 */
package com.obletor.uyees.feature.mine;

public interface MineMainPresenter {

    MineAdapter getAdapter();

    /*
     个人资料
      */
    void queryUserDetailsSuccess(String response);

}
