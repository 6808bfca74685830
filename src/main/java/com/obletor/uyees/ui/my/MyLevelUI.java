/*
 * Level screen showing a user's VIP level, experience progress and badge. prepareData reads
 * userId, userThumb and userNick from the launching Intent and shows the nick and avatar. It then
 * asks MyLevelP for the level; the presenter calls back getUserLevelId for the id and getLevelBean
 * with the parsed result. getLevelBean fills the current and next level labels, the experience
 * figures, the progress range and the badge image.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyLevelBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.views.SpringProgressView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@ContentView(R.layout.my_level)
public class MyLevelUI extends BaseUI implements MyLevelP.myLevelFace {
    @ViewInject(R.id.iv_level_map)
    private ImageView iv_level_map;
    @ViewInject(R.id.pb_level)
    private SpringProgressView pb_level;
    @ViewInject(R.id.iv_vip)
    private ImageView iv_vip;
    @ViewInject(R.id.iv_user_thumb)
    private ImageView iv_user_thumb;
    @ViewInject(R.id.tv_user_nick)
    private TextView tv_user_nick;
    @ViewInject(R.id.tv_vip_now)
    private TextView tv_vip_now;
    @ViewInject(R.id.tv_vip_next)
    private TextView tv_vip_next;
    @ViewInject(R.id.tv_evperice_now)
    private TextView tv_evperice_now;
    @ViewInject(R.id.tv_evperice_total)
    private TextView tv_evperice_total;
    /**
     * Both values are set only in getLevelBean and become the progress bar's progress and maximum.
     */
    private int experience;
    private int maxExperience;
    private MyLevelP myLevelP;
    private String userNick;
    private String userThumb;
    private String userId;
    @Override
    protected void back() {
        finish();
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    protected void setControlBasis() {
        setTitle("我的级别");
        iv_level_map.setVisibility(View.GONE);
    }

    @Override
    protected void prepareData() {
        // BitmapUtils.display loads the image named by userThumb into the avatar view.
        BitmapUtils bitmapUtils = new BitmapUtils();
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userThumb = intent.getStringExtra("userThumb");
        userNick = intent.getStringExtra("userNick");
        myLevelP = new MyLevelP(this,getActivity());
        myLevelP.getMylevel();
        tv_user_nick.setText(userNick);
        bitmapUtils.display(iv_user_thumb,userThumb);
    }

    @Override
    public String getUserLevelId() {
        return userId;
    }

    @Override
    public void getLevelBean(MyLevelBean bean) {
        // Level 17 is handled as the top: the labels read VIP16 and VIP17, and both figures show
        // the next max. For example, level "17" with max "5000" displays 5000 of 5000.
        if ((Integer.parseInt(bean.getData().getLevel()))==17){
            tv_vip_now.setText("VIP"+16);
            tv_vip_next.setText("VIP"+17);
            tv_evperice_total.setText(""+bean.getData().getNext().getMax());
            tv_evperice_now.setText(""+bean.getData().getNext().getMax());
        }else{
            tv_vip_now.setText("VIP"+bean.getData().getLevel());
            // For level "5" this yields VIP5 now, VIP6 next, and the user's experience shown
            // against next max.
            String vipNext =String.valueOf (Integer.parseInt(bean.getData().getLevel())+1);
            tv_vip_next.setText("VIP"+vipNext);
            tv_evperice_now.setText(""+bean.getData().getExperience());
            tv_evperice_total.setText(""+bean.getData().getNext().getMax());
        }
         // Integer.parseInt throws NumberFormatException if the experience text is empty or not
         // numeric.
         experience =Integer.parseInt(bean.getData().getExperience());
        // An empty next max falls back to the experience itself, which fills the bar. For example,
        // experience 300 with no max gives max 300 and progress 300.
        if (!TextUtils.isEmpty(bean.getData().getNext().getMax())){
         maxExperience=Integer.parseInt(bean.getData().getNext().getMax());
        }else{
            maxExperience=experience;
        }
        // This local lookup shadows the field of the same name. The cast succeeds only if the view
        // with this id is a ProgressBar.
        ProgressBar pb_level = (ProgressBar)findViewById(R.id.pb_level);
        pb_level.setMax(maxExperience);
        pb_level.setProgress(experience);
        // Levels "1" through "17" each pick their own badge, and "0" hides the badge. Any other
        // string leaves the badge as it was.
        switch (bean.getData().getLevel()){
            case "0":
                iv_vip.setVisibility(View.GONE);
                break;
            case "1":
                iv_vip.setImageResource(R.drawable.v01);
                break;
            case "2":
                iv_vip.setImageResource(R.drawable.v2);
                break;
            case "3":
                iv_vip.setImageResource(R.drawable.v3);
                break;
            case "4":
                iv_vip.setImageResource(R.drawable.v4);
                break;
            case "5":
                iv_vip.setImageResource(R.drawable.v5);
                break;
            case "6":
                iv_vip.setImageResource(R.drawable.v6);
                break;
            case "7":
                iv_vip.setImageResource(R.drawable.v7);
                break;
            case "8":
                iv_vip.setImageResource(R.drawable.v8);
                break;
            case "9":
                iv_vip.setImageResource(R.drawable.v9);
                break;
            case "10":
                iv_vip.setImageResource(R.drawable.v10);
                break;
            case "11":
                iv_vip.setImageResource(R.drawable.v11);
                break;
            case "12":
                iv_vip.setImageResource(R.drawable.v12);
                break;
            case "13":
                iv_vip.setImageResource(R.drawable.v13);
                break;
            case "14":
                iv_vip.setImageResource(R.drawable.v14);
                break;
            case "15":
                iv_vip.setImageResource(R.drawable.v15);
                break;
            case "16":
                iv_vip.setImageResource(R.drawable.v16);
                break;
            case "17":
                iv_vip.setImageResource(R.drawable.v17);
                break;
        }
    }
}
