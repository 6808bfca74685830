/*
 * Backs the edit-resume screen. Picker dialogs fill the screen's TextViews, submit turns their
 * text into request values and sends the edit request, and onSuccess routes the reply to
 * editResumeSuccess. submit stores gender, height, birthday, speciality and experience in fields,
 * and editResumeSuccess later writes those same fields into shared preferences, so it persists
 * real data only after submit has run. Each picker dialog replaces the single selectDialog field,
 * so only the most recent one stays referenced.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.widget.picker.DataPickerDialog;
import com.obletor.uyees.former.widget.picker.DatePickerDialog;
import com.obletor.uyees.former.widget.picker.DateUtil;
import com.obletor.uyees.former.widget.picker.MeasurementsPickerDialog;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditResumePresenterImpl extends BasePresenter<EditResumeView> implements EditResumePresenter {


    /**
     * Holds the picker dialog shown last, since each show method overwrites it.
     */
    private Dialog selectDialog;
    /**
     * Filled by submit and read back by editResumeSuccess after the server accepts the edit.
     */
    private int gender, height, weight;
    public String videoPath;
    private String measurements, birthday, experience, speciality;

    public EditResumePresenterImpl(EditResumeView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the screen from the in-memory login user when the presenter starts.
        mView.refreshShowData(MyApplication.loginUserInfo);
    }

    //выполнить

    @Override
    public void submit(String genderStr, String heightStr, String birthday, String speciality, String experience) {
        // Any text other than "男", including an empty one, maps to 2.
        gender = genderStr.equals("男") ? 1 : 2;

        // Strips the unit shown by the height picker, so "172 CM" becomes "172". Empty text
        // becomes 0, while other non-numeric text would make parseInt throw.
        heightStr = heightStr.replace(" CM", "");
        height = Integer.parseInt(TextUtils.isEmpty(heightStr) ? "0" : heightStr);

        this.speciality = speciality;
        this.experience = experience;
        this.birthday = birthday;
        // The third and fourth arguments are sent as -1 and null rather than as any value from the
        // screen.
        mRequestHelper.editResume(gender, height, -1, null, this.birthday,
                speciality, experience);
    }

    @Override
    public void onSuccess(String json, int method) {
        // Other request codes get only the base class handling.
        super.onSuccess(json, method);
        // request code of the edit-resume call
        if (method == 213556) {
            editResumeSuccess(json);
        }
    }

    @Override
    public void selectVideo() {
        // The picked or recorded video comes back to the activity's onActivityResult with request
        // code 188, so that handler must check for the same number.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)//模式
                .previewVideo(true)//是否支持视频预览
                .isCamera(true)//是否显示相机图标
                .recordVideoSecond(120)//录制视频秒数
                .forResult(188);
    }


    @Override
    public void saveFile(Bitmap bm, String fileName) {
        // Files go into a userTemp folder under the public DCIM directory. mkdir creates only that
        // last folder, so its parent must already exist.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).getPath() + "/userTemp/";
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdir();
        }

        try {
            File holdFile = new File(path + fileName);
            // try-with-resources closes the stream even if compress fails, and an existing file of
            // the same name is overwritten.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(holdFile))) {
                // Writes the bitmap as JPEG at quality 80.
                bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
            }
        } catch (IOException e) {
            // Failures are only printed, so the caller is never told that the file was not
            // written.
            e.printStackTrace();
        }
    }

    /**
     * 编辑简历成功回调
     *
     * @param data
     */
    @Override
    public void editResumeSuccess(String data) {
        // Numbers are stored as text, so gender 1 and height 172 become "1" and "172".
        SPUtils.getInstance().put("gender", gender + "");
        SPUtils.getInstance().put("height", height + "");
        SPUtils.getInstance().put("birthday", birthday);
        SPUtils.getInstance().put("speciality", speciality);
        SPUtils.getInstance().put("experience", experience);
        // Rebuilds the in-memory login user from the preferences just written, so other screens
        // see the new values once this one finishes.
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        ToastUtils.showToast("编辑简历成功！");
        mActivity.finish();
    }

    @Override
    public void showGenderSelectDialog(String gender, TextView tv) {
        List<String> dataWeekList = new ArrayList<>();
        dataWeekList.add("男");
        dataWeekList.add("女");
        DataPickerDialog.Builder weekPickerDialog = new DataPickerDialog.Builder(mActivity);
        int index = 0;
        // The index stays 0 unless the trimmed text is exactly "女", so empty or unknown text
        // preselects the first entry.
        if (!"男".equals(gender.trim())) index = "女".equals(gender.trim()) ? 1 : index;
        selectDialog = weekPickerDialog
                .setData(dataWeekList).setSelection(index).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String str, int position) {
                        // Only a selection writes into the TextView, and cancelling leaves its
                        // text unchanged.
                        tv.setText(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        selectDialog.show();
    }

    @Override
    public void showHeightSelectDialog(String heightStr, TextView tv) {
        List<String> dataWeekList = new ArrayList<>();
        // Builds 141 entries from "100 CM" to "240 CM", so entry i is height 100 + i.
        for (int i = 100; i < 241; i++) {
            dataWeekList.add(i + " CM");
        }
        DataPickerDialog.Builder weekPickerDialog = new DataPickerDialog.Builder(mActivity);
        // "0 CM" preselects index 70, which is 170 CM, and "175 CM" gives 75. The text must be one
        // of the listed values or "0 CM".
        int index = heightStr.equals("0 CM") ? 70 : Integer.parseInt(heightStr.replace(" CM", "")) - 100;
        selectDialog = weekPickerDialog
                .setData(dataWeekList).setSelection(index).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String str, int position) {
                        tv.setText(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        selectDialog.show();
    }

    @Override
    public void showWeightSelectDialog(String weightStr, TextView tv) {
        List<String> dataWeekList = new ArrayList<>();
        // Builds 131 entries from "20 KG" to "150 KG", so entry i is weight 20 + i.
        for (int i = 20; i < 151; i++) {
            dataWeekList.add(i + " KG");
        }
        DataPickerDialog.Builder weekPickerDialog = new DataPickerDialog.Builder(mActivity);
        // "0 KG" preselects index 20, which is 40 KG, and "65 KG" gives 45.
        int index = weightStr.equals("0 KG") ? 20 : Integer.parseInt(weightStr.replace(" KG", "")) - 20;
        selectDialog = weekPickerDialog
                .setData(dataWeekList).setSelection(index).setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String str, int position) {
                        tv.setText(str);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        selectDialog.show();
    }

    @Override
    public void showMeasurementsSelectDialog(String m, TextView tv) {
        // Empty text starts the picker at 50/40/50. Otherwise the text must be three
        // slash-separated integers, or parsing fails.
        m = StringUtils.isEmpty(m) ? "50/40/50" : m;
        String[] data = m.split("/");
        List<Integer> date = new ArrayList<>();
        date.add(Integer.parseInt(data[0]));
        date.add(Integer.parseInt(data[1]));
        date.add(Integer.parseInt(data[2]));

        MeasurementsPickerDialog.Builder builder = new MeasurementsPickerDialog.Builder(mActivity);
        builder.setOnDateSelectedListener(new MeasurementsPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // The second and third values are padded to two digits, so {86, 8, 90} shows as
                // "86/08/90".
                final String m = date[0] + "/" + (date[1] > 9 ? date[1] : "0" + date[1]) + "/" + (date[2] > 9 ? date[2] : "0" + date[2]);
                tv.setText(m);
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);

        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(2));

        selectDialog = builder.create();
        selectDialog.show();
    }

    @Override
    public void showBirthdaySelectDialog(String birthday, TextView tv) {
        // Empty text starts the picker at 1990-01-01. Otherwise the text must be year-month-day
        // with numeric parts.
        birthday = StringUtils.isEmpty(birthday) ? "1990-01-01" : birthday;
        String[] data = birthday.split("-");
        List<Integer> date = new ArrayList<>();
        date.add(Integer.parseInt(data[0]));
        date.add(Integer.parseInt(data[1]));
        date.add(Integer.parseInt(data[2]));

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are padded to two digits, so {1995, 3, 7} becomes "1995-03-07",
                // the same form this method parses the next time it opens.
                final String selected = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                tv.setText(selected);
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);

        // Today's year, month and day are passed to the picker as its upper bounds.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay((Integer) DateUtil.getDateForString(DateUtil.getToday()).get(2));

        selectDialog = builder.create();
        selectDialog.show();
    }

}
