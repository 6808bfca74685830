/*
 * Search screen. initView attaches three presenter-supplied lists: recommended and history in
 * 5-column grids, and results in a vertical list. A text watcher shows the results list when the
 * box has text and the default content when it is empty. A search runs on releasing Enter in the
 * box or on tapping the search text; both paths hide the keyboard and pass the box's text to the
 * presenter's search. SearchActivity_ViewBinding fills ibBack, tvSearch and et_search and sends
 * their clicks to onViewClicked.
 */
package com.obletor.uyees.feature.other;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.listener.TextWatcher;

public class SearchActivity extends BaseActivity<SearchView, SearchPresenterImpl> implements SearchView {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText et_search;
    @Override
    public int getLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    public void adaptiveView() {
        // Sizes and paddings are design-unit values handed to mAdaptiveUtils, which scales them
        // for the device.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_empty), 0, 64);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_search), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 12);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.et_search), 0, 56);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_search), 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_recommend), 24, 20, 0, 20);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rv_recommend), 30, 0, 30, 0);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.et_search), 12);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_search), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_search), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_recommend), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_empty), 26);
    }

    @Override
    public SearchPresenterImpl initPresenter() {
        return new SearchPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundResource(R.color.mainColor);

        ((RecyclerView) findViewById(R.id.rv_recommend)).setLayoutManager(new GridLayoutManager(this, 5));
        ((RecyclerView) findViewById(R.id.rv_recommend)).setAdapter(mPresenter.getRecommendAdapter());

        ((RecyclerView) findViewById(R.id.rv_history)).setLayoutManager(new GridLayoutManager(this, 5));
        ((RecyclerView) findViewById(R.id.rv_history)).setAdapter(mPresenter.getHistoryAdapter());

        ((RecyclerView) findViewById(R.id.rv_result)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.rv_result)).setAdapter(mPresenter.getResultAdapter((RecyclerView) findViewById(R.id.rv_result)));
    }

    @Override
    public void initListener() {
        super.initListener();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Typing a first character such as "a" shows rv_result and hides
                // ll_default_content; deleting back to empty reverses both.
                findViewById(R.id.rv_result).setVisibility(editable.toString().length() == 0 ? View.GONE : View.VISIBLE);
                findViewById(R.id.ll_default_content).setVisibility(editable.toString().length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one Enter press search once, instead of on both
                // key-down and key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is passed as-is, including when empty.
                    mPresenter.search(((EditText) findViewById(R.id.et_search)).getText().toString());
                }
                // Returning false leaves the key event to the box's normal handling.
                return false;
            }
        });
    }

    /**
     * Reached through the ViewBinding's debounced listeners for the back button and the search
     * text.
     */
    @OnClick({R.id.ib_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Same search path as the Enter key: hide the keyboard, then search with the box's
            // current text.
            case R.id.tv_search:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.search(((EditText) findViewById(R.id.et_search)).getText().toString());
                break;
        }
    }

}
