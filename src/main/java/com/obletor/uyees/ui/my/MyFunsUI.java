/*
 * Fans screen listing the user's fans from MyFansP, with a search box and paged loading.
 * prepareData issues the first request for type "1", page 1; the keyboard's search action and the
 * list's load callback issue later ones. Each result returns through sendBean. The page field
 * tells sendBean whether to append rows or replace them. myFocusBean holds the rows that the
 * item-click handler reads fan ids from.
 */
package com.obletor.uyees.ui.my;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MyFansFocuseListAdapter;
import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.mutils.xlist.XListView;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.my_fans)
public class MyFunsUI extends BaseUI implements MyFansP.myFansAndFocusFace{
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.et_search)
    private EditText et_search;
    @ViewInject(R.id.ll_search_now)
    private LinearLayout ll_search_now;
    @ViewInject(R.id.lv_fans)
    private XListView lv_fans;
    private MyFocusBean.DataBean myFocusBean;
    private MyFansP myFansP;
    private MyFansFocuseListAdapter<MyFocusBean.DataBean.FansorfocusBean> myFansAdapter;
    @ViewInject(R.id.iv_no_message)
    private ImageView iv_no_message;
    /**
     * Set by the load callback and reset to 1 by a search, before either request goes out, so that
     * sendBean sees the page its response belongs to.
     */
    int page=1;
    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {


    }

    @OnClick({R.id.tv_search})
    protected void search(View v){
        ll_search_now.setVisibility(View.VISIBLE);
        et_search.setFocusable(true);
        et_search.requestFocus();
        InputMethodManager imm = (InputMethodManager)getActivity( ).getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state rather than forcing it open, so tapping while
        // the keyboard is up can hide it.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void setControlBasis() {
        setTitle("我的粉丝");
    }

    @Override
    protected void prepareData() {
        // Gives myFocusBean an initial value before any response; sendBean overwrites it with the
        // first page.
        myFocusBean = new MyFocusBean().getData();
        myFansP = new MyFansP(this,getActivity());
        myFansP.getMyFansAndFocus("1","1");
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){
                    case EditorInfo.IME_ACTION_SEARCH:
                    // Resetting to 1 makes sendBean replace the rows rather than append the search
                    // result to them. The search text itself reaches the server through getSearch.
                    page=1;
                    myFansP.getMyFansAndFocus("1","1");
                        return true;
                }
                // Other editor actions return false, so the default handling still runs.
                return false;
            }
        });
        lv_fans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(getActivity(),PersonalUI.class);
                // Position i maps to data index i-1, so the first fan sits at list position 1.
                // Appended pages grow the same list, so later rows index correctly too.
                intent.putExtra("userId",myFocusBean.getFansorfocus().get(i-1).getFansId());
                startActivity(intent);
            }
        });
        myFansP=new MyFansP(this,getActivity());
        lv_fans.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onLoad(int i) {
                // Stored before the request, so when page 2 arrives sendBean sees page>1 and
                // appends it. A load of page 1 rebuilds the list instead.
                page=i;
                myFansP.getMyFansAndFocus("1",String.valueOf(page));
            }
        });
    }

    @Override
    public String getSearch() {
        // Trimmed so surrounding spaces are not sent; a blank box sends "".
        return et_search.getText().toString().trim();
    }

    @Override
    public void sendBean(MyFocusBean.DataBean bean) {
        // A following page is appended to the rows shown (addList grows myFocusBean's list too).
        if (page>1 && myFansAdapter!=null){
            myFansAdapter.addList(bean.getFansorfocus());
            return;
        }
        myFocusBean = bean;
        // Page 1 (open, refresh, search) builds a new adapter, so it replaces the rows.
        myFansAdapter = new MyFansFocuseListAdapter<MyFocusBean.DataBean.FansorfocusBean>();
        myFansAdapter.setList(bean.getFansorfocus());
        lv_fans.setAdapter(myFansAdapter);
        // Only the page-1 path sets this image, so appended pages never show or hide the
        // empty-state image.
        if (bean.getFansorfocus().size()==0){
            iv_no_message.setVisibility(View.VISIBLE);
        }else{
            iv_no_message.setVisibility(View.GONE);
        }
    }
}
