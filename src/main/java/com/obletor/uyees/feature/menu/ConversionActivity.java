/*
 * Shows the user's coin and gold balances and lets the user convert an amount of one into the
 * other. initView sets the title, gives the list the presenter's adapter and puts fixed-size icons
 * beside the balance and label texts. refreshShowData writes each balance with a smaller,
 * recolored unit character. Each conversion button checks its own input field before asking the
 * presenter's request helper to convert the entered amount.
 */
package com.obletor.uyees.feature.menu;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.utils.MeasureUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * 兑换
 */

public class ConversionActivity extends CommonTitleBarActivity<ConversionView, ConversionPresenterImpl> implements ConversionView {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ying_coin)
    TextView tvYingCoin;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;
    @BindView(R.id.tv_ying_coin_text1)
    TextView tvYingCoinText1;
    @BindView(R.id.et_ying_coin_number)
    EditText etYingCoinNumber;
    @BindView(R.id.btn_yingcoin_or_goldbean_conversion)
    TextView btnYingcoinOrGoldbeanConversion;
    @BindView(R.id.tv_gold_bean_text1)
    TextView tvGoldBeanText1;
    @BindView(R.id.tv_ying_coin_text2)
    TextView tvYingCoinText2;
    @BindView(R.id.tv_gold_bean_text2)
    TextView tvGoldBeanText2;
    @BindView(R.id.et_gold_bean_number)
    EditText etGoldBeanNumber;
    @BindView(R.id.btn_goldbean_or_yingcoin_conversion)
    TextView btnGoldbeanOrYingcoinConversion;

    @Override
    public ConversionPresenterImpl initPresenter() {
        // The activity is passed twice, once as the view and once as the host activity.
        return new ConversionPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_conversion;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("兑换");

        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());

        // 设置drawable的宽高
        Drawable goldBeanDrawable = getResources().getDrawable(R.drawable.icon_conversion_gold_bean);
        // setCompoundDrawables draws with these bounds instead of the intrinsic size, and a
        // drawable with unset bounds would draw at zero size.
        goldBeanDrawable.setBounds(0, 0, 60, 60);

        Drawable yingCoinDrawable = getResources().getDrawable(R.drawable.icon_conversion_ying_coin);
        yingCoinDrawable.setBounds(0, 0, 60, 60);

        // Each drawable instance is shared by three TextViews, so all of them use the same 60 by
        // 60 bounds.
        tvGoldBean.setCompoundDrawables(goldBeanDrawable, null, null, null);
        tvYingCoin.setCompoundDrawables(yingCoinDrawable, null, null, null);
        tvGoldBeanText1.setCompoundDrawables(goldBeanDrawable, null, null, null);
        tvYingCoinText1.setCompoundDrawables(yingCoinDrawable, null, null, null);
        tvGoldBeanText2.setCompoundDrawables(goldBeanDrawable, null, null, null);
        tvYingCoinText2.setCompoundDrawables(yingCoinDrawable, null, null, null);
    }

    @Override
    public void adaptiveView() {
        // Only horizontal padding is set, 30 on each side in the helper's units.
        mAdaptiveUtils.setViewPadding(recyclerView, 30, 0, 30, 0);
    }

    @Override
    public void refreshShowData(FundEntity fundEntity) {
        // 映币
        String c = fundEntity.getCoin() + " 个";
        // Example: a coin value of 150 gives "150 个", where indexOf finds the unit at index 4, so
        // both spans cover 4 to 5 and only the unit is resized and recolored.
        SpannableString coinString = new SpannableString(c);
        coinString.setSpan(new AbsoluteSizeSpan(MeasureUtils.sp2px(10)), c.indexOf("个"), c.indexOf("个") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        coinString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), c.indexOf("个"), c.indexOf("个") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvYingCoin.setText(coinString);
        // 金豆
        String g = fundEntity.getGold() + " 个";
        SpannableString goldString = new SpannableString(g);
        // Styled the same way as the coin text, so only the unit character changes size and color.
        goldString.setSpan(new AbsoluteSizeSpan(MeasureUtils.sp2px(10)), g.indexOf("个"), g.indexOf("个") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        goldString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), g.indexOf("个"), g.indexOf("个") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvGoldBean.setText(goldString);
    }

    @OnClick({R.id.btn_yingcoin_or_goldbean_conversion, R.id.btn_goldbean_or_yingcoin_conversion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yingcoin_or_goldbean_conversion:
                // 请求兑换映币为金豆接口
                String yingCoinNumber = etYingCoinNumber.getText().toString();
                // An empty field only shows a prompt, and no request is sent.
                if (TextUtils.isEmpty(yingCoinNumber)) {
                    ToastUtils.showToast("请输入兑换映币数");
                    return;
                }
                // parseAmount turns anything that is not a number, and any value outside int
                // range, into 0, so "abc", "3000000000", "0" and "-5" are all rejected with a
                // prompt.
                if (parseAmount(yingCoinNumber) <= 0) {
                    ToastUtils.showToast("请输入正确映币数");
                    return;
                }
                // The raw text is sent, not the parsed number, so "007" passes the check as 7 but
                // is sent as "007".
                mPresenter.mRequestHelper.conversionCoinOrGold(yingCoinNumber);
                break;
            case R.id.btn_goldbean_or_yingcoin_conversion:
                // 请求兑换金豆为映币接口
                String goldBeanNumber = etGoldBeanNumber.getText().toString();
                if (TextUtils.isEmpty(goldBeanNumber)) {
                    ToastUtils.showToast("请输入兑换金豆数");
                    return;
                }
                // Same checks as the coin branch, applied to the gold bean field.
                if (parseAmount(goldBeanNumber) <= 0) {
                    ToastUtils.showToast("请输入正确金豆数");
                    return;
                }
                mPresenter.mRequestHelper.conversionGoldOrCoin(goldBeanNumber);
                break;
        }
    }

    /**
     * Returns the decimal value, or 0 for any text Integer.parseInt rejects, such as spaces,
     * decimals or overflow; callers treat 0 as invalid.
     */
    private static int parseAmount(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
