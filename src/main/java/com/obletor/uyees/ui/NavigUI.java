/*
 * Full-screen splash screen without a title bar. After a 2000 ms delay it opens LoginUI and
 * finishes itself. onCreate sets the window flags, setControlBasis sets the title and calls
 * machineInformation, and prepareData posts the delayed switch on the shared MUtils handler.
 */
package com.obletor.uyees.ui;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.login.LoginUI;
import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.UIManager;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import pl.droidsonroids.gif.GifImageView;

/***
 * 导航页，延时后跳转到登录页
 */
@ContentView(R.layout.navig)
public class NavigUI extends BaseUI {
    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    @ViewInject(R.id.giv_play_gift)
    private GifImageView giv_play_gift;
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected void back() {
        // Removes this activity through UIManager instead of the default back handling.
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void onCreate() {
        // Android only honours requestWindowFeature when it is called before the content view is
        // set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void setControlBasis() {
        setTitle("导航页");
        MUtils.getMUtils().machineInformation();
    }

    @Override
    protected void prepareData() {
        MUtils.getMUtils().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the switch if the screen is already finishing, for example after back was
                // pressed within the delay, so LoginUI never opens over a closed splash.
                if (!isFinishing()) {
                    Intent intent = new Intent(NavigUI.this.getActivity(), LoginUI.class);
                    startActivity(intent);
                    // Finishing here keeps back from LoginUI from returning to the splash.
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public void onLoadOver() {
    }
}
