/*
 * Contract for the gender and birthday pickers, each of which writes the chosen value into a given
 * TextView.
 */
package com.obletor.uyees.feature.user;

import android.widget.TextView;

public interface PersonageInfoPresenter {

    void showGenderSelectDialog(String genderStr, TextView textView);

    void showBirthdaySelectDialog(String birthdayStr, TextView textView);

}
