/*
 * Presenter for the anchor's live room. Each public method sends one request through NetworkUtils
 * and, on success, passes the result back to the screen through the liveFace callbacks, which also
 * supply the room ids the requests need. Closing a room chains into the end-of-broadcast
 * statistics request. The VIP lookup writes the fetched level into the application's cached user.
 */
package com.obletor.uyees.ui.live;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.LiveFinishBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.UserBean;
import com.obletor.uyees.beans.WatchRobotBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class LiveP extends PresenterBase{

    /**
     * The screen that owns this presenter; it provides roomId, thirdRoomId and robotID and
     * receives every parsed result.
     */
    private liveFace liveFace;


    public LiveP(com.obletor.uyees.ui.live.LiveP.liveFace liveFace, FragmentActivity activity) {
        this.liveFace=liveFace;
        setActivity(activity);
    }

    //关闭房间
    public void deleteRoom(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // Uses the app's own room id, while the statistics call uses thirdRoomId instead.
        NetworkUtils.getNetworkUtils().deleteRoom(liveFace.roomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The statistics request is only started here, so getSendMassage runs straight
                // after it, before the LiveFinishBean arrives.
                liveAchievement();
                liveFace.getSendMassage();
            }
        });
    }
    //获取观看key的信息
    public void getWatchInfo1(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                liveFace.getWatchInfo1(dataBean);
            }
        });
    }
    //获取观看key的信息
    public void getWatchInfo(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                liveFace.getWatchInfo(dataBean);
            }
        });
    }
    //获取vip
    public void getMyVip(String userId){
        NetworkUtils.getNetworkUtils().userCenter(userId, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean mybean) {
                super.onSuccess(mybean);
                // Updates the cached user in place and stores it back, so only the level changes
                // and the rest of the signed-in user's data stays as it was.
                UserBean userBean = application.getUserBean();
                userBean.getData().getUser().setLevel(mybean.getUserMoney().getLevel());
                application.setUserBean(userBean);
            }
        });
    }

    //保存直播
    public void saveLive(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().saveLive(liveFace.roomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                makeText("保存成功");
                // Closes the hosting activity once the server confirms the save, right after the
                // toast.
                getActivity().finish();
            }
        });
    }
    //关闭直播时统计数据
    public void liveAchievement(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().liveAchievement(liveFace.thirdRoomId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson=new Gson();
                // The reply is parsed from the raw string with Gson rather than through HttpBack's
                // type parameter, which is why the callback type is String.
                LiveFinishBean bean = gson.fromJson(s, LiveFinishBean.class);
                liveFace.getFinishBean(bean);
            }
        });
    }
    public void canRobotRoom(){
        // Takes no room or user argument, and the parsed WatchRobotBean goes to getWatchPeople.
        NetworkUtils.getNetworkUtils().canRobotRoom(new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                WatchRobotBean bean = gson.fromJson(s, WatchRobotBean.class);
                liveFace.getWatchPeople(bean);
            }
        });
    }

    public void addWatchRobot(){
        // Uses the same argument order as WatchLiveP.addRoomView: the signed-in user fills the
        // anchor slot and the robot id fills the viewer slot. The success reply is ignored.
        NetworkUtils.getNetworkUtils().addRoomView(liveFace.thirdRoomId(), liveFace.roomId(), application.getUserBean().getData().getUser().getId(), liveFace.robotID(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }


    public interface liveFace {
        String roomId();
        void getWatchInfo(MyBean.DataBean dataBean);
        void getSendMassage();
        String thirdRoomId();
        void getFinishBean(LiveFinishBean bean);
        void getWatchPeople(WatchRobotBean bean);
        void getWatchInfo1(MyBean.DataBean dataBean);
        String robotID();
    }
}
