/*
 * Presenter for a viewer watching a live room. Each method sends one request through NetworkUtils
 * and hands the result back through watchLiveFace, which also supplies the room ids, anchor data
 * and gift choice the requests need. Joining a room chains into reloading the viewer list. Sending
 * a gift refreshes the gold label and notifies the screen in a fixed order. Several methods call
 * the same user-center endpoint and differ only in which fields they forward.
 */
package com.obletor.uyees.ui.live;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.LiveFinishBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.SendGiftBean;
import com.obletor.uyees.beans.UserBean;
import com.obletor.uyees.beans.WatchPeopleBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class WatchLiveP extends PresenterBase{

    /**
     * The watching screen, which supplies the request arguments and receives every parsed result.
     */
    private watchLiveFace watchLiveFace;


    public WatchLiveP(com.obletor.uyees.ui.live.WatchLiveP.watchLiveFace watchLiveFace, FragmentActivity activity) {
        this.watchLiveFace=watchLiveFace;
        setActivity(activity);
    }

    //说话加入弹幕
    public void addRoomTalk(){
        // Sends both room ids, the anchor id and the two nicknames, and the reply is ignored.
        NetworkUtils.getNetworkUtils().addRoomTalk(watchLiveFace.thirdRoomId(),
                watchLiveFace.roomId(),watchLiveFace.anchorId(),watchLiveFace.anchorNick(),
                watchLiveFace.userNick(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }
    //关闭房间
    public void closeRoom(){
        NetworkUtils.getNetworkUtils().deleteRoom(watchLiveFace.roomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

            }

            // Failures are dropped without calling super, so HttpBack's own failure handling does
            // not run for this request.
            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }


    //获得礼物列表
    public void getGift(){
        NetworkUtils.getNetworkUtils().giftList(new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                // The gift list is parsed from the raw string with Gson before it is handed to
                // getGiftBean.
                GiftsBean giftsBean = gson.fromJson(s, GiftsBean.class);
                watchLiveFace.getGiftBean(giftsBean);
            }
        });
    }


    public void addRoomView(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // Registers the signed-in user as a viewer of this anchor's room, and on success the
        // viewer list is fetched again so the new viewer appears.
        NetworkUtils.getNetworkUtils().addRoomView(watchLiveFace.thirdRoomId(), watchLiveFace.roomId(), watchLiveFace.anchorId(), application.getUserBean().getData().getUser().getId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getViewList();
            }
        });
    }
    //退出房间
    public void  quitRoom(){
        // Leaves the room by room id and the signed-in user's id, and the reply is ignored.
        NetworkUtils.getNetworkUtils().quitRoom(watchLiveFace.roomId(), application.getUserBean().getData().getUser().getId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

            }
        });
    }
    //获取vip
    public void getMyVip(String userId){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean mybean) {
                super.onSuccess(mybean);
                UserBean userBean = application.getUserBean();
                // Only the level is copied into the cached user, which is then stored back on the
                // application.
                userBean.getData().getUser().setLevel(mybean.getUserMoney().getLevel());
                application.setUserBean(userBean);
            }
        });
    }

    //打赏
    public void sendGift(final GiftsBean.DataBean.GiftBean bean){
        // The target anchor, gift type and gift id come from the screen, while the bean argument
        // is used only after success.
        NetworkUtils.getNetworkUtils().sendGift(watchLiveFace.anchorId(), watchLiveFace.sendGiftType(),
                watchLiveFace.roomId(), watchLiveFace.giftId(), new HttpBack<SendGiftBean.DataBean>() {
                    @Override
                    public void onSuccess(SendGiftBean.DataBean s) {
                        super.onSuccess(s);
                        watchLiveFace.getBean(s);
                        // The gold label is taken from the screen and rewritten from the server's
                        // balance; for example, a balance of 120 shows 金豆：120.
                        watchLiveFace.getTextView().setText("金豆："+s.getUserMoney().getGold());
                        // getBean, the label update, sendGift and notice run in this order, and
                        // only after the server accepts the gift, so a failed send touches none of
                        // them.
                        watchLiveFace.sendGift(bean);
                        watchLiveFace.notice();
                    }
        });
    }


    // 获取在播主播详细资料
    public void getUserInfo(){
        // Looks up the anchor being watched, using getUserId_2 from the screen rather than an
        // argument.
        NetworkUtils.getNetworkUtils().userCenter(watchLiveFace.getUserId_2(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                watchLiveFace.getLiveUserBean(dataBean);
            }
        });
    }

    //获取个人信息
    public void getUserInfo(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                // Forwards only the coins received, the account number and the follow flag, in
                // that order, to getCoin.
                watchLiveFace.getCoin(dataBean.getUserMoney().getCionReceived(),dataBean.getUser().getNo(),dataBean.getIfFocus());
            }
        });
    }


    //获取个人金豆
    public void getGold(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                // Forwards only the gold balance, unlike getUserNowInfo, which passes the whole
                // profile.
                watchLiveFace.getgold(dataBean.getUserMoney().getGold());
            }
        });
    }


    //获取用户当前信息
    public void getUserNowInfo(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                watchLiveFace.geUserBean(dataBean);
            }
        });
    }

    //关注
    public void focuse(String id){
        // Follows the given user id, and the reply is ignored.
        NetworkUtils.getNetworkUtils().focus(id, new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }

    public void getViewList(){
        NetworkUtils.getNetworkUtils().getViewList(watchLiveFace.roomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson=new Gson();
                // The viewer list is parsed into WatchPeopleBean, and a failure runs only the base
                // handling, leaving the screen's list as it was.
                WatchPeopleBean bean = gson.fromJson(s, WatchPeopleBean.class);
                watchLiveFace.getViewList(bean);
            }

            @Override
            public void onFailure(String s, String s1) {
                super.onFailure(s, s1);

            }
        });
    }

    //关闭直播时统计数据
    public void liveAchievement(){
        NetworkUtils.getNetworkUtils().liveAchievement(watchLiveFace.thirdRoomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson=new Gson();
                LiveFinishBean bean = gson.fromJson(s, LiveFinishBean.class);
                // Same statistics request as LiveP.liveAchievement, but without a progress dialog.
                watchLiveFace.getFinishBean(bean);
            }
        });
    }



    public interface watchLiveFace {
        String roomId();
        String anchorId();
        String anchorNick();
        String userNick();
        void getViewList(WatchPeopleBean bean);
        String sendGiftType();
        String thirdRoomId();
        String giftId();
        void getGiftBean(GiftsBean bean);
        void sendGift(GiftsBean.DataBean.GiftBean bean);
        void getBean(SendGiftBean.DataBean bean);
        void getLiveUserBean(MyBean.DataBean bean);
        String getUserId_2();
        TextView getTextView();
        void notice();
        void getCoin(String coin,String zhangh,String Focus);
        void getFinishBean(LiveFinishBean bean);
        void getgold(String sgold);
        void geUserBean(MyBean.DataBean bean);
        void change();
    }
}
