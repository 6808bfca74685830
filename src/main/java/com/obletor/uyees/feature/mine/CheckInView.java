/*
 * Callbacks that push check-in counts and today's status into the screen.
 */
package com.obletor.uyees.feature.mine;

import com.obletor.uyees.base.BaseView;

public interface CheckInView extends BaseView {
    void checkInSuccess(int day,boolean isCheck);
    void checkInCount(String count);
    void signTodayStatus(boolean status);
}
