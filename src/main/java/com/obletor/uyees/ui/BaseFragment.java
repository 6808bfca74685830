/*
 * Runs a fixed setup sequence each time the fragment's view is created, then hands back whatever
 * the subclass stored in view.
 */
package com.obletor.uyees.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obletor.uyees.MyApplication;

/**
 * Base of the legacy ui.* fragments: loadViewLayout() sets view, then setControlBasis() and
 * prepareData() run.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;
    protected MyApplication application;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set first so all three hooks can already use it.
        application = MyApplication.getInstance();
        // Must assign view; onCreateView returns that field as is, and the later hooks work on the
        // views it holds.
        loadViewLayout(inflater, container);
        setControlBasis();
        prepareData();
        return view;
    }

    protected abstract void loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void setControlBasis();

    protected abstract void prepareData();
}
