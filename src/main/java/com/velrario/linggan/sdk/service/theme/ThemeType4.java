/*
 * Builds and runs an incoming-call overlay view. loadWindowView inflates the layout and fills the
 * caller fields. It loops a video from the given URI and wires a mute toggle, a quick-reply panel
 * and three drag-up buttons, then starts a chained bounce animation across those buttons. A
 * GetPhoneNoInfo worker thread fetches extra caller text and hands it to the MyHander instance,
 * which also hides the overlay on CLOSE_VIDEO. The other instance methods read views and fields
 * that loadWindowView assigns, so it has to run first. The jump flags are shared by the animation
 * listeners, continuePlay and the touch handlers.
 */
package com.velrario.linggan.sdk.service.theme;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.d.a;
import com.velrario.linggan.sdk.d.j;
import com.velrario.linggan.sdk.d.l;
import com.velrario.linggan.sdk.service.PhoneService;
import com.velrario.linggan.sdk.service.Plugin;

import java.lang.ref.WeakReference;

/**
 * 来电悬浮窗：循环播放视频，上滑按钮可挂断、短信拒接或接听
 */
public class ThemeType4 {
    private String TAG = "ThemeType4";
    /**
     * Built by the field initializer with the no-argument Handler constructor, so it binds to the
     * constructing thread's Looper and the object must be created on a thread that has one.
     * Worker-thread updates and delayed closes are delivered here.
     */
    MyHander hander = new MyHander(this);
    /**
     * Message codes for MyHander: UPDATE_INFO copies phoneComming into contactArea, and
     * CLOSE_VIDEO calls closeVideo.
     */
    private static final int UPDATE_INFO = 0;
    private static final int CLOSE_VIDEO = 1;
    String phoneNumber;
    AudioManager audioManager;
    private View ringingView;
    private TextView contactName;
    private TextView contactNumber;
    TextView contactArea;
    /* Operating View */
    View answerArea;// answer touch area

    View refuseArea;// refuse touch area

    View hangupArea;// hangup touch area
    View answer;// answer button

    View refuse;// refuse button
    View hangup;// hangup button
    /**
     * The three sets form a ring, answer → refuse → hangup → answer, because each set's end
     * listener starts the next one.
     */
    AnimationSet answerJump;
    AnimationSet refuseJump;
    AnimationSet hangupJump;
    /**
     * Each flag is set in its set's onAnimationStart, and the other two are cleared there, so
     * after the first start only one is true. continuePlay reads them to resume at the button that
     * was bouncing.
     */
    protected boolean isAnswerJump;
    protected boolean isHangupJump;
    protected boolean isRefuseJump;
    /**
     * Touch-down coordinates relative to the touched area. The Y field is set to -1 once the 200
     * px drag threshold has fired in the current gesture.
     */
    protected int hangupActionDownX;
    protected int hangupActionDownY;
    protected int answerActionDownX;
    protected int answerActionDownY;
    protected int refuseActionDownX;
    protected int refuseActionDownY;
    /**
     * Button positions captured at ACTION_DOWN, so a drag offsets from them and ACTION_UP can put
     * the button back.
     */
    protected float answerOriginX;
    protected float answerOriginY;
    protected float refuseOriginX;
    protected float refuseOriginY;
    protected float hangupOriginX;
    protected float hangupOriginY;
    private PhoneService phoneService;
    /**
     * Written on the GetPhoneNoInfo thread and read on the handler thread when UPDATE_INFO
     * arrives.
     */
    protected CharSequence phoneComming;

    VideoView videoView;
    /* 来电静音 */
    private View vol;
    TextView refuseSms1;
    TextView refuseSms2;
    TextView refuseSms3;
    TextView refuseSms4;
    /**
     * touchArea and refuseWindow are shown alternately: refuseSmsWindow shows the panel and hides
     * the touch area, and refuseClose reverses that.
     */
    View touchArea;
    View refuseWindow;
    private View refuseClose;
    private TextView refuseSmsCustom;

    /**
     * Resume the button jump animation where it left off
     */
    final void continuePlay() {
        // Before any set has started, all three flags are false, so the last branch starts from
        // the answer button, as playAni does. Clearing the other two buttons leaves only one
        // button animated.
        if (isAnswerJump) {
            hangup.clearAnimation();
            refuse.clearAnimation();
            answer.startAnimation(answerJump);
        } else if (isHangupJump) {
            refuse.clearAnimation();
            answer.clearAnimation();
            hangup.startAnimation(hangupJump);
        } else if (isRefuseJump) {
            hangup.clearAnimation();
            answer.clearAnimation();
            refuse.startAnimation(refuseJump);
        } else {
            hangup.clearAnimation();
            refuse.clearAnimation();
            answer.startAnimation(answerJump);
        }
    }

    /**
     * Rising and falling
     */
    private void playAni() {
        // The same rise and fall instances are added to all three sets. The rise starts at once
        // and the fall starts 500 ms after its set starts.
        answerJump = new AnimationSet(true);
        Animation rise = AnimationUtils.loadAnimation(phoneService,
                e.b("lg_rise"));
        rise.setStartOffset(0);
        Animation fall = AnimationUtils.loadAnimation(phoneService,
                e.b("lg_fall"));
        fall.setStartOffset(500);
        answerJump.addAnimation(rise);
        answerJump.addAnimation(fall);

        refuseJump = new AnimationSet(true);
        refuseJump.addAnimation(rise);
        refuseJump.addAnimation(fall);

        hangupJump = new AnimationSet(true);
        hangupJump.addAnimation(rise);
        hangupJump.addAnimation(fall);

        answerJump.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isAnswerJump = true;
                isHangupJump = false;
                isRefuseJump = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hands the bounce to the refuse button and clears the answer button's animation.
                refuse.startAnimation(refuseJump);
                answer.clearAnimation();
            }
        });
        refuseJump.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isRefuseJump = true;
                isHangupJump = false;
                isAnswerJump = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hangup.startAnimation(hangupJump);
                refuse.clearAnimation();

            }
        });
        System.out.println(System.currentTimeMillis());
        Log.d(TAG, hangupJump.getStartTime() + "");
        hangupJump.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isHangupJump = true;
                isAnswerJump = false;
                isRefuseJump = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closes the ring back to the answer button, so the cycle keeps going until
                // stopAni or a touch interrupts it.
                hangup.clearAnimation();
                answer.startAnimation(answerJump);
            }
        });
        // Starting here fires the answer listener's onAnimationStart, which sets isAnswerJump.
        answer.startAnimation(answerJump);
    }

    /**
     * The null checks cover calls made before playAni has created the sets. The button views must
     * already be looked up. The jump flags are left as they are, so a later continuePlay resumes
     * at the same button.
     */
    final void stopAni() {
        if (answerJump != null) {
            answerJump.cancel();
        }
        answer.clearAnimation();
        if (refuseJump != null) {
            refuseJump.cancel();
        }
        refuse.clearAnimation();
        if (hangupJump != null) {
            hangupJump.cancel();
        }
        hangup.clearAnimation();
    }

    /**
     * Holds the theme only weakly, so a queued message does not keep the ThemeType4 reachable. If
     * it has been collected, both message kinds are ignored.
     */
    static class MyHander extends Handler {
        WeakReference<ThemeType4> reference = null;

        public MyHander(ThemeType4 themeType) {
            reference = new WeakReference<ThemeType4>(themeType);
        }

        @Override
        public void handleMessage(Message msg) {
            ThemeType4 themeType = reference.get();
            switch (msg.what) {
                case UPDATE_INFO:
                    if (themeType != null) {
                        themeType.contactArea.setText(themeType.phoneComming);
                    }
                    break;
                case CLOSE_VIDEO:
                    if (themeType != null) {
                        themeType.closeVideo();
                    }
                    break;
            }
        }
    }

    /**
     * Calls a.b on phoneNumber off the UI thread and stores the result in phoneComming. It then
     * posts UPDATE_INFO so the TextView is changed on the handler's thread. If a.b throws, the
     * stack trace is printed and contactArea keeps its layout text.
     */
    static class GetPhoneNoInfo extends Thread {

        WeakReference<ThemeType4> weakReference = null;

        public GetPhoneNoInfo(ThemeType4 tt4) {
            weakReference = new WeakReference<ThemeType4>(tt4);
        }

        @Override
        public void run() {
            super.run();
            ThemeType4 themeType = weakReference.get();
            if (themeType != null) {
                try {
                    themeType.phoneComming = a.b(themeType.phoneNumber);
                    themeType.hander.sendEmptyMessage(UPDATE_INFO);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

    }

    /**
     * Hides the whole overlay with GONE. The view is not detached and the video is not stopped
     * here.
     */
    protected void closeVideo() {

        ringingView.setVisibility(View.GONE);

    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Returns null without touching any state when phoneService is null. Otherwise it returns the
     * inflated root for the caller to show. The number parameter is captured by the quick-reply
     * listeners.
     */
    public View loadWindowView(PhoneService phoneService, String number,
                               String uriStr) {
        if (phoneService == null) {
            return null;
        }
        this.phoneService = phoneService;
        this.phoneNumber = number;
        String name = a.a(phoneService,
                number);
        ringingView = LayoutInflater.from(phoneService).inflate(
                e.c("lg_view_ringing_type4"), null);
        videoView = (VideoView) ringingView.findViewById(e
                .a("videoView"));
        contactName = (TextView) ringingView.findViewById(e
                .a("tv_phonecontact"));
        contactNumber = (TextView) ringingView.findViewById(e
                .a("tv_phonenumber"));
        contactArea = (TextView) ringingView.findViewById(e
                .a("tv_phonecoming"));
        // The name comes from a.a. When it is empty, the number moves into the name field and the
        // number line stays blank. For example, name "" and number "12345" give contactName
        // "12345" and contactNumber "".
        contactNumber.setText(("".equals(name)) ? "" : number);
        contactName.setText(("".equals(name)) ? number : name);
        // Covers an empty name together with an empty number by showing the placeholder text
        // instead.
        if ("".equals(contactName.getText().toString())) {//解决未知电话为空问题
            contactName.setText("未知号码");
        }
        // Started after phoneNumber is assigned, because the thread reads that field.
        new GetPhoneNoInfo(this).start();
        videoView.setVideoURI(Uri.parse(uriStr));
        Animation animation = AnimationUtils.loadAnimation(phoneService,
                e.b("lg_showview_enter"));
        videoView.startAnimation(animation);
        videoView.requestFocus();
        videoView.start();
        // Restarting on completion loops the video for as long as the overlay stays up.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        final View view = ringingView.findViewById(e
                .a("preview_wait_ani"));
        // The wait view is hidden immediately and again in onPrepared, so it stays hidden either
        // way.
        view.setVisibility(View.GONE);
        videoView
                .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 视频准备好后隐藏等待动画
                        view.setVisibility(View.GONE);
                    }
                });
        vol = ringingView.findViewById(e.a("vol"));
        audioManager = phoneService.getAudioManager();
        // The tag is the Integer 0 here, so the "1" comparison is false and the else branch runs.
        // It sets STREAM_MUSIC to getLingganVal and makes the tag Boolean true.
        vol.setTag(0);
        // 标签为 true 表示有声音
        if (null != vol && "1".equals(vol.getTag().toString())) {// 静音
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            ((ImageView) vol).setImageResource(e.d("lg_shengyinguan"));
            vol.setTag(false);
        } else {// 没静音
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    phoneService.getLingganVal(), 0);
            ((ImageView) vol).setImageResource(e.d("lg_shengyinkai"));
            vol.setTag(true);
        }
        vol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast holds because the block above always leaves a Boolean tag.
                Boolean voice = (Boolean) v.getTag();// 获取当前的状态
                if (voice) {// 有声音，切换为静音
                    // Muting writes 0 to STREAM_MUSIC with no flags. Unmuting writes getLingganVal
                    // again rather than the level that was there before muting.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(e.d("lg_shengyinguan"));
                    v.setTag(false);// 标记为静音状态
                } else {// 静音中，恢复音量
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            phoneService.getLingganVal(), 0);
                    ((ImageView) v).setImageResource(e.d("lg_shengyinkai"));
                    v.setTag(true);// 标记为有声音状态
                }
            }
        });
		/* RefuseSms */
        refuseWindow = ringingView.findViewById(e.a("ring4_refuse_sms_window"));
        touchArea = ringingView.findViewById(e.a("ring4_touch_area"));
        refuseClose = ringingView.findViewById(e.a("ring_refuse_sms_close"));
        refuseClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseWindow.setVisibility(View.INVISIBLE);
                touchArea.setVisibility(View.VISIBLE);
            }
        });
        refuseSms1 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content1"));
        // Each preset reply sends its currently displayed text and the caller's number to
        // refuseAndHangup.
        refuseSms1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String smscontent = refuseSms1.getText().toString();
                refuseAndHangup(smscontent, number);
            }
        });
        refuseSms2 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content2"));
        refuseSms2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String smscontent = refuseSms2.getText().toString();
                refuseAndHangup(smscontent, number);
            }
        });
        refuseSms3 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content3"));
        refuseSms3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String smscontent = refuseSms3.getText().toString();
                refuseAndHangup(smscontent, number);
            }
        });
        refuseSms4 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content4"));
        refuseSms4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String smscontent = refuseSms4.getText().toString();
                refuseAndHangup(smscontent, number);
            }
        });
        refuseSmsCustom = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_custom_content"));
        // The custom entry uses the one-argument overload, which passes no text.
        refuseSmsCustom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseAndHangup(number);
            }
        });

		/* Operating View */
        hangupArea = ringingView.findViewById(e.a("ring4_touch_hangup"));
        refuseArea = ringingView.findViewById(e.a("ring4_touch_refuse_sms"));
        answerArea = ringingView.findViewById(e.a("ring4_touch_answer"));

        hangup = ringingView.findViewById(e.a("ring4_hangup"));
        refuse = ringingView.findViewById(e.a("ring4_refuse"));
        answer = ringingView.findViewById(e.a("ring4_answer"));

        final View hangup_tips = ringingView.findViewById(e
                .a("ring4_hangup_tips"));
        final View refuse_tips = ringingView.findViewById(e
                .a("ring4_refuse_tips"));
        final View answer_tips = ringingView.findViewById(e
                .a("ring4_answer_tips"));

        // Hangup drag: on down, the button grows to 1.5x, its hint shows, the other two areas hide
        // and the bounce stops. On move, the button follows the finger vertically. For example, a
        // down at Y 500 and a move to 400 lift the button 100 px and hide the hint (difference
        // over 20). A move to 280 gives 220, which is over 200, so the action fires.
        hangupArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hangupActionDownX = (int) event.getX();
                        hangupActionDownY = (int) event.getY();
                        hangupOriginX = hangup.getX();
                        hangupOriginY = hangup.getY();
                        hangup.setScaleX(1.5f);
                        hangup.setScaleY(1.5f);
                        hangup_tips.setVisibility(View.VISIBLE);
                        refuseArea.setVisibility(View.INVISIBLE);
                        answerArea.setVisibility(View.INVISIBLE);
                        stopAni();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are skipped when the down coordinate was exactly 0 on either axis.
                        if (0 != hangupActionDownX && 0 != hangupActionDownY) {
                            stopAni();
                            hangup.setY((float) (hangupOriginY - (hangupActionDownY - event
                                    .getY())));
                            if (hangupActionDownY - event.getY() > 20) {
                                hangup_tips.setVisibility(View.INVISIBLE);
                            }
                            int y = (int) event.getY();
                            if (hangupActionDownY - y > 200) {
                                // With -1 stored, down minus any y of 0 or more is negative, so
                                // the threshold cannot fire a second time in the same gesture.
                                hangupActionDownY = -1;
                                // Calls j.a and hides the overlay at once. Returning false reports
                                // this move as not consumed.
                                new j(phoneService)
                                        .a();
                                closeVideo();
                                return false;
                            }
                        }
                        break;
                    // Releasing before the threshold restores position, scale and the other areas,
                    // then resumes the bounce from the button recorded in the flags.
                    case MotionEvent.ACTION_UP:
                        hangup_tips.setVisibility(View.INVISIBLE);
                        hangup.setY(hangupOriginY);
                        hangup.setScaleX(1.0f);
                        hangup.setScaleY(1.0f);
                        refuseArea.setVisibility(View.VISIBLE);
                        answerArea.setVisibility(View.VISIBLE);
                        continuePlay();
                        break;
                }
                // Returning true consumes ACTION_DOWN, so this area keeps receiving the MOVE and
                // UP events of the gesture.
                return true;
            }
        });
        // Uses the same drag geometry as hangup. Here the threshold opens the quick-reply panel,
        // and the handler keeps returning true afterwards.
        refuseArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        refuseActionDownX = (int) event.getX();
                        refuseActionDownY = (int) event.getY();
                        refuseOriginX = refuse.getX();
                        refuseOriginY = refuse.getY();
                        refuse.setScaleX(1.5f);
                        refuse.setScaleY(1.5f);
                        refuse_tips.setVisibility(View.VISIBLE);
                        hangupArea.setVisibility(View.INVISIBLE);
                        answerArea.setVisibility(View.INVISIBLE);
                        stopAni();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (0 != refuseActionDownX && 0 != refuseActionDownY) {
                            stopAni();
                            refuse.setY((float) (refuseOriginY - (refuseActionDownY - event
                                    .getY())));
                            int y = (int) event.getY();
                            if (refuseActionDownY - event.getY() > 20) {
                                refuse_tips.setVisibility(View.INVISIBLE);
                            }
                            if (refuseActionDownY - y > 200) {
                                refuseActionDownY = -1;
                                refuseSmsWindow();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        refuse.setY(refuseOriginY);
                        refuse.setScaleX(1.0f);
                        refuse.setScaleY(1.0f);
                        refuse_tips.setVisibility(View.INVISIBLE);
                        hangupArea.setVisibility(View.VISIBLE);
                        answerArea.setVisibility(View.VISIBLE);
                        continuePlay();
                        break;
                }
                return true;
            }
        });
        // Uses the same drag geometry. Here the threshold runs Plugin.run and schedules
        // CLOSE_VIDEO 1000 ms later instead of hiding at once.
        answerArea.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        answerActionDownX = (int) event.getX();
                        answerActionDownY = (int) event.getY();
                        answerOriginX = answer.getX();
                        answerOriginY = answer.getY();
                        answer.setScaleX(1.5f);
                        answer.setScaleY(1.5f);
                        answer_tips.setVisibility(View.VISIBLE);
                        hangupArea.setVisibility(View.INVISIBLE);
                        refuseArea.setVisibility(View.INVISIBLE);
                        stopAni();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (0 != answerActionDownX && 0 != answerActionDownY) {
                            answer.setY((float) (answerOriginY - (answerActionDownY - event
                                    .getY())));
                            stopAni();
                            int y = (int) event.getY();
                            if (answerActionDownY - event.getY() > 20) {
                                answer_tips.setVisibility(View.INVISIBLE);
                            }
                            if (answerActionDownY - y > 200) {
                                answerActionDownY = -1;
                                Plugin pl = new Plugin();
                                pl.run();
                                hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
                                return false;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        answer.setY(answerOriginY);
                        answer.setScaleX(1.0f);
                        answer.setScaleY(1.0f);
                        answer_tips.setVisibility(View.INVISIBLE);
                        hangupArea.setVisibility(View.VISIBLE);
                        refuseArea.setVisibility(View.VISIBLE);
                        continuePlay();
                        break;
                }
                return true;
            }
        });
        playAni();
        return ringingView;
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending message on hander, including an
     * UPDATE_INFO not yet delivered or a queued CLOSE_VIDEO.
     */
    protected void refuseSmsWindow() {
        System.out.println("refuseSms");
        touchArea.setVisibility(View.INVISIBLE);
        refuseWindow.setVisibility(View.VISIBLE);
        hander.removeCallbacksAndMessages(null);
    }

    /**
     * Runs l.a with the text and number, then j.a, then hides the overlay after 1000 ms through
     * CLOSE_VIDEO. The overload below follows the same order without the text.
     */
    protected void refuseAndHangup(String smscontent, String phoneNo) {
        new l().a(phoneService, smscontent, phoneNo);
        new j(phoneService)
                .a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }

    protected void refuseAndHangup(String phoneNo) {
        new l().a(phoneService, phoneNo);
        new j(phoneService)
                .a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }

}
