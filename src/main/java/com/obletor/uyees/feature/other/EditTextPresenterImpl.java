/*
 * Keeps the edit code, original text and live room id and passes them to the view. Server replies
 * come back through onSuccess, routed by method code. For a profile field, the handler writes the
 * text still in the view to shared preferences, reloads the login user info from them, returns
 * RESULT_OK, closes the screen and shows a toast. The live room title handler skips the saving
 * step, and saveCustomLabel returns its label in the result intent under "labelName".
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.utils.SPUtils;
import com.obletor.uyees.utils.ToastUtils;

public class EditTextPresenterImpl extends BasePresenter<EditTextView> implements EditTextPresenter {

    /**
     * Public because EditTextActivity reads editType and liveRoomID when the user submits.
     */
    public int editType;
    public String originalContent;
    public long liveRoomID;

    public EditTextPresenterImpl(EditTextView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With a null bundle, distinguishEditType is never called and editType stays 0, which
        // matches no code, so the fields stay unconfigured.
        if (savedInstanceState == null) {
            return;
        }
        editType = savedInstanceState.getInt("editType");
        liveRoomID = savedInstanceState.getLong("liveRoomID");
        originalContent = savedInstanceState.getString("originalContent");
        // If the bundle has no "originalContent" key, getString gives null, and refreshShowData
        // cannot take a null string.
        mView.distinguishEditType(editType, originalContent);
    }


    @Override
    public void onSuccess(String response, int method) {
        super.onSuccess(response, method);
        // No handler parses the response body; each saves the text still in the view instead, so
        // that text must not change between submit and reply.
        switch (method) {
            case 30:
                editNickSuccess(response);
                break;
            case 31:
                editRealNameSuccess(response);
                break;
            case 34:
                editSignatureSuccess(response);
                break;
            case 32:
                editProfessionSuccess(response);
                break;
            case 33:
                editExperienceSuccess(response);
                break;
            case 36:
                editSpecialitySuccess(response);
                break;
            case 35:
                editContactWaySuccess(response);
                break;
            case 25:
                editAddressCity(response);
                break;
            case 53:
                editLiveRoomTitleSuccess(response);
                break;
        }
    }


    @Override
    public void editNickSuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("nick", mView.getShortTextContent());
        // Comes after the put so the login info in memory is rebuilt from the value just saved.
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        // setResult comes before finish so the calling screen receives RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑昵称成功！");
    }

    @Override
    public void editAddressCity(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("city", mView.getShortTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑地址成功");
    }

    @Override
    public void editSignatureSuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("signature", mView.getLongTextContent());
        // Signature, speciality and experience read the long field, matching codes 2, 7 and 8 in
        // distinguishEditType.
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑个性签名成功！");
    }

    @Override
    public void editRealNameSuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("name", mView.getShortTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑真实姓名成功！");
    }

    @Override
    public void editProfessionSuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("profession", mView.getShortTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑职业成功！");
    }

    @Override
    public void editContactWaySuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("contactWay", mView.getShortTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑联系方式成功！");
    }

    @Override
    public void editSpecialitySuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("speciality", mView.getLongTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑特长成功！");
    }

    @Override
    public void editExperienceSuccess(String response) {
        // 保存修改结果到SharedPreferences
        SPUtils.getInstance().put("experience", mView.getLongTextContent());
        MyApplication.initLoginUserInfo(SPUtils.getInstance().getLoginUserInfo());
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("编辑经历成功！");
    }


    @Override
    public void editLiveRoomTitleSuccess(String response) {
        // Nothing is stored locally; the caller only receives RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        ToastUtils.showToast("修改直播室标题成功！");
    }


    @Override
    public void saveCustomLabel(String customLabelName) {
        Intent intent = new Intent();
        // The caller reads the label under "labelName"; nothing is saved here.
        intent.putExtra("labelName", customLabelName);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }


}
