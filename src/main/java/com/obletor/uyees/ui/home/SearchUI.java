/*
 * Runs the search screen. The keyboard search action, or picking a type from the drop-down popup,
 * calls SearchP.mainSearch, which reads the current type and trimmed keyword through getSearchType
 * and getKeyWord and returns the results to getLiveBean. The types are 1 for live (直播), 2 for
 * anchor (主播) and 3 for short video (小视频). getLiveBean stores the bean, fills the grid, records
 * resultType and toggles the empty-state image. OnItemClick uses the stored bean and resultType to
 * open WatchLiveUI, PersonalUI or MyLiveWatchUI.
 */
package com.obletor.uyees.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.SearchGridAdapter;
import com.obletor.uyees.beans.SearchLiveBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.live.WatchLiveUI;
import com.obletor.uyees.ui.my.MyLiveWatchUI;
import com.obletor.uyees.ui.my.PersonalUI;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.Serializable;

@ContentView(R.layout.search)
public class SearchUI extends BaseUI implements SearchP.searchFace, OnItemGridClickListener {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_search_type)
    private TextView tv_search_type;
    @ViewInject(R.id.et_search_word)
    private EditText et_search_word;
    @ViewInject(R.id.gv_search)
    private GridView gv_search;
    @ViewInject(R.id.iv_no_message)
    private ImageView iv_no_message;
    @ViewInject(R.id.ll_type)
    private LinearLayout ll_type;
    private SearchP searchP;
    private SearchGridAdapter adapter;
    /**
     * The bean is replaced on each result, and it starts as an empty bean so the field is non-null
     * before the first search.
     */
    private SearchLiveBean searchLiveBean;
    /**
     * A new popup is created on each tap of ll_type, and the listeners built in chooseType dismiss
     * the current one.
     */
    private PopupWindow popupWindow;
    /**
     * The search type is sent to the server as its decimal string (1 live, 2 anchor, 3 short
     * video) and starts as live.
     */
    private int type = 1;
    /**
     * The type in effect when the shown results arrived. OnItemClick branches on it.
     */
    private int resultType = 1;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {


    }

    @Override
    protected void prepareData() {
        searchLiveBean = new SearchLiveBean();
        searchP = new SearchP(this, getActivity());
        // The adapter is not attached to the grid here; getLiveBean attaches it when results first
        // arrive, so the grid stays empty until then.
        adapter = new SearchGridAdapter(2);
        et_search_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The keyboard search runs even with an empty keyword, whereas the
                        // type-change searches below skip that case.
                        searchP.mainSearch();
                        // peekDecorView can return null before the window's decor exists, hence
                        // the check; the decor view's token is used to close the keyboard for this
                        // window.
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Returning true consumes the search action, while any other action
                        // returns false so its default handling runs.
                        return true;
                    default:
                        return false;
                }
            }
        });
        // The listener is set on the adapter, so taps on grid cells come back to OnItemClick.
        adapter.setOnItemGridClickListener(this);
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.ll_type)
    protected void chooseType(View view) {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.search_type, null, false);
        TextView tv_live = (TextView) popupWindow_view.findViewById(R.id.tv_live);
        TextView tv_person = (TextView) popupWindow_view.findViewById(R.id.tv_person);
        TextView tv_radio = (TextView) popupWindow_view.findViewById(R.id.tv_radio);


        // The popup is full width and as tall as its content. It is built with focusable true, but
        // setFocusable(false) runs before it is shown, so the popup is shown as not focusable.
        popupWindow = new PopupWindow(popupWindow_view, RelativeLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        // The popup is shown anchored below ll_type.
        popupWindow.showAsDropDown(ll_type);


        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search_type.setText("直播");
                // type is set before mainSearch so the new search uses it, and the label and type
                // change even when no search runs.
                type = 1;
                popupWindow.dismiss();
                // The search reruns only when the trimmed keyword is non-empty; otherwise the new
                // type waits for the next keyboard search.
                if (!TextUtils.isEmpty(et_search_word.getText().toString().trim())) {
                    searchP.mainSearch();
                }


            }
        });
        tv_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search_type.setText("主播");
                type = 2;
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(et_search_word.getText().toString().trim())) {
                    searchP.mainSearch();
                }

            }
        });
        tv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_search_type.setText("小视频");
                type = 3;
                popupWindow.dismiss();
                if (!TextUtils.isEmpty(et_search_word.getText().toString().trim())) {
                    searchP.mainSearch();
                }

            }
        });


    }

    @Override
    public String getSearchType() {
        // The int is sent as its decimal string; for example, type 3 yields "3".
        return String.valueOf(type);
    }

    @Override
    public String getKeyWord() {
        return et_search_word.getText().toString().trim();
    }

    @Override
    public void getLiveBean(SearchLiveBean searchLiveBean) {
        this.searchLiveBean = searchLiveBean;
        // The same adapter instance is refilled with the new result list on every reply.
        adapter.setList(searchLiveBean.getData().getResult());
        adapter.setType(type);
        // resultType takes the value type has when the reply is handled, so item clicks follow the
        // list now shown.
        resultType = type;
        gv_search.setAdapter(adapter);
        // An empty result list shows iv_no_message, and any non-empty list hides it.
        if (searchLiveBean.getData().getResult().size() == 0) {
            iv_no_message.setVisibility(View.VISIBLE);
        } else {
            iv_no_message.setVisibility(View.GONE);
        }
    }

    /**
     * This branches on the type the shown list was loaded with, so it matches the shown list.
     */
    @Override
    public void OnItemClick(Object bean, int position) {
        // Each case reads the item at position from the stored bean. Any value other than 1, 2 or
        // 3 matches no case and does nothing.
        switch (resultType) {
            case 1://直播
                Intent intent = new Intent(getActivity(), WatchLiveUI.class);
                intent.putExtra("type", "3");
                intent.putExtra("head", searchLiveBean.getData().getResult().get(position).getAnchorThumb());
                intent.putExtra("userId", searchLiveBean.getData().getResult().get(position).getAnchorId());
                // The cast to Serializable throws ClassCastException unless the result item's
                // class implements Serializable.
                intent.putExtra("roomsBean", (Serializable) searchLiveBean.getData().getResult().get(position));
                startActivity(intent);
                break;
            case 2://主播
                Intent personalIntent = new Intent(getActivity(), PersonalUI.class);
                personalIntent.putExtra("userId", searchLiveBean.getData().getResult().get(position).getId());
                startActivity(personalIntent);
                break;
            case 3://小视频
                Intent radioIntent = new Intent(getActivity(), MyLiveWatchUI.class);
                // Short-video results pass the item's id as "video" and its getUserId as "UserId",
                // while anchor results pass the id as "userId".
                radioIntent.putExtra("video", searchLiveBean.getData().getResult().get(position).getId());
                radioIntent.putExtra("UserId", searchLiveBean.getData().getResult().get(position).getUserId());
                startActivity(radioIntent);
                break;
        }
    }
}
