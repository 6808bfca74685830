package com.obletor.uyees;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.Store;

/** The steps of the banner tests of the home screen and its sub-screens. */
public final class BannerSteps {

    private BannerSteps() {
    }

    /** A user who allowed the app's permissions before. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The back office puts a banner on a screen (at; type 3 film, 4 goods, ...). */
    public static JSONObject addBanner(Store store, String at, int type, String targetId) {
        // The true argument gives fastjson an ordered map, so the fields keep the order in which
        // they are put here.
        JSONObject b = new JSONObject(true);
        b.put("at", at);
        b.put("image", "http://media.example/banner/test.jpg");
        b.put("type", type);
        b.put("url", "");
        b.put("targetId", targetId);
        // indexOf matches on the "id" field of the row that insert returns, so callers keep this
        // returned row.
        return store.table("banners").insert(b);
    }

    /**
     * Ids are compared as longs, and fastjson's getLongValue reads a missing id as 0. A banner
     * that is absent from the listing fails the test with an AssertionError instead of returning
     * -1.
     */
    public static int indexOf(JSONObject envelope, JSONObject banner) {
        JSONArray list = envelope.getJSONArray("data");
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getLongValue("id") == banner.getLongValue("id")) return i;
        }
        throw new AssertionError("banner not listed");
    }

    /** Swipes the banner to that page and taps the page shown. */
    public static void tapBanner(Banner banner, int page) {
        // The cast assumes the Banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        banner.stopAutoPlay(); // the finger holds the paging
        // Passing false switches off smooth scrolling, so the page becomes current at once. The
        // idle call then runs the pending layout, so the page's views exist before they are
        // searched.
        pager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The pager's child order need not follow page order, so each child is matched by the
            // page number in its layout params. That field is not public, so it is read by
            // reflection.
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (position.getInt(child.getLayoutParams()) == page) {
                    child.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached when no laid-out child holds that page, for example a page at or beyond the
        // adapter count.
        throw new AssertionError("no banner page " + page + " of " + pager.getAdapter().getCount() + " shown");
    }
}
