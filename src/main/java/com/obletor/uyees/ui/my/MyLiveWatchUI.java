/*
 * Plays one recorded video and adds likes, comments, gifts and a share/report menu around it. The
 * video id comes from the "video" intent extra in setControlBasis(). prepareData() then creates a
 * MyLiveWatchP with this activity as its callback and requests the video detail and the gift list.
 * The detail arrives through getDetailBean(), which fills the comment list, counters and like icon
 * and starts playback. roomId(), anchorId(), getRadioType() and the report and profile actions all
 * read videoDetailBean, so they depend on that callback having run. The gift, share and comment
 * popups all share one popupWindow field.
 */
package com.obletor.uyees.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.BackLiveChatAdapter;
import com.obletor.uyees.adapter.LiveSendGiftAdapter;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.VideoDetailBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.home.ReportUI;
import com.obletor.uyees.utils.ShareUtil;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.List;

/**
 * 直播观看
 */
@ContentView(R.layout.live_watch)
public class MyLiveWatchUI extends BaseUI implements MyLiveWatchP.myLiveWatchFace, UniversalVideoView.VideoViewCallback, XListView.IXListViewListener {

    @Override
    protected void back() {
        finish();
    }

    /**
     * Stores the "video" extra in userId, which getVideoId() later hands to the presenter as the
     * id to load.
     */
    @Override
    protected void setControlBasis() {
        intent = getIntent();
        userId = intent.getStringExtra("video");
        rightVisible(R.drawable.username);
    }

    /**
     * Starts as a placeholder and is replaced when getLiveUserBean() delivers the viewer's account
     * data.
     */
    private MyBean.DataBean myBean;
    private MyLiveWatchP myLiveWatchP;
    /**
     * Starts as an empty bean; getGiftBean() swaps in the downloaded gift list that gift() and
     * giftId() read.
     */
    private GiftsBean giftsBean;
    /**
     * Index into the gift list chosen in the gift popup; it stays 0 until a cell is tapped, so
     * giftId() then picks the first gift.
     */
    private int giftPosition;

    /**
     * The presenter is created before its two requests are made, and the video view gets its
     * controller and callback here; playback itself starts only after the detail arrives.
     */
    @Override
    protected void prepareData() {
        myBean = new MyBean().getData();
        giftsBean = new GiftsBean();
        myLiveWatchP = new MyLiveWatchP(this, getActivity());
        myLiveWatchP.getVideoDetail("");
        myLiveWatchP.getGift();
        // Lets a long description scroll inside its own TextView.
        tv_describe.setMovementMethod(new ScrollingMovementMethod());
        // These three views are not bound by @ViewInject, so they are looked up by hand.
        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = findViewById(R.id.videoView);
        mMediaController = findViewById(R.id.media_controller);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setVideoViewCallback(this);
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
    }

    UniversalMediaController mMediaController;
    @ViewInject(R.id.tv_describe)
    private TextView tv_describe;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {

    }


    /**
     * Passes the current like state to the presenter; changeLike() is the callback that flips
     * isLike afterwards.
     */
    @OnClick(R.id.iv_like)
    protected void like(View view) {
        myLiveWatchP.saveZan(isLike);
    }

    /**
     * Builds the gift popup and asks for the viewer's balance; getLiveUserBean() later writes the
     * gold amount into tv_coin, which is assigned from this popup.
     */
    @OnClick(R.id.iv_gift)
    protected void gift(View view) {
        myLiveWatchP.getUserInfo();
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_gift_watch, null, false);

        tv_coin = popupWindow_view.findViewById(R.id.tv_coin);
        ImageView iv_close = popupWindow_view.findViewById(R.id.iv_close);
        TextView tv_send_gift = popupWindow_view.findViewById(R.id.tv_send_gift);
        TextView tv_chongzhi = popupWindow_view.findViewById(R.id.tv_chongzhi);
        LinearLayout ll_livesendgift = popupWindow_view.findViewById(R.id.ll_livesendgift);

        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Clears earlier content so the gift row is not added twice.
        ll_livesendgift.removeAllViews();
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_livesendgift_two, null);
        GridView gv_subscribe_item = item.findViewById(R.id.gv_subscribe_item);
        gv_subscribe_item.setVerticalScrollBarEnabled(false);
        LiveSendGiftAdapter subscribeImgAdapter = new LiveSendGiftAdapter();
        subscribeImgAdapter.setList(giftsBean.getData().getGift());

        ViewGroup.LayoutParams params = gv_subscribe_item.getLayoutParams();
        // The grid is one row with a column per gift, so its width is one dm200 cell per gift;
        // with 5 gifts it gets 5 columns and 5 × dm200 width.
        params.width = Utils.getUtils().getDimen(R.dimen.dm200) * subscribeImgAdapter.getCount();
        gv_subscribe_item.setLayoutParams(params);
        gv_subscribe_item.setNumColumns(subscribeImgAdapter.getCount());
        gv_subscribe_item.setAdapter(subscribeImgAdapter);
        // A tap only records the selection; sending happens when tv_send_gift is pressed and
        // giftId() reads giftPosition.
        subscribeImgAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subscribeImgAdapter.setSelect(position);
                giftPosition = position;
            }
        });
        ll_livesendgift.addView(item);

        popupWindow.showAsDropDown(view);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chongZhi();
            }
        });
        tv_send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGiftOk();
            }
        });
    }

    /**
     * isLike mirrors the heart icon set in getDetailBean(); isFill records whether the video area
     * is expanded.
     */
    private boolean isLike = false;
    private boolean isFill = false;
    @ViewInject(R.id.iv_fill)
    private ImageView iv_fill;

    @ViewInject(R.id.iv_gift)
    private ImageView iv_gift;

    @ViewInject(R.id.iv_like)
    private ImageView iv_like;

    @ViewInject(R.id.iv_talk)
    private ImageView iv_talk;

    @ViewInject(R.id.iv_more)
    private ImageView iv_more;

    @ViewInject(R.id.ll_radio)
    private LinearLayout ll_radio;

    @ViewInject(R.id.rl_title)
    private RelativeLayout rl_title;

    /**
     * Toggles between the expanded view, where ll_radio fills its parent and the side buttons turn
     * INVISIBLE, and the normal view with a fixed height of 700 pixels. INVISIBLE keeps the
     * buttons' space in the layout.
     */
    @OnClick(R.id.iv_fill)
    protected void fill(View view) {
        isFill = !isFill;
        if (isFill) {
            iv_talk.setVisibility(View.INVISIBLE);
            iv_like.setVisibility(View.INVISIBLE);
            iv_gift.setVisibility(View.INVISIBLE);
            iv_more.setVisibility(View.INVISIBLE);
            iv_fill.setImageResource(R.drawable.watch_small);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_radio.getLayoutParams();
            params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            ll_radio.setLayoutParams(params);
        } else {
            iv_talk.setVisibility(View.VISIBLE);
            iv_like.setVisibility(View.VISIBLE);
            iv_gift.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            iv_fill.setImageResource(R.drawable.watch_fill);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_radio.getLayoutParams();
            params.height = 700;
            ll_radio.setLayoutParams(params);
        }
    }

    /**
     * Shows the share menu. Each share target and the collection item close the popup after their
     * call.
     */
    @OnClick(R.id.iv_more)
    protected void more(View view) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_mylive_more, null, false);
        TextView tv_close = popupWindow_view.findViewById(R.id.tv_close);
        LinearLayout ll_friend = popupWindow_view.findViewById(R.id.ll_friend);
        LinearLayout ll_weichat = popupWindow_view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = popupWindow_view.findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = popupWindow_view.findViewById(R.id.ll_qqzone);
        LinearLayout ll_weibo = popupWindow_view.findViewById(R.id.ll_weibo);
        LinearLayout ll_collection = popupWindow_view.findViewById(R.id.ll_collection);
        LinearLayout ll_report = popupWindow_view.findViewById(R.id.ll_report);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.showAsDropDown(view);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.weiChatFriend(getActivity());
                popupWindow.dismiss();
            }
        });
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.weiChat(getActivity());
                popupWindow.dismiss();
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareQQ(getActivity());
                popupWindow.dismiss();
            }
        });
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.qqZone(getActivity());
                popupWindow.dismiss();
            }
        });
        ll_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.weiBo(getActivity());
                popupWindow.dismiss();
            }
        });
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myLiveWatchP.collection();
                popupWindow.dismiss();
            }
        });
        // The report screen is opened with type "2" and the video id as "radioid".
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reportIntent = new Intent(getActivity(), ReportUI.class);
                reportIntent.putExtra("type", "2");
                // If the detail has not loaded there is no id to report, so the popup just closes.
                if (videoDetailBean == null) {
                    popupWindow.dismiss();
                    return;
                }
                reportIntent.putExtra("radioid", videoDetailBean.getVideo().getId());
                popupWindow.dismiss();
                startActivity(reportIntent);
            }
        });
    }


    /**
     * Opens a popup with a comment input and toggles the soft keyboard so it can be typed into.
     */
    @OnClick(R.id.iv_talk)
    protected void comment(View view) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_message, null, true);
        EditText et_message = popupWindow_view.findViewById(R.id.et_message);
        TextView tv_send_message = popupWindow_view.findViewById(R.id.tv_send_message);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the popup a background drawable lets touches outside it dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 20);
        popupWindow.showAsDropDown(view);
        et_message.setFocusable(true);
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input that is empty or only whitespace is rejected with a toast and nothing is
                // sent.
                if (TextUtils.isEmpty(et_message.getText().toString().trim())) {
                    makeText("评论不能为空");
                } else {
                    myLiveWatchP.saveComment(et_message.getText().toString().trim());
                    popupWindow.dismiss();
                    // Reloads comments from the first page; getlist() replaces the list only when
                    // page is 1 and otherwise appends.
                    page = 1;
                    myLiveWatchP.getVideoListComments("1",page);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


// ------------------------------------其他------------------------------------------------------------------- //

    private PopupWindow popupWindow;
    private VideoDetailBean.DataBean videoDetailBean;
    private Intent intent;
    private String userId;

    @Override
    public String getVideoId() {
        return userId;
    }

    /**
     * The getters that read videoDetailBean need getDetailBean() to have run, or they hit a null
     * reference.
     */
    @Override
    public String getRadioType() {
        return videoDetailBean.getVideo().getType();
    }

    /**
     * Hides the gift button when the logged-in user's id equals the uploader's id. It then builds
     * the comment list and sets the title, counters and like icon. VIDEO_URL is stored before
     * setVideoAreaSize(), because its posted task reads it.
     */
    @Override
    public void getDetailBean(VideoDetailBean.DataBean videoDetailBean) {
        this.videoDetailBean = videoDetailBean;
        if (application.getUserBean().getData().getUser().getId().equals(videoDetailBean.getVideo().getUserId())) {
            iv_gift.setVisibility(View.GONE);
        }
        chatAdapter = new BackLiveChatAdapter();
        chatAdapter.setList(videoDetailBean.getVideoComments());
        lv_chat.setAdapter(chatAdapter);
        // Paging goes through this listener rather than the activity's own empty onLoad(). It
        // stores the requested page so that getlist() knows to append.
        lv_chat.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoad(int i) {
                page = i;
                myLiveWatchP.getVideoListComments("1",i);
            }
        });
        setTitle(videoDetailBean.getVideo().getTitle());
        url = videoDetailBean.getVideo().getUrl();
        VIDEO_URL = url;
        // The like flag arrives as a string, and only the exact value "true" counts as liked.
        if ("true".equals(videoDetailBean.getIfLike())) {
            iv_like.setImageResource(R.drawable.like);
            isLike = true;
        } else {
            iv_like.setImageResource(R.drawable.movie_hart);
            isLike = false;
        }
        setVideoAreaSize();
        tv_watch_num.setText("播放：" + videoDetailBean.getVideo().getViewTimes() + "次");
        tv_watch_likeTimes.setText("赞：" + videoDetailBean.getVideo().getLikeTimes() + "次");
        tv_watch_giftCount.setText("礼物：" + videoDetailBean.getGiftCount() + "个");
        tv_describe.setText(videoDetailBean.getVideo().getDescrib());
    }

    @ViewInject(R.id.tv_watch_giftCount)
    private TextView tv_watch_giftCount;
    @ViewInject(R.id.tv_watch_likeTimes)
    private TextView tv_watch_likeTimes;
    @ViewInject(R.id.tv_watch_num)
    private TextView tv_watch_num;

    @Override
    public ImageView getLike() {
        return iv_like;
    }

    @Override
    public void changeLike() {
        isLike = !isLike;
    }

    /**
     * Page 1 replaces the list, for example after a new comment is posted. Any later page is
     * appended below the existing comments.
     */
    @Override
    public void getlist(List<VideoDetailBean.DataBean.VideoCommentsBean> videoComments) {
        if(page==1){
            chatAdapter.setList(videoComments);
        }else{
            chatAdapter.addList(videoComments);
        }

    }

    @Override
    public void getLiveUserBean(MyBean.DataBean myBean) {
        this.myBean = myBean;
        tv_coin.setText("金豆：" + myBean.getUserMoney().getGold());
    }

    private TextView tv_coin;

    @Override
    public TextView getTextView() {
        return tv_coin;
    }

    @Override
    public String roomId() {
        return videoDetailBean.getVideo().getId();
    }

    @Override
    public String anchorId() {
        return videoDetailBean.getVideo().getUserId();
    }

    /**
     * Reads the gift id at giftPosition, so the gift list must hold at least giftPosition + 1
     * entries.
     */
    @Override
    public String giftId() {
        return giftsBean.getData().getGift().get(giftPosition).getId();
    }

    @Override
    public void notice() {
        makeText("赠送成功");
    }

    @Override
    public void getGiftBean(GiftsBean giftsBean) {
        this.giftsBean = giftsBean;
    }

    /**
     * Opens the recharge screen from the gift popup.
     */
    private void chongZhi() {
        Log.e("chongZhi----->", "充值");
        startActivity(new Intent(getActivity(), ChoosePayUI.class));
    }

    /**
     * Refuses to send until the detail has loaded, since the presenter needs roomId() and
     * anchorId(), which both read videoDetailBean.
     */
    private void sendGiftOk() {
        if (videoDetailBean == null) {
            makeText("暂无视频，请稍后再送");
        } else {
            myLiveWatchP.sendGift();
        }
    }

    @ViewInject(R.id.lv_chat)
    private XListView lv_chat;

    private BackLiveChatAdapter chatAdapter;

    UniversalVideoView mVideoView;
    View mVideoLayout;
    private MediaController mediaController;
    private String url;
    private int cachedHeight;
    private boolean isFullscreen;


    @ViewInject(R.id.back)
    private RelativeLayout back;

    /**
     * The work is posted to the layout so getWidth() returns a measured width. cachedHeight is
     * width × 405 / 720, a 16:9 height, so a 1080-pixel width gives 607. Both layout dimensions
     * are then set to -1 (MATCH_PARENT) before the video path is set and playback starts.
     */
    private void setVideoAreaSize() {
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                cachedHeight = (int) (width * 405f / 720f);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = -1;
                videoLayoutParams.height = -1;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.setVideoPath(VIDEO_URL);
                mVideoView.requestFocus();
                // Seeks only to a positive saved offset, so a position of 0 plays from the start.
                if (mSeekPosition > 0) {
                    mVideoView.seekTo(mSeekPosition);
                }
                mVideoView.start();
            }
        });
    }

    /**
     * Playback offset in milliseconds passed to seekTo() before starting.
     */
    private int mSeekPosition;
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private static final String TAG = "MainActivity";
    @Override
    public void onPause(MediaPlayer mediaPlayer) { // Video pause
    }
    @Override
    public void onStart(MediaPlayer mediaPlayer) { // Video start/resume to play
    }
    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
    }
    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
    }
    private String VIDEO_URL;

    @Override
    public void onLoadOver() {

    }

    /**
     * Bound to the R.id.back view; opens the uploader's profile and needs the detail to have
     * loaded.
     */
    @OnClick(R.id.back)
    protected void right(View view) {
        Intent intent = new Intent(getActivity(), PersonalUI.class);
        intent.putExtra("userId", videoDetailBean.getVideo().getUserId());
        startActivity(intent);

    }


    /**
     * Current comment page; 1 is the first page and tells getlist() to replace the list instead of
     * appending.
     */
    private int page=1;

    /**
     * The activity's own list-listener hook does nothing; the listener set in getDetailBean()
     * handles loading.
     */
    @Override
    public void onLoad(int i) {

    }
}
