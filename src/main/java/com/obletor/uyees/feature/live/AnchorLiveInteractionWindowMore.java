/*
 * A "more" popup for the anchor's live room offers five actions: edit the room text, share the
 * room, and three camera toggles that call straight into the owning AnchorLiveActivity. The
 * constructor keeps both the typed activity and the room entity, because onClick needs them later.
 * adaptiveView scales the panel, paddings and text through mAdaptiveUtils once the layout is
 * inflated. showPopupWindow places the panel relative to the anchor view it is given. onClick
 * dismisses the popup before leaving the screen for edit or share, but the camera toggles do not
 * dismiss it.
 */
package com.obletor.uyees.feature.live;

import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePopupWindow;
import com.obletor.uyees.feature.other.ShareDialog;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.MeasureUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 直播间弹窗——更多
 */

public class AnchorLiveInteractionWindowMore extends BasePopupWindow {

    /**
     * Typed as AnchorLiveActivity rather than a plain Activity so onClick can call setReversal,
     * setBeautyFace and setMirrorImage on it.
     */
    private AnchorLiveActivity mAnchorLiveActivity;

    private LiveRoomEntity liveRoomInfo;

    /**
     * Created lazily on the first share click and then reused, so the listener below is attached
     * only once.
     */
    private ShareDialog mShareDialog;

    public AnchorLiveInteractionWindowMore(AnchorLiveActivity activity, LiveRoomEntity liveRoomInfo, Object... args) {
        // Extra args are passed on to BasePopupWindow unchanged.
        super(activity, args);

        this.liveRoomInfo = liveRoomInfo;
        mAnchorLiveActivity = activity;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_anchor_live_interaction_window_more;
    }

    @Override
    public void adaptiveView() {
        // All measures here are design-unit values that mAdaptiveUtils converts for the screen;
        // the background and content share one 220 by 440 box so they overlap exactly.
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.iv_bg), 220, 440);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.ll_content), 220, 440);
        mAdaptiveUtils.setViewMeasure(mView.findViewById(R.id.view_placeholder), 0, 40);

        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_edit_text), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_share), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_fanzhuan), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_meiyan), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(mView.findViewById(R.id.tv_close_photo), 24, 0, 0, 0);

        mAdaptiveUtils.setDrawablePadding(mView.findViewById(R.id.tv_edit_text), 24);
        mAdaptiveUtils.setDrawablePadding(mView.findViewById(R.id.tv_share), 24);
        mAdaptiveUtils.setDrawablePadding(mView.findViewById(R.id.tv_fanzhuan), 24);
        mAdaptiveUtils.setDrawablePadding(mView.findViewById(R.id.tv_meiyan), 24);
        mAdaptiveUtils.setDrawablePadding(mView.findViewById(R.id.tv_close_photo), 24);

        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_edit_text), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_share), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_fanzhuan), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_meiyan), 28);
        mAdaptiveUtils.setTextSize(mView.findViewById(R.id.tv_close_photo), 28);
    }

    @Override
    public void showPopupWindow(View parent) {
        // The negative y offset (524 converted through MeasureUtils.getRealitySize) lifts the
        // popup above the anchor instead of dropping it below, and the x offset shifts it 200
        // pixels right.
        showAsDropDown(parent, 200,- MeasureUtils.getRealitySize(524.0F));
    }

    @OnClick({R.id.tv_edit_text, R.id.tv_share, R.id.tv_fanzhuan, R.id.tv_meiyan, R.id.tv_close_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_text:
                // Dismiss first so the popup is not left floating over the edit screen or the
                // share dialog.
                dismiss();

                ActivityUtils activityUtils = new ActivityUtils();
                // The edit screen receives the code 9 plus the room id and current title taken
                // from liveRoomInfo.
                activityUtils.startEditTextActivity(mAnchorLiveActivity, 9, liveRoomInfo.getId(), liveRoomInfo.getTitle());
                break;

            case R.id.tv_share:
                dismiss();

                // The share listener shows the loading dialog on start and dismisses it on every
                // outcome; error and cancel also show a toast.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mAnchorLiveActivity, liveRoomInfo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LoadingUtils.showDialog(mContext);
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LoadingUtils.dismissDialog();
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
                break;

            case R.id.tv_fanzhuan:
                // The three camera actions do not call dismiss(), so the popup is not closed by
                // this code and the anchor can toggle several effects in a row.
                mAnchorLiveActivity.setReversal();
                break;

            case R.id.tv_meiyan:
                mAnchorLiveActivity.setBeautyFace();
                break;

            case R.id.tv_close_photo:
                mAnchorLiveActivity.setMirrorImage();
                break;

                default:
                    break;
        }
    }
}
