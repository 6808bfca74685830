/*
 * Checks that a refused licence locks the SDK. With StandIns started, auth is expected to report
 * code 0 and "bad request!" and leave isAuthed false. After that, each licensed call should throw
 * "auth first!" or "init first!", getVideoInfo should answer no listener while the call runs, and
 * canDownload(4) should report false through onCheckCanDownload.
 */
package com.velrario.linggan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrario.linggan.sdk.entity.VideoInfos;
import com.velrario.linggan.sdk.lisenter.OnAuthListener;
import com.velrario.linggan.sdk.lisenter.OnCheckCanDownloadListener;
import com.velrario.linggan.sdk.lisenter.OnGetGroupDataListener;
import com.velrario.linggan.sdk.lisenter.OnGetVideoInfoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class LingGanSDKTest {

    @Test
    public void theLicenceServerRefusesAndEveryCallBehindTheLicenceRefuses() throws Exception {
        StandIns.start();
        CompletableFuture<String> auth = new CompletableFuture<>();
        // All three auth callbacks complete one future with a distinct string: "failed", "code
        // msg" or "success". The 20-second get fails the test with a TimeoutException if none of
        // them is called.
        LingGanSDK.auth("coop-1", "13814000001", new OnAuthListener() {
            @Override public void onAuthFailed() { auth.complete("failed"); }
            @Override public void onAuthFailed(int code, String msg) { auth.complete(code + " " + msg); }
            @Override public void onAuthSuccess() { auth.complete("success"); }
        });
        // The expected value is code 0 and the message "bad request!", joined by the space in
        // onAuthFailed(int, String).
        assertEquals("0 bad request!", auth.get(20, TimeUnit.SECONDS));
        assertFalse(LingGanSDK.isAuthed);

        File video = File.createTempFile("ring", ".mp4");
        assertRefused("auth first!", () -> LingGanSDK.setDefaultRing(video));
        assertRefused("auth first!", () -> LingGanSDK.setFriendRing("妈妈", "13814000002", video));
        // The VideoInfos overload and the search, group and ring-group calls expect "init first!",
        // not "auth first!". Null listeners are passed, so each call has to throw before it
        // touches its listener.
        assertRefused("init first!", () -> LingGanSDK.setFriendRing("妈妈", new VideoInfos()));
        assertRefused("init first!", () -> LingGanSDK.searchKeywords("海边", null));
        assertRefused("init first!", () -> LingGanSDK.getGroupData(10, 1, OnGetGroupDataListener.TYPE_DAY, null));
        assertRefused("init first!", () -> LingGanSDK.getRingGroup(null));
        // A one-element array lets the anonymous listener set a flag, because captured locals must
        // be effectively final.
        boolean[] answered = {false};
        LingGanSDK.getVideoInfo("1", new OnGetVideoInfoListener() {
            @Override public void onError(String error) { answered[0] = true; }
            @Override public void onSuccess(VideoInfos videoInfo) { answered[0] = true; }
            @Override public void onGetVideoInfo(VideoInfos videoInfo) { answered[0] = true; }
        });
        // This runs straight after the call, so it only shows that no listener method ran
        // synchronously. A later asynchronous answer would go unnoticed.
        assertFalse(answered[0]);

        // the paid video: a user the licence never logged in hasn't bought it
        CompletableFuture<Boolean> paid = new CompletableFuture<>();
        // Only onCheckCanDownload and onError feed the future. If the SDK answered only through
        // the other three callbacks, the get below would time out.
        LingGanSDK.canDownload(4, new OnCheckCanDownloadListener() {
            @Override public void allowDownload() { }
            @Override public void error() { }
            @Override public void refuseDownload() { }
            @Override public void onCheckCanDownload(boolean canDownload) { paid.complete(canDownload); }
            @Override public void onError(String error) { paid.completeExceptionally(new AssertionError(error)); }
        });
        assertFalse(paid.get(20, TimeUnit.SECONDS));
    }

    /**
     * The check passes only when the call throws a RuntimeException with exactly this message. A
     * different message fails in assertEquals, and a normal return reaches assertTrue(false) with
     * the expected message in the failure text.
     */
    private static void assertRefused(String message, Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
            return;
        }
        assertTrue("not refused: expected " + message, false);
    }
}
