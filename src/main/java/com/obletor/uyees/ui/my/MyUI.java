/*
 * Profile screen for the signed-in user. It sizes a square header from the screen width, then
 * refreshes the profile on every resume through MyP, which calls back giveMyBean. giveMyBean picks
 * a VIP badge from the level string, loads the avatar into both the photo and the background,
 * shortens large counts to a ten-thousands form, and sets the name, number, signature and gender
 * icon. The other click handlers open related screens; the level screen receives the user's id,
 * thumbnail and nickname from the last loaded data.
 */
package com.obletor.uyees.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.my2)
public class MyUI extends BaseUI implements MyP.myFace{
        @ViewInject(R.id.back)
        private RelativeLayout back;
        @ViewInject(R.id.rl_touxiang)
        private RelativeLayout rl_touxiang;
        @ViewInject(R.id.iv_backgroud)
        private ImageView iv_backgroud;
        @ViewInject(R.id.ll_background)
        private LinearLayout ll_background;
        /**
         * Screen width in pixels as reported by the default display. moveWeight sets it and uses
         * it both as the header height and to place the avatar.
         */
        private int width;
        @ViewInject(R.id.tv_attention_num)
        private TextView tv_attention_num;
        @ViewInject(R.id.tv_fans_num)
        private TextView tv_fans_num;
        @ViewInject(R.id.tv_gold_bean_num)
        private TextView tv_gold_bean_num;
        @ViewInject(R.id.tv_collection_num)
        private TextView tv_collection_num;
        @ViewInject(R.id.iv_vip_head)
        private ImageView iv_vip_head;
        @ViewInject(R.id.iv_vip_photo_name)
        private ImageView iv_vip_photo_name;
        @ViewInject(R.id.tv_user_name)
        private TextView tv_user_name;
        @ViewInject(R.id.tv_user_describe)
        private TextView tv_user_describe;
        @ViewInject(R.id.iv_user_sex)
        private ImageView iv_user_sex;
        @ViewInject(R.id.tv_user_id)
        private TextView tv_user_id;
        /**
         * Last loaded profile data. prepareData seeds it from a new MyBean, giveMyBean replaces it
         * with fetched data, and mylevel reads it.
         */
        private MyBean.DataBean myBean;
        /**
         * Created in setControlBasis so it exists before any image load in giveMyBean; the share
         * logo is shown while each image loads.
         */
        private BitmapUtils bitmapUtils;
        private MyP myP;

        @Override
        protected void back() {
                exit();
        }

        @Override
        protected void setControlBasis() {
                // A single instance serves both image views, so they share its default loading
                // image.
                bitmapUtils = new BitmapUtils();
                bitmapUtils.configDefaultLoadingImage(R.drawable.share_logo);
        }

        @Override
        protected void prepareData() {
                // Reads and changes the layout params of injected views, so those views must
                // already be bound here.
                moveWeight();
                myP = new MyP(this,getActivity());
                // Placeholder until the first fetch; mylevel checks it for null before reading the
                // user from it.
                myBean = new MyBean().getData();

        }

        @Override
        protected void onResume() {
                super.onResume();
                // Fetching here rather than once in prepareData refreshes the counts, balances and
                // profile whenever the user returns from one of the screens opened below.
                myP.getMyInfo();
        }

        @Override
        public void onLoadOver() {

        }

        /**
         * Tapping the avatar area opens the user info screen. Like every navigation handler here
         * except mylevel, it passes no extras.
         */
        @OnClick(R.id.my_photo_name)
        private void photo_name(View view){
                Intent intent=new Intent(getActivity(),UserInfo.class);
                startActivity(intent);
        }

        @OnClick(R.id.my_fans)
        protected void fans(View view) {
              startActivity(new Intent(getActivity(),MyFunsUI.class));
        }

        @OnClick(R.id.my_guanzhu)
        protected void guanzhu(View view) {
              startActivity(new Intent(getActivity(),MyAttentionUI.class));
        }

        @OnClick({R.id.my_jindou_headle})
        protected void money(View view){
                Intent intent=new Intent(getActivity(),MyWalletUI.class);
                startActivity(intent);
        }

        @OnClick(R.id.my_small_radio)
        protected void smallRadio(View view) {
              startActivity(new Intent(getActivity(),MySmallRadioUI.class));
        }

        @OnClick(R.id.my_live)
        protected void myLive(View view) {
                startActivity(new Intent(getActivity(),MyLiveUI.class));
        }

        @OnClick(R.id.my_collect)
        protected void myCollect(View view) {
                startActivity(new Intent(getActivity(),MyCollectUI.class));
        }

        @OnClick(R.id.my_level)
        protected void mylevel(View view) {
                Intent intent = new Intent(getActivity(), MyLevelUI.class);
                // Opens the level screen only when profile data is present; otherwise it asks the
                // user to check the network and stays on this screen.
                if (myBean!=null){
                        // All three extras come from the user section of the loaded profile.
                        intent.putExtra("userId",myBean.getUser().getId());
                        intent.putExtra("userThumb",myBean.getUser().getThumb());
                        intent.putExtra("userNick",myBean.getUser().getNick());
                        startActivity(intent);
                }else {
                        makeText("请检查网络");
                }
        }

        @Override
        public void giveMyBean(MyBean.DataBean dataBean) {
                myBean = dataBean;
                // The level arrives as a string. "0" hides the badge, "1" through "17" each show
                // their own badge image, and any other value leaves the badge as it was.
                String vip = dataBean.getUserMoney().getLevel();
                switch (vip){
                        case "0":
                                iv_vip_head.setVisibility(View.GONE);
                                break;
                        case "1":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v01);
                                break;
                        case "2":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v2);
                                break;
                        case "3":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v3);
                                break;
                        case "4":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v4);
                                break;
                        case "5":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v5);
                                break;
                        case "6":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v6);
                                break;
                        case "7":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v7);
                                break;
                        case "8":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v8);
                                break;
                        case "9":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v9);
                                break;
                        case "10":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v10);
                                break;
                        case "11":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v11);
                                break;
                        case "12":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v12);
                                break;
                        case "13":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v13);
                                break;
                        case "14":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v14);
                                break;
                        case "15":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v15);
                                break;
                        case "16":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v16);
                                break;
                        case "17":
                                iv_vip_head.setVisibility(View.VISIBLE);
                                iv_vip_head.setImageResource(R.drawable.v17);
                                break;
                }
                // A null or empty thumbnail skips both loads and keeps whatever the views already
                // show. The same thumbnail serves as the avatar and the background.
                if (!TextUtils.isEmpty(dataBean.getUser().getThumb())) {
                        bitmapUtils.display(iv_vip_photo_name, dataBean.getUser().getThumb());
                        bitmapUtils.display(iv_backgroud, dataBean.getUser().getThumb());
                }

                // Counts of five or more characters drop their last four and gain a 万 (ten
                // thousand) suffix, truncating rather than rounding. For example, "123456" shows
                // as "12万" and "99999" as "9万", while "9999" is shown unchanged.
                if (dataBean.getFansCount().length() >= 5) {
                        String getFansCount = dataBean.getFansCount().substring(0, dataBean.getFansCount().length() - 4);
                        tv_fans_num.setText(getFansCount + "万");
                } else {
                        tv_fans_num.setText(dataBean.getFansCount());
                }

                // The follow count is shortened the same way.
                if (dataBean.getFocusCount().length() >= 5) {
                        String getFocusCount = dataBean.getFocusCount().substring(0, dataBean.getFocusCount().length() - 4);
                        tv_attention_num.setText(getFocusCount + "万");
                } else {
                        tv_attention_num.setText(dataBean.getFocusCount());
                }

                // The favourite count is shortened the same way.
                if (dataBean.getFavoriteCount().length() >= 5) {
                        String getFavoriteCount = dataBean.getFavoriteCount().substring(0, dataBean.getFavoriteCount().length() - 4);
                        tv_collection_num.setText(getFavoriteCount + "万");
                } else {
                        tv_collection_num.setText(dataBean.getFavoriteCount());
                }

                // The gold balance is shortened the same way, so "250000" shows as "25万".
                if (dataBean.getUserMoney().getGold().length() >= 5) {
                        String getGold = dataBean.getUserMoney().getGold().substring(0, dataBean.getUserMoney().getGold().length() - 4);
                        tv_gold_bean_num.setText(getGold + "万");
                } else {
                        tv_gold_bean_num.setText(dataBean.getUserMoney().getGold());
                }

                tv_user_name.setText(dataBean.getUser().getNick());
                // Shown with an "ID:" prefix, using the user's number field rather than getId.
                tv_user_id.setText("ID:" + dataBean.getUser().getNo());
                tv_user_describe.setText(dataBean.getUser().getSign());
                // Gender "1" shows the male icon and "2" the female icon. Any other value,
                // including null, makes the icon INVISIBLE, which unlike GONE keeps its space in
                // the layout.
                if ("1".equals(dataBean.getUser().getGender())) {
                        iv_user_sex.setVisibility(View.VISIBLE);
                        iv_user_sex.setImageResource(R.drawable.man2);
                }else if ("2".equals(dataBean.getUser().getGender())){
                        iv_user_sex.setVisibility(View.VISIBLE);
                        iv_user_sex.setImageResource(R.drawable.girl2);
                }else {
                        iv_user_sex.setVisibility(View.INVISIBLE);
                }
        }

        /**
         * Makes the header square and pushes the avatar down so that it overlaps the header's
         * bottom edge by half its own width.
         */
        public void moveWeight() {
                WindowManager wm = (WindowManager) this
                        .getSystemService(Context.WINDOW_SERVICE);
                width = wm.getDefaultDisplay().getWidth();
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) ll_background.getLayoutParams();
                // Height is set equal to the screen width, so the background is square.
                para.height = width;
                ll_background.setLayoutParams(para);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_touxiang.getLayoutParams();
                int headWidth = layoutParams.width;
                // Top margin is the header height minus half the avatar width. On a
                // 1080-pixel-wide screen with a 200-pixel avatar the margin is 1080 - 100 = 980,
                // so the avatar straddles the edge. The left margin is a fixed 40 pixels.
                layoutParams.setMargins(40, width - (headWidth / 2), 0, 0);
                rl_touxiang.setLayoutParams(layoutParams);
        }
}
