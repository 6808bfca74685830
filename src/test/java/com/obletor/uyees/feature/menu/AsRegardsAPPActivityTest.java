/*
 * Opens AsRegardsAPPActivity while signed in and taps its three links in turn. Each tap must start
 * LoginAgreementActivity with the matching title and a WebView URL under the static site. The test
 * then fetches that URL with OkHttp and expects a 200 response with HTML in the body.
 */
package com.obletor.uyees.feature.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.obletor.uyees.AppDriver;
import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.LoginAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AsRegardsAPPActivityTest {

    @Test
    public void versionNotesTermsAndPrivacyOpenTheirPagesFromTheStaticSite() throws IOException {
        StandIns standIns = AppDriver.reset();
        AppDriver.savedLogin(standIns.api().store().createUser("13807000011", "Reader"));
        AsRegardsAPPActivity about = AppDriver.launch(AsRegardsAPPActivity.class);

        // The two arrays are parallel: link i must open a page titled titles[i].
        int[] links = {R.id.tv_release_notes, R.id.tv_terms_service, R.id.tv_privacy_policy};
        String[] titles = {"版本说明", "服务条款", "隐私权限政策"};
        for (int i = 0; i < links.length; i++) {
            about.findViewById(links[i]).performClick();
            Activity page = AppDriver.next("the page of " + titles[i]);
            assertTrue(page instanceof LoginAgreementActivity);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            // The WebView shadow reports the last URL passed to it without rendering anything.
            String url = shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("http://app.example/static/"));
            // what the WebView gets from that address
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, response.code());
                assertTrue(response.body().string().contains("<html"));
            }
            // A condition that is never true just runs pending work for 300 before the next link
            // is tapped.
            AppDriver.runUntil(() -> false, 300);
        }
    }
}
