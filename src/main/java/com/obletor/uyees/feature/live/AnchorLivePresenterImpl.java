/*
 * Presents the anchor's live room. initData reads the room id and push URL from the bundle, starts
 * streaming through the view and requests the room details. When request code 50 succeeds, the
 * JSON is parsed into liveRoomInfo and the MQTT helper is created, then the view is told to build
 * its pager. The pager calls back into getAdapter, which needs liveRoomInfo by then. Request code
 * 66 ends the mic connection. The close dialog either sends an end-live message over MQTT or
 * finishes the activity when MQTT is not ready yet.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.EmptyFragment;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播直播间
 */

public class AnchorLivePresenterImpl extends BasePresenter<AnchorLiveView> implements AnchorLivePresenter {
    public long liveRoomID;
    public String pushStreamingURL;

    private LiveRoomEntity liveRoomInfo;

    /**
     * Null until room details arrive; showCloseHintDialog checks this to decide how to end the
     * live.
     */
    public MQTTMessageUtils mMQTTMessageUtils;

    private HintDialog mHintDialog;

    public AnchorLivePresenterImpl(AnchorLiveView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves liveRoomID at 0 and pushStreamingURL null and starts nothing.
        if (bundle == null) return;

        liveRoomID = bundle.getLong("liveRoomID");
        pushStreamingURL = bundle.getString("pushStreamingURL");

        // Streaming starts before the details request, so pushing does not wait for the network
        // reply.
        mView.startLive(pushStreamingURL);

        mRequestHelper.queryLiveRoomDetails(liveRoomID);
    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager) {
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 is an empty page and page 1 the interaction page; liveRoomInfo is still null if
        // this runs before the details request succeeds.
        fragments.add(new EmptyFragment());
        fragments.add(AnchorLiveInteractionFragment.getInstance(liveRoomInfo));

        return new CommonFragmentPagerAdapter(fragmentManager, fragments);
    }

    @Override
    public void onSuccess(String requestName, int requestCode) {
        super.onSuccess(requestName, requestCode);

        // Codes other than 50 and 66 get only the base handling in super.onSuccess.
        switch (requestCode) {
            case 50:
                // For this request the requestName argument carries the response JSON that is
                // parsed below.
                queryLiveRoomDetailsSucceed(requestName);
                break;

            case 66:
                mView.endConnectMIC();
                break;
        }
    }

    @Override
    public void queryLiveRoomDetailsSucceed(String detail) {
        liveRoomInfo = JSON.parseObject(detail, LiveRoomEntity.class);
        // The MQTT helper needs both the parsed room and this presenter, so it can only be built
        // here, after the details arrive.
        mMQTTMessageUtils = new MQTTMessageUtils(this, liveRoomInfo);

        mView.initViewPager();
    }

    @Override
    public void showReceiveScreenTestInviteHintDialog() {
        // Each call creates a new dialog and overwrites mHintDialog. The listener dismisses
        // the dialog it was created with.
        final HintDialog[] dialog = new HintDialog[1];
        // The one-element array lets the listener, built inside the same expression, reach the
        // dialog being constructed; it reads element 0 only at click time, after assignment.
        dialog[0] = mHintDialog = new HintDialog(mActivity, R.string.hint_dialog_hint_receive_screen_test_invite, R.string.common_affirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        dialog[0].dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    @Override
    public void showCloseHintDialog() {
        final HintDialog[] dialog = new HintDialog[1];
        dialog[0] = mHintDialog = new HintDialog(mActivity, R.string.hint_dialog_hint_end_live, R.string.common_affirm, R.string.common_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        // When MQTT is ready the end-live message is sent and the activity is not
                        // finished here; otherwise the activity is finished directly.
                        if (mMQTTMessageUtils != null) {
                            mMQTTMessageUtils.sendAnchorEndLiveMessage();
                        } else {
                            mActivity.finish();
                        }

                        // The dialog is dismissed in both branches.
                        dialog[0].dismiss();
                        break;

                    case R.id.btn_negative:
                        dialog[0].dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }
}
