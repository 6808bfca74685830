/*
 * Backs a live or video watch screen: each public method shows a progress dialog, sends one
 * request through NetworkUtils, and in the HttpBack success callback passes the result back
 * through the myLiveWatchFace view interface. The view supplies the request inputs (video id,
 * radio type, anchor, room and gift ids) and receives lists, beans and widget updates. The only
 * state kept here is the favorite flag, which getVideoDetail sets and collection then toggles, so
 * getVideoDetail should succeed before collection is used.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obletor.uyees.R;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.SendGiftBean;
import com.obletor.uyees.beans.VideoDetailBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class MyLiveWatchP extends PresenterBase {
    /**
     * View callbacks that supply request ids and receive results; set once in the constructor.
     */
    private myLiveWatchFace myLiveWatchFace;
    /**
     * Server favorite flag held as the string "true" or "false"; null until getVideoDetail
     * succeeds.
     */
    private String isCollection;

    public MyLiveWatchP(MyLiveWatchP.myLiveWatchFace myLiveWatchFace, FragmentActivity activity) {
        this.myLiveWatchFace = myLiveWatchFace;
        setActivity(activity);
    }

    /**
     * Reuses the video-detail endpoint with page size "10" and passes only the comment list to the
     * view, so each comment page refetches the whole detail.
     */
    public void getVideoListComments(String videoType, int page) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().getVideoDetail(myLiveWatchFace.getVideoId(),
                String.valueOf(page), "10", videoType, new HttpBack<VideoDetailBean.DataBean>() {
                    @Override
                    public void onSuccess(VideoDetailBean.DataBean result) {
                        super.onSuccess(result);
                        myLiveWatchFace.getlist(result.getVideoComments());
                    }
                });

    }

    /**
     * Always asks for page "1"; besides giving the detail to the view, it records the favorite
     * flag that collection reads.
     */
    public void getVideoDetail(String videoType) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().getVideoDetail(myLiveWatchFace.getVideoId(),
                "1", "10", videoType, new HttpBack<VideoDetailBean.DataBean>() {
                    @Override
                    public void onSuccess(VideoDetailBean.DataBean result) {
                        super.onSuccess(result);
                        myLiveWatchFace.getDetailBean(result);
                        isCollection = result.getIfFavorite();
                    }
                });

    }

    /**
     * The same endpoint both adds and removes a favorite; which message is shown depends only on
     * the locally stored flag.
     */
    public void collection() {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().collection(myLiveWatchFace.getVideoId(), myLiveWatchFace.getRadioType(),
                new HttpBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Any value other than "false", including null before details load, takes
                        // the else branch and reports a removal.
                        if ("false".equals(isCollection)) {
                            makeText("收藏成功");
                            isCollection = "true";
                        } else {
                            makeText("取消收藏");
                            isCollection = "false";
                        }
                    }

                    @Override
                    public void onFailure(String tag, String e) {
                        makeText("操作失败");
                    }
                });

    }

    /**
     * isLike is the state before the call: true means this tap removes the like, so the heart icon
     * is restored; false sets the liked icon.
     */
    public void saveZan(boolean isLike) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().saveZan(myLiveWatchFace.getVideoId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isLike) {
                    makeText("取消点赞");
                    myLiveWatchFace.getLike().setImageResource(R.drawable.movie_hart);
                } else {
                    makeText("点赞成功");
                    myLiveWatchFace.getLike().setImageResource(R.drawable.like);
                }
                // The view flips its own like flag, so its next call passes the new state.
                myLiveWatchFace.changeLike();
            }
        });
    }

    /**
     * The success result is ignored and the view is not refreshed here.
     */
    public void saveComment(String comment) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().saveComment(myLiveWatchFace.getVideoId(), comment, new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }

        });
    }
    public void getGift(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // The gift list arrives as a raw string and is parsed here with Gson into GiftsBean,
        // unlike the other calls, which receive typed beans.
        NetworkUtils.getNetworkUtils().giftList(new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson=new Gson();
                GiftsBean giftsBean = gson.fromJson(result,GiftsBean.class);
                myLiveWatchFace.getGiftBean(giftsBean);
            }
        });

    }
    public void sendGift(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // Anchor, room and gift ids are read from the view at call time; on success the returned
        // gold balance replaces the text of the view's TextView and the view is notified.
        NetworkUtils.getNetworkUtils().sendGift(myLiveWatchFace.anchorId(), "2", myLiveWatchFace.roomId(), myLiveWatchFace.giftId(), new HttpBack<SendGiftBean.DataBean>() {
            @Override
            public void onSuccess(SendGiftBean.DataBean result) {
                super.onSuccess(result);
                myLiveWatchFace.getTextView().setText("金豆："+result.getUserMoney().getGold());
                myLiveWatchFace.notice();
            }
        });

    }
    public void getUserInfo(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // Reads the logged-in user's id from the shared application object, so a user bean must
        // already be stored there.
        NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean result) {
                super.onSuccess(result);
                myLiveWatchFace.getLiveUserBean(result);
            }
        });
    }

    public interface myLiveWatchFace {
        String getVideoId();

        void getlist(List<VideoDetailBean.DataBean.VideoCommentsBean> videoComments);

        void getDetailBean(VideoDetailBean.DataBean dataBean);

        String getRadioType();

        void changeLike();

        ImageView getLike();

        String anchorId();

        String roomId();

        String giftId();

        void getGiftBean(GiftsBean giftsBean);

        TextView getTextView();

        void notice();

        void getLiveUserBean(MyBean.DataBean userBean);
    }
}
