/*
 * Builds and runs a video-backed incoming-call screen. loadWindowView must run first, because
 * every other method relies on the phoneService and ringingView it stores. It inflates the layout,
 * shows a caller name and starts a looping video from the given URI. It also wires the answer,
 * hang-up, mute and SMS-reply controls. A background GetPhoneNoInfo thread fills phoneComming and
 * signals MyHander to show it, while the answer and reply actions post a delayed CLOSE_VIDEO to
 * the same handler, which ends in closeVideo.
 */
package com.velrario.linggan.sdk.service.theme;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.d.a;
import com.velrario.linggan.sdk.d.j;
import com.velrario.linggan.sdk.d.l;
import com.velrario.linggan.sdk.service.Plugin;
import com.velrario.linggan.sdk.service.PhoneService;

import java.lang.ref.WeakReference;

public class ThemeType5 {

  TextView contactArea;
  boolean isSilence = false;
  ImageView vol;
  String phoneNumber;
  /**
   * To check answer was pressed
   */
  boolean isAnswerCilck = false;
  /**
   * To check hangup was pressed
   */
  boolean isHangupCilck = false;
  /**
   * Set true while the mute toggle has silenced STREAM_MUSIC and false once it unmutes, so
   * closeVideo knows whether the stream must be restored.
   */
  protected boolean b;

  /**
   * Built during field initialisation with Handler's no-argument constructor, so it binds to the
   * constructing thread's Looper; that thread must have one, and both message kinds are handled
   * there.
   */
  MyHander hander = new MyHander(this);

  private PhoneService phoneService;
  private View ringingView;

  VideoView videoView;
  public String phoneComming;
  private TextView contactName;
  private static final int UPDATE_INFO = 0;
  private static final int CLOSE_VIDEO = 1;

  /**
   * close your video view if you need;
   */
  protected void closeVideo() {
    // Restores STREAM_MUSIC if this screen muted it, so music is not left silenced after the
    // screen goes away.
    if (b) {
      AudioManager audioManager = phoneService.getAudioManager();
      audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }
    ringingView.setVisibility(View.GONE);
    // A null token removes every pending message, including a queued UPDATE_INFO or a second
    // CLOSE_VIDEO, so nothing updates the view after it is hidden.
    hander.removeCallbacksAndMessages(null);
  }

  public VideoView getVideoView(){
    return videoView;
  }

  /**
   * Load the incoming call view;
   * @param phoneService
   * @param phoneNumber
   * @param backGrond
   * @return ringingView which you want to show
   */
  public View loadWindowView(PhoneService phoneService, String phoneNumber, String backGrond){
    // Nothing can be inflated without the service, so callers get null instead of a view.
    if (phoneService == null){
      return null;
    }
    this.phoneService = phoneService;
    this.phoneNumber = phoneNumber;
    ringingView = LayoutInflater.from(phoneService).inflate(e.c("lg_view_ringing_type5"), null);
    videoView = (VideoView) ringingView.findViewById(e.a("videoView"));
    contactName = (TextView) ringingView.findViewById(e.a("tv_phonecontact"));
    contactArea = (TextView) ringingView.findViewById(e.a("tv_phonecoming"));

    String name = a.a(phoneService, phoneNumber);
    // An empty result falls back to the raw number, e.g. "" becomes phoneNumber.
    name = "".equals(name) ? phoneNumber : name;
    contactName.setText(name);

    // The lookup runs off the calling thread and its result arrives later through UPDATE_INFO, so
    // contactArea starts out empty.
    new GetPhoneNoInfo(this).start();

    // This text is only empty when both the name result and phoneNumber were empty; a fixed
    // placeholder label is shown instead.
    if ("".equals(contactName.getText().toString())) {
      contactName.setText("未知号码");
    }

    // 视频显示
    videoView.setVideoURI(Uri.parse(backGrond));
    videoView.startAnimation(AnimationUtils.loadAnimation(phoneService, e.b("lg_showview_enter")));

    videoView.requestFocus();
    videoView.start();

    // videoView播放完成事件
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      // Restarting on completion keeps the video looping for as long as the screen is up.
      @Override
      public void onCompletion(MediaPlayer vp) {
        videoView.start();
      }
    });

    // videoView缓冲事件
    final View view = ringingView.findViewById(e.a("preview_wait_ani"));
    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer arg0) {
        // Hides the waiting indicator once the player is prepared to play.
        view.setVisibility(View.GONE);
      }
    });

    final View view1 = ringingView.findViewById(e.a("touch_area"));
    final View view2 = ringingView.findViewById(e.a("refuse_sms_window"));

    View view3 = ringingView.findViewById(e.a("ring_refuse_sms_close"));
    // 回复短信界面删除键
    view3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes the reply panel and brings back the normal touch area.
        view2.setVisibility(View.INVISIBLE);
        view1.setVisibility(View.VISIBLE);
      }
    });

    final TextView tv1 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content1"));
    // 回复短信---文字1
    tv1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String string = tv1.getText().toString();
        // The tapped preset's own text is sent as the reply together with the caller's number, and
        // then the call is ended.
        refuseAndHangup(string,phoneNumber);
      }
    });
    final TextView tv2 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content2"));
    tv2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String string = tv2.getText().toString();
        refuseAndHangup(string,phoneNumber);
      }
    });
    final TextView tv3 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content3"));
    tv3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String string = tv3.getText().toString();
        refuseAndHangup(string,phoneNumber);
      }
    });
    final TextView tv4 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_content4"));
    tv4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String string = tv4.getText().toString();
        refuseAndHangup(string,phoneNumber);
      }
    });
    TextView tv5 = (TextView) ringingView.findViewById(e.a("ring_refuse_sms_custom_content"));
    tv5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The custom entry uses the one-argument overload, passing the number where the presets
        // pass their text.
        refuseAndHangup(phoneNumber);
      }
    });

    final AudioManager audioManager = phoneService.getAudioManager();
    vol = (ImageView) ringingView.findViewById(e.a("vol"));

    // The starting icon follows the mode flag and not the current mute state.
    if (this.phoneService.isSetLingganMode) {
      vol.setImageResource(e.d("lg_type05_vol_h"));
    } else {
      vol.setImageResource(e.d("lg_type05_vol_q"));
    }

    View vol_area = ringingView.findViewById(e.a("vol_area"));
    vol_area.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Toggling only works in this mode, and taps are ignored otherwise. Each tap flips
        // isSilence, so the first tap mutes and the second unmutes.
        if (phoneService.isSetLingganMode) {
          isSilence = !isSilence;
          if (isSilence) {
            b = true;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            vol.setImageResource(e.d("lg_type05_vol_h"));
          } else {
            b = false;
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            vol.setImageResource(e.d("lg_type05_vol_q"));
          }
        }
      }
    });
    View sms = ringingView.findViewById(e.a("sms_area"));
    sms.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Swaps the touch area for the preset reply panel.
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.VISIBLE);

      }
    });

    // 接听
    ringingView.findViewById(e.a("answer")).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!isAnswerCilck) {
          Plugin plugin = new Plugin();
          plugin.run();
          // Closing is deferred by 1000 ms through the handler instead of happening at once.
          hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
        }

      }
    });

    // 结束通话
    ringingView.findViewById(e.a("hangup")).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!isHangupCilck) {
          j overCall = new j(phoneService);
          overCall.a();
          // Hang-up closes at once, unlike the answer and SMS paths, which wait 1000 ms for
          // CLOSE_VIDEO.
          closeVideo();
        }
      }
    });
    return ringingView;
  }

  /**
   * To reject or hang up phone call
   */
  protected void refuseAndHangup( String content ) {

    // Both overloads follow the same order: hand the content to l, end the call through j, then
    // schedule the delayed close.
    l n = new l();
    n.a(phoneService, content);
    j o = new j(phoneService);
    o.a();
    hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
  }

  /**
   *  To reject or hang up phone call
   * @param phoneNumber
   */
  protected void refuseAndHangup(String content,String phoneNumber) {
    l n = new l();
    n.a(phoneService, content, phoneNumber);
    j o = new j(phoneService);
    o.a();
    hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
  }

  /**
   * Thread to look up info about the incoming number
   */
  static class GetPhoneNoInfo extends Thread {

    /**
     * A weak reference lets the screen be collected while the lookup is still running; run then
     * returns without doing anything.
     */
    WeakReference<ThemeType5> weakReference = null;

    public GetPhoneNoInfo(ThemeType5 context) {
      weakReference = new WeakReference<>(context);
    }

    @Override
    public void run() {
      super.run();
      ThemeType5 context = weakReference.get();
      if (context == null) {
        return;
      }
      try {
        // If the lookup throws, the trace is printed and no UPDATE_INFO is sent, so contactArea
        // keeps its previous text.
        context.phoneComming = a.b(context.phoneNumber);
        context.hander.sendEmptyMessage(UPDATE_INFO);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  static class MyHander extends Handler{

    WeakReference<ThemeType5> reference = null;

    public MyHander(ThemeType5 context){
      reference = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
      // The instance may already have been collected, in which case neither case does anything.
      ThemeType5 context = reference.get();
      switch (msg.what) {
        case UPDATE_INFO:
          if (context != null){
            context.contactArea.setText(context.phoneComming);
          }
          break;
        case CLOSE_VIDEO:
          if (context != null){
            context.closeVideo();
          }
          break;
      }
    }
  }
}
