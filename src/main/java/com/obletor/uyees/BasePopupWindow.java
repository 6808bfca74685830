/*
 * Abstract popup base that inflates a layout chosen by the subclass, binds its views with
 * ButterKnife, sets itself up as a focusable popup sized to its content, then runs the subclass
 * hooks in a fixed order. The constructor drives everything: initObject fills the shared fields,
 * then binding and setPopupWindow use contentView, and finally initData, initView, setShowData and
 * initListener run. The popup is also the RequestListener of its own RequestHelper, with empty
 * callbacks for subclasses to override.
 */
package com.obletor.uyees;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.network.RequestHelper;
import com.obletor.uyees.model.network.RequestListener;

/**
 * PopupWindow基类
 */

public abstract class BasePopupWindow extends PopupWindow implements RequestListener {

    /** 上下文对象 */
    public Context mContext;
    /** 布局解析器 */
    public LayoutInflater mInflater;
    /** 网络请求辅助类 */
    public RequestHelper mRequestHelper;
    /** 主View */
    public View contentView;
    /** Object数组，PopupWindow传进来的参数 */
    public Object[] params;

    /**
     * PopupWindow基类 构造函数
     * @param context 上下文对象
     * @param params PopupWindow传进来的参数
     */
    public BasePopupWindow(Context context, Object... params) {
        super(context);
        // initObject has to run first because the bind call and setPopupWindow both read
        // contentView. getLayoutID is called from here, inside the constructor, so a subclass
        // override runs before that subclass's own field initializers.
        initObject(context, params);
        // 控件绑定
        ButterKnife.bind(this, contentView);
        setPopupWindow();
        // These hooks still run inside the constructor, so subclass fields with initializers are
        // not yet set when the overrides execute.
        initData();
        initView();
        setShowData();
        initListener();
    }

    /**
     * 初始化参数
     */
    private void initObject(Context context, Object... params) {
        this.params = params;
        this.mContext = context;
        mRequestHelper = new RequestHelper(this);
        mInflater = LayoutInflater.from(context);
        // With a null root, the layout params in the XML root are not applied; the popup's size
        // comes only from setWidth and setHeight.
        contentView = mInflater.inflate(getLayoutID(), null);
    }

    /**
     * 设置PopupWindow
     */
    public void setPopupWindow() {
        setContentView(contentView);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // The transparent color resource is the background, so only the inflated content is
        // visible.
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.color.transparent));
    }

    /**
     * 初始化数据，例如:校验参数，等其他本地数据的获取
     */
    public void initData(){
    }

    /**
     * 初始化View，例如:ContactsPickerAdapter等的设置
     */
    public void initView() {
    };

    /**
     * 初始化监听器，例如:RecyclerView.setOnItemClickListener等监听器的设置
     */
    public void initListener() {
    }

    /**
     * 设置显示数据，例如:ContactsPickerAdapter.setData(List<T> list)
     */
    public void setShowData() {
    }

    /**
     * 获取布局id
     * @return 布局id
     */
    public abstract int getLayoutID();

    public void showPopupWindow(View view){
        // Centers the popup in the window of the given view with no offset; the view only selects
        // that window.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onSuccess(String method, int requestID) {

    }

    @Override
    public void onFailure(ResultBean resultBean, int requestID) {
    }

    @Override
    public void onEnd(int requestID) {
    }

}
