/*
 * Contract for reloading VIP data and handling the user-info query response.
 */
package com.obletor.uyees.feature.movie;

public interface VIPMembersPresenter {
    void refreshData();

    void queryUserInfoSuccess(String result);
}
