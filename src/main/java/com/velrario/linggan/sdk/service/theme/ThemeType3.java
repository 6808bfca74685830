/*
 * Builds an incoming-call overlay that loops a video behind the caller's name and number and adds
 * mute, hang-up, answer and reply-by-text controls. loadWindowView must be called first: it stores
 * the PhoneService, inflates the layout, fills the view fields, starts GetPhoneNoInfo and wires
 * every listener, and the refuse and close methods read fields it sets. The lookup thread puts the
 * result of a.b in phoneComming and sends UPDATE_INFO. MyHander applies that text to contactArea,
 * and on CLOSE_VIDEO it runs closeVideo, which the answer and text-reply paths post with a
 * one-second delay. Tapping the text-reply button swaps the touch area for a panel of preset
 * messages.
 */
package com.velrario.linggan.sdk.service.theme;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ThemeType3 {
    private View ringingView;
    private TextView contactName;
    private TextView contactNumber;
    TextView contactArea;
    String phoneNumber;
    public String phoneComming;
    AudioManager audioManager;
    private View vol;
    private View refuseClose;
    private View hangup, answer, refuseSms;
    TextView refuseSms1, refuseSms2, refuseSms3, refuseSms4;
    private TextView refuseSmsCustom;
    VideoView videoView;
    View touchArea, refuseWindow;

    /**
     * Message codes for MyHander: UPDATE_INFO shows the lookup result and CLOSE_VIDEO hides the
     * overlay.
     */
    private static final int UPDATE_INFO = 0;
    private static final int CLOSE_VIDEO = 1;

    /**
     * Set only by loadWindowView and read by both refuseAndHangup overloads, so those can run only
     * after it.
     */
    private PhoneService phoneService;

    /**
     * Created during field initialisation, so it handles messages on the looper of the thread that
     * constructs the theme; contactArea is updated and the delayed close runs on that thread.
     */
    MyHander hander = new MyHander(this);

    static class MyHander extends Handler {
        WeakReference<ThemeType3> reference = null;

        public MyHander(ThemeType3 themeType3) {
            this.reference = new WeakReference<ThemeType3>(themeType3);
        }

        @Override
        public void handleMessage(Message msg) {
            ThemeType3 themeType3 = reference.get();
            // The weak reference is read once. If the theme has been collected, both cases do
            // nothing, and any other code is ignored.
            switch (msg.what) {
                case UPDATE_INFO:
                    if (themeType3 != null) {
                        themeType3.contactArea.setText(themeType3.phoneComming);
                    }
                    break;
                case CLOSE_VIDEO:
                    if (themeType3 != null) {
                        themeType3.closeVideo();
                    }
                    break;
            }
        }
    }

    /**
     * Runs a.b in the background and reports through UPDATE_INFO; on an exception nothing is sent
     * and contactArea keeps its layout text.
     */
    static class GetPhoneNoInfo extends Thread {
        WeakReference<ThemeType3> weakReference = null;

        public GetPhoneNoInfo(ThemeType3 themeType3) {
            super();
            this.weakReference = new WeakReference<ThemeType3>(themeType3);
        }

        @Override
        public void run() {
            super.run();
            ThemeType3 themeType3 = weakReference.get();
            if (themeType3 == null) {
                return;
            }
            try {
                themeType3.phoneComming = a.b(themeType3.phoneNumber);
                themeType3.hander.sendEmptyMessage(UPDATE_INFO);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the overlay and, with a null token, clears all queued messages, including a
     * CLOSE_VIDEO still pending from an earlier tap.
     */
    protected void closeVideo() {
        ringingView.setVisibility(View.GONE);
        hander.removeCallbacksAndMessages(null);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * 创建一个WindowView
     */
    public View loadWindowView(final PhoneService context, final String phoneNumber, String videoPath) {
        if (null == context) {
            return null;
        }
        phoneService = context;
        // The field copy is what GetPhoneNoInfo reads; the listeners below capture the final
        // parameter instead.
        this.phoneNumber = phoneNumber;
        String name = a.a(context, phoneNumber);

        ringingView = LayoutInflater.from(context).inflate(e.c("lg_view_ringing_type3"), null);
        videoView = (VideoView) ringingView.findViewById(e.a("videoView"));
        contactName = (TextView) ringingView.findViewById(e.a("tv_phonecontact"));
        contactNumber = (TextView) ringingView.findViewById(e.a("tv_phonenumber"));
        contactArea = (TextView) ringingView.findViewById(e.a("tv_phonecoming"));

        // Known name: the name is the title with the number below. Name equal to "": the number is
        // the title and the subtitle is blank. If the number is also empty, the title falls back
        // to "未知号码".
        contactNumber.setText(!"".equals(name) ? phoneNumber : "");
        contactName.setText("".equals(name) ? phoneNumber : name);
        if ("".equals(contactName.getText().toString())) {
            contactName.setText("未知号码");
        }
        new GetPhoneNoInfo(this).start();

        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.startAnimation(AnimationUtils.loadAnimation(context, e.b("lg_showview_enter")));
        videoView.requestFocus();
        videoView.start();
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
        audioManager = context.getAudioManager();
        vol.setTag(0);
        // The tag was just set to 0, whose string is not "1", so this branch runs: the stream goes
        // to getLingganVal, the sound-on icon shows and the tag becomes Boolean true.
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
                // Relies on the Boolean tag set above. True means sound is on, so a tap sets the
                // music stream to 0 with no system UI; the next tap restores getLingganVal.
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

        hangup = ringingView.findViewById(e.a("ring3_hangup"));
        hangup.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hangs up through j and hides the overlay at once, without the one-second delay
                // the other paths use.
                new j(context).a();
                closeVideo();
            }
        });

        refuseSms = ringingView.findViewById(e.a("ring3_refuse_sms"));
        refuseSms.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openRefuseSmsWindow();
            }
        });

        answer = ringingView.findViewById(e.a("ring3_answer"));
        answer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Runs Plugin on the click thread, then closes the overlay 1000 ms later through
                // CLOSE_VIDEO; if closeVideo runs earlier, it removes that pending message.
                new Plugin().run();
                hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
            }
        });

        touchArea = ringingView.findViewById(e.a("ring3_touch_area"));
        refuseWindow = ringingView.findViewById(e.a("ring3_refuse_sms_window"));
        refuseClose = ringingView.findViewById(e.a("ring_refuse_sms_close"));
        // Reverses openRefuseSmsWindow so the touch area is usable again.
        refuseClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseWindow.setVisibility(View.INVISIBLE);
                touchArea.setVisibility(View.VISIBLE);
            }
        });

        // Each of the four preset entries sends its own text to the caller's number. The text is
        // read at click time, so whatever the label shows then is what gets sent.
        refuseSms1 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content1"));
        refuseSms1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = refuseSms1.getText().toString();
                refuseAndHangup(content, phoneNumber);
            }
        });

        refuseSms2 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content2"));
        refuseSms2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = refuseSms2.getText().toString();
                refuseAndHangup(content, phoneNumber);
            }
        });

        refuseSms3 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content3"));
        refuseSms3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = refuseSms3.getText().toString();
                refuseAndHangup(content, phoneNumber);
            }
        });

        refuseSms4 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content4"));
        refuseSms4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = refuseSms4.getText().toString();
                refuseAndHangup(content, phoneNumber);
            }
        });

        refuseSmsCustom = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_custom_content"));
        // The custom entry calls the one-argument overload and passes the caller's number as its
        // only argument.
        refuseSmsCustom.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                refuseAndHangup(phoneNumber);
            }
        });
        return ringingView;
    }

    /**
     * Shows the preset-reply panel and hides the touch area behind it; refuseClose switches the
     * two back.
     */
    protected void openRefuseSmsWindow() {
        refuseWindow.setVisibility(View.VISIBLE);
        touchArea.setVisibility(View.INVISIBLE);
    }

    /**
     * Calls l.a with the service, message text and number, then hangs up through j, and posts
     * CLOSE_VIDEO for 1000 ms later so the overlay stays up for a second after the hang-up. The
     * object made by new l() is discarded, because l.a is called on the class.
     */
    protected void refuseAndHangup(String sms, String pn) {
        new l();
        l.a(phoneService, sms, pn);
        j phoneHangup = new j(phoneService);
        phoneHangup.a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }

    /**
     * Same sequence as the two-argument version, except that l.a receives only the service and the
     * single string.
     */
    protected void refuseAndHangup(String sms) {
        new l();
        l.a(phoneService, sms);
        j phoneHangup = new j(phoneService);
        phoneHangup.a();
        hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
    }
}
