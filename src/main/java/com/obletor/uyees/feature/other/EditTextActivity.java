/*
 * Edits one text field, chosen by an edit type code. The presenter reads the code and calls
 * distinguishEditType, which gives each code a title, a hint, a short or long field and a length
 * limit through refreshShowData. On submit, clickSubmitBtn reads the active field, refuses empty
 * text and sends the request that matches the code through the presenter's request helper; the
 * presenter handles the reply and closes the screen. isLongText carries the short-or-long choice
 * from setup to submit.
 */
package com.obletor.uyees.feature.other;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

public class EditTextActivity extends CommonTitleBarActivity<EditTextView, EditTextPresenterImpl> implements EditTextView {

    /**
     * Set by refreshShowData; until then it is false, so submit reads the short field.
     */
    private boolean isLongText;

    @Override
    public EditTextPresenterImpl initPresenter() {
        return new EditTextPresenterImpl(this, this);
    }


    @Override
    public void distinguishEditType(int editType, String originalContent) {
        // Codes 2, 7 and 8 use the long field with limits of 160, 300 and 300. The other codes use
        // the short field: 4 for code 3, 11 for code 6, 10 for code 16 and 12 for the rest.
        // Unknown codes leave the fields unconfigured.
        switch (editType) {
            case 1:
                refreshShowData(R.string.edit_text_edit_nick, R.string.edit_text_save, R.string.edit_text_hint_edit_nick, originalContent, false, 12);
                break;
            case 4:
                refreshShowData(R.string.edit_text_edit_name, R.string.edit_text_save, R.string.edit_text_hint_edit_name, originalContent, false, 12);
                break;
            case 2:
                refreshShowData(R.string.edit_text_edit_signature, R.string.edit_text_save, R.string.edit_text_hint_edit_signature, originalContent, true, 160);
                break;
            case 3:
                refreshShowData(R.string.edit_text_add_custom_label, R.string.edit_text_save, R.string.edit_text_hint_add_custom_label, originalContent, false, 4);
                break;
            case 5:
                refreshShowData(R.string.edit_text_edit_profession, R.string.edit_text_save, R.string.edit_text_hint_edit_profession, originalContent, false, 12);
                break;
            case 8:
                refreshShowData(R.string.edit_text_edit_experience, R.string.edit_text_save, R.string.edit_text_hint_edit_experience, originalContent, true, 300);
                break;
            case 7:
                refreshShowData(R.string.edit_text_edit_speciality, R.string.edit_text_save, R.string.edit_text_hint_edit_speciality, originalContent, true, 300);
                break;
            case 6:
                refreshShowData(R.string.edit_text_edit_contact_way, R.string.edit_text_save, R.string.edit_text_hint_edit_contact_way, originalContent, false, 11);
                break;
            case 16:
                refreshShowData(R.string.edit_text_edit_address, R.string.edit_text_save, R.string.edit_text_hint_edit_address, originalContent, false, 10);
                break;
            case 9:
                refreshShowData(R.string.edit_text_edit_live_room_title, R.string.edit_text_save, R.string.edit_text_hint_edit_live_room_title, originalContent, false, 12);
                break;
        }
    }

    @Override
    public void refreshShowData(int titleID, int submitID, int hintID, String originalContent, boolean isLongText, int maxLength) {
        // originalContent must not be null, because its length places the cursor at the end of the
        // text; for example "Tom" puts the cursor at 3. The LengthFilter limits the length of what
        // the user types.
        this.isLongText = isLongText;
        // tv_title and tv_submit come from the title bar base class.
        tv_title.setText(titleID);
        tv_submit.setText(submitID);

        ((EditText) findViewById(isLongText ? R.id.et_long_text : R.id.et_short_text)).setHint(hintID);
        ((EditText) findViewById(isLongText ? R.id.et_long_text : R.id.et_short_text)).setText(originalContent);
        ((EditText) findViewById(isLongText ? R.id.et_long_text : R.id.et_short_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        ((EditText) findViewById(isLongText ? R.id.et_long_text : R.id.et_short_text)).setSelection(originalContent.length() == 0 ? 0 : originalContent.length());
        // For short text this shows the rl_short_text row instead of the field itself; for long
        // text it shows et_long_text.
        findViewById(isLongText ? R.id.et_long_text : R.id.rl_short_text).setVisibility(View.VISIBLE);
    }

    @Override
    public String getShortTextContent() {
        // Each getter reads its own field whether or not that field is visible.
        return ((EditText) findViewById(R.id.et_short_text)).getText().toString();
    }

    @Override
    public String getLongTextContent() {
        return ((EditText) findViewById(R.id.et_long_text)).getText().toString();
    }

    @OnClick(R.id.ib_short_text_empty)
    public void clickEmptyShortTextBtn() {
        ((EditText) findViewById(R.id.et_short_text)).getText().clear();
    }

    @OnClick(R.id.tv_submit)
    public void clickSubmitBtn() {

        // isLongText only decides which field gets the emptiness check; the switch below reads the
        // field again by code, and it matches because the same code drove the setup.
        String content = isLongText ? getLongTextContent() : getShortTextContent();


        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写正确的信息");
            return;
        }

        // editType is set in the presenter's initData, using the same codes as
        // distinguishEditType.
        switch (mPresenter.editType) {
            case 1:
                mPresenter.mRequestHelper.editNick(getShortTextContent());
                break;
            case 4:
                mPresenter.mRequestHelper.editRealName(getShortTextContent());
                break;
            case 2:
                mPresenter.mRequestHelper.editSignature(getLongTextContent());
                break;
            case 3:
                // Code 3 sends no request; the presenter hands the label straight back to the
                // calling screen.
                mPresenter.saveCustomLabel(getShortTextContent());
                break;
            case 5:
                mPresenter.mRequestHelper.editProfession(getShortTextContent());
                break;
            case 8:
                mPresenter.mRequestHelper.editExperience(getLongTextContent());
                break;
            case 7:
                mPresenter.mRequestHelper.editSpeciality(getLongTextContent());
                break;
            case 6:
                // Code 6 must also pass the phone number check; if it fails, a toast is shown and
                // nothing is sent.
                if (!RegexUtils.isPhone(getShortTextContent())) {
                    ToastUtils.showToast("请输入正确的手机号");
                    break;
                }
                mPresenter.mRequestHelper.editContactWay(getShortTextContent());
                break;
            case 16:
                mPresenter.mRequestHelper.editCity(getShortTextContent());
                break;
            case 9:
                // Code 9 also sends the liveRoomID that initData read from the bundle.
                mPresenter.mRequestHelper.editLiveRoomTitle(mPresenter.liveRoomID, getShortTextContent());
                break;
        }


    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_text;
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Runs after the base adaptation and sets the field heights, paddings and text sizes
        // through mAdaptiveUtils.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_short_text), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_long_text), 0, 360);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ib_short_text_empty), 16);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_short_text), 16, 0, 16, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_long_text), 24, 34, 24, 24);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rl_short_text), 24, 60, 24, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_short_text), 32);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_long_text), 24);
    }


}
