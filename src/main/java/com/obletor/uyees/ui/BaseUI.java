package com.obletor.uyees.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;

/**
 * Base of the legacy ui.* screens: sets the @ContentView layout, sends the back view (unless the
 * screen binds it itself) and the back key to back(), injects the xUtils fields and clicks, then
 * runs setControlBasis() and prepareData().
 */
public abstract class BaseUI extends FragmentActivity {

    protected MyApplication application;
    protected boolean flag;
    protected boolean isDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = MyApplication.getInstance();
        NetworkUtils.getNetworkUtils().setApplication(application);
        onCreate();
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            setContentView(contentView.value());
        }
        View backView = findViewById(R.id.back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
        }
        // after the back view's default, so that a screen's own @OnClick(R.id.back) (MainUI's search) takes it
        ViewUtils.inject(this, getWindow().getDecorView());
        setControlBasis();
        prepareData();
        onLoadOver();
    }

    /** Hook before the layout is set (window features). */
    protected void onCreate() {
    }

    protected abstract void back();

    protected abstract void setControlBasis();

    protected abstract void prepareData();

    public abstract void onLoadOver();

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void makeText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Leaves the screen (the first screen of a task closes the program). */
    protected void exit() {
        finish();
    }

    protected void backGone() {
        View backView = findViewById(R.id.back);
        if (backView != null) {
            backView.setVisibility(View.GONE);
        }
    }

    protected void rightVisible(String text) {
        View right = findViewById(R.id.tv_right);
        if (right == null) {
            right = findViewById(R.id.right);
        }
        if (right instanceof TextView) {
            ((TextView) right).setText(text);
        }
        if (right != null) {
            right.setVisibility(View.VISIBLE);
        }
    }

    protected void rightVisible(int drawable) {
        View right = findViewById(R.id.right);
        if (right instanceof ImageView) {
            ((ImageView) right).setImageResource(drawable);
        }
        if (right != null) {
            right.setVisibility(View.VISIBLE);
        }
    }
}
