/*
 * Profile card dialog built on a plain Dialog. Its decor view is emptied, made transparent and
 * filled with dialog_live. The constructor finds every view at once, so any setter or listener
 * setter may be called after construction. Callers fill in the fields, attach handlers for follow,
 * home page and report, then call showDialog. Count setters shorten values of five or more digits
 * to units of 万. Only the close icon is handled by the class itself.
 */
package com.obletor.uyees.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.lidroid.xutils.BitmapUtils;

public class InfoDialog implements View.OnClickListener {
    Dialog dialog;
    Activity activity;
    private TextView tv_attention;
    private TextView tv_home_page;
    private TextView tv_report;
    private ImageView iv_close;
    private ImageView iv_live_head;
    private ImageView iv_live_sex;
    private TextView tv_live_name;
    private TextView tv_user_id;
    private TextView tv_live_location;
    private TextView tv_live_attention;
    private TextView tv_live_fans;
    private TextView tv_live_send;
    private TextView tv_live_coin;
    private BitmapUtils bitmapUtils;
    /**
     * Starts as an empty DataBean, so getMyBean returns non-null until setMyBean replaces it.
     */
    private MyBean.DataBean myBean;

    public MyBean.DataBean getMyBean() {
        return myBean;
    }

    public void setMyBean(MyBean.DataBean myBean) {
        this.myBean = myBean;
    }

    public InfoDialog(Context context) {
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        this.activity = (Activity) context;
        myBean = new MyBean.DataBean();
        init();
    }

    private void init() {
        bitmapUtils = new BitmapUtils();
        dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true); // Sets whether this dialog is
        // canceled when touched outside
        // the window's bounds. If setting to true, the dialog is set to be
        // cancelable if not already set.
        ViewGroup window = (ViewGroup) dialog.getWindow().getDecorView();
        // Removing the default views leaves only the inflated layout in the window, and the
        // transparent background lets its own shape show.
        window.removeAllViews();
        window.setBackgroundColor(Color.TRANSPARENT); // 窗口背景设置为透明
        // attachToRoot true adds the layout directly into the decor view, so findViewById below
        // searches it.
        LayoutInflater.from(activity).inflate(R.layout.dialog_live, window,
                true);

        tv_attention = (TextView) window.findViewById(R.id.tv_attention);
        tv_home_page = (TextView) window.findViewById(R.id.tv_home_page);
        tv_report = (TextView) window.findViewById(R.id.tv_report);
        iv_close= (ImageView) window.findViewById(R.id.iv_close);
        iv_live_head = (ImageView) window.findViewById(R.id.iv_live_head);
        iv_live_sex = (ImageView) window.findViewById(R.id.iv_live_sex);
        tv_live_name = (TextView) window.findViewById(R.id.tv_live_name);
        tv_user_id = (TextView) window.findViewById(R.id.tv_user_id);
        tv_live_location = (TextView) window.findViewById(R.id.tv_live_location);
        tv_live_attention = (TextView) window.findViewById(R.id.tv_live_attention);
        tv_live_fans = (TextView) window.findViewById(R.id.tv_live_fans);
        tv_live_send = (TextView) window.findViewById(R.id.tv_live_send);
        tv_live_coin= (TextView)window.findViewById(R.id.tv_live_coin);
        // The other buttons get their listeners from callers through the setter methods.
        iv_close.setOnClickListener(this);
    }

    public void showDialog() {
        dialog.show(); // Start the dialog and display it on screen.
    }


    public void dismissDialog() {
        dialog.dismiss(); // Dismiss this dialog, removing it from the screen.
    }

    public void setAttentionButtonListener(View.OnClickListener listener) {
        // Replaces any listener set before.
        tv_attention.setOnClickListener(listener);
    }

    public void setIsAttention(String s) {
        tv_attention.setText(s);
    }

    /**
     * Returns the trimmed label, so callers can tell the follow state from the text set through
     * setIsAttention.
     */
    public String getIsAttention() {
        return tv_attention.getText().toString().trim();
    }

    public void setHead(String head) {
        // BitmapUtils loads the image addressed by head into the avatar view.
        bitmapUtils.display(iv_live_head, head);
    }
    public void setUsersId(String UserId){
        tv_user_id.setText("ID:"+UserId);
    }
    public void setLocations(String getLcations){
        tv_live_location.setText(getLcations);
    }
    public void setAttention(String attention){
        // Values of five or more characters lose their last four and gain 万, truncating rather
        // than rounding: "123456" shows 关注：12万 and "9999" shows unchanged. A null argument throws
        // NullPointerException on length().
        if (attention.length()>=5){
        String getFavoriteCount=attention.substring(0,attention.length()-4);
        tv_live_attention.setText("关注："+getFavoriteCount+"万");
        }else{
        tv_live_attention.setText("关注："+attention);
        }
    }
    public void sendGold(String send){
        // Shortens the count the same way as setAttention, e.g. "50000" becomes 5万.
        if (send.length()>=5){
            String getFavoriteCount=send.substring(0,send.length()-4);
            tv_live_send.setText("送出："+getFavoriteCount+"万");
        }else{
            tv_live_send.setText("送出："+send);
        }
    }
    public void fans(String fans){
        // Shortens the count the same way as setAttention.
        if (fans.length()>=5){
            String getFavoriteCount=fans.substring(0,fans.length()-4);
            tv_live_fans.setText("粉丝："+getFavoriteCount+"万");
        }else{
            tv_live_fans.setText("粉丝："+fans);
        }
    }
    public void recive(String coin){
        // Shortens the count the same way as setAttention.
        if (coin.length()>=5){
            String getFavoriteCount=coin.substring(0,coin.length()-4);
            tv_live_coin.setText("映币："+getFavoriteCount+"万");
        }else{
            tv_live_coin.setText("映币："+coin);
        }
    }
    public void noJuBao(){
        // INVISIBLE hides the report button but keeps its space in the layout.
        tv_report.setVisibility(View.INVISIBLE);
    }
    public void setSex(String sex){
        // Any value other than "1" or "2" leaves the previous image in place.
        if("1".equals(sex)){
            iv_live_sex.setImageResource(R.drawable.man2);
        }else if("2".equals(sex)){
            iv_live_sex.setImageResource(R.drawable.girl2);
        }
    }
    public void setName(String name) {tv_live_name.setText(name);
    }

    public void reportButtonListener(View.OnClickListener listener) {
        tv_report.setOnClickListener(listener);
    }
    public void setHomePageButtonListener(View.OnClickListener listener) {
        tv_home_page.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Only iv_close is registered with this handler, so no other id reaches it.
                dialog.dismiss();
                break;
        }
    }
}
