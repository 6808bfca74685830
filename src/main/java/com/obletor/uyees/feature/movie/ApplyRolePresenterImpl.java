/*
 * Drives the role-application screen: it loads the movie and its roles from the passed Bundle,
 * fetches the user's details, and on submit checks the phone number, real-name status, picked
 * photos and payment method. Photos are then uploaded to OSS one at a time, and each object key is
 * added to a comma-separated buffer. After the last upload, a payment request is made on the UI
 * thread. onSuccess routes each server reply by flag: payment parameters launch WeChat Pay or
 * Alipay, and a pay status of "0" sends the application with the collected keys. movieInfo,
 * userInfo, currentRoleInfo and type are shared state that must be set before submit gets past its
 * checks.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.account.RealNameAttestationActivity;
import com.obletor.uyees.feature.dynamic.IssueImageListAdapter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.former.entity.PayResult;
import com.obletor.uyees.former.net.oss.OSSConfig;
import com.obletor.uyees.model.ApplyWxPayEntity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.model.entity.PayChangeEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.model.entity.RoleEntity;
import com.obletor.uyees.model.entity.TopUpALiEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.RegexUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请角色Presenter实现类
 */

public class ApplyRolePresenterImpl extends BasePresenter<ApplyRoleView> implements ApplyRolePresenter {

    /**
     * Backs the role list adapter; initData fills it once, and updateRoleSelect rewrites each
     * role's selection flag.
     */
    public List<RoleEntity> roleList = new ArrayList<>();
    /* 影视角色信息 */
    public RoleEntity currentRoleInfo;
    /* 影视信息 */
    private MovieEntity movieInfo;
    /**
     * Null until the user-details reply is parsed; submit does nothing while this, movieInfo or
     * currentRoleInfo is null.
     */
    private UserEntity userInfo;
    private FundEntity fundInfo;
    private ApplyWxPayEntity applyWxPayEntity;
    private TopUpALiEntity topUpALiEntity;
    /**
     * The last pay-status reply. When its status is "0", submit skips uploading and payment and
     * sends the application straight away with the keys already in uploadingPictureKeys.
     */
    private PayChangeEntity payChangeEntity;
    private HintDialog mHintDialog;
    public HintDialog mApplySuccessHintDialog;
    /**
     * Index into roleList that updateRoleSelect marks as selected; it is ignored unless it is
     * below roleList's size.
     */
    public int selectedPosition = 0;
    private String contactWay;
    private String ability;
    /**
     * Payment method chosen on screen: "1" leads to WeChat Pay and "2" to Alipay; submit refuses
     * an empty value.
     */
    public String type;
    private ApplyRoleAdapterRole mAdapter;
    /* 需要图片的时候用到 */
    IssueImageListAdapter mIssueImageListAdapter;
    private AlertDialog mDialog;
    /**
     * Adapter position captured by the child-click listener and read when the delete dialog's
     * confirm button is pressed.
     */
    private int deletePosition = 0;
    /**
     * Picture grid data, seeded with a blank PictureEntity that acts as the add-picture cell;
     * entries with id 0 are treated as blanks by submit and by the click listener.
     */
    public List<PictureEntity> pictureList = new ArrayList<>();
    private OSSClient mOSSClient;
    /**
     * Index into uploadingPictureList of the upload in flight. Each success callback advances it,
     * and a failure or a fresh submit resets it to 0.
     */
    private int currentUploadingPosition = 0;
    /**
     * OSS object keys of the uploaded photos, each followed by a comma; the trailing comma is cut
     * off before applyRole is called.
     */
    private StringBuffer uploadingPictureKeys = new StringBuffer();
    /**
     * Photos with a non-zero id, copied from the adapter by submit and uploaded in list order.
     */
    public List<PictureEntity> uploadingPictureList = new ArrayList<>();

    public ApplyRolePresenterImpl(ApplyRoleView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        /* 没有传递数据时直接返回 */
        if(savedInstanceState == null){
            return;
        }
        // movieInfo is required from here on. mAdapter is used directly, so getAdapter() must have
        // run before this.
        movieInfo = savedInstanceState.getParcelable("movieInfo");
        /* 初始化角色信息 */
        roleList.addAll(movieInfo.getRoles());
        mAdapter.notifyDataSetChanged();

        // Seeds the grid with one blank entry so the add-picture cell shows; the picture adapter
        // is created here if getAdapter(RecyclerView) has not run yet.
        pictureList.add(new PictureEntity());
        if(null == mIssueImageListAdapter){
            mIssueImageListAdapter = new IssueImageListAdapter();
        }
        mIssueImageListAdapter.setNewData(pictureList);

        /* 刷新影视信息界面 */
        mView.refreshMovieData(movieInfo);
        /* 请求用户信息 */
        mRequestHelper.queryUserDetails();

        /* 初始化OSSClient */
        mOSSClient = new OSSClient(mActivity.getApplicationContext(), OSSConfig.ENDPOINT, new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"));
    }

    /**
     * 获取RecyclerView的Adapter
     * @return adapter
     */
    @Override
    public ApplyRoleAdapterRole getAdapter() {
        // Builds a new adapter on every call and stores it in mAdapter, which initData later
        // notifies.
        mAdapter = new ApplyRoleAdapterRole(mActivity, roleList);
        return mAdapter;
    }

    @Override
    public void submit(String contactWay, String ability) {
        // Stored before the checks so the pay-status reply in onSuccess can reuse them when it
        // sends the application.
        this.contactWay = contactWay;
        this.ability = ability;
        if(null == movieInfo || null == userInfo || currentRoleInfo == null){
            return;
        }

        /* 检查手机号码 */
        if(!RegexUtils.isPhone(contactWay)){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        /* 是否实名 */
        if(!userInfo.isFactVerified()){
            showRealNameAttestationDialog();
            return;
        }

        // Only non-blank photos (id not 0) are uploaded; if there are none, the user is asked to
        // add photos.
        uploadingPictureList.clear();
        for (PictureEntity pictureEntity : mIssueImageListAdapter.getData()) {
            if(pictureEntity.getId() != 0){
                uploadingPictureList.add(pictureEntity);
            }
        }
        if(uploadingPictureList.size() <= 0){
            ToastUtils.showToast("请上传照片");
            return;
        }

        /* 未选择报名方式 */
        if(TextUtils.isEmpty(type)){
            ToastUtils.showToast("请选择报名方式");
            return;
        }

        // A pay status of "0" from an earlier round sends the application at once. Otherwise, for
        // types "1" and "2" only, the upload chain restarts at position 0 with an empty key
        // buffer, and a loading dialog is shown.
        if(payChangeEntity != null && "0".equals(payChangeEntity.getPayStatus())){
            mRequestHelper.applyRole(movieInfo.getId(), currentRoleInfo.getId(), type, this.contactWay,
                    this.ability, uploadingPictureKeys.substring(0,uploadingPictureKeys.length()-1));
        } else {
            if ("1".equals(type) || "2".equals(type)) {
                currentUploadingPosition = 0;
                uploadingPictureKeys.setLength(0);
                uploadingPicture();
                LoadingUtils.showDialog(mActivity);
            }
        }
    }

    @Override
    public void uploadingPicture() {
        // Uploads the photo at currentUploadingPosition and calls itself again from the success
        // callback, so uploads run strictly one after another.
        String filePath = uploadingPictureList.get(currentUploadingPosition).getUrl();
        //objectKey 上传参数
        String objectKey = "enroll_u" + MyApplication.loginUserNO + "_f" + movieInfo.getId() + "_r" + currentRoleInfo.getId() + "_" + currentUploadingPosition + "_adr.jpg";
        // For example, user 7, movie 3, role 5 and the first photo add
        // "enroll_u7_f3_r5_0_adr.jpg," to the buffer before the upload result is known.
        uploadingPictureKeys.append(objectKey).append(",");
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(OSSConfig.BUCKET_MEDIA, objectKey, filePath);
        mOSSClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The last index is size - 1. With 3 photos, successes at positions 0 and 1 move
                // on to the next upload, and the success at position 2 requests payment for the
                // role's price and type.
                if (uploadingPictureList.size() - 1 == currentUploadingPosition) {
                    mActivity.runOnUiThread(() -> mRequestHelper.applyPay(currentRoleInfo.getPrice() + "", type, currentRoleInfo.getId())); // OSS answers on its own thread; the request shows a dialog
                } else {
                    currentUploadingPosition ++;
                    uploadingPicture();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any failed upload stops the chain and clears the position and key buffer so the
                // next submit starts over. It also hides the loading dialog, all on the UI thread.
                mActivity.runOnUiThread(() -> {
                    currentUploadingPosition = 0;
                    uploadingPictureKeys.setLength(0);
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("上传失败");
                });
            }
        });
    }

    @Override
    public void onSuccess(String result, int flag) {
        // The parent handling runs first; the flag then chooses which reply parser runs.
        super.onSuccess(result, flag);
        switch (flag) {
            case 264:
                // This flag carries payment parameters for either method; type picks the entity
                // class and the payment SDK.
                if("1".equals(type)){
                    applyWxPayEntity = JSON.parseObject(result, ApplyWxPayEntity.class);
                    wxPay(applyWxPayEntity);
                }
                if("2".equals(type)){
                    topUpALiEntity = JSON.parseObject(result, TopUpALiEntity.class);
                    aLiPay(topUpALiEntity);
                }
                break;
            case 17:
                queryUserDetailsSuccess(result);
                break;
            case 139:
                queryFundDetailsSuccess(result);
                break;
            case 114:
                applyRoleSuccess(result);
                break;
            // Both flags deliver a pay-status reply. Only status "0" sends the application, using
            // the stored contact and ability and the uploaded keys without the trailing comma.
            case 294:
            case 295:
                /* 支付结果 并签名 */
                payChangeEntity = JSON.parseObject(result, PayChangeEntity.class);
                if("0".equals(payChangeEntity.getPayStatus())){
                    mRequestHelper.applyRole(movieInfo.getId(), currentRoleInfo.getId(), type, contactWay,
                            ability, uploadingPictureKeys.substring(0,uploadingPictureKeys.length()-1));
                }
            default:break;
        }
    }

    /**
     * 微信支付
     * @param applyWxPayEntity 微信支付信息
     */
    private void wxPay(final ApplyWxPayEntity applyWxPayEntity){
        // Builds the WeChat PayReq from the server's invoke fields and sends it from a worker
        // thread.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");//第三方APP的APPID
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = applyWxPayEntity.getInvoke().getAppid();
                request.nonceStr = applyWxPayEntity.getInvoke().getNoncestr();
                request.sign = applyWxPayEntity.getInvoke().getSign();
                request.prepayId = applyWxPayEntity.getInvoke().getPrepayid();
                request.timeStamp = applyWxPayEntity.getInvoke().getTimestamp();
                request.partnerId = applyWxPayEntity.getInvoke().getPartnerid();
                request.extData = "apply";//报名支付成功返回页面用于判断属于哪个支付
                request.packageValue = "Sign=WXPay";// 固定值 Sign=WXPay，可以直接写纯文本
                iwxapi.sendReq(request);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 支付宝支付
     * @param aLiEntity 支付宝支付参数类
     */
    private void aLiPay(final TopUpALiEntity aLiEntity) {
        // PayTask.pay blocks until the Alipay flow ends, hence the worker thread; its raw result
        // string is passed to handler as a message with what set to 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                String result = alipay.pay(aLiEntity.getInvoke(), true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付返回处理类
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the Looper of the thread that created the presenter. resultStatus picks the
            // toast, and every status except "4000" and "6001" asks the server to update the pay
            // status by the Alipay trans number.
            PayResult payResult = new PayResult((String) msg.obj);
                    /* 对于支付结果，请商户依赖服务端的异步通知结果。
                     * 同步通知参数中的result_code字段仅表示的用户操作相应结果。*/
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // 支付成功，修改支付状态
                ToastUtils.showToast("支付成功");
                mRequestHelper.zFBPayResultChange(topUpALiEntity.getTransNo());
            } else if (resultStatus.equals("4000")) {
                ToastUtils.showToast("支付失败");
            } else if (resultStatus.equals("6001")) {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                // “8000”代表支支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                ToastUtils.showToast("支付取消");
            } else if (resultStatus.equals("8000")) {
                ToastUtils.showToast("支付结果确认中");
                /* 支付状态由支付结果确认 与其它支付结果统一回调处理 */
                mRequestHelper.zFBPayResultChange(topUpALiEntity.getTransNo());
            } else {
                /* 其它值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误 */
                ToastUtils.showToast("支付错误");
                mRequestHelper.zFBPayResultChange(topUpALiEntity.getTransNo());
            }
        }
    };

    @Override
    public void queryFundDetailsSuccess(String result) {
        /* 解析FundInfoEntity */
        fundInfo = JSON.parseObject(result, FundEntity.class);
        // Compares the user's gold with the role's gold cost. For example, 50 gold against a cost
        // of 80 shows the top-up prompt; otherwise the upload chain starts from
        // currentUploadingPosition.
        if(fundInfo.getGold() < currentRoleInfo.getGold()){
            showTopUpDialog();
        } else {
            uploadingPicture();
            LoadingUtils.showDialog(mActivity);
        }
    }

    /**
     * 支付结束
     */
    public void payEnd(){
        /* 判断申请id */
        if(null == applyWxPayEntity || TextUtils.isEmpty(applyWxPayEntity.getTransNo())){
            return;
        }
        // Asks the server to update the pay status using the WeChat order's trans number; it
        // returns early when no WeChat order exists or its trans number is empty.
        mRequestHelper.wxPayResultChange(applyWxPayEntity.getTransNo());
    }

    @Override
    public void queryUserDetailsSuccess(String result) {
        userInfo = JSON.parseObject(result, UserEntity.class);
    }

    /**
     * Public flag set to true after a successful application; nothing here resets it.
     */
    public boolean isApplyRoleSuccess = false;

    @Override
    public void applyRoleSuccess(String result) {
        showApplySuccessDialog();
        isApplyRoleSuccess = true;
    }

    @Override
    public void onEnd(int flag) {
        super.onEnd(flag);
        // Only the end of the flag-114 request hides the loading dialog that was opened before
        // uploading.
        if(flag == 114){
            applyRoleEnd();
        }
    }

    @Override
    public void applyRoleEnd() {
        LoadingUtils.dismissDialog();
    }

    @Override
    public void showTopUpDialog() {
        // The message includes the role's gold cost; the positive button opens top-up, and both
        // buttons dismiss the dialog.
        mHintDialog = new HintDialog(mActivity, "这个角色需要" + currentRoleInfo.getGold() + "金豆\n您当前的金豆数量不够\n赶紧去充值吧", "去充值", "再看看", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        /* 去充值 */
                        mActivityUtils.startTopUpActivity(mActivity);
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    @Override
    public void showRealNameAttestationDialog() {
        // Reuses the mHintDialog field; the positive button opens real-name attestation, and both
        // buttons dismiss the dialog.
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_not_real_name_attestation, R.string.dialog_affirm, R.string.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        /* 打开实名认证页面 */
                        ActivityUtils.startActivity(RealNameAttestationActivity.class);
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    @Override
    public void showApplySuccessDialog() {
        mApplySuccessHintDialog = new HintDialog(mActivity, R.string.hint_dialog_hint_apply_movie_succeed, R.string.common_affirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApplySuccessHintDialog.dismiss();
                /* 报名成功返回电影角色列表页面 */
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        // Not cancelable, so the only way out is the confirm button, which returns RESULT_OK and
        // finishes the activity.
        mApplySuccessHintDialog.setCancelable(false);
        mApplySuccessHintDialog.show();
    }

    @Override
    public IssueImageListAdapter getAdapter(RecyclerView mRvPicture) {
        // Shares mIssueImageListAdapter with initData, so whichever runs first creates it; the
        // listeners are attached again on each call.
        if(null == mIssueImageListAdapter){
            mIssueImageListAdapter = new IssueImageListAdapter();
        }

        // A tap on a blank cell (id 0) opens the picker if permission request code 1 is granted
        // and asks for it otherwise; a tap on a photo opens the preview at that position with the
        // whole data list.
        mIssueImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /* 判断是否为空图片并且是否允许权限 */
                if(mIssueImageListAdapter.getItem(position).getId() == 0 && mView.isAuthorizationPermissions(1)){
                    /* 选择图片 */
                    selectPicture();
                }else if(mIssueImageListAdapter.getItem(position).getId() == 0 && !mView.isAuthorizationPermissions(1)){
                    /* 获取权限 */
                    mView.authorizationLPermissions(1);
                } else {
                    mActivityUtils.startPictureShowActivity(position, true, mIssueImageListAdapter.getData());
                }
            }
        });

        mIssueImageListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                /* 是否显示删除按钮 */
                mIssueImageListAdapter.isShowDelete = true;
                // A long press on any item switches the whole grid into delete mode.
                mIssueImageListAdapter.notifyDataSetChanged();
                return true;
            }
        });

        mIssueImageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /* 删除图片 */
                deletePosition = position;
                showDeleteDialog();
            }
        });

        return mIssueImageListAdapter;
    }

    /**
     * 显示删除照片的dialog
     */
    public void showDeleteDialog(){
        mDialog = new AlertDialog.Builder(mActivity).create();
        mDialog.setMessage(mActivity.getString(R.string.dialog_hint_delete_picture));
        // Confirm removes the item at deletePosition. If the new last item then has a non-empty
        // URL, a blank entry is added to pictureList so an add cell remains.
        mDialog.setButton(AlertDialog.BUTTON_POSITIVE, mActivity.getString(R.string.dialog_affirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                /* 移除删除的制定图片 */
                mIssueImageListAdapter.remove(deletePosition);
                /* 判断是否足够剩一个空格 */
                if(!TextUtils.isEmpty(mIssueImageListAdapter.getData().get(mIssueImageListAdapter.getData().size() - 1).getUrl()))
                    pictureList.add(new PictureEntity());
                mIssueImageListAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        mDialog.setButton(AlertDialog.BUTTON_NEGATIVE, mActivity.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 选择图片
     */
    public void selectPicture(){
        // Lets the user pick up to 10 - pictureList.size() images, for example 9 when only the
        // blank cell exists; the result returns through onActivityResult with request code 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(10 - pictureList.size())// 最大图片选择数量 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 更新角色选择状态
     * @param adapter 角色列表适配器
     */
    public void updateRoleSelect(ApplyRoleAdapterRole adapter) {
        // Marks only selectedPosition as selected and clears all other roles; an out-of-range
        // index changes nothing, for example 3 with two roles.
        if (roleList != null && roleList.size() > selectedPosition) {
            for (int i = 0; i < roleList.size(); i++) {
                if (i == selectedPosition) {
                    roleList.get(i).setSelect(true);
                } else {
                    roleList.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
