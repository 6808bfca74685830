/*
 * Activity for watching one live room: prepareData picks one of three serialized room beans by the
 * intent's "type" extra, starts presenter requests, then calls attemptLogin, which resets the
 * shared MyApplication player, room session and chat before a LoginThread authenticates on the UI
 * thread. On success a GL surface is attached for playback and this screen registers as a chat
 * observer and logs into chat. Both sent and received chat use a numeric code in the message text
 * and JSON in the extra: 0 shows the close panel, 1 is a chat line, 2 a viewer joining or leaving,
 * 3 a gift, 4 flags tv_zhubo_go. Presenter callbacks fill coins, viewers, gifts and profile
 * dialogs, and a horizontal fling hides or restores the overlay.
 */
package com.obletor.uyees.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.taldelor.live.chat.Ack;
import com.taldelor.live.chat.ChatObserver;
import com.taldelor.live.chat.GLChatSession;
import com.taldelor.live.chat.LoginAck;
import com.taldelor.live.chat.Message;
import com.taldelor.live.chat.SendMsgAck;
import com.taldelor.live.chat.TextMessage;
import com.taldelor.live.core.GLRoomSession;
import com.taldelor.live.core.model.AuthToken;
import com.taldelor.live.core.model.LiveContext;
import com.taldelor.live.core.model.Role;
import com.taldelor.live.core.model.RoomIdType;
import com.taldelor.live.player.GLPlayer;
import com.taldelor.live.player.GLRoomPlayer;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.adapter.LiveChatAdapter;
import com.obletor.uyees.adapter.LiveSendGiftAdapter;
import com.obletor.uyees.adapter.ViewerHeadimgAdapter;
import com.obletor.uyees.beans.DirtyLanguageBean;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.LiveFinishBean;
import com.obletor.uyees.beans.LiveList;
import com.obletor.uyees.beans.MessageGift;
import com.obletor.uyees.beans.MessageText;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.RedTopBean;
import com.obletor.uyees.beans.RoomViewBean;
import com.obletor.uyees.beans.SearchLiveBean;
import com.obletor.uyees.beans.SendGiftBean;
import com.obletor.uyees.beans.WatchPeopleBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.InfoDialog;
import com.obletor.uyees.ui.home.ReportUI;
import com.obletor.uyees.ui.my.ChoosePayUI;
import com.obletor.uyees.ui.my.MyP;
import com.obletor.uyees.ui.my.PersonalUI;
import com.obletor.uyees.utils.AlxGifHelper;
import com.obletor.uyees.utils.ShareUtil;
import com.obletor.uyees.views.GLSurfaceViewContainer;
import com.obletor.uyees.views.GiftShowManager;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.utils.Utils;
import com.lidroid.mutils.views.MyGridView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 观看直播界面
 */
@ContentView(R.layout.watch_live2)
public class WatchLiveUI extends BaseUI implements GLRoomPlayer.Listener, ChatObserver, WatchLiveP.watchLiveFace, MyP.myFace {
    /**
     * 万有直播播放器
     */

    private GLSurfaceViewContainer glSurfaceViewContainer;
    /**
     * Set by attemptLogin and cleared when authentication fails or a cancelled login runs; back
     * and close only broadcast the leave notice while it is non-null, so a screen whose login
     * failed sends nothing on exit.
     */
    private LoginThread mLoginThread = null;
    // 背景
    @ViewInject(R.id.rl_watchlive_allfloating)
    private RelativeLayout rl_watchlive_allfloating;
    //直播界面
    @ViewInject(R.id.rl_live_container)
    private RelativeLayout rl_live_container;
    /**最上面的第一排：观看人物头像，主播的头像和id，还有关注主播按钮，关闭按钮
     *
     */
    //观看人物头像列表
    @ViewInject(R.id.mgv_publish_viewer_headimg)
    private MyGridView mgv_publish_viewer_headimg;

    //主播id
    @ViewInject(R.id.tv_room_id)
    private TextView tv_room_id;
    //金豆数量
    @ViewInject(R.id.tv_people_coin)
    private TextView tv_people_coin;
    //主播头像
    @ViewInject(R.id.iv_info)
    private ImageView iv_info;
    //关注主播按钮
    @ViewInject(R.id.tv_watch_attention)
    private TextView tv_watch_attention;
    //关闭直播间按钮
    @ViewInject(R.id.iv_close)
    private ImageView iv_close;
    /**
     * Made visible by onLiveStateChanged once a code 4 chat message has arrived, and hidden again
     * by onPlayerConnected.
     */
    @ViewInject(R.id.tv_zhubo_go)
    private TextView tv_zhubo_go;
    /**
     * 中间直播间区域：直播间内聊天信息
     */
    @ViewInject(R.id.lv_chat)
    private ListView lv_chat;
    /**
     * 底部布局：留言，赠送礼物，分享
     */
    @ViewInject(R.id.iv_send_gift)
    private ImageView iv_send_gift;
    @ViewInject(R.id.iv_message)
    private ImageView iv_message;
    @ViewInject(R.id.iv_share)
    private ImageView iv_share;



    //显示关闭界面/
    @ViewInject(R.id.ll_show_close)
    private LinearLayout ll_show_close;
    /**
     * Builds the same leave notice as close(): the user's nick, level, id and thumb with loginType
     * "2", sent as chat code 2 so that other viewers' onReceiveMessage decrements their count and
     * drops this avatar.
     */
    @Override
    protected void back() {
        MessageText messageText = new MessageText();
        messageText.setNick(application.getUserBean().getData().getUser().getNick());
        messageText.setLevel(application.getUserBean().getData().getUser().getLevel());
        messageText.setUid(application.getUserBean().getData().getUser().getId());
        messageText.setIcon(application.getUserBean().getData().getUser().getThumb());
        messageText.setLoginType("2");
        String json = JSONObject.toJSONString(messageText);
        if (mLoginThread != null) {
            sendMessage(json, 2);
        }
        finish();
    }

    /**
     * Runs as part of the base screen setup; the flag keeps the display awake for as long as this
     * window is shown.
     */
    @Override
    protected void setControlBasis() {
        //设置屏幕不暗
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Gold counter row; doResult slides it out and back with the rest of the overlay.
     */
    @ViewInject(R.id.ll_watchlive_gold)
    private LinearLayout ll_watchlive_gold;

    @ViewInject(R.id.ll_menu)
    private LinearLayout ll_menu;
    @ViewInject(R.id.ll_watchlive_gif)
    private LinearLayout ll_watchlive_gif;
    @ViewInject(R.id.ll_live_gift)
    private LinearLayout ll_live_gift;
    @ViewInject(R.id.ll_first)
    private LinearLayout ll_first;
    /**
     * Private "userinfo" preferences; this screen reads the "first" flag for the guide overlay and
     * the "SwearwordList" JSON that is checked on every chat send.
     */
    SharedPreferences sp = null;
    private SharedPreferences.Editor editor;
    /**
     * Screen width in pixels, filled in prepareData and used as the slide distance of the overlay
     * animations in doResult.
     */
    int width;
    LayoutInflater inflater;
    /** 
	 * 数据准备的方法
	 */
    @Override
    protected void prepareData() {
    	/**
		 * 第一启动的Sp
		 */
    	sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    	// The editor is kept in a field so that Know() can write the "first" flag later without
    	// reopening the preferences.
    	editor = sp.edit();
   	 	DisplayMetrics metric = new DisplayMetrics();  
	     getWindowManager().getDefaultDisplay().getMetrics(metric);  
	     // 屏幕宽度（像素）  
	     width = metric.widthPixels;  
	     // The detector feeds onGestureListener, which turns horizontal flings into doResult
	     // calls; onTouchEvent forwards every touch here.
	     gestureDetector = new GestureDetector(getActivity(), onGestureListener);
	     inflater = (LayoutInflater) getActivity().getSystemService(LAYOUT_INFLATER_SERVICE);
	    // The guide overlay stays visible on each entry until Know() stores first=true; the
	    // default false means a fresh install shows it.
	    if(sp.getBoolean("first", false)){
	    	rl_watchlive_allfloating.setVisibility(View.GONE);	 
	    }else {
	    	rl_watchlive_allfloating.setVisibility(View.VISIBLE);	
	    }
	    BitmapUtils bitmapUtils = new BitmapUtils();
        watchPeopleBean = new WatchPeopleBean();
        myBean = new MyBean().getData();
        redmanBean = new RedTopBean.DataBean.RedmanBean();
        dataBean = new MyBean().getData();
        
        //观看人物列表
        viewerHeadimgAdapter = new ViewerHeadimgAdapter<>();
        mgv_publish_viewer_headimg.setAdapter(viewerHeadimgAdapter);
        // Requests this user's own profile; the result arrives in giveMyBean and replaces
        // dataBean.
        myP = new MyP(this, getActivity());
        myP.getMyInfo();
        giftsBean = new GiftsBean();
        list = new ArrayList<>();
        // The avatar grid starts on an empty list; getViewList later swaps in the server's viewer
        // list and code 2 messages add or remove entries.
        viewerHeadimgAdapter.setList(list);
        //聊天
        messageTexts = new ArrayList<>();
        // The presenter reads room and anchor details back through roomId(), anchorId() and the
        // other interface methods, which depend on type, so calls that need the room come after
        // the intent is read below.
        watchLiveP = new WatchLiveP(this, getActivity());
        //连网获取数据
        watchLiveP.getGift();
        watchLiveP.getMyVip(application.getUserBean().getData().getUser().getId());
        liveChatAdapter = new LiveChatAdapter();
        lv_chat.setAdapter(liveChatAdapter);
        //获取直播间房间信息
        roomsBean = new LiveList.DataBean.RoomsBean();
        Intent intent = getIntent();
        // "1" reads a LiveList room bean, "2" a RedTopBean redman bean and "3" a search result
        // bean from the same "roomsBean" extra; for "3" the anchor id comes from the separate
        // "userId" extra instead of the bean.
        type = intent.getStringExtra("type");
        if("1".equals(type)){
            roomsBean = (LiveList.DataBean.RoomsBean) intent.getSerializableExtra("roomsBean");
            userId = roomsBean.getAnchorId();
    		bitmapUtils.display(iv_info, intent.getStringExtra("head"));
        }else if ("2".equals(type)){
            redmanBean = (RedTopBean.DataBean.RedmanBean) intent.getSerializableExtra("roomsBean");
            userId = redmanBean.getAnchorId();
			bitmapUtils.display(iv_info, intent.getStringExtra("head"));
        }else if ("3".equals(type)){
            resultBean = (SearchLiveBean.DataBean.ResultBean) intent.getSerializableExtra("roomsBean");
            userId = intent.getStringExtra("userId");
			bitmapUtils.display(iv_info, intent.getStringExtra("head"));
        }
        // Fetches the anchor's coin count, id and follow state; the reply comes back through
        // getCoin, which sets the userCoin base used by gift messages.
        watchLiveP.getUserInfo(userId);

        // Created before login so that small gifts (type "1") received later in onReceiveMessage
        // or sent in sendGift can be handed to addGift.
        giftManger = new GiftShowManager(this,ll_live_gift);
        giftManger.showGift();
        // Must run last: it builds the LoginThread from the bean chosen by type and appends the
        // opening notices to messageTexts and liveChatAdapter, all of which are set above.
        attemptLogin();//登录
	}

    @Override
    public void onLoadOver() {

    }

  
    /**
     * 聊天的界面方法
     */
    @OnClick(R.id.iv_message)
    protected void sendMessages(View view) {
		// Opens a bottom input popup; the bottom menu is hidden while it is open and restored by
		// the dismiss listener at the end of this method.
		View popupWindow_view = getLayoutInflater().inflate(R.layout.pop_message, null, false);
	    final EditText et_message=(EditText) popupWindow_view.findViewById(R.id.et_message);
		TextView tv_send_message = (TextView) popupWindow_view.findViewById(R.id.tv_send_message);
		popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Giving the popup a background drawable lets a touch outside it dismiss it, which in turn
		// fires the dismiss listener that shows ll_menu again.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 20);
		popupWindow.showAsDropDown(view);
		ll_menu.setVisibility(View.INVISIBLE);
        et_message.setFocusable(true);

        InputMethodManager inputManager =(InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
        // Brings up the soft keyboard for the input field as soon as the popup is shown.
        inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
		tv_send_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


                // The swearword list is re-read and parsed on each send; when the key is missing
                // the empty default makes Gson return null, and the null check in the loop then
                // lets every message through.
                String SwearwordList = sp.getString("SwearwordList", "");
                Gson gson = new Gson();
                DirtyLanguageBean dirtyLanguageBean = gson.fromJson(SwearwordList,DirtyLanguageBean.class);
                String message = et_message.getText().toString().trim();
                if (!TextUtils.isEmpty(message)) {
                    String word = "";
                    // Substring match against each stored word: with a stored word "abc", the
                    // message "xabcx" sets word to "1" and is rejected with a toast, while "ab c"
                    // passes.
                    for (int i = 0; dirtyLanguageBean != null && i < dirtyLanguageBean.getData().getSwearword().size(); i++) {
                        if (message.contains(dirtyLanguageBean.getData().getSwearword().get(i).getContent())) {
                            word = "1";
                        }
                    }
                    if ("1".equals(word)){
                        makeText("你输入内容有敏感词汇");
                    }else{
                        // An accepted message goes out as chat code 1, is counted by addRoomTalk,
                        // and is appended to the local list at once so the sender sees it without
                        // waiting for the server.
                        MessageText messageText = new MessageText();
                        messageText.setContent(message);
                        messageText.setUid(application.getUserBean().getData().getUser().getId());
                        messageText.setNick(application.getUserBean().getData().getUser().getNick());
                        messageText.setLevel(application.getUserBean().getData().getUser().getLevel());
                        String json = JSONObject.toJSONString(messageText);
                        Log.e(json);
                        sendMessage(json, 1);
                        watchLiveP.addRoomTalk();
                        messageTexts.add(messageText);
                        liveChatAdapter.setList(messageTexts);
                        et_message.setText("");
                        popupWindow.dismiss();
                    }
                } else {
                    makeText("请填写消息内容");
                }
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

			@Override
			public void onDismiss() {
                ll_menu.setVisibility(View.VISIBLE);

            }});
	}

    @Override
    public void giveMyBean(MyBean.DataBean dataBean) {
        // Stores the own-profile reply requested in prepareData through MyP.getMyInfo.
        this.dataBean = dataBean;
    }

    /**
     * 发送聊天消息
     *
     * @param json        消息内容
     * @param messageType 消息类型
     */
    private void sendMessage(String json, int messageType) {
        // The text field carries only the numeric code as a string and the JSON payload travels in
        // the extra; onReceiveMessage on other clients parses the text back with Integer.parseInt
        // to pick the case.
        final Message message = new TextMessage();
        // Status 0 marks the message pending; the ack turns it into 1 when the server answers code
        // 200 and 2 for any other code.
        message.setStatus(0);
        message.setText(String.valueOf(messageType));
        message.setExtra(json);
        try {
            // Any exception from the chat client is caught and dropped, so a failed send neither
            // reaches the caller nor shows anything to the user.
            MyApplication.im.sendMessage(message, new Ack<SendMsgAck>() {
                @Override
                public void ack(SendMsgAck data) {
                    if (data.getCode() == 200) {
                        message.setStatus(1);
                    } else {
                        message.setStatus(2);
                    }
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * 显示主播信息
     */
    @OnClick(R.id.iv_info)
    protected void PersonInfo(View view) {
        // Asks the presenter for the anchor's profile; its reply is delivered through one of the
        // profile callbacks, which open showInfo.
        watchLiveP.getUserInfo();
    }
    
    /**
     * 赠送礼物的界面方法
     */
    @OnClick(R.id.iv_send_gift)
    protected void sendGift(View view) {
         // The gold request is answered in getgold, which looks up tv_coin inside
         // popupWindow_view; that is why the popup view is kept in the field assigned on the next
         // line rather than in a local.
         watchLiveP.getGold(application.getUserBean().getData().getUser().getId());
    	popupWindow_view = getLayoutInflater().inflate(R.layout.pop_gift_watch, null, false);
		final ImageView iv_close = (ImageView) popupWindow_view.findViewById(R.id.iv_close);
		TextView tv_send_gift = (TextView) popupWindow_view.findViewById(R.id.tv_send_gift);
		TextView tv_chongzhi = (TextView) popupWindow_view.findViewById(R.id.tv_chongzhi);
		LinearLayout ll_livesendgift = (LinearLayout) popupWindow_view.findViewById(R.id.ll_livesendgift);
		popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		ll_livesendgift.removeAllViews();
	    View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_livesendgift_two, null);
	    GridView gv_subscribe_item = (GridView) item.findViewById(R.id.gv_subscribe_item);
		gv_subscribe_item.setVerticalScrollBarEnabled(false);
		final LiveSendGiftAdapter subscribeImgAdapter =new LiveSendGiftAdapter();
		
		 // Each opening preselects the first gift, so pressing send without tapping a gift sends
		 // index 0.
		 giftPosition = 0;
		subscribeImgAdapter.setSelect(giftPosition);
		// Reads giftsBean filled by getGiftBean; before that reply the bean is the empty one
		// created in prepareData.
		subscribeImgAdapter.setList(giftsBean.getData().getGift());
			ViewGroup.LayoutParams params = gv_subscribe_item
					.getLayoutParams();
			// The grid is sized to one row with one column per gift: eight gifts give eight
			// columns and a width of eight times dm200.
			params.width = subscribeImgAdapter.getCount()
					* Utils.getUtils().getDimen(R.dimen.dm200);
			gv_subscribe_item.setLayoutParams(params);
			gv_subscribe_item.setNumColumns(subscribeImgAdapter.getCount());
			gv_subscribe_item.setAdapter(subscribeImgAdapter);
			subscribeImgAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					giftPosition = position;
					subscribeImgAdapter.setSelect(position);
					}
			});
	    ll_livesendgift.addView(item);
		popupWindow.showAsDropDown(view);
		// temp = 1 records that the gift popup is open; a code 0 message and getFinishBean dismiss
		// the popup only when temp is 1, and the close button sets it to 2.
		temp = 1;
		ll_menu.setVisibility(View.INVISIBLE);
		
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
					temp = 2;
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
				// Passes the gift at giftPosition, the last one tapped or index 0, to the
				// presenter.
				watchLiveP.sendGift(giftsBean.getData().getGift().get(giftPosition));
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss() {
				ll_menu.setVisibility(View.VISIBLE);
            }});
	}
    
    /**
     * 分享的界面方法
     */
    @OnClick(R.id.iv_share)
    protected void share(View view) {
		// Bottom share popup; each of the four share rows calls its ShareUtil method and then
		// dismisses, and dismissal restores ll_menu like the other popups.
		View popupWindow_view = getLayoutInflater().inflate(R.layout.share_pop, null, false);
		TextView tv_close = (TextView) popupWindow_view.findViewById(R.id.tv_close);
		LinearLayout ll_share_friend = (LinearLayout) popupWindow_view.findViewById(R.id.ll_share_friend);
		LinearLayout ll_share_weichat = (LinearLayout) popupWindow_view.findViewById(R.id.ll_share_weichat);
		LinearLayout ll_share_qq = (LinearLayout) popupWindow_view.findViewById(R.id.ll_share_qq);
		LinearLayout ll_share_weibo = (LinearLayout) popupWindow_view.findViewById(R.id.ll_share_weibo);
		popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
				 ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		popupWindow.showAsDropDown(view);
		ll_menu.setVisibility(View.INVISIBLE);
		tv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				  if(popupWindow.isShowing()){
						popupWindow.dismiss();
			  }
			}
		});
		ll_share_friend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.weiChatFriend(getActivity());
				popupWindow.dismiss();
			}
		});
		ll_share_weichat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.weiChat(getActivity());
				popupWindow.dismiss();
			}
		});
		ll_share_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.shareQQ(getActivity());
				popupWindow.dismiss();
			}
		});
		ll_share_weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtil.weiBo(getActivity());
				popupWindow.dismiss();
			}
		});
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
			@Override
			public void onDismiss() {
                ll_menu.setVisibility(View.VISIBLE);

            }});
	}
    
    /**
     * Shared by the chat, gift and share popups, so each opening replaces the previous reference;
     * getFinishBean and message code 0 dismiss it only when temp marks the gift popup.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    /**
     * Initial empty list given to the avatar adapter; getViewList installs its own new list rather
     * than filling this one.
     */
    private List<RoomViewBean> list;
    /**
     * Viewer count: set to the list size in getViewList, then incremented or decremented by code 2
     * join and leave messages and shown in tv_watch_num.
     */
    private int num;
    /**封装礼物信息的bean*/
    private GiftsBean giftsBean;

    /**
     * 退出直播间
     */
    @OnClick(R.id.iv_close)
    protected void close(View view) {
        // Same leave broadcast as back(), so the close button and the system back key end the
        // visit the same way.
        MessageText messageText = new MessageText();
        messageText.setNick(application.getUserBean().getData().getUser().getNick());
        messageText.setLevel(application.getUserBean().getData().getUser().getLevel());
        messageText.setUid(application.getUserBean().getData().getUser().getId());
        messageText.setIcon(application.getUserBean().getData().getUser().getThumb());
        messageText.setLoginType("2");
        String json = JSONObject.toJSONString(messageText);
        if (mLoginThread != null) {
            sendMessage(json, 2);
        }
        finish();
    }

    private void chongZhi() {
        startActivity(new Intent(getActivity(),ChoosePayUI.class));
    }

    private void sendGiftOk() {
         sendSmallGift();// 小礼物动画 
    }


	/**
	 * Builds a 3 second fade-in animation set with fillAfter so the view would keep full opacity
	 * afterwards.
	 */
	public void sendSmallGift() {

		AnimationSet animationSet = new AnimationSet(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);// 动画从透明到明显
        alphaAnimation.setDuration(3000);// 整体一共花费3秒完成动画
        alphaAnimation.setFillAfter(true);// 动画完成之后保持当前状态

        animationSet.addAnimation(alphaAnimation);
    }

    /**
     * 关闭新手引导
     */
    @OnClick(R.id.tv_know)
    protected void Know(View view) {
		// Hides the guide and stores first=true, so prepareData keeps it hidden on later visits.
		rl_watchlive_allfloating.setVisibility(View.GONE);
		editor.putBoolean("first", true);
		editor.commit();
    }


    /**
     * 关闭直播间
     */
    @OnClick(R.id.iv_close_show)
    protected void closeShow(View view) {
    	// Closes the screen and then tells the presenter to close the room.
    	finish();
    	watchLiveP.closeRoom();
    }

    /**
     * 关注主播
     */
    @OnClick(R.id.tv_watch_attention)
    protected void attention(View view) {
        // The button is hidden and success is toasted right after the request is handed to the
        // presenter, without waiting for its result.
        watchLiveP.focuse(anchorId());
        tv_watch_attention.setVisibility(View.GONE);
        makeText("关注成功");
    }

    @Override
    protected void onResume() {
        // Each resume restarts the shared player and reports a room view through the presenter.
        super.onResume();
        MyApplication.player.onResume();
        watchLiveP.addRoomView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //如果切到后台，停止播放
        MyApplication.player.onStop();
        isPlay = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: leave the room through the presenter, destroy the player, stop receiving
        // chat by removing this observer, log out of chat, then destroy the room session.
        watchLiveP.quitRoom();
        MyApplication.player.onDestroy();
        MyApplication.im.removeObserver(this);
        MyApplication.im.logout();
        MyApplication.roomSession.destroy();
    }

    /**
     * Shared with LoginThread: each new thread's constructor resets it to false and cancel() sets
     * it true, and both the posted login step and the auth callback check it before continuing.
     */
    private boolean isCancel = false;

    @Override
    public void onLiveStateChanged(GLRoomPlayer player, GLRoomPlayer.LiveState stateChanged) {
        // messageTypes is only ever set to "4" (by a code 4 message) and is not reset in this
        // class, so after that message every state change just shows tv_zhubo_go and the STOPPED
        // handling below no longer runs.
        if("4".equals(messageTypes)){
            tv_zhubo_go.setVisibility(View.VISIBLE);
        }else{
            tv_zhubo_go.setVisibility(View.INVISIBLE);
            // A stopped stream asks the presenter for the room's results via liveAchievement; any
            // other state counts as playing.
            if (stateChanged == GLRoomPlayer.LiveState.STOPPED) {
                isPlay = false;
                watchLiveP.liveAchievement();
            } else {
                isPlay = true;
            }
        }
    }

    /**
     * Playback flag written by the player callbacks and onStop.
     */
    private boolean isPlay;

    @Override
    public void onPlayerDisconnected(GLPlayer player) {
        // A dropped connection only marks playback off and shows a network error toast;
        // reconnecting is left to the player.
        isPlay = false;
        makeText("网络异常");
    }

    @Override
    public void onPlayerReconnecting(GLPlayer player) {
        makeText("正在连接...");
        isPlay = false;
    }

    @Override
    public void onPlayerConnected(GLPlayer player) {
        // A successful (re)connection hides tv_zhubo_go and marks playback on.
        tv_zhubo_go.setVisibility(View.INVISIBLE);
        isPlay = true;
    }

    @Override
    public void onPlayerError(GLPlayer player, int errno) {
        // Only this error number is handled, and it triggers the same liveAchievement request as a
        // STOPPED state; every other errno is ignored.
        switch (errno) {
            case -104:// 直播已经结束
                watchLiveP.liveAchievement();
                break;
        }
    }

    @Override
    public void onPlayerStatusUpdate(GLPlayer player) {

    }

    @Override
    public void onDisconnected(GLChatSession session) {

    }

    @Override
    public void onReloginSuccess(GLChatSession session) {

    }

    @Override
    public void onRelogining(GLChatSession session) {

    }

    @Override
    public void onReloginFailed(GLChatSession session) {

    }

    @Override
    public void onForceLogout(GLChatSession session) {

    }

    private String messageTypes;


    @Override
    public void onReceiveMessage(GLChatSession session, Message message) {
        // Type 3 messages are system notices: a join notice ("enter") has its text replaced, then
        // the room's current play-user count is fetched and broadcast as action "UPDATA" with
        // extra "count". Type 3 messages never reach the numeric switch below.
        if ("enter".equals(message.getText()) && message.getMessageType() == 3){
            message.setText("进入了频道");
            MyApplication.roomSession.getLiveContext(new GLRoomSession.Callback<LiveContext>() {
                @Override
                public void onFinish(int code, LiveContext object) {
                    Intent i = new Intent("UPDATA");
                    i.putExtra("count", object.getPlayUserCount());
                    sendBroadcast(i);
                }
            });

        }

        if (message.getMessageType() != 3){
            if(message.getText() != null){
                int messageType;
                try {
                    // Texts that are not an integer, such as a stray word, end handling here
                    // without any effect.
                    messageType = Integer.parseInt(message.getText().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                switch (messageType) {
                    // Shows the close panel and, if the gift popup is marked open by temp,
                    // dismisses it.
                    case 0:
                        ll_show_close.setVisibility(View.VISIBLE);
                        if(temp == 1){
                            popupWindow.dismiss();
                        }
                        break;
                    case 1:
                        // A chat line from another user; a missing or malformed extra makes
                        // parseExtra return null and the message is skipped.
                        MessageText messageText1 = parseExtra(message.getExtra(), MessageText.class);
                        if (messageText1 == null) {
                            break;
                        }
                        messageTexts.add(messageText1);
                        liveChatAdapter.setList(messageTexts);
                        break;
                    case 2:
                        MessageText messageLine = parseExtra(message.getExtra(), MessageText.class);
                        if (messageLine == null) {
                            break;
                        }
                        // Join or leave notice: loginType "1" adds one viewer and an avatar, "2"
                        // removes one; the grid then gets one column per avatar, each 45 dp wide,
                        // e.g. six avatars at density 2.0 give 6 × 90 = 540 px.
                        RoomViewBean bean = new RoomViewBean();
                        bean.setThumb(messageLine.getIcon());
                        bean.setLevel(messageLine.getLevel());
                        bean.setUserId(messageLine.getUid());
                        if ("1".equals(messageLine.getLoginType())) {
                            num++;
                            tv_watch_num.setText("" + num);
                            viewerHeadimgAdapter.addViewBean(bean);
                            Log.e("" + viewerHeadimgAdapter.getCount());
                            ViewGroup.LayoutParams vparams = mgv_publish_viewer_headimg.getLayoutParams();
                            vparams.width = dip2px(this, 45) * viewerHeadimgAdapter.getCount();
                            mgv_publish_viewer_headimg.setLayoutParams(vparams);
                            mgv_publish_viewer_headimg.setNumColumns(viewerHeadimgAdapter.getCount());
                        } else if ("2".equals(messageLine.getLoginType())) {
                            num--;
                            tv_watch_num.setText("" + num);
                            // Removal passes a fresh bean built from the message's icon, level and
                            // uid, so matching against the stored avatar depends on the adapter's
                            // removeViewBean.
                            viewerHeadimgAdapter.removeViewBean(bean);
                            ViewGroup.LayoutParams vparams = mgv_publish_viewer_headimg.getLayoutParams();
                            vparams.width = dip2px(this, 45) * viewerHeadimgAdapter.getCount();
                            mgv_publish_viewer_headimg.setLayoutParams(vparams);
                            mgv_publish_viewer_headimg.setNumColumns(viewerHeadimgAdapter.getCount());
                        }
                        break;
                    case 3:
                        MessageText messageText3 = new MessageText();
                        MessageGift messageGift = parseExtra(message.getExtra(), MessageGift.class);
                        if (messageGift == null) {
                            break;
                        }
                        messageText3.setNick(messageGift.getNick());
                        messageText3.setLevel(messageGift.getLevel());
                        messageText3.setContent("送给主播" + messageGift.getGiftName());
                        if (messageGift.getGiftPrice() != null) {
                            try {
                                // The gift price is added to the anchor's coin total, e.g. 100
                                // plus price "20" gives 120; a missing or non-numeric price leaves
                                // the total unchanged but the label is still rewritten.
                                userCoin += Integer.parseInt(messageGift.getGiftPrice().trim());
                            } catch (NumberFormatException e) {
                            }
                        }
                        tv_people_coin.setText("" + userCoin);
                        messageTexts.add(messageText3);
                        liveChatAdapter.setList(messageTexts);
                        // Type "1" gifts go to the GiftShowManager queue; type "2" plays the GIF
                        // across the screen width and hides it after 2500 ms; other types only
                        // appear in the chat list.
                        if ("1".equals(messageGift.getGiftType())) {
                            giftManger.addGift(messageGift);
                        } else if ("2".equals(messageGift.getGiftType())) {
                            giv_play_gift.setVisibility(View.VISIBLE);

                            DisplayMetrics metric = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                            int	screenWidth  = metric.widthPixels;
                            AlxGifHelper.displayImage(messageGift.getGiftImgUrl(), giv_play_gift,screenWidth);
                            MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    giv_play_gift.setVisibility(View.GONE);
                                }
                            }, 2500);
                        }
                        break;
                    case 4:
                        // Only records the code; onLiveStateChanged reacts to it on the next
                        // player state change.
                        messageTypes = "4";
                        break;
                }
            }
        }
    }

    /**
     * Returns null for an empty extra or JSON that fastjson cannot parse, so each message case can
     * simply break instead of crashing on a bad payload.
     */
    private <T> T parseExtra(String extra, Class<T> clazz) {
        if (TextUtils.isEmpty(extra)) {
            return null;
        }
        try {
            return JSONObject.parseObject(extra, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 此方法用于把Dip转为px
     *
     * @param context  程序上线文
     * @param dipValue dip值
     * @return 返回对应的px值
     */
    public int dip2px(Context context, float dipValue) {
        // Multiplies by the display density and adds 0.5 before truncating, rounding to the
        // nearest pixel: 45 dp at density 1.5 gives 67.5 + 0.5 = 68 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Tears down whatever the shared MyApplication chat, player and room session still hold from
     * an earlier room before logging into this one, and sets the application's isFirst flag.
     */
    private void attemptLogin() {
        if (MyApplication.im != null) {
            MyApplication.im.logout();// 登出
        }

        MyApplication.player.stop();
        MyApplication.roomSession.destroy();
        MyApplication.isFirst = true;
        mLoginThread = null;
        // Room id, assist password and anchor nick come from whichever bean prepareData chose for
        // this type; the session is told the id is of type RoomIdType.TALDELOR.
        if("1".equals(type)){
            mLoginThread = new LoginThread(roomsBean.getRoomId(), roomsBean.getAssistPwd(), roomsBean.getAnchorNick(),
                    RoomIdType.TALDELOR);
        }else if ("2".equals(type)){
            mLoginThread = new LoginThread(redmanBean.getRoomId(), redmanBean.getAssistPwd(), redmanBean.getAnchorNick(),
                    RoomIdType.TALDELOR);
        }else if ("3".equals(type)){
            mLoginThread = new LoginThread(resultBean.getRoomId(), resultBean.getAssistPwd(), resultBean.getAnchorNick(),
                    RoomIdType.TALDELOR);
        }
        // start() only posts the login work to the UI thread; see LoginThread.run.
        mLoginThread.start();
        // Two local-only lines open the chat list: a system notice and a line saying this user
        // entered; neither is sent to the server.
        MessageText messageText = new MessageText();
        messageText.setNick("系统提示");
        messageText.setContent("悦看为绿色交流平台，禁止传播黄色、毒品及不雅视频，本直播间有巡警监视，如果有陌生人向您索要银行卡信息，请您提高警惕，谨防电信诈骗");
        messageTexts.add(messageText);
        liveChatAdapter.setList(messageTexts);

        MessageText messageText1 = new MessageText();
        messageText1.setNick(application.getUserBean().getData().getUser().getNick());
        messageText1.setLevel(application.getUserBean().getData().getUser().getLevel());
        messageText1.setContent("进入了直播");
        messageTexts.add(messageText1);
        liveChatAdapter.setList(messageTexts);

    }

    @Override
    public void getLiveUserBean(MyBean.DataBean myBean) {
        // Keeps the profile and shows it with type "2", which leaves the report button in the
        // dialog; geUserBean uses "1", which hides it.
        this.myBean = myBean;
        showInfo(myBean,"2");
    }
    /**
     * Despite being a thread, run immediately hands all work to runOnUiThread, so session setup,
     * authentication callbacks and view changes happen on the main thread.
     */
    private class LoginThread extends Thread {
        String roomId;
        String password;
        String nickaname;
        RoomIdType type;
        public LoginThread(String id, String pwd, String name, RoomIdType type) {
            roomId = id;
            password = pwd;
            nickaname = name;
            this.type = type;
            isCancel = false;
        }

        @Override
        public void run() {
            super.run();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A login cancelled before the posted step runs only destroys the session and
                    // clears mLoginThread.
                    if (isCancel) {
                        MyApplication.roomSession.destroy();
                        mLoginThread = null;

                    } else {// 登录
                        MyApplication.roomSession.setRoomId(roomId);
                        MyApplication.roomSession.setPwd(password);
                        MyApplication.roomSession.setNickName(nickaname);
                        MyApplication.roomSession.setRoomIdType(type);
                        MyApplication.roomSession.auth(new GLRoomSession.Callback<AuthToken>() {
                            @Override
                            public void onFinish(int code, AuthToken object) {
                                // Playback starts only when authentication returns 200, has not
                                // been cancelled and the role is not HOST; a HOST role leaves the
                                // screen without video or chat.
                                if (!isCancel && code == 200) {// 登录成功，开始观看
                                    if (Role.HOST != object.getRole()) {
                                        glSurfaceViewContainer = new GLSurfaceViewContainer(WatchLiveUI.this);
                                        // The new GL surface is bound to the shared player before
                                        // play(), the listener is set so state and error callbacks
                                        // arrive here, and only then is the container added to the
                                        // layout.
                                        glSurfaceViewContainer.getSurfaceView().setDisplayMode(2);
                                        MyApplication.player.setSurfaceView(glSurfaceViewContainer.getSurfaceView());
                                        MyApplication.player.play();
                                        MyApplication.player.setListener(WatchLiveUI.this);
                                        MyApplication.player.onResume();
                                        rl_live_container.addView(glSurfaceViewContainer);

                                        // The observer is added before the chat login so that
                                        // messages arriving right after login already reach
                                        // onReceiveMessage.
                                        MyApplication.im.addObserver(WatchLiveUI.this);
                                        MyApplication.im.login(new Ack<LoginAck>() {
                                            @Override
                                            public void ack(LoginAck data) {
                                                // Two payloads are built: message is the join notice
                                                // (later given loginType "1") and message_one is a
                                                // chat line announcing the entry.
                                                MessageText message = new MessageText();
                                                message.setUid(application.getUserBean().getData().getUser().getId());
                                                message.setLevel(application.getUserBean().getData().getUser().getLevel());
                                                message.setNick(application.getUserBean().getData().getUser().getNick());
                                                message.setIcon(application.getUserBean().getData().getUser().getThumb());
                                                MessageText message_one = new MessageText();
                                                message_one.setContent("进入了直播间");
                                                message_one.setUid(application.getUserBean().getData().getUser().getId());
                                                message_one.setNick(application.getUserBean().getData().getUser().getNick());
                                                message_one.setLevel(application.getUserBean().getData().getUser().getLevel());
                                                String json1 = JSONObject.toJSONString(message_one);
                                                Log.e(json1);
                                                // Only a successful chat login broadcasts them: the
                                                // join notice as code 2, which other clients count
                                                // as a new viewer, then the entry line as code 1.
                                                if (data.getCode() == 200) {//链接服务器成功
                                                    message.setLoginType("1");
                                                    String json = JSONObject.toJSONString(message);
                                                    sendMessage(json, 2);
                                                    sendMessage(json1, 1);
                                                    System.out.println("json----->" + json);
                                                    message.setContent("连接聊天服务器成功");
                                                } else {
                                                    message.setContent("连接聊天服务器失败");
                                                }

                                            }
                                        });
                                    }
                                } else {// 登录失败
                                    // 关闭回话
                                    MyApplication.roomSession.destroy();
                                    mLoginThread = null;
                                    ll_show_close.setVisibility(View.VISIBLE);
                                    iv_message.setEnabled(false);
                                    iv_send_gift.setEnabled(false);
                                    iv_share.setEnabled(false);
                                    iv_close.setEnabled(false);
                                    iv_info.setEnabled(false);

                                }

                            }
                        });
                    }
                }
            });
        }

        /**
         * Marks the login cancelled so the posted step and the auth callback stop, then logs out
         * of chat and destroys the room session.
         */
        public void cancel() {
            isCancel = true;
            if (MyApplication.im != null) {
                MyApplication.im.logout();// 登出
            }
            MyApplication.roomSession.destroy();// 关闭连接

        }
    }

    // 观看直播
    @Override
    public String roomId() {
        // The nested ternary maps type "1" to roomsBean, "2" to redmanBean and any other value to
        // resultBean; the other getters below follow the same pattern.
        return "1".equals(type)?roomsBean.getRoomId():"2".equals(type)?redmanBean.getRoomId():resultBean.getRoomId();
    }


    @Override
    public String getUserId_2() {
        return "1".equals(type)?roomsBean.getAnchorId():"2".equals(type)?redmanBean.getAnchorId():resultBean.getAnchorId();
    }




    // 赠送礼物事件
    private int giftPosition = 0;
    @Override
    public String thirdRoomId() {
        return "1".equals(type)?roomsBean.getId():"2".equals(type)?redmanBean.getId():resultBean.getId();
    }

    @Override
    public String anchorId() {
        return "1".equals(type)?roomsBean.getAnchorId():"2".equals(type)?redmanBean.getAnchorId():resultBean.getAnchorId();
    }

    @Override
    public String sendGiftType() {
        // This screen reports a fixed gift-send type of "1" to the presenter.
        return "1";
    }

    @Override
    public String anchorNick() {
        return "1".equals(type)?roomsBean.getAnchorNick():"2".equals(type)?redmanBean.getAnchorNick():resultBean.getAnchorNick();
    }

    @Override
    public String userNick() {
        return application.getUserBean().getData().getUser().getNick();
    }

    @Override
    public String giftId() {
        // Looks up the selected gift in giftsBean, so it relies on getGiftBean having delivered
        // the gift list and on giftPosition being within it.
        return giftsBean.getData().getGift().get(giftPosition).getId();
    }

    // 关注
    @Override
    public void notice() {

    }

    @Override
    public void getGiftBean(GiftsBean giftsBean) {
        // Replaces the empty bean from prepareData; the gift popup and giftId read the list from
        // here.
        this.giftsBean = giftsBean;
    }

    private GiftShowManager giftManger;
    /**
     * Broadcasts the sent gift as chat code 3 with the user's and gift's details, then plays it
     * and updates the coin total and chat list locally in the same way onReceiveMessage case 3
     * does for others' gifts.
     */
    @Override
    public void sendGift(GiftsBean.DataBean.GiftBean giftBean) {
        MessageGift giftBean1 = new MessageGift();
        giftBean1.setNick(application.getUserBean().getData().getUser().getNick());
        giftBean1.setIcon(application.getUserBean().getData().getUser().getThumb());
        giftBean1.setLevel(application.getUserBean().getData().getUser().getLevel());
        giftBean1.setGiftId(giftBean.getId());
        giftBean1.setGiftType(giftBean.getType());
        giftBean1.setGiftPrice(giftBean.getGold());
        giftBean1.setGiftImgUrl(giftBean.getImg());
        giftBean1.setGiftName(giftBean.getName());
        giftBean1.setUid(application.getUserBean().getData().getUser().getId());
        String json = JSONObject.toJSONString(giftBean1);
        sendMessage(json, 3);
        if ("1".equals(giftBean.getType())) {
            giftManger.addGift(giftBean1);
        } else if ("2".equals(giftBean.getType())) {
            giv_play_gift.setVisibility(View.VISIBLE);

            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            int	screenWidth  = metric.widthPixels;
            // A cached file named after the image URL's last path segment is preferred: for an
            // image ending in "/gifts/rose.gif" it checks application.getPath() + "rose.gif", and
            // falls back to loading the URL.
            String filename = application.getPath() + giftBean.getImg().substring(giftBean.getImg().lastIndexOf("/")+1);
            File file = new File(filename);
            if(file.exists()){
            	AlxGifHelper.displayFile(file, giv_play_gift,screenWidth);
        	}else{
				AlxGifHelper.displayImage(giftBean.getImg(), giv_play_gift,
						screenWidth);
            }
			
            MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    giv_play_gift.setVisibility(View.GONE);
                }
            }, 2500);
        }
        // The gift's gold is added to the running anchor total, e.g. 120 plus gold "20" shows 140.
        userCoin += Integer.parseInt(giftBean.getGold());
        tv_people_coin.setText("" + userCoin);
        MessageText messageText3 = new MessageText();
        messageText3.setNick(giftBean1.getNick());
        messageText3.setLevel(giftBean1.getLevel());
        messageText3.setContent("送给主播" + giftBean1.getGiftName());
        messageTexts.add(messageText3);
        liveChatAdapter.setList(messageTexts);
    }

    @Override
    public void getBean(SendGiftBean.DataBean sendGiftBean) {


    }

    @Override
    public void change() {
    }

    /**
     * Found inside the gift popup by getgold and handed to the presenter through getTextView; it
     * stays null until getgold has run.
     */
    private TextView tv_coin;
    @Override
    public TextView getTextView() {
        return tv_coin;
    }


    /**
     * Anchor coin total: set from getCoin and increased by every gift sent or received.
     */
    private int userCoin;
    private WatchPeopleBean watchPeopleBean;
    private ViewerHeadimgAdapter<RoomViewBean> viewerHeadimgAdapter;  
    private GestureDetector gestureDetector = null;
    @ViewInject(R.id.tv_watch_num)
    private TextView tv_watch_num;
    private LiveList.DataBean.RoomsBean roomsBean;
    private RedTopBean.DataBean.RedmanBean redmanBean;
    private SearchLiveBean.DataBean.ResultBean resultBean;
    private MyBean.DataBean dataBean;
    private MyBean.DataBean myBean;
    private MyP myP;
    private WatchLiveP watchLiveP;
    private LiveChatAdapter liveChatAdapter;
    private List<MessageText> messageTexts;
    private String roomId;
    /**
     * Intent "type" value deciding which of the three room beans backs roomId(), anchorId() and
     * the other getters.
     */
    private String type;
    private String userId;
    // 礼物弹窗是否打开：1 打开，2 关闭
    private int temp;
    @ViewInject(R.id.giv_play_gift)
    private GifImageView giv_play_gift;
    @ViewInject(R.id.tv_watch_live_watch_num)
    private TextView tv_watch_live_watch_num;
    @ViewInject(R.id.tv_watch_recive_coin)
    private TextView tv_watch_recive_coin;

    /**
     * data must be an integer string; it becomes the base coin total. focus "true" means the user
     * already follows the anchor, so the follow button is hidden.
     */
    @Override
    public void getCoin(String data,String userId,String focus) {
        userCoin = Integer.parseInt(data);
        tv_people_coin.setText(data);
        tv_room_id.setText(userId);
        if ("true".equals(focus)){
        	tv_watch_attention.setVisibility(View.GONE);
        }
    }

    @Override
    public void getViewList(final WatchPeopleBean data) {
        // Reverses the server list in place before copying each viewer's thumb and id, so the grid
        // shows the list in the opposite order to how it arrived.
        watchPeopleBean = data;
        final List<RoomViewBean> list = new ArrayList<>();
        Collections.reverse(data.getData().getList());
        for(int i =0;i<data.getData().getList().size();i++){
            RoomViewBean roomViewBean = new RoomViewBean();
            roomViewBean.setThumb(data.getData().getList().get(i).getThumb());
            roomViewBean.setUserId(data.getData().getList().get(i).getId());
            list.add(roomViewBean);
        }
        viewerHeadimgAdapter.setList(list);
        // The count comes from the list size, and each code 2 message then adjusts it by one.
        num = list.size();
        tv_watch_num.setText(""+viewerHeadimgAdapter.getCount());
        Log.e(""+viewerHeadimgAdapter.getCount());
        ViewGroup.LayoutParams vparams = mgv_publish_viewer_headimg.getLayoutParams();
        vparams.width=dip2px(WatchLiveUI.this,45) * viewerHeadimgAdapter.getCount();
        mgv_publish_viewer_headimg.setLayoutParams(vparams);
        mgv_publish_viewer_headimg.setNumColumns(viewerHeadimgAdapter.getCount());
        // Tapping an avatar requests that viewer's current profile by the id stored in the
        // captured list at the same position.
        mgv_publish_viewer_headimg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                watchLiveP.getUserNowInfo(list.get(i).getUserId());
            }
        });
    }


    /**
     * Builds the profile dialog; type "1" removes the report button. The follow button toggles by
     * the label it currently shows, so "+关注" switches to the unfollow label and the reverse, each
     * after calling focuse with the same user id.
     */
    public void showInfo(final MyBean.DataBean myBeans,String type) {
        final InfoDialog infoDialog = new InfoDialog(this);
        infoDialog.setName(myBeans.getUser().getNick());
        infoDialog.setHead(myBeans.getUser().getThumb());
        infoDialog.setLocations(myBeans.getUser().getCity());
        infoDialog.setSex(myBeans.getUser().getGender());
        infoDialog.setUsersId(myBeans.getUser().getNo());
        infoDialog.recive(myBeans.getUserMoney().getCionReceived());
        infoDialog.fans(myBeans.getFansCount());
        infoDialog.sendGold(myBeans.getUserMoney().getGoldSent());
        infoDialog.setAttention(myBeans.getFocusCount());
        if("1".equals(type)){
            infoDialog.noJuBao();
        }
        if ("true".equals(myBeans.getIfFocus())){
            infoDialog.setIsAttention("取消关注");
        }else{
            infoDialog.setIsAttention("+关注");
        }
        infoDialog.setAttentionButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                watchLiveP.focuse(myBeans.getUser().getId());
                if ("+关注".equals(infoDialog.getIsAttention())) {
                    infoDialog.setIsAttention("取消关注");
                    makeText("关注成功");
                } else {
                    infoDialog.setIsAttention("+关注");
                    makeText("取消关注成功");
                }
            }
        });
        infoDialog.setHomePageButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("--------->进入主页");
                Intent intent = new Intent(getActivity(), PersonalUI.class);
                intent.putExtra("userId",myBeans.getUser().getId());
                startActivity(intent);
                infoDialog.dismissDialog();
            }
        });
        infoDialog.reportButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ReportUI.class);
                intent.putExtra("type","1");
                intent.putExtra("anchorId",anchorId());
                // The report screen gets the anchor id from anchorId() and the sdkId from
                // roomsBean's IM room id.
                intent.putExtra("sdkId",roomsBean.getImRoomId());
                startActivity(intent);
                infoDialog.dismissDialog();
            }
        });
        infoDialog.showDialog();
    }

    @Override
    public void geUserBean(MyBean.DataBean myBeans) {
        showInfo(myBeans,"1");
    }

    @Override
    public void getFinishBean(LiveFinishBean liveFinishBean) {
        // End-of-live screen: the close panel is shown, controls and viewer avatars are hidden, an
        // open gift popup is dismissed, and the room's view count and total gift value are shown.
        ll_show_close.setVisibility(View.VISIBLE);
        ll_menu.setVisibility(View.GONE);
        iv_info.setVisibility(View.GONE);
        tv_watch_attention.setVisibility(View.GONE);
        mgv_publish_viewer_headimg.setVisibility(View.GONE);
        if (temp == 1){
        	popupWindow.dismiss();
        }
        System.out.println(liveFinishBean.getData().getRoom().getViewNum()+"-------"+liveFinishBean.getData().getRoom().getTotalGigt());
        tv_watch_live_watch_num.setText(liveFinishBean.getData().getRoom().getViewNum());
        tv_watch_recive_coin.setText(liveFinishBean.getData().getRoom().getTotalGigt());
    }

    @Override
    public void getgold(String gold) {
    	// Looks up the coin label in the gift popup's view every time, so it needs sendGift to
    	// have inflated popupWindow_view first.
    	tv_coin = (TextView)popupWindow_view.findViewById(R.id.tv_coin);
        tv_coin.setText("金豆："+gold);
    }

    
    /**
     * Every touch goes to the gesture detector; only flings have an effect.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 没有对单击事件进行处理

        return gestureDetector.onTouchEvent(event);

    }

    /**
     * These values match the case labels in doResult: RIGHT (0) hides the overlay and LEFT (1)
     * brings it back.
     */
    final int LEFT = 1, RIGHT = 0;
    @SuppressWarnings("unused")
	public void doResult(int action) {
       // ll_first's visibility acts as the state: a right swipe only runs while it is visible and
       // a left swipe only while it is GONE, so repeated swipes in one direction do nothing.
       switch(action){
        case 0://向右
        	if(ll_first.getVisibility() == View.VISIBLE){
    			// Slides the overlay views from their place to one screen width to the right over
    			// 400 ms, sharing one animation object so they move together.
    			TranslateAnimation translate = new TranslateAnimation(0, width, 0, 0);//平移动画 
            	translate.setDuration(400);  
        		translate.setAnimationListener(new Animation.AnimationListener() {  
                    @Override  
                    public void onAnimationStart(Animation animation) {  
                    }  
                    @Override  
                    public void onAnimationEnd(Animation animation) {  
                    	// Views are set GONE only when the slide ends, so they stay visible while
                    	// moving out.
                    	iv_message.setVisibility(View.GONE);
            			iv_send_gift.setVisibility(View.GONE);
            			iv_share.setVisibility(View.GONE);
            	
            			ll_first.setVisibility(View.GONE);
            			ll_watchlive_gold.setVisibility(View.GONE);
            			tv_people_coin.setVisibility(View.GONE);
            			tv_room_id.setVisibility(View.GONE);
            			mgv_publish_viewer_headimg.setVisibility(View.GONE); 	
            			lv_chat.setVisibility(View.GONE);
            			ll_live_gift.setVisibility(View.GONE);
            			ll_watchlive_gif.setVisibility(View.GONE);
                    }  
                    @Override  
                    public void onAnimationRepeat(Animation animation) {  
                    }  
                });  
        		mgv_publish_viewer_headimg.startAnimation(translate);  
         		lv_chat.startAnimation(translate);  
         		ll_live_gift.startAnimation(translate);
         		
         		ll_first.startAnimation(translate);
         		ll_watchlive_gold.startAnimation(translate);
         		tv_people_coin.startAnimation(translate);
         		tv_room_id.startAnimation(translate);
         		iv_message.startAnimation(translate);
         		iv_send_gift.startAnimation(translate);
         		iv_share.startAnimation(translate);
         		ll_watchlive_gif.startAnimation(translate);
        	}
       		break;
        case 1://向左
        	if(ll_first.getVisibility() == View.GONE){
			// Starts the views one screen width to the right and slides them back into place; they
			// are made visible only when the animation ends.
			TranslateAnimation translate = new TranslateAnimation(width, 0, 0, 0);//平移动画 
        	translate.setDuration(400);  
    		translate.setAnimationListener(new Animation.AnimationListener() {  
                @Override  
                public void onAnimationStart(Animation animation) {  
                }  
                @Override  
                public void onAnimationEnd(Animation animation) {  
                	mgv_publish_viewer_headimg.setVisibility(View.VISIBLE); 
        			lv_chat.setVisibility(View.VISIBLE);
        			ll_live_gift.setVisibility(View.VISIBLE);
        			ll_first.setVisibility(View.VISIBLE);
        			ll_watchlive_gold.setVisibility(View.VISIBLE);
        			tv_people_coin.setVisibility(View.VISIBLE);
        			tv_room_id.setVisibility(View.VISIBLE);
        			iv_message.setVisibility(View.VISIBLE);
        			iv_send_gift.setVisibility(View.VISIBLE);
        			iv_share.setVisibility(View.VISIBLE);
        			ll_watchlive_gif.setVisibility(View.VISIBLE); 		
        			
                }  
  
                @Override  
                public void onAnimationRepeat(Animation animation) {  
  
                }  
            });  
         		mgv_publish_viewer_headimg.startAnimation(translate);  
         		lv_chat.startAnimation(translate);  
         		ll_live_gift.startAnimation(translate);
         		
         		ll_first.startAnimation(translate);
         		ll_watchlive_gold.startAnimation(translate);
         		tv_people_coin.startAnimation(translate);
         		tv_room_id.startAnimation(translate);
         		iv_message.startAnimation(translate);
         		iv_send_gift.startAnimation(translate);
         		iv_share.startAnimation(translate);
         		ll_watchlive_gif.startAnimation(translate);
        	}
            break;
        }
    }
    
    GestureDetector.OnGestureListener onGestureListener	= new GestureDetector.SimpleOnGestureListener() {
		 @Override
	        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	            // Only the horizontal sign of the displacement matters, and Y and the velocities
	            // are ignored: going from x = 100 to x = 300 is a right swipe and hides the
	            // overlay, and no movement in x does nothing.
	            float beginX = e1.getX();
	            float endX = e2.getX();
	            float beginY = e1.getY();
	            float endY = e2.getY();
	 
	              if (endX-beginX>0) { //右滑
	                  doResult(RIGHT);
	                }else if(endX-beginX<0){ //左滑
	                    doResult(LEFT);
	                }
	 
	            // Returning true reports every fling as consumed, including ones with no
	            // horizontal movement.
	            return true;
	        }
	    }; 

}
