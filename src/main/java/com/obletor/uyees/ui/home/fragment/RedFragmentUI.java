/*
 * Shows a ranking screen with two tabs, a red-person list and a tycoon list, that share one list
 * view. prepareData creates the RedFragmentP presenter with this fragment as callback and asks for
 * list "1". onClick restyles the tabs and asks again for "1" or "2" when a tab is clicked. The
 * presenter answers through one of the two giveList overloads, which stores the result in topBean
 * or tuHaoBean and puts a new adapter on lv_red. topType records the active tab, and it decides
 * what a row click opens and which list setUserVisibleHint reloads. On the tycoon tab the first
 * three entries also fill a separate top-three panel, and its rows open a profile.
 */
package com.obletor.uyees.ui.home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.RedListdapter;
import com.obletor.uyees.adapter.TycoonListdapter;
import com.obletor.uyees.beans.RedTopBean;
import com.obletor.uyees.beans.TuHaoBean;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.live.WatchLiveUI;
import com.obletor.uyees.ui.my.PersonalUI;
import com.obletor.uyees.utils.AgeUtils;
import com.lidroid.mutils.views.MyListView;
import com.lidroid.xutils.BitmapUtils;

import java.io.Serializable;

/**
 * 红人
 */

public class RedFragmentUI extends BaseFragment implements View.OnClickListener, RedFragmentP.getTopListFace {
    // 红人榜标签文字
    private TextView tv_red_text;
    // 土豪榜标签文字
    private TextView tv_tuhao_text;
    // 土豪前三
    private ImageView iv_first_head;
    private ImageView iv_first_sex;
    private TextView tv_first_name;
    private TextView tv_first_location;
    private TextView tv_first_vip;
    private TextView tv_first_age;
    private LinearLayout ll_first_age;
    private ImageView iv_second_head;
    private ImageView iv_second_sex;
    private TextView tv_second_name;
    private TextView tv_second_location;
    private TextView tv_second_vip;
    private TextView tv_second_age;
    private LinearLayout ll_second_age;
    private ImageView iv_third_head;
    private ImageView iv_third_sex;
    private TextView tv_third_name;
    private TextView tv_third_location;
    private TextView tv_third_vip;
    private TextView tv_third_age;
    private LinearLayout ll_third_age;
    private LinearLayout ll_first;
    private LinearLayout ll_second;
    private LinearLayout ll_third;
    private ImageView iv_red_pic;
    private ImageView iv_tuhao_pic;
    // 红人榜列表布局
    private LinearLayout ll_red_list;
    // 土豪榜列表布局
    private LinearLayout ll_tuhao_list;
    // 土豪榜布局
    private LinearLayout ll_top_three;
    // 红人榜列表下面的横线
    private ImageView iv_red_line;
    // 土豪榜列表下面的横线
    private ImageView iv_tuhao_line;
    // 列表
    private MyListView lv_red;
    /**
     * Created again in prepareData and each time the fragment becomes visible, always with this
     * fragment as the callback.
     */
    private RedFragmentP redFragmentP;
    private BitmapUtils bitmapUtils;
    /**
     * Both beans start as new empty objects and are replaced by each giveList call, and the click
     * handlers read entries from them by position.
     */
    private RedTopBean.DataBean topBean;
    private TuHaoBean.DataBean tuHaoBean;
    // true:红人榜界面    false：土豪榜界面
    private boolean topType;

    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // The inflated layout is kept in view, and setControlBasis and prepareData look up their
        // widgets inside it, so they need this layout in place.
        view = inflater.inflate(R.layout.red_people, container, false);
    }

    @Override
    protected void setControlBasis() {
        // The red tab is the starting tab, which matches the "1" request made in prepareData.
        topType = true;
        topBean = new RedTopBean.DataBean();
        tuHaoBean = new TuHaoBean.DataBean();
        ll_first = (LinearLayout) view.findViewById(R.id.ll_first);
        ll_second = (LinearLayout) view.findViewById(R.id.ll_second);
        ll_third = (LinearLayout) view.findViewById(R.id.ll_third);
        ll_top_three = (LinearLayout) view.findViewById(R.id.ll_top_three);
        // Only the three top-three rows get click listeners here, and the two tab layouts get
        // theirs in prepareData.
        ll_first.setOnClickListener(this);
        ll_second.setOnClickListener(this);
        ll_third.setOnClickListener(this);

        iv_red_pic = (ImageView) view.findViewById(R.id.iv_red_pic);
        iv_tuhao_pic = (ImageView) view.findViewById(R.id.iv_tuhao_pic);
        iv_red_line = (ImageView) view.findViewById(R.id.iv_red_line);
        iv_tuhao_line = (ImageView) view.findViewById(R.id.iv_tuhao_line);

        ll_red_list = (LinearLayout) view.findViewById(R.id.ll_red_list);
        ll_tuhao_list = (LinearLayout) view.findViewById(R.id.ll_tuhao_list);

        tv_first_name = (TextView) view.findViewById(R.id.tv_first_name);
        tv_first_location = (TextView) view.findViewById(R.id.tv_first_location);
        tv_first_vip = (TextView) view.findViewById(R.id.tv_first_vip);
        tv_first_age = (TextView) view.findViewById(R.id.tv_first_age);
        iv_first_sex = (ImageView) view.findViewById(R.id.iv_first_sex);
        iv_first_head = (ImageView) view.findViewById(R.id.iv_first_head);
        ll_first_age = (LinearLayout) view.findViewById(R.id.ll_first_age);


        tv_second_name = (TextView) view.findViewById(R.id.tv_second_name);
        tv_second_location = (TextView) view.findViewById(R.id.tv_second_location);
        tv_second_vip = (TextView) view.findViewById(R.id.tv_second_vip);
        tv_second_age = (TextView) view.findViewById(R.id.tv_second_age);
        iv_second_sex = (ImageView) view.findViewById(R.id.iv_second_sex);
        iv_second_head = (ImageView) view.findViewById(R.id.iv_second_head);
        ll_second_age = (LinearLayout) view.findViewById(R.id.ll_second_age);


        tv_third_name = (TextView) view.findViewById(R.id.tv_third_name);
        tv_third_location = (TextView) view.findViewById(R.id.tv_third_location);
        tv_third_vip = (TextView) view.findViewById(R.id.tv_third_vip);
        tv_third_age = (TextView) view.findViewById(R.id.tv_third_age);
        iv_third_sex = (ImageView) view.findViewById(R.id.iv_third_sex);
        iv_third_head = (ImageView) view.findViewById(R.id.iv_third_head);
        ll_third_age = (LinearLayout) view.findViewById(R.id.ll_third_age);
        tv_red_text = (TextView) view.findViewById(R.id.tv_red_text);
        tv_tuhao_text = (TextView) view.findViewById(R.id.tv_tuhao_text);

    }

    @Override
    protected void prepareData() {
        // The top-three panel belongs to the tycoon tab, so it starts hidden while the red tab is
        // shown.
        ll_top_three.setVisibility(View.GONE);
        topBean = new RedTopBean.DataBean();
        tuHaoBean = new TuHaoBean.DataBean();
        // The request starts here, and its answer later goes to giveList, which fills lv_red and
        // uses bitmapUtils, both assigned just below.
        redFragmentP = new RedFragmentP(this, getActivity());
        redFragmentP.getRedTop("1");
        bitmapUtils = new BitmapUtils();
        lv_red = (MyListView) view.findViewById(R.id.lv_red);
        ll_red_list.setOnClickListener(this);
        ll_tuhao_list.setOnClickListener(this);
        lv_red.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // On the red tab a row opens the live view with extra type "2", the chosen
                // red-person entry and its anchor thumb, and on the tycoon tab a row opens that
                // user's profile.
                if (topType) {
                    Intent intent = new Intent(getActivity(), WatchLiveUI.class);
                    intent.putExtra("type", "2");
                    // The entry is cast to Serializable so it can be carried as an Intent extra.
                    intent.putExtra("roomsBean", (Serializable) topBean.getRedman().get(i));
                    intent.putExtra("head", topBean.getRedman().get(i).getAnchorThumb());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PersonalUI.class);
                    // Row position i is read as tycoon entry i + 3, so row 0 opens the fourth
                    // tycoon, after the three shown in the top-three panel.
                    intent.putExtra("userId", tuHaoBean.getTycoon().get(i + 3).getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // The profile intent is built before the switch, but only the three top-three cases start
        // it.
        Intent intent = new Intent(getActivity(), PersonalUI.class);
        switch (view.getId()) {
            // The red tab hides the top-three panel, sets topType to true, highlights its own
            // line, icon, text and background, dims the tycoon tab and asks for list "1", whose
            // answer replaces the adapter.
            case R.id.ll_red_list:
                ll_top_three.setVisibility(View.GONE);
                topType = true;
                iv_red_line.setImageResource(R.drawable.red_line);
                iv_tuhao_line.setImageResource(R.drawable.white_line);
                redFragmentP.getRedTop("1");
                iv_red_pic.setImageResource(R.drawable.red_man);
                iv_tuhao_pic.setImageResource(R.drawable.tuhao);
                // 0xffffffff is opaque white in Android's ARGB colour format.
                tv_red_text.setTextColor(0xffffffff);
                tv_tuhao_text.setTextColor(getResources().getColor(R.color.tuhao));
                ll_red_list.setBackgroundResource(R.drawable.red_top_bg);
                ll_tuhao_list.setBackgroundResource(R.drawable.tuhao_top);
                break;
            case R.id.ll_tuhao_list:
                // The tycoon tab does the mirror image: topType false, top-three panel shown,
                // yellow line and its own highlighted styling, then a request for list "2".
                topType = false;
                ll_top_three.setVisibility(View.VISIBLE);
                iv_red_line.setImageResource(R.drawable.white_line);
                iv_tuhao_line.setImageResource(R.drawable.yellow_line);
                redFragmentP.getRedTop("2");
                iv_red_pic.setImageResource(R.drawable.redman2);
                iv_tuhao_pic.setImageResource(R.drawable.tuhao2);
                tv_red_text.setTextColor(getResources().getColor(R.color.button));
                tv_tuhao_text.setTextColor(0xffffffff);
                ll_tuhao_list.setBackgroundResource(R.drawable.tuhao_top_bg);
                ll_red_list.setBackgroundResource(R.drawable.tuhao_top);
                break;
            // Top-three rows map to tycoon positions 0, 1 and 2 of the last tycoon list that was
            // received.
            case R.id.ll_first:
                intent.putExtra("userId", tuHaoBean.getTycoon().get(0).getId());
                startActivity(intent);
                break;
            case R.id.ll_second:
                intent.putExtra("userId", tuHaoBean.getTycoon().get(1).getId());
                startActivity(intent);
                break;
            case R.id.ll_third:
                intent.putExtra("userId", tuHaoBean.getTycoon().get(2).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void giveList(RedTopBean.DataBean result) {
        // The bean is kept so that a row click reads the same list the adapter shows.
        topBean = result;
        // A fresh adapter for each response replaces whatever the other tab had left on the shared
        // list view.
        RedListdapter redListdapter = new RedListdapter();
        redListdapter.setList(result.getRedman());
        lv_red.setAdapter(redListdapter);
    }

    @Override
    public void giveList(TuHaoBean.DataBean result) {
        // The bean is stored first so that top-three and row clicks read this list.
        tuHaoBean = result;
        // Needs at least three tycoons, since get(0) to get(2) throw on a shorter list. An empty
        // thumb shows the default head image and sets it as bitmapUtils' default load-failed image.
        if (TextUtils.isEmpty(result.getTycoon().get(0).getThumb())) {
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.tuhao_head);
            iv_first_head.setImageResource(R.drawable.tuhao_head);
        } else {
            bitmapUtils.display(iv_first_head, result.getTycoon().get(0).getThumb());
        }
        tv_first_name.setText(result.getTycoon().get(0).getNick());
        tv_first_location.setText(result.getTycoon().get(0).getCity());
        // The level is joined to the prefix, so level 5 shows as "VIP5".
        tv_first_vip.setText("VIP" + result.getTycoon().get(0).getLevel());
        // If the age lookup fails, including on a null birthday, the error is logged and the age
        // text is cleared.
        try {
            // The age is computed from the birthday in milliseconds and turned into text by adding
            // "", so 23 shows as "23".
            tv_first_age.setText(AgeUtils.getAge(result.getTycoon().get(0).getBirthday().getTime()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            tv_first_age.setText("");
        }
        String sex = result.getTycoon().get(0).getGender();
        // Gender "1" and "2" choose the icon and the age background; any other value clears both.
        if ("1".equals(sex)) {
            iv_first_sex.setImageResource(R.drawable.man1);
            ll_first_age.setBackgroundResource(R.drawable.red_age_boy);
        } else if ("2".equals(sex)) {
            iv_first_sex.setImageResource(R.drawable.girl);
            ll_first_age.setBackgroundResource(R.drawable.red_age_girl);
        } else {
            iv_first_sex.setImageDrawable(null);
            ll_first_age.setBackgroundResource(0);
        }


        // The second slot repeats the first slot's steps for entry 1: head image or default, name,
        // city, VIP level, age and gender styling.
        if (TextUtils.isEmpty(result.getTycoon().get(1).getThumb())) {
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.tuhao_head);
            iv_second_head.setImageResource(R.drawable.tuhao_head);
        } else {
            bitmapUtils.display(iv_second_head, result.getTycoon().get(1).getThumb());
        }
        tv_second_name.setText(result.getTycoon().get(1).getNick());
        tv_second_location.setText(result.getTycoon().get(1).getCity());
        tv_second_vip.setText("VIP" + result.getTycoon().get(1).getLevel());
        try {
            tv_second_age.setText(AgeUtils.getAge(result.getTycoon().get(1).getBirthday().getTime()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            tv_second_age.setText("");
        }
        String sex2 = result.getTycoon().get(1).getGender();
        if ("1".equals(sex2)) {
            iv_second_sex.setImageResource(R.drawable.man1);
            ll_second_age.setBackgroundResource(R.drawable.red_age_boy);
        } else if ("2".equals(sex2)) {
            iv_second_sex.setImageResource(R.drawable.girl);
            ll_second_age.setBackgroundResource(R.drawable.red_age_girl);
        } else {
            iv_second_sex.setImageDrawable(null);
            ll_second_age.setBackgroundResource(0);
        }


        // The third slot repeats the same steps for entry 2.
        if (TextUtils.isEmpty(result.getTycoon().get(2).getThumb())) {
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.tuhao_head);
            iv_third_head.setImageResource(R.drawable.tuhao_head);
        } else {
            bitmapUtils.display(iv_third_head, result.getTycoon().get(2).getThumb());
        }
        tv_third_name.setText(result.getTycoon().get(2).getNick());
        tv_third_location.setText(result.getTycoon().get(2).getCity());
        tv_third_vip.setText("VIP" + result.getTycoon().get(2).getLevel());
        try {
            tv_third_age.setText(AgeUtils.getAge(result.getTycoon().get(2).getBirthday().getTime()) + "");
        } catch (Exception e) {
            e.printStackTrace();
            tv_third_age.setText("");
        }
        String sex3 = result.getTycoon().get(2).getGender();
        if ("1".equals(sex3)) {
            iv_third_sex.setImageResource(R.drawable.man1);
            ll_third_age.setBackgroundResource(R.drawable.red_age_boy);
        } else if ("2".equals(sex3)) {
            iv_third_sex.setImageResource(R.drawable.girl);
            ll_third_age.setBackgroundResource(R.drawable.red_age_girl);
        } else {
            iv_third_sex.setImageDrawable(null);
            ll_third_age.setBackgroundResource(0);
        }

        // The adapter receives the whole tycoon list, first three included, and row clicks make up
        // for this with the offset of three.
        TycoonListdapter tycoonListdapter = new TycoonListdapter();
        tycoonListdapter.setList(result.getTycoon());
        lv_red.setAdapter(tycoonListdapter);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a new presenter is made and the list of the
        // active tab is requested again, so returning to the page refreshes the tab the user left.
        if (isVisibleToUser) {
            redFragmentP = new RedFragmentP(this, getActivity());
            if (topType) {
                redFragmentP.getRedTop("1");
            } else {
                redFragmentP.getRedTop("2");
            }
        }
    }
}
