/*
 * Popup offering image and video choices. Both rows forward the clicked view to one listener,
 * which tells them apart by view id.
 */
package com.obletor.uyees.feature.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePopupWindow;

public class DynamicPopupWindow extends BasePopupWindow {
    public DynamicPopupWindow(Context context, Object... args) {
        super(context, args);
    }

    @Override
    public int getLayoutID() {
        return R.layout.popup_dynamic;
    }

    @Override
    public void adaptiveView() {

    }

    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    public OnViewClick onViewClick;
    @BindView(R.id.ll_popup)
    LinearLayout llPopup;

    public interface OnViewClick {
        void onClick(View view);
    }

    /**
     * setOnViewClick must be called before either row is tapped, because onViewClick is called
     * without a null check; both rows pass the clicked view on unchanged.
     */
    @OnClick({R.id.ll_image, R.id.ll_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image:
                onViewClick.onClick(view);
                break;
            case R.id.ll_video:
                onViewClick.onClick(view);
                break;
            default:
                break;
        }
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }
}
