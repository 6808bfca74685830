/*
 * Opens old-generation screens straight from intents and checks what each one shows or starts. The
 * movie test goes from MovieDetaiWordlUI to MovieDetailUI, then through the apply dialog to
 * MyApplyMovieUI, and both list screens are empty. The second test opens ShareLiveUI with extras
 * and checks its labels and failure toast. It then checks ChooseMusicUI's title and the agreement
 * checkbox that gates PersionAuthenUI. The third test logs in, sends feedback and checks the
 * stored row carries the app's c value, then loads a URL in WebUI and MessageWebUI.
 */
package com.obletor.uyees.ui.home;

import static com.obletor.uyees.ui.LegacySteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obletor.uyees.AppDriver;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.ui.live.AgreementUI;
import com.obletor.uyees.ui.live.ChooseMusicUI;
import com.obletor.uyees.ui.live.ShareLiveUI;
import com.obletor.uyees.ui.my.MyApplyMovieUI;
import com.obletor.uyees.ui.my.PersionAuthenUI;
import com.obletor.uyees.ui.setting.AdviceUI;
import com.obletor.uyees.ui.web.MessageWebUI;
import com.obletor.uyees.ui.web.WebUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Store;

/** Screens of the old generation that nothing in the tree starts, each opened from its own intent. */
@RunWith(RobolectricTestRunner.class)
public class MakeMovieUITest {

    @Test
    public void theMovieScreensLeadToMyApplications() {
        AppDriver.reset();
        Activity make = open(MakeMovieUI.class);
        assertEquals("报名拍电影", make.getTitle().toString());
        assertEquals(0, ((ListView) make.findViewById(R.id.lv_movie)).getAdapter().getCount()); // the code lists no film

        Activity word = open(MovieDetaiWordlUI.class);
        assertEquals("电影详情", word.getTitle().toString());
        // On the word screen, btn_right starts the film detail screen.
        word.findViewById(R.id.btn_right).performClick();
        Activity detail = AppDriver.next("the film detail");
        assertTrue(detail instanceof MovieDetailUI);
        detail.findViewById(R.id.btn_addphoto).performClick();
        // Tapping add photo must make the photo area visible before the application is sent.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_photo).getVisibility());
        AppDriver.runUntil(() -> false, 300);
        detail.findViewById(R.id.btn_apply_movie).performClick();
        // The apply button shows a dialog. Its make-movie entry starts my applications and
        // finishes the detail screen, as the next asserts check.
        Dialog apply = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.tv_make_movie).performClick();
        Activity applied = AppDriver.next("my applications");
        assertTrue(applied instanceof MyApplyMovieUI);
        assertTrue(detail.isFinishing());
        assertEquals(0, ((ListView) applied.findViewById(R.id.lv_apply_movie)).getAdapter().getCount());
    }

    @Test
    public void shareEndsAtTheShareStandInAndMusicAndAgreementDoWhatTheyShow() {
        AppDriver.reset();
        // The extras feed the labels checked below: name as given, id shown as "ID:" plus the id,
        // and watch 8 shown as 8在看.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareLiveUI.class)
                .putExtra("share", 2).putExtra("vip", "3").putExtra("name", "分享的主播").putExtra("id", "100123")
                .putExtra("sex", "1").putExtra("watch", "8").putExtra("head", "");
        Activity shareUI = AppDriver.open(share);
        assertEquals("分享的主播", ((TextView) shareUI.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("ID:100123", ((TextView) shareUI.findViewById(R.id.tv_big_id)).getText().toString());
        assertEquals("8在看", ((TextView) shareUI.findViewById(R.id.tv_watch)).getText().toString());
        TextView send = shareUI.findViewById(R.id.tv_right);
        assertEquals("发送", send.getText().toString());
        send.performClick();
        // The send tap ends in the failure toast, which is polled for because it appears later.
        AppDriver.waitUntil("the share's answer", () -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        Activity music = open(ChooseMusicUI.class);
        assertEquals("点歌", music.getTitle().toString());

        Activity agreement = open(AgreementUI.class);
        // With one tap on the checkbox, starting live is refused with a toast. With a second tap
        // it goes on to authentication, so the taps alternate between not agreed and agreed.
        agreement.findViewById(R.id.iv_is_agree).performClick();
        AppDriver.runUntil(() -> false, 300);
        agreement.findViewById(R.id.bt_start_live).performClick();
        assertEquals("请阅读并同意主播协议", ShadowToast.getTextOfLatestToast());
        AppDriver.runUntil(() -> false, 300);
        agreement.findViewById(R.id.iv_is_agree).performClick();
        AppDriver.runUntil(() -> false, 300);
        agreement.findViewById(R.id.bt_start_live).performClick();
        // Once agreed, the start button opens PersionAuthenUI and finishes the agreement screen.
        Activity authen = AppDriver.next("the authentication");
        assertTrue(authen instanceof PersionAuthenUI);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackGoesToTheServerAndTheWebScreensLoadTheirPages() {
        StandIns standIns = AppDriver.reset();
        Store store = standIns.api().store();
        logIn(store, "13816000701");
        // c is read from the application after login; the stored feedback row must carry the same
        // value.
        String c = MyApplication.getInstance().getC();

        Activity advice = open(AdviceUI.class);
        // Tapping before anything is typed checks the empty-feedback toast first.
        advice.findViewById(R.id.btn_ok).performClick();
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) advice.findViewById(R.id.et_advice)).setText("希望增加夜间模式");
        AppDriver.runUntil(() -> false, 300);
        advice.findViewById(R.id.btn_ok).performClick();
        // Success is detected by the feedback screen finishing, then its toast is checked.
        AppDriver.waitUntil("the feedback", advice::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The first feedbacks row is taken as the one just sent.
        JSONObject feedback = store.table("feedbacks").all().get(0);
        assertEquals("希望增加夜间模式", feedback.getString("content"));
        assertEquals(c, feedback.getString("c"));

        String about = "http://service.example:7828/aboutUs/aboutUs.do";
        // With type "2", WebUI is titled 关于我们, and the url extra is what its WebView loads.
        Activity web = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), WebUI.class).putExtra("url", about).putExtra("type", "2"));
        assertEquals("关于我们", web.getTitle().toString());
        assertEquals(about, shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        Activity message = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MessageWebUI.class).putExtra("url", about));
        assertEquals(about, shadowOf((WebView) message.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    private static Activity open(Class<? extends Activity> screen) {
        // Starts the given screen from a plain intent with no extras.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }
}
