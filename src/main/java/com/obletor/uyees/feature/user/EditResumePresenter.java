/*
 * Declares the actions the edit-resume screen asks of its presenter: picker dialogs that write the
 * chosen value into a given TextView, saving a bitmap, picking a video, submitting the resume and
 * handling its success.
 */
package com.obletor.uyees.feature.user;

import android.graphics.Bitmap;
import android.widget.TextView;

public interface EditResumePresenter {

    void showGenderSelectDialog(String genderText, TextView tv);

    void showHeightSelectDialog(String heightText, TextView tv);

    void showWeightSelectDialog(String weightText, TextView tv);

    void showMeasurementsSelectDialog(String m, TextView tv);

    void saveFile(Bitmap bmp, String fileName);

    void showBirthdaySelectDialog(String birthday, TextView tv);

    void selectVideo();

    void editResumeSuccess(String msg);

    void submit(String gender, String height, String birthday, String speciality, String experience);
}
