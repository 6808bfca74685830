/*
 * Builds an incoming-call overlay view that loops a video behind the caller's name and number,
 * with a mute toggle and an upward swipe that hides it. loadWindowView must run first. It inflates
 * the layout, fills every view field, starts the GetPhoneNoInfo thread and wires the listeners,
 * and closeVideo depends on the ringingView it sets. The background thread stores the result of
 * a.b in phoneComming and posts a message. MyHander, created along with the instance, then copies
 * that text into contactArea on its own looper thread, and closeVideo hides the view and drops any
 * message still queued.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.d.a;
import com.velrario.linggan.sdk.service.PhoneService;

import java.lang.ref.WeakReference;

public class ThemeType2 {
    private final String TAG = "ThemeType2";
    private View ringingView;
    private TextView contactName;
    private TextView contactNumber;
    TextView contactArea;
    String phoneNumber, phoneComming;
    private View vol;
    AudioManager audioManager;
    private RelativeLayout touchArea;
    RelativeLayout handler;
    VideoView videoView;

    /**
     * Finger position at ACTION_DOWN, in touchArea's coordinates; actionDownY is the reference
     * point for the 300-pixel swipe test.
     */
    protected int actionDownX;
    protected int actionDownY;

    /**
     * Position of the handler view at ACTION_DOWN, so it can be put back on ACTION_UP; only touchY
     * is read back.
     */
    protected float touchX;
    protected float touchY;
    /**
     * Built during field initialisation, so it binds to the looper of the thread that constructs
     * ThemeType2, and messages from GetPhoneNoInfo are handled on that thread.
     */
    MyHander hander = new MyHander(this);

    /**
     * Holds the theme only weakly so a queued message does not keep it alive; every message,
     * whatever its what value, copies phoneComming into contactArea.
     */
    static class MyHander extends Handler {
        WeakReference<ThemeType2> reference = null;

        public MyHander(ThemeType2 themeType2) {
            this.reference = new WeakReference<ThemeType2>(themeType2);
        }

        @Override
        public void handleMessage(Message msg) {
            ThemeType2 themeType2 = reference.get();
            if (themeType2 != null) {
                themeType2.contactArea.setText(themeType2.phoneComming);
            }

        }
    }

    /**
     * Runs a.b off the calling thread, then hands the result over through hander because
     * contactArea is only touched in handleMessage; an exception leaves phoneComming unchanged and
     * sends no message.
     */
    static class GetPhoneNoInfo extends Thread {
        WeakReference<ThemeType2> weakReference = null;

        public GetPhoneNoInfo(ThemeType2 themeType2) {
            super();
            this.weakReference = new WeakReference<ThemeType2>(themeType2);
        }

        @Override
        public void run() {
            super.run();
            ThemeType2 themeType2 = weakReference.get();
            if (themeType2 == null) {
                return;
            }
            try {
                themeType2.phoneComming = a.b(themeType2.phoneNumber);
                themeType2.hander.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void closeVideo() {
        Log.d(TAG, "close()");
        ringingView.setVisibility(View.GONE);
        // A null token removes every pending callback and message, so a late lookup result no
        // longer reaches contactArea.
        hander.removeCallbacksAndMessages(null);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * 创建一个WindowView
     */
    public View loadWindowView(final PhoneService context, String number, String videoPath) {
        if (null == context) {
            return null;
        }

        // Kept in a field because GetPhoneNoInfo reads it from its own thread.
        phoneNumber = number;
        String name = a.a(context, number);

        ringingView = LayoutInflater.from(context).inflate(e.c("lg_view_ringing_type2"), null);
        videoView = (VideoView) ringingView.findViewById(e.a("videoView"));
        contactName = (TextView) ringingView.findViewById(e.a("tv_phonecontact"));
        contactNumber = (TextView) ringingView.findViewById(e.a("tv_phonenumber"));
        contactArea = (TextView) ringingView.findViewById(e.a("tv_phonecoming"));

        // With a known name, the name is the title and the number is the subtitle. With name equal
        // to "", the number becomes the title and the subtitle stays blank, e.g. name "" and
        // number "12345" give the title "12345".
        contactNumber.setText(!"".equals(name) ? number : "");
        contactName.setText(!"".equals(name) ? name : number);
        // Reached only when the title is still empty, which with an empty name means the number
        // itself was empty.
        if ("".equals(contactName.getText().toString())) {
            contactName.setText("未知号码");
        }
        new GetPhoneNoInfo(this).start();

        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.startAnimation(AnimationUtils.loadAnimation(context, e.b("lg_showview_enter")));
        videoView.requestFocus();
        videoView.start();
        // Restarting on completion makes the video loop for as long as the view is shown.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();

            }
        });

        final View waitAni = ringingView.findViewById(e.a("preview_wait_ani"));
        waitAni.setVisibility(View.GONE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                waitAni.setVisibility(View.GONE);
            }
        });

        vol = ringingView.findViewById(e.a("vol"));
        touchArea = (RelativeLayout) ringingView.findViewById(e.a("ring2_touch_area"));
        handler = (RelativeLayout) ringingView.findViewById(e.a("ring2_close_handler"));
        // Dragging moves the handler view vertically with the finger; the gesture is consumed by
        // returning true except on the move that closes the view.
        touchArea.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        actionDownX = (int) event.getX();
                        actionDownY = (int) event.getY();
                        touchX = handler.getX();
                        touchY = handler.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.setY(event.getY());
                        int moveY = (int) event.getY();
                        // Closes once the finger has gone more than 300 pixels up from the press
                        // point: a press at y 900 and a move to y 580 give 320, which hides the
                        // view. Moving down makes the difference negative, so it never closes.
                        if ((actionDownY - moveY) > 300) {
                            actionDownY = moveY;
                            closeVideo();
                            return false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snaps the handler back to where it was at ACTION_DOWN when the swipe did
                        // not close the view.
                        handler.setY(touchY);
                        break;
                }
                return true;
            }
        });

        audioManager = context.getAudioManager();
        // With the tag set to 0, its string is "0", not "1", so the first branch runs: the music
        // stream goes to getLingganVal, the sound-on icon shows and the tag becomes Boolean true.
        // Flag 0 shows no system volume UI.
        vol.setTag(0);
        if (null == vol || !"1".equals(vol.getTag().toString())) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, context.getLingganVal(), 0);
            ((ImageView) vol).setImageResource(e.d("lg_shengyinkai"));
            vol.setTag(true);
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            ((ImageView) vol).setImageResource(e.d("lg_shengyinguan"));
            vol.setTag(false);
        }

        vol.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast needs a Boolean tag, which the block above leaves in both branches.
                // True means sound is on, so a tap mutes the stream and flips the icon and tag,
                // and the next tap restores getLingganVal.
                if ((Boolean) v.getTag()) {// 关
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(e.d("lg_shengyinguan"));
                    v.setTag(false);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, context.getLingganVal(), 0);
                    ((ImageView) v).setImageResource(e.d("lg_shengyinkai"));
                    v.setTag(true);
                }
            }
        });

        return ringingView;
    }
}
