/*
 * Presenter for the profile screen: initData asks the view to redisplay its data, and the class
 * runs the gender and birthday pickers. A picked value appears in the given TextView at once, is
 * sent through mRequestHelper and is kept in sex or birthdayy. When request code 29 succeeds, the
 * kept values are written to SPUtils and MyApplication's login user info is rebuilt from storage.
 * Both dialogs share selectDialog, so only the one shown last is referenced.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.former.widget.picker.DataPickerDialog;
import com.obletor.uyees.former.widget.picker.DatePickerDialog;
import com.obletor.uyees.former.widget.picker.DateUtil;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 将逻辑操作抽离出来
 */

public class PersonageInfoPresenterImpl extends BasePresenter<PersonageInfoView> implements PersonageInfoPresenter {

    public PersonageInfoPresenterImpl(PersonageInfoView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        //初始化数据
        mView.refreshShowData();
    }

    private Dialog selectDialog;
    /**
     * Values waiting for onSuccess; a null or empty value means that field is not written to
     * SPUtils.
     */
    private String birthdayy, sex;

    /**
     * 展示性别选择框
     */
    @Override
    public void showGenderSelectDialog(String genderStr, final TextView textViewGender) {
        //初始选中项
        List<String> genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");
        //设置滚轮
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(mActivity);
        // genderStr must be non-null because trim is called on it; any text other than the two
        // gender labels, empty text included, selects the first item.
        int selectItemPosition = 0;
        if ("男".equals(genderStr.trim())) {
            selectItemPosition = 0;
        } else if ("女".equals(genderStr.trim())) {
            selectItemPosition = 1;
        }
        selectDialog = builder.setData(genderList)
                .setSelection(selectItemPosition)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        //显示性别
                        textViewGender.setText(data);
                        // Cleared first, so a value that matches neither label leaves no earlier
                        // gender waiting to be saved.
                        sex = "";
                        if ("男".equals(data)) {
                            // Gender is sent as 1 for the first item and 2 for the second, and the
                            // same code is kept as a string.
                            mRequestHelper.editGender(1);
                            sex = "1";
                        }
                        if ("女".equals(data)) {
                            mRequestHelper.editGender(2);
                            sex = "2";
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        selectDialog.show();
    }

    @Override
    public void showBirthdaySelectDialog(String birthdayStr, final TextView textViewBirthday) {
        // With no birthday the picker opens at 1990-01-01, but birthdayy stays empty, so a success
        // before any pick does not store that default.
        if (StringUtils.isEmpty(birthdayStr)) {
            birthdayStr = "1990-01-01";
            birthdayy = "";
        } else {
            birthdayy = birthdayStr;
        }
        // Expects year-month-day text split by dashes: fewer than three parts throws
        // ArrayIndexOutOfBoundsException, and a part that is not a number throws
        // NumberFormatException.
        String[] strings = birthdayStr.split("-");
        List<Integer> birthdays = new ArrayList<>();
        birthdays.add(Integer.parseInt(strings[0]));
        birthdays.add(Integer.parseInt(strings[1]));
        birthdays.add(Integer.parseInt(strings[2]));
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(mActivity);
        // The preset year, month and day are each passed minus one; for example, 1990-01-01 gives
        // 1989, 0 and 0.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Months and days below 10 get a leading zero: year 1995, month 3 and day 7 give
                // 1995-03-07.
                String choiceDate = date[0] + "-" + ((date[1] > 9) ? date[1] : ("0" + date[1])) +
                        "-" + ((date[2] > 9) ? date[2] : ("0" + date[2]));
                textViewBirthday.setText(choiceDate);
                birthdayy = choiceDate;
                mRequestHelper.editBirthday(choiceDate);
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectYear(birthdays.get(0) - 1)
                .setSelectMonth(birthdays.get(1) - 1)
                .setSelectDay(birthdays.get(2) - 1);
        // The upper bounds come from today's date, and DateUtil's list supplies the month at index
        // 1 and the day at index 2.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));
        selectDialog = builder.create();
        selectDialog.show();
    }

    @Override
    public void onSuccess(String resultJsonData, int requestCode) {
        // Only code 29 is handled; sex and birthdayy are not reset afterwards, so a later success
        // writes them again.
        super.onSuccess(resultJsonData, requestCode);
        switch (requestCode) {
            case 29://个人信息修改
                if (!TextUtils.isEmpty(birthdayy)) {
                    SPUtils.getInstance().put("birthday", birthdayy);
                }
                if (!TextUtils.isEmpty(sex)) {
                    SPUtils.getInstance().put("gender", sex);
                }
                // Rebuilds the shared user info from the stored values, so code reading
                // MyApplication sees the new gender and birthday.
                MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
                break;
        }
    }
}
