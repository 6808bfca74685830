/*
 * Shows a full-screen ringing view for a phone number, plays a looping video, and handles touch
 * gestures and refuse-by-message buttons on it. loadWindowView inflates the view, fills in the
 * contact fields and wires every listener. It also starts a GetPhoneNoInfo thread, which stores
 * its lookup result in phoneComming and posts message 0 to MyHander, which writes that text into
 * contactArea on the handler's thread. Each exit path (right swipe, left swipe, refuse button)
 * posts CLOSE_VIDEO delayed by 1000 ms, and closeVideo hides the view and clears the handler's
 * queue.
 */
package com.velrario.linggan.sdk.service.theme;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.velrario.linggan.sdk.a.e;
import com.velrario.linggan.sdk.d.a;
import com.velrario.linggan.sdk.d.j;
import com.velrario.linggan.sdk.d.l;
import com.velrario.linggan.sdk.d.n;
import com.velrario.linggan.sdk.service.PhoneService;
import com.velrario.linggan.sdk.service.Plugin;

import java.lang.ref.WeakReference;

public class ThemeType1 {
	protected int actionDownX;
	protected int actionDownY;
	protected float touchY;
	protected float touchX;
	private static final int UPDATE_INFO = 0;
	private static final int CLOSE_VIDEO = 1;

	/**
	 * Built when the object is constructed, so it is bound to the Looper of the constructing
	 * thread; the lookup thread and the gesture code both post to it.
	 */
	MyHander hander = new MyHander(this);

	/**
	 * 持有弱引用的handler，避免内存泄露
	 */
	static class MyHander extends Handler {
		WeakReference<ThemeType1> reference = null;

		public MyHander(ThemeType1 themeType1) {
			reference = new WeakReference<ThemeType1>(themeType1);
		}

		@Override
		public void handleMessage(Message msg) {
			// The reference can be cleared once the outer view object is collected, so each case
			// checks for null before touching its fields.
			ThemeType1 themeType1 = reference.get();
			switch (msg.what) {
			case 0: // 更新归属地
				if (themeType1 != null) {
					themeType1.contactArea.setText(themeType1.phoneComming);
				}
				break;
			case 1: // 关闭视频
				if (themeType1 != null) {
					// closeVideo also removes every queued message, so a second CLOSE_VIDEO from a
					// repeated gesture is dropped rather than handled twice.
					themeType1.closeVideo();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 通过线程去获取联系人的归属地
	 */
	static class GetPhoneNoInfo extends Thread {
		WeakReference<ThemeType1> weakReference = null;

		public GetPhoneNoInfo(ThemeType1 themeType1) {
			weakReference = new WeakReference<ThemeType1>(themeType1);
		}

		@Override
		public void run() {
			super.run();
			ThemeType1 themeType1 = weakReference.get();
			if (themeType1 == null) {
				return;
			}
			try {
				themeType1.phoneComming = a.b(themeType1.phoneNumber);
				// 通知更新归属地
				themeType1.hander.sendEmptyMessage(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private View ringingView;

	private TextView contactName, contactNumber;
	TextView contactArea;
	String phoneNumber, phoneComming;
	VideoView videoView;
	private RelativeLayout relativeLayout;
	private ImageView imgVolume;

	AudioManager audioManager;
	private PhoneService phoneService;

	RelativeLayout refuseSms;
	TextView refuseSms1, refuseSms2, refuseSms3, refuseSms4;
	private TextView refuseSmsCustom;
	private View refuseClose;

	/**
	 * Only hides the view; it does not stop the VideoView. Removing all callbacks and messages
	 * with a null token discards any pending area update or close request.
	 */
	protected void closeVideo() {
		ringingView.setVisibility(View.GONE);
		hander.removeCallbacksAndMessages(null);
	}

	ImageView phoneBg, touchPhone;

	public VideoView getVideoView() {
		return videoView;
	}

	/**
	 * Returns null without building anything when phoneService is null; otherwise it returns the
	 * inflated view. The caller must attach that view itself.
	 */
	public View loadWindowView(PhoneService phoneService, final String phoneNumber, String themeSDVideoPath) {
		if (phoneService != null) {
			this.phoneService = phoneService;
		} else {
			return null;
		}

		this.phoneNumber = phoneNumber;
		String theme = a.a(phoneService, phoneNumber);

		// 新建视图
		ringingView = LayoutInflater.from(phoneService).inflate(
				e.c("lg_view_ringing_type1"), null);

		phoneBg = (ImageView) ringingView.findViewById(e
				.a("service_touch_bg"));

		// 视频播放视图
		videoView = (VideoView) ringingView.findViewById(e.a("videoView"));

		// 手机手势按钮等操作区域
		relativeLayout = (RelativeLayout) ringingView.findViewById(e
				.a("touchDiv"));

		// 手势按钮
		touchPhone = (ImageView) ringingView.findViewById(e
				.a("service_touch_phone"));

		// 关闭声音按钮的ImageView
		imgVolume = (ImageView) ringingView.findViewById(e.a("vol"));

		// 联系人名称
		contactName = (TextView) ringingView.findViewById(e
				.a("tv_phonecontact"));
		// 联系人号码
		contactNumber = (TextView) ringingView.findViewById(e
				.a("tv_phonenumber"));
		// 联系人归属地
		contactArea = (TextView) ringingView
				.findViewById(e.a("tv_phonecoming"));

		// When a.a returns "", the number line is left blank and the name line shows the raw
		// number. Otherwise the name line shows that result and the number line shows the number.
		contactNumber.setText("".equals(theme) ? "" : phoneNumber);
		contactName.setText("".equals(theme) ? phoneNumber : theme);
		// This is reached only when phoneNumber itself is empty, in which case a fixed label
		// replaces the blank name.
		if ("".equals(contactName.getText().toString())) {
			contactName.setText("未知号码");
		}
		// Started after contactArea is found, because the handler's message 0 writes into that
		// view.
		new GetPhoneNoInfo(this).start();

		// 获取视频地址，设置到videoView
		videoView.setVideoURI(Uri.parse(themeSDVideoPath));


		videoView.startAnimation(AnimationUtils.loadAnimation(phoneService, e.b("lg_showview_enter")));

		videoView.requestFocus();
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {

			}
		});
		videoView.start();
		// 播放结束后循环播放
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				videoView.start();
			}
		});
		final View waitAni = ringingView.findViewById(e.a("preview_wait_ani"));
		// The wait indicator is hidden at once and again on prepare; the second prepared listener
		// replaces the empty one set above.
		waitAni.setVisibility(View.GONE);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				waitAni.setVisibility(View.GONE);
			}
		});

		refuseSms = (RelativeLayout) ringingView
				.findViewById(e.a("ring1_refuse_sms"));
		refuseClose = ringingView
				.findViewById(e.a("ring1_refuse_sms_close"));
		refuseClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				refuseSms.setVisibility(View.INVISIBLE);
				touchPhone.setVisibility(View.VISIBLE);
			}
		});

		refuseSms1 = (TextView) ringingView
				.findViewById(e.a("ring_refuse_sms_content1"));
		refuseSms1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String smsContent = refuseSms1.getText().toString();
				// All four preset buttons send their own visible text to the given number through
				// the two-argument refuseAndHangup.
				refuseAndHangup(smsContent, phoneNumber);
			}
		});
		refuseSms2 = (TextView) ringingView
				.findViewById(e.a("ring_refuse_sms_content2"));
		refuseSms2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String smsContent = refuseSms2.getText().toString();
				refuseAndHangup(smsContent, phoneNumber);
			}
		});
		refuseSms3 = (TextView) ringingView
				.findViewById(e.a("ring_refuse_sms_content3"));
		refuseSms3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String smsContent = refuseSms3.getText().toString();
				refuseAndHangup(smsContent, phoneNumber);
			}
		});
		refuseSms4 = (TextView) ringingView
				.findViewById(e.a("ring_refuse_sms_content4"));
		refuseSms4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String smsContent = refuseSms4.getText().toString();
				refuseAndHangup(smsContent, phoneNumber);
			}
		});
		refuseSmsCustom = (TextView) ringingView
				.findViewById(e.a("ring_refuse_sms_custom_content"));
		refuseSmsCustom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uses the one-argument overload, passing phoneNumber as its text.
				refuseAndHangup(phoneNumber);
			}
		});

		// 手势按钮拖动处理
		relativeLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View touchView, MotionEvent touchEvent) {
				switch (touchEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					phoneBg.setVisibility(View.VISIBLE);

					// Records the finger position and the button's start position; each move
					// offsets the button by the finger's travel from here.
					actionDownX = (int) touchEvent.getX();
					actionDownY = (int) touchEvent.getY();
					touchX = touchPhone.getX();
					touchY = touchPhone.getY();

					break;
				case MotionEvent.ACTION_MOVE:
					// A zero coordinate is treated as no valid press, so such moves do not drag
					// the button.
					if (actionDownX == 0 || actionDownY == 0)
						break;

					// Example: button x 50, down x 100, finger now at 130 gives 50 - (100 - 130) =
					// 80, a 30-pixel drag.
					touchPhone
							.setX(touchX - (actionDownX - touchEvent.getX()));
					touchPhone
							.setY(touchY - (actionDownY - touchEvent.getY()));

					int currentX = (int) touchEvent.getX();
					int currentY = (int) touchEvent.getY();

					// The threshold is n.a(phoneService, 110). Resetting actionDownX to the
					// current x makes further moves measure from here, so one swipe does not fire
					// repeatedly. Returning false ends this listener's handling of the event.
					if ((currentX - actionDownX) > n.a(phoneService, 110)) {
						new Plugin().run();
						actionDownX = currentX;
						hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
						return false;
					} else if ((currentX - actionDownX) < -n.a(phoneService, 110)) {
						new j(phoneService).a();
						actionDownX = currentX;
						hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
						return false;
					} else if ((actionDownY - currentY) > n.a(phoneService, 110)) {
						// Setting -1 makes later upward distances negative, so the refuse panel is
						// not reopened during the same drag.
						actionDownY = -1;
						refuseSmsWindow();
						break;
					}

					break;
				case MotionEvent.ACTION_UP:
					phoneBg.setVisibility(View.INVISIBLE);

					// Releasing the finger snaps the button back to where it was at ACTION_DOWN.
					touchPhone.setX(touchX);
					touchPhone.setY(touchY);

					break;
				default:
					break;
				}
				return true;
			}
		});

		// 设置声音开关状态
		audioManager = phoneService.getAudioManager();
		imgVolume.setTag(0);
		if (imgVolume != null && "1".equals(imgVolume.getTag().toString())) {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			imgVolume.setImageResource(e.d("lg_shengyinguan"));
			imgVolume.setTag(false);
		} else {
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					phoneService.getLingganVal(), 0);
			imgVolume.setImageResource(e.d("lg_shengyinkai"));
			imgVolume.setTag(true);
		}
		// The tag holds a Boolean after the setup above: true means sound on. Each click flips
		// between volume 0 and phoneService.getLingganVal() on STREAM_MUSIC and swaps the icon to
		// match.
		imgVolume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ((Boolean) v.getTag()) {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0,
							0);
					((ImageView) v).setImageResource(e.d("lg_shengyinguan"));
					v.setTag(false);
				} else {
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							phoneService.getLingganVal(), 0);
					((ImageView) v).setImageResource(e.d("lg_shengyinkai"));
					v.setTag(true);
				}
			}
		});

		return ringingView;
	}

	/**
	 * Calls l's a with the service and the text, then j's a, then schedules the view to close 1000
	 * ms later.
	 */
	protected void refuseAndHangup(String smsContent) {
		new l().a(phoneService, smsContent);
		new j(phoneService).a();
		hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
	}

	/**
	 * Same sequence as the one-argument form, but also passes the number to l's a.
	 */
	protected void refuseAndHangup(String smsContent, String phoneNumber2) {
		new l().a(phoneService, smsContent, phoneNumber2);
		new j(phoneService).a();
		hander.sendEmptyMessageDelayed(CLOSE_VIDEO, 1000);
	}

	/**
	 * The reverse of the close button's listener: it hides the drag button while the message panel
	 * is shown.
	 */
	protected void refuseSmsWindow() {
		System.out.println("refuseSms");
		touchPhone.setVisibility(View.INVISIBLE);
		refuseSms.setVisibility(View.VISIBLE);
	}
}
