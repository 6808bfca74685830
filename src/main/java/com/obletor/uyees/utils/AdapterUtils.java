/*
 * Helpers for paged lists on BaseQuickAdapter. The refresh methods parse one page of JSON into
 * entities and pass the list to refresh. refresh either replaces or appends the adapter data, then
 * ends or completes load-more according to the page size. refreshVideoAdapter also stores the
 * parsed videos in Realm before the adapter sees them. getEmptyView and getLoadMoreView supply the
 * views such lists show when empty and while loading more.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器工具
 *
 * 列表接口返回的 data 是实体的 JSON 数组，每页 PAGE_SIZE 条：
 * 第一页替换适配器的数据，之后的页追加；不足一页说明没有更多了。
 */
public class AdapterUtils {

    /** 每页条数，与 RequestHelper 中列表请求的 rows 一致 */
    public static final int PAGE_SIZE = 10;

    /**
     * 获取空数据页面
     * @param activity 用于加载布局
     * @param stringRes 提示文字
     * @return 新建的空页面，每次调用都是新的 View
     */
    public View getEmptyView(Activity activity, @StringRes int stringRes) {
        // Inflated with a null parent, so the layout_ attributes on the root of
        // common_include_no_data are dropped until the adapter gives the view its own params.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.common_include_no_data, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_no_data_hint);
        // A layout without the hint view still returns the empty view, just without the text.
        if (tvHint != null) {
            tvHint.setText(stringRes);
        }
        return emptyView;
    }

    /**
     * 获取加载更多的 View
     */
    public LoadMoreView getLoadMoreView() {
        return new SimpleLoadMoreView();
    }

    /**
     * 用一页数据刷新适配器
     * @param pagination 当前页码，1 为第一页
     * @param adapter 适配器
     * @param json 接口返回的 JSON 数组
     * @param clazz 实体类
     */
    public <T> void refreshAdapter(int pagination, BaseQuickAdapter<T, ?> adapter, String json, Class<T> clazz) {
        refresh(pagination, adapter, parse(json, clazz));
    }

    /**
     * 用一页视频刷新适配器；视频先存入 Realm，列表行从那里读各项次数
     */
    public void refreshVideoAdapter(int pagination, BaseQuickAdapter<VideoEntity, ?> adapter, String json, Class<VideoEntity> clazz) {
        List<VideoEntity> list = parse(json, clazz);
        // The videos are stored before the adapter updates, so rows bound right after refresh find
        // their videos in Realm.
        RealmUtils.getInstance().insertVideoRealms(list);
        refresh(pagination, adapter, list);
    }

    /**
     * 用一页用户（粉丝贡献榜、好友）刷新适配器
     */
    public void refreshFansAdapter(int pagination, BaseQuickAdapter<UserEntity, ?> adapter, String json) {
        refresh(pagination, adapter, parse(json, UserEntity.class));
    }

    private static <T> List<T> parse(String json, Class<T> clazz) {
        // Null or empty JSON, and a parse that yields null, both give an empty list, so refresh
        // can always call size.
        if (StringUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    private static <T> void refresh(int pagination, BaseQuickAdapter<T, ?> adapter, List<T> list) {
        // A null adapter drops the page silently; in refreshVideoAdapter the videos are already
        // stored by then.
        if (adapter == null) {
            return;
        }
        // A page number of 0 or below also counts as the first page and replaces the data.
        if (pagination <= 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A short page ends loading. With PAGE_SIZE 10, a page of 7 items calls loadMoreEnd and no
        // more are offered. A page of exactly 10 calls loadMoreComplete, so another page may still
        // be requested even if it turns out empty.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
