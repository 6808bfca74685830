/*
 * Loads images into ImageViews through Glide 4. Each public method first asks one of the two
 * private with() helpers for a RequestManager and stops when it gets null. It then applies
 * RequestOptions built by defaultOptions, avatarOptions or filletOptions, or built inline, and
 * loads into the view. The Context and Fragment overloads differ only in which lifecycle the
 * request is bound to.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obletor.uyees.R;

/**
 * 图片加载工具（Glide 4）
 *
 * 所有方法都在页面已销毁、Fragment 已脱离或控件为空时直接返回，不发起加载。
 * 地址为空时显示默认图。
 */
public class GlideUtils {

    /** 圆角图片的圆角半径（dp） */
    private static final float FILLET_RADIUS_DP = 5f;

    /** 默认头像 */
    @DrawableRes
    private static final int DEFAULT_AVATAR = R.drawable.common_ic_default_avatar;

    // ------------------------------------------------------------------ 普通图片

    /**
     * 加载网络图片
     * @param context 上下文
     * @param imageView 显示的控件
     * @param url 图片地址
     * @param defaultRes 加载中及加载失败时显示的默认图
     */
    public static void loadingImage(Context context, ImageView imageView, String url, @DrawableRes int defaultRes) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        // defaultOptions sets no transformation, so Glide picks one from the ImageView's scale
        // type, for example a center crop for CENTER_CROP.
        manager.load(url).apply(defaultOptions(defaultRes)).into(imageView);
    }

    public static void loadingImage(Fragment fragment, ImageView imageView, String url, @DrawableRes int defaultRes) {
        RequestManager manager = with(fragment, imageView);
        if (manager == null) return;
        // Binding to the Fragment lets Glide pause and clear the request with the Fragment's
        // lifecycle rather than the whole Activity's.
        manager.load(url).apply(defaultOptions(defaultRes)).into(imageView);
    }

    /**
     * 加载本地图片（例如 Uri.fromFile(file)）
     */
    public static void loadingImage(Context context, ImageView imageView, Uri uri, @DrawableRes int defaultRes) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(uri).apply(defaultOptions(defaultRes)).into(imageView);
    }

    public static void loadingImage(Fragment fragment, ImageView imageView, Uri uri, @DrawableRes int defaultRes) {
        RequestManager manager = with(fragment, imageView);
        if (manager == null) return;
        manager.load(uri).apply(defaultOptions(defaultRes)).into(imageView);
    }

    // ------------------------------------------------------------------ 头像

    /**
     * 加载头像：圆形裁剪，默认图为默认头像
     */
    public static void loadingAvatar(Context context, ImageView imageView, String url) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        // circleCrop is an explicit transformation, so it replaces the one Glide would take from
        // the view's scale type and the result is always circular.
        manager.load(url).apply(avatarOptions()).into(imageView);
    }

    public static void loadingAvatar(Fragment fragment, ImageView imageView, String url) {
        RequestManager manager = with(fragment, imageView);
        if (manager == null) return;
        manager.load(url).apply(avatarOptions()).into(imageView);
    }

    /**
     * 红包记录页的头像：不做圆形裁剪（控件自身负责形状），只居中裁剪铺满，默认图为默认头像
     */
    public static void loadingAvatarRec(Context context, ImageView imageView, String url) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        // centerCrop is set here explicitly, so the view's scale type does not change the crop.
        manager.load(url)
                .apply(new RequestOptions()
                        .placeholder(DEFAULT_AVATAR)
                        .error(DEFAULT_AVATAR)
                        .fallback(DEFAULT_AVATAR)
                        .centerCrop())
                .into(imageView);
    }

    // ------------------------------------------------------------------ 圆角图片

    /**
     * 加载圆角图片：居中裁剪铺满后再切圆角
     */
    public static void loadingFilletImage(Context context, ImageView imageView, String url, @DrawableRes int defaultRes) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        // crop is true, so CenterCrop fills the view before the corners are cut.
        manager.load(url).apply(filletOptions(context, defaultRes, true)).into(imageView);
    }

    /**
     * 加载本地圆角图片（例如证件照片的预览）
     */
    public static void loadingFilletImage(Context context, ImageView imageView, Uri uri, @DrawableRes int defaultRes) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        manager.load(uri).apply(filletOptions(context, defaultRes, true)).into(imageView);
    }

    /**
     * 加载圆角图片：保留整张图片（不裁剪），再切圆角。用于商品图、课程图等不能被裁掉的图片
     */
    public static void loadingFilletImage1(Context context, ImageView imageView, String url, @DrawableRes int defaultRes) {
        RequestManager manager = with(context, imageView);
        if (manager == null) return;
        // crop is false, so FitCenter keeps the whole image and the rounded corners belong to the
        // scaled image, which can be smaller than the view in one direction.
        manager.load(url).apply(filletOptions(context, defaultRes, false)).into(imageView);
    }

    // ------------------------------------------------------------------ 视频封面

    /**
     * 加载视频封面：按比例完整显示（与播放器的适应方式一致），没有默认图，不做渐变动画，
     * 避免切换视频时闪烁
     */
    public static void loadingVideoCover(Fragment fragment, ImageView imageView, String url) {
        RequestManager manager = with(fragment, imageView);
        if (manager == null) return;
        // fitCenter is explicit, so the cover keeps its aspect ratio whatever scale type the view
        // has.
        manager.load(url)
                .apply(new RequestOptions()
                        .fitCenter()
                        .dontAnimate())
                .into(imageView);
    }

    // ------------------------------------------------------------------ 内部

    private static RequestOptions defaultOptions(@DrawableRes int defaultRes) {
        // placeholder shows while loading, error when the load fails, and fallback when the model
        // is null, for example a null url or uri.
        return new RequestOptions()
                .placeholder(defaultRes)
                .error(defaultRes)
                .fallback(defaultRes);
    }

    private static RequestOptions avatarOptions() {
        return new RequestOptions()
                .placeholder(DEFAULT_AVATAR)
                .error(DEFAULT_AVATAR)
                .fallback(DEFAULT_AVATAR)
                .circleCrop();
    }

    private static RequestOptions filletOptions(Context context, @DrawableRes int defaultRes, boolean crop) {
        // Converts 5 dp to pixels; at a density of 3.0 this is 15 px. Math.max keeps the radius at
        // least 1 px, because RoundedCorners needs a positive radius.
        int radius = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                FILLET_RADIUS_DP, context.getResources().getDisplayMetrics())));
        // transforms runs in order, so the image is first cropped or fitted and the corners are
        // rounded on that result; the other order would round corners that CenterCrop then cuts
        // away.
        return defaultOptions(defaultRes)
                .transforms(crop ? new CenterCrop() : new FitCenter(), new RoundedCorners(radius));
    }

    /**
     * 取得 Context 对应的 RequestManager；页面已经销毁时返回 null
     */
    private static RequestManager with(Context context, ImageView imageView) {
        if (context == null || imageView == null) return null;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide.with rejects a destroyed Activity, so the load is skipped instead; a finishing
            // Activity is skipped as well.
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }
        // An application Context passes without the Activity check and gets a manager that lives
        // as long as the application.
        return Glide.with(context);
    }

    /**
     * 取得 Fragment 对应的 RequestManager；Fragment 没有依附到页面时返回 null
     */
    private static RequestManager with(Fragment fragment, ImageView imageView) {
        if (fragment == null || imageView == null) return null;
        Activity activity = fragment.getActivity();
        // Glide.with(fragment) fails when the Fragment has no Activity, so that case, a finishing
        // or destroyed host, and a detached Fragment all return null instead.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || fragment.isDetached()) {
            return null;
        }
        return Glide.with(fragment);
    }
}
