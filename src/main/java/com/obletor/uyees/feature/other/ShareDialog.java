/*
 * Bottom-sheet dialog that offers share buttons, plus collect and report buttons for some content
 * types, for the single content item passed to its constructor: a live playback, live room, video
 * or dynamic list entry. getAdapter reads whichever content field is set to decide which buttons
 * appear, and each click is routed by the button's icon resource to share, collect or inform.
 * Collect sends a request through mRequestHelper, and its success callback feeds
 * refreshCollectState, which updates the entity's favId and the button at adapter position 5.
 * share relies on mShareUtils, which is only assigned in initData.
 */
package com.obletor.uyees.feature.other;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.ShareUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog {

    /**
     * Each content-taking constructor sets exactly one of these four fields; the two-argument
     * constructor leaves all four null, so share does nothing and only the five share buttons
     * appear.
     */
    private LivePlaybackEntity livePlaybackInfo;

    private LiveRoomEntity liveRoomInfo;

    private VideoEntity videoInfo;

    private DynamicListEntity dynamicListEntity;

    private UMShareListener mUMShareListener;

    private ShareUtils mShareUtils;

    private ShareAdapter mAdapter;

    /**
     * Every other constructor chains here, so the DialogStyle theme and the listener passed to
     * each share call are always set.
     */
    public ShareDialog(Context context, UMShareListener umShareListener) {
        super(context, R.style.DialogStyle);
        this.mUMShareListener = umShareListener;
    }

    public ShareDialog(Context context, LivePlaybackEntity livePlaybackInfo, UMShareListener umShareListener) {
        this(context, umShareListener);
        this.livePlaybackInfo = livePlaybackInfo;
    }

    public ShareDialog(Context context, LiveRoomEntity liveRoomInfo, UMShareListener umShareListener) {
        this(context, umShareListener);
        this.liveRoomInfo = liveRoomInfo;
    }

    public ShareDialog(Context context, VideoEntity videoInfo, UMShareListener umShareListener) {
        this(context, umShareListener);
        this.videoInfo = videoInfo;
    }

    public ShareDialog(Context context, DynamicListEntity dynamicListEntity, UMShareListener umShareListener) {
        this(context, umShareListener);
        this.dynamicListEntity = dynamicListEntity;
    }

    /**
     * Removing the decor padding and using MATCH_PARENT with bottom gravity makes the dialog a
     * full-width sheet along the lower edge of the screen.
     */
    @Override
    public void setBaseParam() {
        super.setBaseParam();
        Window window = getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void initData() {
        super.initData();
        mShareUtils = new ShareUtils(mContext);
    }

    /**
     * With four columns the buttons wrap: a video gives 5 share + collect + report = 7 buttons,
     * which fill two rows.
     */
    @Override
    public void initView() {
        super.initView();
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(mContext, 4));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(getAdapter());
    }

    /**
     * Mirrors a collect result locally; writing "1" or "0" into favId makes the next collect call
     * go the other way (add versus cancel).
     */
    public void refreshCollectState(boolean isCollect) {
        ToastUtils.showToast(isCollect ? "收藏成功" : "已取消收藏");
        if (livePlaybackInfo != null) {
            livePlaybackInfo.setFavId(isCollect ? "1" : "0");
        }
        if (videoInfo != null) {
            videoInfo.setFavId(isCollect ? "1" : "0");
        }
        // Position 5 is the collect button because getAdapter adds it straight after the five
        // share buttons whenever a playback or video is present, and those are the only cases
        // where collect sends a request. The icon swap also keeps click routing working, since
        // both attention icons route to collect.
        this.mAdapter.getItem(5).setIconRes(isCollect ? R.drawable.share_window_ic_attention_selected : R.drawable.share_window_ic_attention_normal);
        this.mAdapter.getItem(5).setName(isCollect ? "已收藏" : "收藏");
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * Button order is fixed: five share targets first, then the optional collect button, then the
     * optional report button.
     */
    private ShareAdapter getAdapter() {
        List<ButtonEntity> list = new ArrayList<>();
        list.add(new ButtonEntity(R.drawable.share_window_ic_wechat, "微信"));
        list.add(new ButtonEntity(R.drawable.share_window_ic_friends_circle, "朋友圈"));
        list.add(new ButtonEntity(R.drawable.share_window_ic_qq, "QQ"));
        list.add(new ButtonEntity(R.drawable.share_window_ic_qzone, "QQ空间"));
        list.add(new ButtonEntity(R.drawable.share_window_ic_sina, "微博"));
        // A favId above 0 counts as already collected and picks the selected icon and the
        // collected label.
        if (livePlaybackInfo != null) {
            list.add(new ButtonEntity(livePlaybackInfo.getFavId() > 0 ? R.drawable.share_window_ic_attention_selected : R.drawable.share_window_ic_attention_normal,
                    livePlaybackInfo.getFavId() > 0 ? "已收藏" : "收藏"));
        }
        if (videoInfo != null) {
            list.add(new ButtonEntity(videoInfo.getFavId() > 0 ? R.drawable.share_window_ic_attention_selected : R.drawable.share_window_ic_attention_normal,
                    videoInfo.getFavId() > 0 ? "已收藏" : "收藏"));
        }
        // Report is offered only for live rooms and videos, matching the two cases inform fills
        // its bundle for.
        if (liveRoomInfo != null || videoInfo != null) {
            list.add(new ButtonEntity(R.drawable.share_window_ic_inform, "举报"));
        }
        // Kept in a field because refreshCollectState and the click listener read items back from
        // it.
        mAdapter = new ShareAdapter(mContext, list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing on the icon resource instead of the position means the optional buttons
                // cannot shift which action a button triggers.
                switch (mAdapter.getItem(position).getIconRes()) {
                    case R.drawable.share_window_ic_wechat:
                        share(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.drawable.share_window_ic_friends_circle:
                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.drawable.share_window_ic_qq:
                        share(SHARE_MEDIA.QQ);
                        break;
                    case R.drawable.share_window_ic_qzone:
                        share(SHARE_MEDIA.QZONE);
                        break;
                    case R.drawable.share_window_ic_sina:
                        share(SHARE_MEDIA.SINA);
                        break;
                    case R.drawable.share_window_ic_attention_selected:
                    case R.drawable.share_window_ic_attention_normal:
                        collect();
                        break;
                    case R.drawable.share_window_ic_inform:
                        inform();
                        break;
                }
            }
        });
        return mAdapter;
    }

    /**
     * Shares every non-null content field; since the constructors set at most one, this is a
     * single call in practice, passing the caller's listener through.
     */
    public void share(SHARE_MEDIA shareMedia) {
        if (livePlaybackInfo != null) {
            mShareUtils.share(livePlaybackInfo, shareMedia, mUMShareListener);
        }
        if (liveRoomInfo != null) {
            mShareUtils.share(liveRoomInfo, shareMedia, mUMShareListener);
        }
        if (videoInfo != null) {
            mShareUtils.share(videoInfo, shareMedia, mUMShareListener);
        }
        if (dynamicListEntity != null) {
            mShareUtils.share(dynamicListEntity, shareMedia, mUMShareListener);
        }
    }

    /**
     * A favId of 0 sends an add request, anything else a cancel; the result comes back through
     * onSuccess.
     */
    public void collect() {
        if (livePlaybackInfo != null) {
            if (livePlaybackInfo.getFavId() == 0) {
                mRequestHelper.addLivePlaybackCollect(livePlaybackInfo.getId());
            } else {
                mRequestHelper.cancelLiveCollect(livePlaybackInfo.getId());
            }
        }
        if (videoInfo != null) {
            if (videoInfo.getFavId() == 0) {
                mRequestHelper.addVideoCollect(videoInfo.getId());
            } else {
                mRequestHelper.cancelVideoCollect(videoInfo.getId());
            }
        }
    }

    /**
     * targetID and informType go to InformActivity; informType is 3 for a live room and 2 for a
     * video.
     */
    public void inform() {
        Bundle bundle = new Bundle();
        if (liveRoomInfo != null) {
            bundle.putLong("targetID", liveRoomInfo.getId());
            bundle.putInt("informType", 3);
        }
        if (videoInfo != null) {
            bundle.putLong("targetID", videoInfo.getId());
            bundle.putInt("informType", 2);
        }
        ActivityUtils.startActivity(InformActivity.class, bundle);
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancelBtn() {
        dismiss();
    }

    /**
     * Every successful request in this dialog is treated as a collect response: code 135 counts as
     * collected and any other code as not collected.
     */
    @Override
    public void onSuccess(String responseInfo, int requestCode) {
        super.onSuccess(responseInfo, requestCode);
        refreshCollectState(requestCode == 135);
    }

    /**
     * Scales the title, cancel button, grid and divider measures and the two text sizes through
     * mAdaptiveUtils.
     */
    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_title), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_cancel), 0, 98);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.mRecyclerView), 0, 400);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 12);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_cancel), 30);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_share;
    }
}
