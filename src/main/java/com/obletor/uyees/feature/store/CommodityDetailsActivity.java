/*
 * Shows one commodity's details and handles this screen's actions. refreshShowData receives the
 * entity and fills in several things: the text fields, the current and struck-through original
 * price, the favorite icon, the HTML description in a WebView, and either an image banner or a
 * single preview image. It keeps the entity in mCommodityInfo for later clicks. Click handlers
 * toggle the favorite through the presenter's request helper, start the conversion activity, open
 * a share dialog, or start a chat with the first customer-service user. refreshGoodCollect then
 * applies the new favorite state.
 */
package com.obletor.uyees.feature.store;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.BusinessEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.GlideImageLoader;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends CommonTitleBarActivity<CommodityDetailsView,
        CommodityDetailsPresenterImpl> implements CommodityDetailsView {
    @BindView(R.id.iv_preview)
    ImageView ivPreview;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Holds the image URLs handed to the banner. refreshShowData appends to it.
     */
    private List<String> imgLists = new ArrayList<>();
    @BindView(R.id.web_info)
    WebView webInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gold_bean)
    TextView tvGoldBean;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_hint_intro)
    TextView tvHintIntro;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    private ShareDialog mShareDialog;

    @BindView(R.id.tv_hint_gold_bean)
    TextView tvHintGoldBean;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_content_goods)
    TextView tvContentGoods;

    @BindView(R.id.tv_content_goods1)
    TextView tvContentGoods1;
    @BindView(R.id.tv_content_goods2)
    TextView tvContentGoods2;
    /**
     * Stays null until refreshShowData runs. The favorite handlers return early while it is null.
     */
    private CommodityEntity mCommodityInfo;

    @Override
    public CommodityDetailsPresenterImpl initPresenter() {
        return new CommodityDetailsPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("商品详情");
    }

    @Override
    public void refreshShowData(CommodityEntity commodityInfo) {
        this.mCommodityInfo = commodityInfo;
        GlideUtils.loadingImage(this, findViewById(R.id.im_suoluotu), commodityInfo.getLogo(), R.drawable
                .common_ic_default_image_width);
        tvName.setText(commodityInfo.getDepict());
        tvHintIntro.setText(commodityInfo.getName());
        // The price is prefixed with a currency sign, so a price of 12.5 shows as "¥ 12.5".
        tvGoldBean.setText("¥ " + String.valueOf(commodityInfo.getPrice()));
        // When there is no original price, both original-price views are hidden. Otherwise the
        // original price is shown struck through, with anti-aliasing on.
        if (TextUtils.isEmpty(commodityInfo.getOriginalPrice())) {
            tvPrice.setVisibility(View.GONE);
            tvHintGoldBean.setVisibility(View.GONE);
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvHintGoldBean.setVisibility(View.VISIBLE);
            tvHintGoldBean.setText("¥ " + commodityInfo.getOriginalPrice());
            tvHintGoldBean.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvHintGoldBean.getPaint().setAntiAlias(true);
        }
        tvContentGoods.setText("快递:" + commodityInfo.getExpressFee());
        tvContentGoods1.setText("销量:" + commodityInfo.getTotalSaleCount());
        tvContentGoods2.setText("库存:" + String.valueOf(commodityInfo.getStock()));
        tvIntro.setText(commodityInfo.getSummary());
        // The icon follows the entity's favorite flag, the same way as in refreshGoodCollect.
        if (mCommodityInfo.isHasFavorite()) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.menu_ic_collect));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.menu_ic_uncollect));
        }
        // The description is loaded as utf-8 HTML. Its content string is also passed as the base
        // URL.
        webInfo.loadDataWithBaseURL(commodityInfo.getContent(), commodityInfo.getContent(), "text/html", "utf-8",
                null);
        webInfo.setVerticalScrollBarEnabled(false);//设置滚动条不显示
        //取消文字大小变化,流量节式
        webInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应宽度
        webInfo.getSettings().setLoadWithOverviewMode(true);

        // Goods images fill the banner and hide the preview. With a null or empty image list, the
        // logo is shown in the preview instead.
        if (commodityInfo.getLsGoodsImages() != null && commodityInfo.getLsGoodsImages().size() > 0) {
            for (int i = 0; i < commodityInfo.getLsGoodsImages().size(); i++) {
                imgLists.add(commodityInfo.getLsGoodsImages().get(i).getImgUrl());
            }
            banner.setVisibility(View.VISIBLE);
            ivPreview.setVisibility(View.GONE);
            //设置banner样式
            banner.setBannerStyle(2);
            //设置指示器位置(当banner模式中有指示器时)
            banner.setIndicatorGravity(7);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(imgLists);
            // The banner is configured with style, indicator position, loader and images before
            // start is called.
            banner.start();
        } else {
            ivPreview.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            GlideUtils.loadingImage(this, ivPreview, commodityInfo.getLogo(), R.drawable
                    .common_ic_default_image_width);
        }


    }

    /**
     * Starts true, so the first tap on tv_baobei hides the WebView and the second tap shows it
     * again.
     */
    boolean isCliWeb = true;

    @OnClick(R.id.tv_baobei)
    public void clickwebrsionBtn() {
        isCliWeb = !isCliWeb;
        if (isCliWeb) {
            webInfo.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_baobei)).setVisibility(View.VISIBLE);
            ScrollView mScrow = (ScrollView) findViewById(R.id.is_ScrollView);
            // On showing, the scroll view jumps to the top of iv_dibuceshi.
            mScrow.scrollTo(0, findViewById(R.id.iv_dibuceshi).getTop());
        } else {
            webInfo.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_baobei)).setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Scales the hint row height and several text sizes through the shared adaptive utility.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_hint_info), 0, 60);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_name), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_gold_bean), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_intro), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_info), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_conversion), 32);
    }

    @OnClick({R.id.ll_collect, R.id.btn_conversion, R.id.ll_message, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                if (mCommodityInfo == null) return;
                // Sends a remove or add request based on the current flag. The icon changes only
                // when refreshGoodCollect is called with the result.
                if (mCommodityInfo.isHasFavorite()) {
                    mPresenter.mRequestHelper.gfvasRemove(String.valueOf(mCommodityInfo.getId()));
                } else {
                    mPresenter.mRequestHelper.gfvasAdd(String.valueOf(mCommodityInfo.getId()));
                }
                break;
            case R.id.btn_conversion:
                // Passes the presenter's commodityInfo, not this activity's mCommodityInfo.
                mPresenter.mActivityUtils.startConversionCommodityActivity(mPresenter.commodityInfo);
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.ll_message:
                // Needs at least one customer-service user. Otherwise a toast says that no service
                // contact exists.
                if (mCommodityInfo != null && mCommodityInfo.getCsUsers() != null && mCommodityInfo
                        .getCsUsers().size() > 0) {
                    BusinessEntity businessEntity = mCommodityInfo.getCsUsers().get(0);
                    // User id and number are turned into strings by appending an empty string.
                    IndividualMessageEntity imr = new IndividualMessageEntity(businessEntity.getUserId() +
                            "", businessEntity.getUserNo() + "", businessEntity.getThumb());
                    // The message record is stored and the contact updated before the chat
                    // activity starts.
                    RealmUtils.getInstance().insertIndividualMessageRealm(imr);
                    RealmUtils.getInstance().updateContactsRealm(imr, false);
                    mPresenter.mActivityUtils.startChatActivity(new ContactsRealm(mCommodityInfo
                            .getCsUsers().get(0)), true, true);
                } else
                    ToastUtils.showToast("暂无客服信息");
                break;
        }

    }

    @Override
    public void refreshGoodCollect(boolean heFavorite) {
        if (mCommodityInfo == null) return;
        mCommodityInfo.setHasFavorite(heFavorite);
        if (heFavorite) {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.menu_ic_collect));
        } else {
            ivCollect.setImageDrawable(getResources().getDrawable(R.drawable.menu_ic_uncollect));
        }
    }

    private void showShareDialog() {
        // The dialog is built on first use and reused afterwards, along with its listener.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(this, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // The loading dialog opens when sharing starts. The result, error and cancel
                    // callbacks each close it and show a toast.
                    LoadingUtils.showDialog(getBaseContext());
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("分享失败");

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    LoadingUtils.dismissDialog();
                    ToastUtils.showToast("取消分享");
                }
            });
        }
        mShareDialog.show();
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_commodity_details;
    }
}
