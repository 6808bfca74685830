/*
 * Shows another user's profile page: prepareData reads the target id from the "userId" intent
 * extra, and each onResume builds a fresh PersonalP with this screen as its personalFace callback
 * and calls personal(). getBean takes a PersonalBean.DataBean, fills every view from it and keeps
 * it in personalBean. The click handlers then read video ids, live ids and the nick from that
 * stored bean, so they rely on getBean having run. getUserId_2 and getTextView expose the target
 * id and the follow label through the same interface.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.PersonalBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.AgeUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.personal)
public class PersonalUI extends BaseUI implements PersonalP.personalFace{

    @ViewInject(R.id.iv_person_detail_bg)
    private ImageView iv_person_detail_bg;
    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    @ViewInject(R.id.tv_nick)
    private TextView tv_nick;
    @ViewInject(R.id.tv_vip)
    private TextView tv_vip;
    @ViewInject(R.id.iv_sex)
    private ImageView iv_sex;
    @ViewInject(R.id.tv_age)
    private TextView tv_age;
    @ViewInject(R.id.tv_id)
    private TextView tv_id;
    @ViewInject(R.id.tv_weichat)
    private TextView tv_weichat;
    @ViewInject(R.id.tv_fans)
    private TextView tv_fans;
    @ViewInject(R.id.tv_follow)
    private TextView tv_follow;
    @ViewInject(R.id.tv_sign)
    private TextView tv_sign;
    @ViewInject(R.id.tv_radio_num)
    private TextView tv_radio_num;
    @ViewInject(R.id.ll_video)
    private LinearLayout ll_video;
    @ViewInject(R.id.ll_video1)
    private View ll_video1;
    @ViewInject(R.id.iv_radio_pic_1)
    private ImageView iv_radio_pic_1;
    @ViewInject(R.id.iv_radio_title_1)
    private TextView iv_radio_title_1;
    @ViewInject(R.id.ll_radio_second)
    private LinearLayout ll_radio_second;
    @ViewInject(R.id.ll_radio_third)
    private LinearLayout ll_radio_third;
    @ViewInject(R.id.iv_radio_pic_2)
    private ImageView iv_radio_pic_2;
    @ViewInject(R.id.iv_radio_title_2)
    private TextView iv_radio_title_2;
    @ViewInject(R.id.iv_radio_pic_3)
    private ImageView iv_radio_pic_3;
    @ViewInject(R.id.iv_radio_title_3)
    private TextView iv_radio_title_3;
    @ViewInject(R.id.ll_live)
    private LinearLayout ll_live;
    @ViewInject(R.id.iv_live_head)
    private ImageView iv_live_head;
    @ViewInject(R.id.tv_live_title)
    private TextView tv_live_title;
    @ViewInject(R.id.tv_nick_live)
    private TextView tv_nick_live;
    @ViewInject(R.id.tv_nick_radio)
    private TextView tv_nick_radio;
    @ViewInject(R.id.tv_is_follow)
    private TextView tv_is_follow;
    @ViewInject(R.id.iv_vip_tab)
    private ImageView iv_vip_tab;
    @ViewInject(R.id.ll_sex)
    private LinearLayout ll_sex;

    /**
     * Loads the thumb, video and live images into their ImageViews, given the image values from
     * the bean.
     */
    private BitmapUtils bitmapUtils;

    /**
     * Replaced in getBean; the click handlers index into its video and live lists, so what they
     * open depends on the most recent load.
     */
    private PersonalBean.DataBean personalBean;

    /**
     * Returned by getUserId_2 and forwarded under "userId" to the more-video and more-live
     * screens.
     */
    private String userId;

    private PersonalP personalP;

    // =================== 初始化 ===========================================================
    @Override
    protected void setControlBasis() {
        // The title stays blank until getBean sets it to the user's nick.
        setTitle("");
    }

    @Override
    protected void prepareData() {
        personalBean=new PersonalBean().getData();
        bitmapUtils=new BitmapUtils();
        userId=getIntent().getStringExtra("userId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter and request on every resume, so the page reloads when the user comes
        // back from a screen it opened.
        personalP=new PersonalP(this, getActivity());
        personalP.personal();
    }

    @Override
    public void onLoadOver() {
    }


    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void getBean(PersonalBean.DataBean personalBean) {
        // When the shown user's id equals the logged-in user's id from the application bean, the
        // follow button is hidden, since a user cannot follow themselves.
        if (personalBean.getUser().getId().equals(application.getUserBean().getData().getUser().getId())){
            tv_is_follow.setVisibility(View.GONE);
        }
        // The age comes from the birthday's millisecond time via AgeUtils; any exception is
        // printed and tv_age keeps its old text while the rest of the fill goes on.
        try {
            tv_age.setText(""+ AgeUtils.getAge(personalBean.getUser().getBirthday().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored so the click handlers below see the freshly loaded lists.
        this.personalBean=personalBean;
        setTitle(personalBean.getUser().getNick());
        // The same thumb image is used for both the page background and the round head image.
        bitmapUtils.display(iv_person_detail_bg, personalBean.getUser().getThumb());
        bitmapUtils.display(iv_head, personalBean.getUser().getThumb());
        tv_nick.setText(personalBean.getUser().getNick());
        // Shows "VIP" plus the raw level string, e.g. level "3" gives "VIP3".
        tv_vip.setText("VIP" + personalBean.getLevel());
        String sex=personalBean.getUser().getGender();
        // Gender "1" picks the boy icon and background, "2" the girl ones; any other value leaves
        // the layout defaults.
        if ("1".equals(sex)){
            iv_sex.setImageResource(R.drawable.man1);
            ll_sex.setBackgroundResource(R.drawable.red_age_boy);
        }
        else if ("2".equals(sex)){
            iv_sex.setImageResource(R.drawable.girl);
            ll_sex.setBackgroundResource(R.drawable.red_age_girl);
        }
        // The count is followed by "个作品" ("works"), e.g. a count of 5 gives "5个作品".
        tv_radio_num.setText(""+personalBean.getVideoCount()+"个作品");
        // The count is matched as a string: "0" hides both video sections, "1" and "2" fill that
        // many slots, and any other value fills all three from the first three list entries.
        if ("0".equals(personalBean.getVideoCount())){
            ll_video.setVisibility(View.GONE);
            ll_video1.setVisibility(View.GONE);
        }
        else if ("1".equals(personalBean.getVideoCount())){
            bitmapUtils.display(iv_radio_pic_1,personalBean.getVideoList().get(0).getImg());
            iv_radio_title_1.setText(personalBean.getVideoList().get(0).getTitle());
            // INVISIBLE rather than GONE keeps the empty slots' space, so the filled slot keeps
            // the same size and position.
            ll_radio_second.setVisibility(View.INVISIBLE);
            ll_radio_third.setVisibility(View.INVISIBLE);
        }
        else if ("2".equals(personalBean.getVideoCount())){
            bitmapUtils.display(iv_radio_pic_1,personalBean.getVideoList().get(0).getImg());
            iv_radio_title_1.setText(personalBean.getVideoList().get(0).getTitle());
            bitmapUtils.display(iv_radio_pic_2,personalBean.getVideoList().get(1).getImg());
            iv_radio_title_2.setText(personalBean.getVideoList().get(1).getTitle());
            ll_radio_third.setVisibility(View.INVISIBLE);
        }
        else {
            bitmapUtils.display(iv_radio_pic_1,personalBean.getVideoList().get(0).getImg());
            iv_radio_title_1.setText(personalBean.getVideoList().get(0).getTitle());
            bitmapUtils.display(iv_radio_pic_2,personalBean.getVideoList().get(1).getImg());
            iv_radio_title_2.setText(personalBean.getVideoList().get(1).getTitle());
            bitmapUtils.display(iv_radio_pic_3,personalBean.getVideoList().get(2).getImg());
            iv_radio_title_3.setText(personalBean.getVideoList().get(2).getTitle());
        }
        // Only the first live entry is shown; an empty list hides the whole live section.
        if (personalBean.getZhiboList().size()==0){
            ll_live.setVisibility(View.GONE);
        }else {
            bitmapUtils.display(iv_live_head,personalBean.getZhiboList().get(0).getImg());
            tv_live_title.setText(personalBean.getZhiboList().get(0).getTitle());
        }
        tv_sign.setText(personalBean.getUser().getSign());
        tv_id.setText("ID:" + personalBean.getUser().getNo());
        tv_weichat.setText("微信：" + personalBean.getUser().getWeixin());
        tv_fans.setText("粉丝：" + personalBean.getFansCount());
        tv_follow.setText(personalBean.getFocusCount() + "关注");
        tv_nick_radio.setText(personalBean.getUser().getNick()+"的小视频");
        tv_nick_live.setText(personalBean.getUser().getNick()+"的直播");
        // ifFocus is a string: "false" shows "＋关注" (follow), "true" shows "取消关注" (unfollow), and
        // any other value leaves the label unchanged.
        if ("false".equals(personalBean.getIfFocus())){
            tv_is_follow.setText("＋关注");
        }
        else if ("true".equals(personalBean.getIfFocus())){
            tv_is_follow.setText("取消关注");
        }
        // Level "0" hides the badge, "1" to "17" each pick their own badge drawable, and any other
        // level leaves the badge as laid out.
        switch (personalBean.getLevel()){
            case "0":
                iv_vip_tab.setVisibility(View.GONE);
                break;
            case "1":
                iv_vip_tab.setImageResource(R.drawable.v01);
                break;
            case "2":
                iv_vip_tab.setImageResource(R.drawable.v2);
                break;
            case "3":
                iv_vip_tab.setImageResource(R.drawable.v3);
                break;
            case "4":
                iv_vip_tab.setImageResource(R.drawable.v4);
                break;
            case "5":
                iv_vip_tab.setImageResource(R.drawable.v5);
                break;
            case "6":
                iv_vip_tab.setImageResource(R.drawable.v6);
                break;
            case "7":
                iv_vip_tab.setImageResource(R.drawable.v7);
                break;
            case "8":
                iv_vip_tab.setImageResource(R.drawable.v8);
                break;
            case "9":
                iv_vip_tab.setImageResource(R.drawable.v9);
                break;
            case "10":
                iv_vip_tab.setImageResource(R.drawable.v10);
                break;
            case "11":
                iv_vip_tab.setImageResource(R.drawable.v11);
                break;
            case "12":
                iv_vip_tab.setImageResource(R.drawable.v12);
                break;
            case "13":
                iv_vip_tab.setImageResource(R.drawable.v13);
                break;
            case "14":
                iv_vip_tab.setImageResource(R.drawable.v14);
                break;
            case "15":
                iv_vip_tab.setImageResource(R.drawable.v15);
                break;
            case "16":
                iv_vip_tab.setImageResource(R.drawable.v16);
                break;
            case "17":
                iv_vip_tab.setImageResource(R.drawable.v17);
                break;
        }
    }

    @Override
    public TextView getTextView() {
        // Hands the follow label to the presenter through the personalFace interface.
        return tv_is_follow;
    }

    @Override
    public void cleanList() {
    }

    @Override
    protected void back() {
        // Back just closes this screen.
        finish();
    }

    // ==================== 按钮事件 ===========================================================

    @OnClick(R.id.ll_radio_1)
    protected void radioFirst(View view){
        // Opens the player with the first video's id under the "video" extra; the live item below
        // uses the same screen and key.
        Intent intent=new Intent(getActivity(), MyLiveWatchUI.class);
        intent.putExtra("video",personalBean.getVideoList().get(0).getId());
        startActivity(intent);
    }

    @OnClick(R.id.ll_radio_second)
    protected void radioSecond(View view){
        Intent intent=new Intent(getActivity(), MyLiveWatchUI.class);
        // The second slot is INVISIBLE when there are fewer than two videos.
        intent.putExtra("video",personalBean.getVideoList().get(1).getId());
        startActivity(intent);
    }

    @OnClick(R.id.ll_radio_third)
    protected void radiothird(View view){
        Intent intent=new Intent(getActivity(), MyLiveWatchUI.class);
        intent.putExtra("video",personalBean.getVideoList().get(2).getId());
        startActivity(intent);
    }

    @OnClick(R.id.tv_is_follow)
    protected void follow(View view){
        // Passes the follow click to the presenter's focus method with the argument 1.
        personalP.focus(1);
    }

    @OnClick(R.id.tv_more_video)
    protected void moreVideo(View view){
        // Passes the target id and the nick as "name", the nick taken from the last loaded bean.
        Intent intent=new Intent(getActivity(),OtherSmallRadioUI.class);
        intent.putExtra("userId",userId);
        intent.putExtra("name",personalBean.getUser().getNick());
        startActivity(intent);
    }

    @OnClick(R.id.ll_live)
    protected void personaLive(View view){
        Intent intent=new Intent(getActivity(), MyLiveWatchUI.class);
        // Uses the first live entry, the same one whose image and title getBean showed.
        intent.putExtra("video",personalBean.getZhiboList().get(0).getId());
        startActivity(intent);
    }

    @OnClick(R.id.tv_more_live)
    protected void moreLive(View view){
        // Same extras as moreVideo, but opens the live list screen.
        Intent intent=new Intent(getActivity(),MyLiveUI.class);
        intent.putExtra("userId",userId);
        intent.putExtra("name",personalBean.getUser().getNick());
        startActivity(intent);
    }
}
