/*
 * Drives the anchor's side of a live room. initData reads the room from the Bundle, starts MQTT
 * messaging for it and fires two requests. onSuccess then routes each finished request by its code
 * to a handler that parses the JSON and pushes the result to the view. The view takes its two list
 * adapters from here and must do so before any message or audience result arrives, since those
 * handlers write into the stored adapters. Queued incoming messages are counted in taiciNum and
 * fed to one lazily built HostTaiCiDialog, and the other show methods either cache their dialog or
 * build a fresh one on each call.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.ApplyConnectMICUserDialog;
import com.obletor.uyees.feature.dialog.ContactsDialog;
import com.obletor.uyees.feature.dialog.HostAddGouWuDialog;
import com.obletor.uyees.feature.dialog.HostTaiCiDialog;
import com.obletor.uyees.feature.dialog.InvitationListDialog;
import com.obletor.uyees.feature.dialog.InviteDialog;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.HostTaiciEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;

/**
 * The mView, mActivity and mRequestHelper fields used below come from BasePresenter, which
 * receives the view and activity from the constructor.
 */
public class AnchorLiveInteractionPresenterImpl extends BasePresenter<AnchorLiveInteractionView> implements AnchorLiveInteractionPresenter {

    /*----------------------------------------------------------------
    |
    | 主播当前直播室的信息,从Bundle中获取
    |
    ----------------------------------------------------------------*/
    public LiveRoomEntity liveRoomInfo;

    /*----------------------------------------------------------------
    |
    | 观众列表,消息列表
    |
    ----------------------------------------------------------------*/
    private LiveCorrelationAudienceAdapter mAudienceAdapter;//观众RecyclerView的adapter
    private LiveCorrelationMessageAdapter mMessageAdapter;//消息RecyclerView的adapter

    /*----------------------------------------------------------------
    |
    | 主播太次
    |
    ----------------------------------------------------------------*/
    public int taiciNum = 0;
    /**
     * Created lazily by whichever of sendTaiciItem or showTaiCiDialog runs first, then reused, so
     * entries queued before the first show stay in the same dialog.
     */
    private HostTaiCiDialog hostTaiCiDialog;

    /*----------------------------------------------------------------
    |
    | 私有会话Dialog,更多Dialog,邀请Dialog,连麦申请人Dialog,结束直播Dialog
    |
    ----------------------------------------------------------------*/
    private ContactsDialog mContactsDialog;//私有会话Dialog
    private AnchorLiveInteractionWindowMore mMoreWindow;//更多WindowPopup
    private InviteDialog mInviteDialog;//邀请Dialog
    private HintDialog mHintDialog;//结束直播前询问Dialog
    public ApplyConnectMICUserDialog mApplyConnectMICUserDialog;//当前连麦用户管理Dialog

    /*----------------------------------------------------------------
    |
    | MQTTMessageUtils 消息工具类
    |
    ----------------------------------------------------------------*/
    public MQTTMessageUtils mMQTTMessageUtils;

    public AnchorLiveInteractionPresenterImpl(AnchorLiveInteractionView view, Activity activity) {
        super(view, activity);
    }

    /**
     * @description 初始化数据:获取当前直播信息,构造消息工具类,订阅当前直播消息,发送直播通知消息,获取直播间欢迎语和主播信息
     */
    @Override
    public void initData(Bundle bundle) {
        // With no Bundle nothing is set up: liveRoomInfo and mMQTTMessageUtils stay null and no
        // requests go out.
        if (bundle == null) return;

        liveRoomInfo = bundle.getParcelable("liveRoomInfo");

        // The helper is built before the two calls below use it; the subscription topic comes from
        // the room's user number, not its room id.
        mMQTTMessageUtils = new MQTTMessageUtils(this, liveRoomInfo);//消息工具类构造
        mMQTTMessageUtils.subscribeLiveRoomTopic(liveRoomInfo.getUserNo());//订阅直播
        mMQTTMessageUtils.sendLiveNoticeMessage(liveRoomInfo);//发送直播通知消息

        // Both replies come back through onSuccess, the welcome hint as code 72 and the anchor's
        // details as code 17, per the switch there.
        mRequestHelper.getLiveRoomWelcomeHint();//获取直播间欢迎语
        mRequestHelper.queryUserDetails(liveRoomInfo.getUserId());//获取主播信息
    }

    @Override
    public LiveCorrelationAudienceAdapter getAudienceAdapter() {
        // Each call builds a new adapter and replaces the stored one, so later results and clicks
        // only reach the adapter from the most recent call.
        mAudienceAdapter = new LiveCorrelationAudienceAdapter();
        mAudienceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped audience entry's id is passed on as the user id for the info dialog.
                showUserInfoDialog(mAudienceAdapter.getItem(position).getId());
            }
        });
        return mAudienceAdapter;
    }

    @Override
    public LiveCorrelationMessageAdapter getMessageAdapter() {
        mMessageAdapter = new LiveCorrelationMessageAdapter();
        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Messages whose sender id is 0 do nothing on tap; any other sender opens that
                // user's info dialog.
                if (mMessageAdapter.getItem(position).getSenderId() != 0) {
                    showUserInfoDialog(mMessageAdapter.getItem(position).getSenderId());
                }
            }
        });
        return mMessageAdapter;
    }

    /*----------------------------------------------------------------
    |
    | 获取当前直播间欢迎语后添加到消息列表
    |
    ----------------------------------------------------------------*/
    @Override
    public void getLiveRoomWelcomeHintSuccess(String result) {
        // The hint text is wrapped as a message entity with a fixed sender label and goes through
        // addMessageItem, so the message adapter must already exist.
        addMessageItem(new LiveRoomMessageEntity("系统消息", result));
    }

    /*----------------------------------------------------------------
    |
    | 直播消息列表添加一条消息并滚动消息列表
    |
    ----------------------------------------------------------------*/
    @Override
    public void addMessageItem(LiveRoomMessageEntity entity) {
        // Requires getMessageAdapter to have run; the entity is appended at the end and the view
        // is then asked to scroll using the updated adapter.
        mMessageAdapter.addData(entity);
        mView.rollMessageRecyclerView(mMessageAdapter);
    }

    /*----------------------------------------------------------------
    |
    | 刷新邀请提示
    |
    ----------------------------------------------------------------*/
    @Override
    public void updateInvitation() {
        mView.refreshInvitation();
    }

    /*----------------------------------------------------------------
    |
    | 将收到的消息加入太次队列
    |
    ----------------------------------------------------------------*/
    @Override
    public void sendTaiciItem(LiveRoomMessageEntity entity) {
        // taiciNum counts entries added since the dialog was last opened; for example, three calls
        // after showTaiCiDialog raise it from 0 to 3, and refreshTaiCi receives 1, 2 and then 3.
        taiciNum++;//太次队列添加了一条消息
        HostTaiciEntity mTaiciEntity = new HostTaiciEntity(entity);
        // Creating the dialog here as well means entries can queue before the anchor has ever
        // opened it.
        if (hostTaiCiDialog == null)
            hostTaiCiDialog = new HostTaiCiDialog(mActivity, liveRoomInfo.getId(), this);
        hostTaiCiDialog.addTaici(mTaiciEntity);//将当前消息打入太次队列
        mView.refreshTaiCi(taiciNum);//刷新太次显示栏
    }

    @Override
    public void onSuccess(String resultString, int requestCode) {
        super.onSuccess(resultString, requestCode);
        // super.onSuccess runs first for every code; codes not listed here get no further
        // handling.
        switch (requestCode) {
            case 17://根据用户ID获取主播的详情
                queryUserDetailsSuccess(resultString);
                break;
            case 139://主播获取余额
                queryFundDetailsSuccess(resultString);
                break;
            case 69://查询观众列表
                queryAudienceListSuccess(resultString);
                break;
            case 72://查询当前直播欢迎词
                getLiveRoomWelcomeHintSuccess(resultString);
                break;
        }
    }

    //查询用户详情
    @Override
    public void queryUserDetailsSuccess(String result) {
        // The result must be a JSON object; it is parsed into a UserEntity before the view
        // refreshes.
        mView.refreshShowData(JSON.parseObject(result, UserEntity.class));
    }

    //查询用户金额
    @Override
    public void queryFundDetailsSuccess(String result) {
        // Only the coin value of the parsed fund record reaches the view.
        mView.refreshAPPMoney(JSON.parseObject(result, FundEntity.class).getCoin());
    }

    //查询受众列表
    @Override
    public void queryAudienceListSuccess(String result) {
        // The old list is emptied and replaced with the parsed array; for example, an array of 4
        // users leaves 4 entries, and refreshHot then receives the adapter's item count.
        mAudienceAdapter.getData().clear();
        mAudienceAdapter.setNewData(JSON.parseArray(result, UserEntity.class));
        mView.refreshHot(mAudienceAdapter.getItemCount());
    }

    /*----------------------------------------------------------------
    |
    | 显示太次Dialog
    |
    ----------------------------------------------------------------*/
    public void showTaiCiDialog() {
        // Resets the pending count, so the next sendTaiciItem reports 1.
        taiciNum = 0;//显示后清零未读太次计数
        if (hostTaiCiDialog == null)
            hostTaiCiDialog = new HostTaiCiDialog(mActivity, liveRoomInfo.getId(), this);
        hostTaiCiDialog.show();
    }

    //显示用户详情,点击后可@该用户
    @Override
    public void showUserInfoDialog(long userId) {
        // A new UserInfoDialog is built on every call, so nothing carries over between taps.
        new UserInfoDialog(mActivity, userId, new UserInfoDialog.OnClickListener() {
            @Override
            public void onClick(View view, UserEntity userEntity) {
                // Choosing the user opens the chat input prefilled with a mention; a nick of abc
                // gives "@abc" followed by two spaces.
                mView.showChatLayout("@" + userEntity.getNick() + "  ");
            }
        }).show();
    }

    //显示连麦申请人列表Dialog
    @Override
    public void showApplyConnectMICUserDialog() {
        // Built once and reused; its count callback is registered only at creation and forwards
        // each new number to the view's refreshNumber.
        if (mApplyConnectMICUserDialog == null) {
            mApplyConnectMICUserDialog = new ApplyConnectMICUserDialog(mActivity, liveRoomInfo.getId());
            mApplyConnectMICUserDialog.setUpdateNumber(new ApplyConnectMICUserDialog.UpdateNumber() {
                @Override
                public void updateNumber(int number) {
                    mView.refreshNumber(number);
                }
            });
        }
        mApplyConnectMICUserDialog.show();
    }

    //显示私聊Dialog
    @Override
    public void showMessageDialog() {
        if (mContactsDialog == null) {
            mContactsDialog = new ContactsDialog(mActivity);
        }
        mContactsDialog.show();
    }

    //显示邀请Dialog
    @Override
    public void showInviteDialog() {
        if (mInviteDialog == null) {
            mInviteDialog = new InviteDialog(mActivity, liveRoomInfo.getId());
        }
        mInviteDialog.show();
    }

    //显示更多Dialog
    @Override
    public void showMoreDialog(View view) {
        if (mMoreWindow == null) {
            // mActivity must be an AnchorLiveActivity, or this cast throws ClassCastException on
            // the first call.
            mMoreWindow = new AnchorLiveInteractionWindowMore((AnchorLiveActivity) mActivity, liveRoomInfo);
        }
        mMoreWindow.showPopupWindow(view);
    }

    //显示结束直播Dialog
    @Override
    public void showCloseHintDialog() {
        // A fresh HintDialog replaces mHintDialog on each call; the listener reads the field at
        // click time, so it dismisses the most recently created dialog.
        mHintDialog = new HintDialog(mActivity, "真的要停止直播吗? \n粉丝们会想念你的~w_w~", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        // Only the positive button sends the end-live message, and it does so
                        // before dismissing; the negative button only dismisses, and any other id
                        // does nothing.
                        mMQTTMessageUtils.sendAnchorEndLiveMessage();
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    //显示添加购物Dialog
    @Override
    public void showGouWuDialog(long id) {
        // Builds and shows a new dialog for the current room id on every call; nothing is cached.
        new HostAddGouWuDialog(mActivity, liveRoomInfo.getId()).show();
    }

    //显示邀请列表Dialog
    @Override
    public void showInviteListDialog() {
        // Also uncached: every call shows a new InvitationListDialog that needs only the activity.
        new InvitationListDialog(mActivity).show();
    }

}
