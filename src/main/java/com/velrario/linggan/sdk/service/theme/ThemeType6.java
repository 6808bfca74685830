/*
 * Builds and drives an incoming-call overlay. loadWindowView inflates the layout, shows the
 * contact name, starts GetPhoneNoInfo to fill the caller-info line, loops a video from a URL, and
 * wires the buttons and a horizontal swipe control. A swipe to either side or a tap on a reply
 * entry schedules CLOSE_VIDEO one second later, and MyHandler then calls closeVideo to hide the
 * view. phoneService, ringingView and contactArea are set only in loadWindowView and are read by
 * the handler and the worker thread, so loadWindowView has to run first.
 */
package com.velrario.linggan.sdk.service.theme;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.d.a;
import com.velrario.linggan.sdk.d.j;
import com.velrario.linggan.sdk.d.l;
import com.velrario.linggan.sdk.d.n;
import com.velrario.linggan.sdk.service.PhoneService;
import com.velrario.linggan.sdk.service.Plugin;

public class ThemeType6 {
    private static final int UPDATE_INFO = 0;
    /**
     * Message code that MyHandler maps to closeVideo. It is sent with a 1000 ms delay after an
     * answer, a hangup or a reply.
     */
    private static final int CLOSE_VIDEO = 1;
    private PhoneService phoneService;
    /**
     * Set when the volume toggle mutes STREAM_MUSIC, so that closeVideo knows to unmute it again.
     */
    protected boolean muted;
    ImageView vol;
    private AnimationDrawable animationDrawable;
    private View ringingView;
    /**
     * isSilence tracks the toggle state. isAnswer and isHangup are only ever set to true, so each
     * swipe action runs at most once per instance.
     */
    boolean isSilence = false;
    boolean isAnswer = false;
    boolean isHangup = false;
    /**
     * Written by the GetPhoneNoInfo thread and read on the handler thread when message 0 arrives.
     */
    public String phoneComming;
    TextView contactArea;
    /**
     * Created in the field initializer, so it is bound to the looper of the thread that constructs
     * this object. Messages from the worker thread and from the swipe code are handled there.
     */
    MyHandler hander = new MyHandler(this);
    VideoView videoView;
    private TextView contactName;
    String phoneNumber;

    /**
     * 关闭视频
     */
    protected void closeVideo() {
        // Only undoes a mute this object made. muted is left true afterwards.
        if (muted)
            phoneService.getAudioManager().setStreamMute(AudioManager.STREAM_MUSIC, false);
        ringingView.setVisibility(View.GONE);
        // Drops every pending message, including a caller-info update that has not yet been
        // handled.
        hander.removeCallbacksAndMessages(null);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * 加载对应模式的顶部窗口视图
     */
    public View loadWindowView(final PhoneService phoneService, String phoneNumber, final String MediaUrl) {
        // 加载视图
        if (phoneService == null) {
            // Without a service there is no context to inflate from, so no view is built and no
            // field is set.
            return null;
        }
        this.phoneService = phoneService;
        // Stored before GetPhoneNoInfo starts, because that thread reads it.
        this.phoneNumber = phoneNumber;
        ringingView = LayoutInflater.from(phoneService).inflate(e.c("lg_view_ringing_type6"), null);
        ImageView answeringFrameAni = (ImageView) ringingView.findViewById(e.a("answer_frame_ani"));
        answeringFrameAni.setImageResource(e.d("lg_type06_ani"));
        animationDrawable = (AnimationDrawable) answeringFrameAni.getDrawable();
        // Makes the frame animation repeat instead of stopping on its last frame.
        animationDrawable.setOneShot(false);
        animationDrawable.start();

        videoView = (VideoView) ringingView.findViewById(e.a("videoView"));
        contactName = (TextView) ringingView.findViewById(e.a("tv_phonecontact"));
        // contactArea must be assigned before the worker thread starts, because message 0 writes
        // into it.
        contactArea = (TextView) ringingView.findViewById(e.a("tv_phonecoming"));
        String name = a.a(phoneService, phoneNumber);
        // An empty lookup result falls back to the raw number, so a result of "" shows phoneNumber
        // itself.
        contactName.setText("".equals(name) ? phoneNumber : name);

        new GetPhoneNoInfo(this).start();

        // True only when both the looked-up name and phoneNumber are empty.
        if ("".equals(contactName.getText().toString())) {
            contactName.setText("未知号码");
        }
        // 准备视频
        videoView.setVideoURI(Uri.parse(MediaUrl));
        videoView.startAnimation(AnimationUtils.loadAnimation(phoneService, e.b("lg_showview_enter")));
        videoView.requestFocus();
        // 开始播放
        videoView.start();
        // 监听循环
        videoView.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the video loop until the view is closed.
                videoView.start();
            }
        });

        final View waitAni = ringingView.findViewById(e.a("preview_wait_ani"));
        // 监听缓冲
        videoView.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Hides the waiting indicator once the player has prepared the stream.
                waitAni.setVisibility(View.GONE);
            }
        });

        // touchArea and refuseWindow swap visibility. sms_area shows the reply list and hides the
        // swipe area, and the close button does the reverse.
        final View touchArea = ringingView.findViewById(e.a("touch_area"));
        final View refuseWindow = ringingView.findViewById(e.a("refuse_sms_window"));
        View closeRefuseWindow = ringingView.findViewById(e.a("ring_refuse_sms_close"));
        closeRefuseWindow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseWindow.setVisibility(View.INVISIBLE);
                touchArea.setVisibility(View.VISIBLE);
            }
        });
        final TextView refuseSms1 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content1"));
        // Each preset reply sends the text currently shown on its own TextView.
        refuseSms1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String sms = refuseSms1.getText().toString();
                refuseAndHangup(sms, phoneNumber);
            }
        });

        final TextView refuseSms2 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content2"));
        refuseSms2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String sms = refuseSms2.getText().toString();
                refuseAndHangup(sms, phoneNumber);
            }
        });
        final TextView refuseSms3 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content3"));
        refuseSms3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String sms = refuseSms3.getText().toString();
                refuseAndHangup(sms, phoneNumber);
            }
        });
        final TextView refuseSms4 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content4"));
        refuseSms4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String sms = refuseSms4.getText().toString();
                refuseAndHangup(sms, phoneNumber);
            }
        });
        TextView customSms = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_custom_content"));
        // The custom entry uses the overload that takes no message text.
        customSms.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseAndHangup(phoneNumber);
            }
        });

        final AudioManager audioManager = phoneService.getAudioManager();
        vol = (ImageView) ringingView.findViewById(e.a("vol"));
        // The starting icon reflects isSetLingganMode. Taps on vol_area change nothing unless that
        // flag is true.
        if (phoneService.isSetLingganMode)
            vol.setImageResource(e.d("lg_type06_vol_h"));
        else
            vol.setImageResource(e.d("lg_type06_vol_q"));
        ringingView.findViewById(e.a("vol_area")).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (phoneService.isSetLingganMode) {
                    // The first tap mutes STREAM_MUSIC and shows lg_type06_vol_h. The next tap
                    // unmutes and shows lg_type06_vol_q, and the taps keep alternating this way.
                    isSilence = !isSilence;
                    if (isSilence) {
                        muted = true;
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        vol.setImageResource(e.d("lg_type06_vol_h"));
                    } else {
                        muted = false;
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        vol.setImageResource(e.d("lg_type06_vol_q"));
                    }
                }
            }
        });
        ringingView.findViewById(e.a("sms_area")).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                touchArea.setVisibility(View.INVISIBLE);
                refuseWindow.setVisibility(View.VISIBLE);
            }
        });

        final View answer = ringingView.findViewById(e.a("answer"));
        final View hangup = ringingView.findViewById(e.a("hangup"));
        final View touch = ringingView.findViewById(e.a("touch"));
        ringingView.findViewById(e.a("touch_bg")).setOnTouchListener(new OnTouchListener() {

            // Captured at ACTION_DOWN: the finger's x and the handle's starting coordinates, used
            // to drag the handle and later to reset it.
            private float touchY;
            private float touchX;
            private float actionDownX;

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionDownX = event.getX();
                        touchX = touch.getX();
                        touchY = touch.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The position is truncated to a whole number for the threshold tests,
                        // while the drag below uses the exact coordinate.
                        float x = (int) event.getX();
                        // Inside plus or minus the threshold, the handle just follows the finger.
                        // With touchX 50, a press at 100 and a move to 160, it is placed at 50 -
                        // (100 - 160) = 110.
                        if (x - actionDownX <= n.a(phoneService, 125f)
                                && x - actionDownX >= -n.a(phoneService, 125f)) {
                            touch.setX(touchX - (actionDownX - event.getX()));
                            break;
                        }

                        // Past the threshold to the right, the handle is hidden and answer is
                        // enlarged. On the first crossing only, a new Plugin runs and closing is
                        // scheduled. For example, with a threshold of 250, a press at 100 and x at
                        // 380, the offset is 280, which is at least 250.
                        if (x - actionDownX >= n.a(phoneService, 125f)) {
                            touch.setVisibility(View.INVISIBLE);
                            answer.setScaleX(1.2f);
                            answer.setScaleY(1.2f);
                            if (!isAnswer) {
                                isAnswer = true;
                                new Plugin().run();
                                hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
                            }
                        }
                        // Mirror case to the left. It enlarges hangup and, on the first crossing
                        // only, calls new j(phoneService).a() before scheduling closing.
                        if (x - actionDownX <= -n.a(phoneService, 125f)) {
                            touch.setVisibility(View.INVISIBLE);
                            hangup.setScaleX(1.2f);
                            hangup.setScaleY(1.2f);
                            if (!isHangup) {
                                isHangup = true;
                                Log.d("ringlog", "hangup");
                                new j(phoneService).a();
                                hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release always restores the handle, both scales and the position
                        // captured at ACTION_DOWN, whether or not an action fired.
                        touch.setVisibility(View.VISIBLE);
                        answer.setScaleX(1f);
                        answer.setScaleY(1f);
                        hangup.setScaleX(1f);
                        hangup.setScaleY(1f);
                        touch.setX(touchX);
                        touch.setY(touchY);
                        break;
                }
                // Consuming every event keeps ACTION_MOVE and ACTION_UP coming to this listener.
                return true;
            }
        });

        return ringingView;
    }

    protected void refuseAndHangup(String phoneNumber) {
        // Calls l.a with the service and the number only, then new j(phoneService).a(), then
        // closes the view one second later.
        l cur = new l();
        cur.a(phoneService, phoneNumber);
        new j(phoneService).a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }

    protected void refuseAndHangup(String sms, String phoneNumber) {
        l cur = new l();
        // Same sequence as the single-argument overload, except that the chosen reply text is also
        // passed to l.a.
        cur.a(phoneService, sms, phoneNumber);
        new j(phoneService).a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }

    /**
     * 消取回调监听
     */
    public void setCallback() {
        // Clears every pending message, so a scheduled close or caller-info update will no longer
        // run.
        hander.removeCallbacksAndMessages(null);
    }

}
