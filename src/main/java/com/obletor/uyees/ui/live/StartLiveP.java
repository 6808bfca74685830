/*
 * Presenter for starting a broadcast. canCreadRoom reports the server's status to the screen, and
 * getCoin checks the user's avatar and title. Only if both checks pass does getRoom create the
 * room and open LiveUI, passing the room details as extras. The title and location are read from
 * the screen through startLiveFace each time they are needed.
 */
package com.obletor.uyees.ui.live;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.CanLiveBean;
import com.obletor.uyees.beans.GetRoomBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class StartLiveP extends PresenterBase{

    private startLiveFace startLiveFace;


    public StartLiveP(com.obletor.uyees.ui.live.StartLiveP.startLiveFace startLiveFace, FragmentActivity activity) {
        this.startLiveFace=startLiveFace;
        setActivity(activity);
    }

    public void getRoom(final String coin, final String thumb){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // The room is created for the signed-in user, and coin and thumb come from getCoin's
        // profile lookup, passed through untouched.
        NetworkUtils.getNetworkUtils().creatRoom(startLiveFace.getTit(), application.getUserBean().getData().getUser().getId(), startLiveFace.getLocate(), new HttpBack<GetRoomBean.DataBean>() {
            @Override
            public void onSuccess(GetRoomBean.DataBean roomBean) {
                super.onSuccess(roomBean);
                Intent intent=new Intent(getActivity(), LiveUI.class);
                // LiveUI receives the server's roomId, anchorPwd and thirdRoomId plus the title,
                // coin and thumb, and this screen then finishes so that back does not return to
                // it.
                intent.putExtra("roomId",roomBean.getRoom().getRoomId());
                intent.putExtra("anchorPwd",roomBean.getRoom().getAnchorPwd());
                intent.putExtra("roomName",startLiveFace.getTit());
                intent.putExtra("coin",coin);
                intent.putExtra("thumb",thumb);
                intent.putExtra("thirdRoomId",roomBean.getRoom().getThirdRoomId());
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        });
    }

    public void getCoin(){
        NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean mybean) {
                super.onSuccess(mybean);
                // An empty thumb means no avatar, so no room is created; a null thumb would pass
                // this check.
                if ("".equals(mybean.getUser().getThumb())){
                    makeText("请先上传头像");
                }else if (startLiveFace.getTit().length()>8){
                    makeText("标题最多八个字");
                }else {
                    getRoom(mybean.getUserMoney().getCionReceived(),mybean.getUser().getThumb());
                }

            }
        });
    }

    //判断是否可以创建新房间
    public void canCreadRoom(){
        NetworkUtils.getNetworkUtils().canCreadRoom(application.getUserBean().getData().getUser().getId(), new HttpBack<CanLiveBean>() {
            @Override
            public void onSuccess(CanLiveBean bean) {
                super.onSuccess(bean);
                startLiveFace.getCanLive(bean.getStatus());
            }

            @Override
            public void onFailure(String s, String s1) {
                super.onFailure(s, s1);
                // A failed permission check closes the screen after the base failure handling has
                // run.
                getActivity().finish();
            }
        });
    }




    public interface startLiveFace {
        String getTit();
        String getLocate();
        void getCanLive(String status);
    }
}
