/*
 * Identity-verification screen that collects a personal photo, an ID-card photo and a phone
 * number. Tapping a photo frame sets type to 1 or 2 and opens PhotoDialog to choose the camera or
 * the album. onActivityResult forwards results to ImgUtils, whose callback shows the picked image
 * in the ImageView that matches type, stores a compressed copy's path and hides that frame's
 * placeholder. The upload button calls AuthenticationP.verifyIdentity, and the authenticationFace
 * getters expose the stored paths and the trimmed phone text.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.RenZhengBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.PhotoDialog;
import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.mutils.image.ImgCompUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.person_authen)
public class PersionAuthenUI extends BaseUI implements AuthenticationP.authenticationFace {

    @ViewInject(R.id.back)
    private RelativeLayout back;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("身份认证");
    }

    private AuthenticationP authenticationP;
    private BitmapUtils bitmapUtils;
    private ImgUtils imgUtils;

    @Override
    protected void prepareData() {
        authenticationP = new AuthenticationP(this, getActivity());
        bitmapUtils = new BitmapUtils();
        imgUtils = new ImgUtils(getActivity());
        // The callback reads type when the result arrives, not when the dialog opened; with type 0
        // (no frame tapped yet) the picture is dropped.
        imgUtils.setCameraCallBack(new CameraCallBack() {
            @Override
            public void onCameraCallBack(String path) {
                if(type == 1){
                    bitmapUtils.display(iv_photo,path);
                    // The preview shows the original file, but the stored path is the compressed
                    // one returned by ImgCompUtils.
                    photoPath = ImgCompUtils.getImgCompUtils().compress(path);
                    // INVISIBLE hides the placeholder but keeps its space, so the frame's layout
                    // does not shift.
                    ll_person_photo.setVisibility(View.INVISIBLE);
                }else if(type == 2){
                    bitmapUtils.display(iv_idcard_photo,path);
                    idCardPath = ImgCompUtils.getImgCompUtils().compress(path);
                    ll_idcard_photo.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onLoadOver() {

    }

    @ViewInject(R.id.ll_person_photo)
    private LinearLayout ll_person_photo;

    @ViewInject(R.id.iv_photo)
    private ImageView iv_photo;

    @OnClick(R.id.fl_person_photo)
    private void choosePersonPhoto(View v){
        // type must be set before the dialog opens, because the camera callback uses it later to
        // pick the target view.
        type = 1;
        choosePhoto();
    }

    @ViewInject(R.id.ll_idcard_photo)
    private LinearLayout ll_idcard_photo;

    @ViewInject(R.id.iv_idcard_photo)
    private ImageView iv_idcard_photo;

    @OnClick(R.id.fl_idcard_photo)
    private void chooseIdCardPhoto(View v){
        type = 2;
        choosePhoto();
    }

    private void choosePhoto(){
        final PhotoDialog photoDialog = new PhotoDialog(this);
        photoDialog.setCameraButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the camera or album activity is launched.
                photoDialog.dismissDialog();
                imgUtils.openCamera();
            }
        });
        photoDialog.setPhotoButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismissDialog();
                imgUtils.openPhotoAlbum();
            }
        });
        photoDialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // ImgUtils receives camera and album results only through this forwarding; without it
        // onCameraCallBack never fires.
        imgUtils.onActivityResult(requestCode,resultCode,imageReturnIntent);

    }

    /**
     * Both paths start as empty strings, so the getters return "" rather than null until a photo
     * is chosen.
     */
    private String photoPath = "",idCardPath = "";

    @ViewInject(R.id.et_phone)
    private EditText et_phone;

    private int type;

    @OnClick(R.id.btn_sunchuan)
    protected void shangChuan(View v){
        // Only the fixed argument "3" is passed; the photo paths and phone number are available
        // through the getters below.
        authenticationP.verifyIdentity("3");
    }

    @Override
    public void sendMsg(int msg, String type) {

    }

    @Override
    public String getPhotoPath() {
        return photoPath;
    }

    @Override
    public String getIdCardPhoto() {
        return idCardPath;
    }

    @Override
    public String getPhone() {
        // Surrounding spaces are trimmed, so input of only spaces yields "".
        return et_phone.getText().toString().trim();
    }

    @Override
    public void authenticationBean(RenZhengBean renZhengBean) {

    }
}
