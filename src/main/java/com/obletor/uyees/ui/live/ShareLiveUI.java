/*
 * Share card for a live room. All profile data arrives as intent extras and is shown in the small
 * and large head images and text views. The right-hand send button shares through the ShareUtil
 * target picked by the share extra.
 */
package com.obletor.uyees.ui.live;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.ShareUtil;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.share_live)
public class ShareLiveUI extends BaseUI {

    /**
     * Set from the share extra: values 1 to 5 pick weiChatFriend, weiChat, shareQQ, weiBo and
     * qqZone in that order, and the default 0 or any other value makes send do nothing.
     */
    private int type;
    @ViewInject(R.id.iv_small_head)
    private ImageView iv_small_head;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_user_id)
    private TextView tv_user_id;
    @ViewInject(R.id.tv_vip)
    private TextView tv_vip;
    @ViewInject(R.id.iv_sex)
    private ImageView iv_sex;
    @ViewInject(R.id.iv_big_head)
    private ImageView iv_big_head;
    @ViewInject(R.id.tv_big_id)
    private TextView tv_big_id;
    @ViewInject(R.id.tv_watch)
    private TextView tv_watch;

    private BitmapUtils bitmapUtils;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("分享");
        rightVisible("发送");
        // The share SDK is initialised with this activity before any send tap can reach ShareUtil.
        ShareSDK.initSDK(this);
    }

    @Override
    protected void prepareData() {
        bitmapUtils = new BitmapUtils();
        Intent intent = getIntent();
        type = intent.getIntExtra("share", 0);
        String vip = intent.getStringExtra("vip");
        String name = intent.getStringExtra("name");
        String id = intent.getStringExtra("id");
        String sex = intent.getStringExtra("sex");
        String watch = intent.getStringExtra("watch");
        String head = intent.getStringExtra("head");


        // The same head image URL fills both the small and the large image view.
        bitmapUtils.display(iv_small_head,head);
        bitmapUtils.display(iv_big_head,head);
        tv_name.setText(name);
        tv_user_id.setText(id);
        // A missing extra is read as null, so the labels would read, for example, ID:null or
        // VIPnull.
        tv_big_id.setText("ID:"+id);
        tv_vip.setText("VIP"+vip);
        tv_watch.setText(watch+"在看");
        // Sex is compared as a string: 1 shows one icon, 2 shows the other, and any other value
        // leaves the layout's image unchanged.
        if ("1".equals(sex)){
            iv_sex.setImageResource(R.drawable.man2);
        }else if ("2".equals(sex)){
            iv_sex.setImageResource(R.drawable.girl2);
        }
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_right)
    private void registOnClick(View v){
        switch (type){
            case 1:
                ShareUtil.weiChatFriend(getActivity());
                break;
            case 2:
                ShareUtil.weiChat(getActivity());
                break;
            case 3:
                ShareUtil.shareQQ(getActivity());
                break;
            case 4:
                ShareUtil.weiBo(getActivity());
                break;
            case 5:
                ShareUtil.qqZone(getActivity());
                break;
        }
    }
}
