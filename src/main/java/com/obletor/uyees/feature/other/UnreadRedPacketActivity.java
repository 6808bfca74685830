/*
 * Shows unread red packets over a transparent status bar, choosing the fragment by how many there
 * are. The presenter supplies the list through initFragment; the chosen fragment replaces whatever
 * is in mFrameLayout.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.RedPacketEntity;

import java.util.List;

public class UnreadRedPacketActivity extends BaseActivity<UnreadRedPacketView, UnreadRedPacketPresenterImpl>
        implements UnreadRedPacketView {

    @Override
    public UnreadRedPacketPresenterImpl initPresenter() {
        return new UnreadRedPacketPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        mStatusBarUtils.statusBarView.setBackgroundResource(R.color.transparent);
    }

    /**
     * An empty list closes the screen, exactly one packet gets the single-packet fragment, and two
     * or more get the multi-packet fragment.
     */
    @Override
    public void initFragment(List<RedPacketEntity> list) {
        if (list.size() == 0) {
            finish();
        } else if (list.size() == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout, UnreadRedPacketSingleFragment.getInstance(list.get(0))).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.mFrameLayout, UnreadRedPacketMultiFragment.getInstance(list)).commit();
        }
    }

    @Override
    public void adaptiveView() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_unread_red_packet;
    }
}
