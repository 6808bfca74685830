/*
 * Shows the user's level page. initView sets up the status bar and title, and initPresenter
 * creates the presenter. The presenter calls refreshShowData once level details arrive, filling
 * the avatar, level label, coloured experience hint and progress bar.
 */
package com.obletor.uyees.feature.menu;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.LevelEntity;
import com.obletor.uyees.utils.GlideUtils;

/**
 * 功能：我的等级界面
 */
public class MyLevelActivity extends CommonTitleBarActivity<MyLevelView, MyLevelPresenterImpl> implements
        MyLevelView {

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.civ_avatar)
    CircularImageView mCivAvatar;
    @BindView(R.id.iv_ribbon)
    ImageView mIvRibbon;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_hint_level)
    TextView mTvHintLevel;
    @BindView(R.id.mProgressBar)
    ProgressBar mMProgressBar;
    @BindView(R.id.tv_title_strategy)
    TextView mTvTitleStrategy;
    @BindView(R.id.tv_hint_strategy)
    TextView mTvHintStrategy;

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_level_copy;
    }

    @Override
    public MyLevelPresenterImpl initPresenter() {
        return new MyLevelPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.color_2B2941));
        tv_title.setText("我的等级");
    }

    @Override
    public void refreshShowData(LevelEntity entity) {
        GlideUtils.loadingAvatar(this, mCivAvatar, entity.getThumb());
        mTvLevel.setText("Lv." + entity.getLevel());
        // Both numbers are relative: the experience gained since this level's start, and the
        // experience still needed to reach getLevelupAt. Example: exp 150, startExp 100 and
        // levelupAt 300 give "经验值：50        距离升级：150".
        String text =
                "经验值：" + (entity.getExp() - entity.getStartExp()) + "        距离升级："
                        + (entity
                        .getLevelupAt() - entity.getExp());
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The first span colours the gained-experience number, found with indexOf; in the example
        // it covers the "50" right after the first label.
        ssb.setSpan(new ForegroundColorSpan(0xFFF44336), text.indexOf(String.valueOf(entity.getExp() -
                entity.getStartExp())), text.indexOf(String.valueOf(entity
                .getExp() - entity.getStartExp())) + String.valueOf(entity.getExp() - entity.getStartExp()).length(),
                Spannable
                        .SPAN_INCLUSIVE_INCLUSIVE);
        // The second span uses lastIndexOf so it lands on the trailing number even when the same
        // digits appear earlier, as when both values are 50.
        ssb.setSpan(new ForegroundColorSpan(0xFF3CDB3A), text.lastIndexOf(String.valueOf(entity.getLevelupAt() -
                entity.getExp())), text
                .lastIndexOf(String.valueOf(entity.getLevelupAt() - entity.getExp())) + String.valueOf(entity
                .getLevelupAt() - entity.getExp()).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvHintLevel.setText(ssb);
        // The bar spans the level's experience range: with startExp 100, endExp 300 and exp 150,
        // the max is 200 and the progress 50. Both differences are cast to int.
        mMProgressBar.setMax((int) (entity.getEndExp() - entity.getStartExp()));
        mMProgressBar.setProgress((int) (entity.getExp() - entity.getStartExp()));
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
    }
}
