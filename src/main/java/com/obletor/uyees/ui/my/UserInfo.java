/*
 * Profile screen that shows the current user's data and lets them edit avatar, nickname, real
 * name, gender, signature and birthday. Data is fetched again on every resume through
 * userInfoP.getMyInfo(), which hands a MyBean.DataBean back to giveMyBean to fill the views. Every
 * text edit goes through userInfoP.changeNick(value, type) with a type code: "1" nickname, "2"
 * real name, "3" gender, "4" signature, "6" birthday. An avatar change runs through ImgUtils: the
 * camera or album result comes into onActivityResult and is forwarded to ImgUtils, whose callback
 * stores the path in changePath and calls userInfoP.changeHead, which reads the path back via
 * getPath.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.HeadDialog;
import com.obletor.uyees.ui.dialog.NameDialog;
import com.obletor.uyees.ui.dialog.SexDialog;
import com.obletor.uyees.ui.dialog.SignatureDialog;
import com.obletor.uyees.ui.dialog.TrueNameDialog;
import com.obletor.uyees.utils.AgeUtils;
import com.lidroid.mutils.camera.CameraCallBack;
import com.lidroid.mutils.camera.ImgUtils;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import view.ChangeDatePopwindow;

@ContentView(R.layout.userinfo)
public class UserInfo extends BaseUI implements UserInfoP.userInfoFace
{

    /**
     * Must exist before onResume calls getMyInfo; it is created in prepareData.
     */
    private UserInfoP userInfoP;
    //头像更换
    private ImgUtils imgUtils;

    /**
     * Written by the ImgUtils callback just before changeHead runs, and read by the presenter
     * through getPath.
     */
    private String changePath;//拍照或相册地址
    private BitmapUtils bitmapUtils;


    @ViewInject(R.id.back)
    private RelativeLayout back;

    @ViewInject(R.id.ll_authentic)
    private LinearLayout ll_authentic;

    @ViewInject(R.id.ll_age)
    private LinearLayout ll_age;

    @ViewInject(R.id.iv_head)
    private ImageView iv_head;

    @ViewInject(R.id.tv_authentic)
    private TextView tv_authentic;

    @ViewInject(R.id.tv_nick)
    private TextView tv_nick;

    @ViewInject(R.id.tv_true_name)
    private TextView tv_true_name;

    @ViewInject(R.id.tv_change_signature)
    private TextView tv_change_signature;

    @ViewInject(R.id.tv_birthday)
    private TextView tv_birthday;

    @ViewInject(R.id.tv_prov)
    private TextView tv_prov;

    @ViewInject(R.id.tv_city)
    private TextView tv_city;

    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;

    /**
     * Gender code that preselects SexDialog; giveMyBean overwrites it only when the server returns
     * "1" or "2".
     */
    private String sex = "1";   //1是男，2是女

    @Override
    protected void back()
    {
        finish();
    }

    @Override
    protected void setControlBasis()
    {
        setTitle("个人资料");
        // Created here because giveMyBean uses it to load the avatar URL.
        bitmapUtils = new BitmapUtils();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetching on every resume makes changes made in AuthenticationUI or AddressUI show when
        // the user returns.
        userInfoP.getMyInfo();
    }

    @Override
    protected void prepareData()
    {
        userInfoP = new UserInfoP(this, getActivity());
        // Crop extras handed to ImgUtils: 1:1 aspect and 400 by 400 output.
        Intent intentUtils = new Intent();
        intentUtils.putExtra("aspectX", 1);
        intentUtils.putExtra("aspectY", 1);
        intentUtils.putExtra("outputX", 400);
        intentUtils.putExtra("outputY", 400);

        imgUtils = new ImgUtils(getActivity(), false, intentUtils);
        imgUtils.setCameraCallBack(new CameraCallBack()
        {
            @Override
            public void onCameraCallBack(String path)
            {
                changePath = path;
                userInfoP.changeHead();
            }
        });
    }

    @Override
    public void onLoadOver()
    {

    }


    /**
     * 实名验证
     *
     * @param view
     */
    @OnClick(R.id.ll_authentic)
    protected void authentic(View view)
    {
        startActivity(new Intent(getActivity(), AuthenticationUI.class));
    }

    /**
     * 实名认证
     *
     * @param view
     */
    @OnClick(R.id.ll_true_name)
    protected void trueName(View view)
    {
        // giveMyBean disables this view once the server has a real name, so the name can only be
        // set here while it is empty.
        if (!tv_true_name.isEnabled())
        {
            return;
        }
        final TrueNameDialog trueNameDialog = new TrueNameDialog(UserInfo.this);
        trueNameDialog.getTrueName();
        trueNameDialog.setChangeButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String trueNam = trueNameDialog.getTrueName();
                // The dialog stays open on invalid input: the name must be non-empty, at most 8
                // characters and contain no space.
                if (TextUtils.isEmpty(trueNam))
                {
                    makeText("姓名不能为空");
                } else if (trueNam.length() > 8)
                {
                    makeText("姓名8个字以内");
                } else if (trueNam.contains(" "))
                {
                    makeText("请输入真实姓名");
                } else
                {
                    userInfoP.changeNick(trueNam, "2");
                    trueNameDialog.dismissDialog();
                }
            }
        });
        trueNameDialog.setNoButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                trueNameDialog.dismissDialog();
            }
        });
        trueNameDialog.showDialog();

    }


    /**
     * 地址
     *
     * @param view
     */
    @OnClick(R.id.ll_address)
    protected void address(View view)
    {
        startActivity(new Intent(getActivity(), AddressUI.class));
    }

    /**
     * GuideHead选择弹出框
     */
    @OnClick(R.id.ll_head)
    private void changeHead(View view)
    {
        HeadDialog headDialog = new HeadDialog(UserInfo.this);

        headDialog.setCameraButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The dialog is dismissed first; the photo comes back through onActivityResult and
                // the ImgUtils callback.
                headDialog.dismissDialog();
                imgUtils.openCamera();
                Log.e("--------->打开系统相机");
            }
        });

        headDialog.setPhotoButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                headDialog.dismissDialog();
                imgUtils.openPhotoAlbum();
                Log.e("--------->打开系统相册");
            }
        });
        headDialog.showDialog();
    }


    /**
     * 自定义sex选择弹出框
     */
    @OnClick(R.id.ll_sex)
    private void myinfoSex(View view)
    {
        // Opens preselected with the gender last loaded from the server.
        final SexDialog sexDialog = new SexDialog(UserInfo.this, sex);
        sexDialog.setNegativeButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // This local shadows the field, so the field keeps its old value until the next
                // giveMyBean.
                String sex = sexDialog.getSex();
                userInfoP.changeNick(sex, "3");
                Log.e("--------->" + sex);
                sexDialog.dismissDialog();

            }
        });

        sexDialog.setNoButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                sexDialog.dismissDialog();
            }
        });
        sexDialog.showDialog();
    }

    /**
     * 自定义name选择弹出框
     */
    @OnClick(R.id.ll_nick)
    private void changeName(View view)
    {
        final NameDialog nameDialog = new NameDialog(UserInfo.this);
        nameDialog.setChangeButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String nick = nameDialog.getNick();
                // Same rules as the real name: non-empty, at most 8 characters, no space; on
                // failure the dialog stays open.
                if (TextUtils.isEmpty(nick))
                {
                    makeText("昵称不能为空");
                } else if (nick.length() > 8)
                {
                    makeText("昵称8个字以内");
                } else if (nick.contains(" "))
                {
                    makeText("包含非法字符");
                } else
                {

                    userInfoP.changeNick(nick, "1");
                    Log.e("nick--------->" + nick);
                    nameDialog.dismissDialog();
                }

            }
        });

        nameDialog.setNoButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                nameDialog.dismissDialog();
            }
        });
        nameDialog.showDialog();
    }

    /**
     * 改签名
     */
    @OnClick(R.id.ll_change_signature)
    private void changeSignature(View view)
    {
        final SignatureDialog signatureDialog = new SignatureDialog(UserInfo.this);
        signatureDialog.setChangeButtonListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String sign = signatureDialog.getSign();
                // Both branches send the edit; a null or empty signature is sent as an empty
                // string, clearing it, and there is no length check.
                if (TextUtils.isEmpty(sign))
                {

                    userInfoP.changeNick("", "4");
                } else
                {

                    userInfoP.changeNick(sign, "4");
                }
                signatureDialog.dismissDialog();
            }
        });
        signatureDialog.showDialog();
    }

    /**
     * 选择年龄
     *
     * @param view
     */
    @OnClick(R.id.ll_age)
    private void ageClick(View view)
    {
        selectDate();
    }

    private String[] selectDate()
    {

        // Filled only later inside the date listener, so every entry is still null when this
        // method returns.
        final String[] str = new String[10];
        //生日
        final ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(
                UserInfo.this);
        // The picker always opens at this fixed initial date, not at the stored birthday.
        mChangeBirthDialog.setDate("2016", "1", "1");
        mChangeBirthDialog.showAtLocation(tv_birthday, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener()
        {
            @Override
            public void onClick(String year, String month, String day)
            {
                String birthday = year + "-" + month + "-" + day;
                // The raw picker strings are sent before any age is computed, so the server update
                // does not depend on parsing.
                userInfoP.changeNick(birthday, "6");
                StringBuilder sb = new StringBuilder();
                // Drops the last character of year and month before joining them.
                sb.append(year.substring(0, year.length() - 1)).append("-").append(month.substring(0, month.length() - 1)).append("-").append(day);
                str[0] = year + "-" + month + "-" + day;
                str[1] = sb.toString();
                //yyyy-MM-dd格式的日期
                String a = year + "-" + month + "-" + day;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                long m = 0;
                try
                {
                    // Elapsed milliseconds become whole days, then integer division by 365 gives
                    // the age in years, ignoring leap days; 7300 days gives 20. If parsing fails
                    // the exception is logged and the age shows 0.
                    m = (System.currentTimeMillis() - sdf.parse(a).getTime()) / 1000 / 60 / 60 / 24 / 365;
                } catch (ParseException e)
                {
                    e.printStackTrace();
                }

                tv_birthday.setText(m + "岁");
            }
        });
        return str;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ImgUtils can handle the camera, album or crop result and fire the callback
        // set in prepareData.
        imgUtils.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public String getPath()
    {
        return changePath;
    }

    @Override
    public void giveMyBean(MyBean.DataBean dataBean)
    {

        // Once a real name is stored, the real name entry is locked.
        if (!TextUtils.isEmpty(dataBean.getUser().getName()))
        {
            tv_true_name.setEnabled(false);
        }
        // An empty thumbnail URL shows the bundled default avatar instead.
        if (TextUtils.isEmpty(dataBean.getUser().getThumb()))
        {
            iv_head.setImageResource(R.drawable.default_user);
        } else
        {
            bitmapUtils.display(iv_head, dataBean.getUser().getThumb());
        }

        tv_nick.setText(dataBean.getUser().getNick());
        tv_true_name.setText(dataBean.getUser().getName());
        tv_change_signature.setText(dataBean.getUser().getSign());

        // Any other gender value leaves both the label and sex unchanged.
        if ("1".equals(dataBean.getUser().getGender()))
        {
            tv_sex.setText("男");
            sex = "1";
        } else if ("2".equals(dataBean.getUser().getGender()))
        {
            tv_sex.setText("女");
            sex = "2";
        }

        // A missing birthday throws here; the exception is only logged and the age label keeps its
        // previous text.
        try
        {
            tv_birthday.setText(AgeUtils.getAge(dataBean.getUser().getBirthday().getTime()) + "岁");
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        tv_prov.setText(dataBean.getUser().getProv());
        tv_city.setText(dataBean.getUser().getCity());
    }


}
