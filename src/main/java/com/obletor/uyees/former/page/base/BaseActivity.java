/*
 * Template for the older screens. Subclasses supply the layout and three init steps, and the base
 * runs them once per onCreate after setting mActivity. It also offers a lazily created loading
 * dialog, a title helper that sets both window title and tv_title, and short toasts.
 */
package com.obletor.uyees.former.page.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.obletor.uyees.R;

/**
 * Base of the "former" screens: onCreate runs setContentView(), initViews(content), initListeners()
 * and initData() in that order.
 */
public abstract class BaseActivity extends Activity {

    protected Activity mActivity;
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks run, so setContentView and the init methods can already use it.
        mActivity = this;
        setContentView();
        // android.R.id.content is the container holding the inflated layout, so the subclass's
        // setContentView must have run first.
        initViews(findViewById(android.R.id.content));
        initListeners();
        initData();
    }

    public abstract void setContentView();

    public abstract void initViews(View view);

    public abstract void initListeners();

    public abstract void initData();

    /** The page action App Indexing records; none by default. */
    public Action getIndexApiAction() {
        return null;
    }

    protected void initTitle(String title) {
        setTitle(title);
        View titleView = findViewById(R.id.tv_title);
        // instanceof is also false for null, so a layout without tv_title only gets the window
        // title.
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    protected void showLoading() {
        if (loading == null) {
            // One dialog is created and reused on later calls.
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    protected void dismissLoading() {
        // The isShowing check makes a dismiss without a prior show a no-op.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
