/*
 * Video home tab: a list with a banner header, paged video rows, a forced-update prompt and gift
 * images cached on disk. prepareData builds the header and adapter, then asks RadioFragmentP for
 * gifts, the version, the first page and the banner. Later pages come from the list's load
 * gesture, and becoming visible reloads page 1 and the banner. page decides whether giveList
 * replaces or appends, and time carries the server's time value between page requests.
 */
package com.obletor.uyees.ui.home.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.MainRadioGridAdapter;
import com.obletor.uyees.beans.BannerBean;
import com.obletor.uyees.beans.GiftsBean;
import com.obletor.uyees.beans.RadioBean;
import com.obletor.uyees.ui.BaseFragment;
import com.obletor.uyees.ui.dialog.CallDialog;
import com.obletor.uyees.ui.home.WebChange;
import com.obletor.uyees.ui.my.MyLiveWatchUI;
import com.obletor.uyees.utils.DownloadUtils;
import com.lidroid.mutils.adapter.OnItemGridClickListener;
import com.lidroid.mutils.banner.BannerUtils;
import com.lidroid.mutils.banner.BaseBannerView;
import com.lidroid.mutils.utils.Log;
import com.lidroid.mutils.xlist.XListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RadioFragmentUI extends BaseFragment implements RadioFragmentP.radioFragmentFace{
    private XListView gv_radio_pager;
    private ViewPager vp_banner;
    private BannerUtils<BannerBean> bannerUtils;
    private TextView tv_banner;
    private LinearLayout ll_banner;
    /**
     * Banner items currently shown; both the banner click handler and BannerView read from it.
     */
    private List<BannerBean> videoList;
    private RadioFragmentP radioFragmentP;
    /**
     * Videos used to resolve grid clicks by index; only replies for page 1 set it.
     */
    private List<RadioBean.DataBean.VideoListBean> videoListBeen;
    private MainRadioGridAdapter adapter;
    /**
     * Page number of the latest video request; 1 means the reply replaces the list instead of
     * extending it.
     */
    private int page = 1;
    /**
     * Starts empty, so the first video request sends an empty time.
     */
    private String time = "";


    @Override
    protected void loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_radio, container, false);
    }

    @Override
    protected void setControlBasis() {
        gv_radio_pager = (XListView) view.findViewById(R.id.gv_radio_pager);
    }

    @Override
    protected void prepareData() {
        videoList = new ArrayList<>();
        bannerUtils = new BannerUtils<>();
        videoListBeen = new ArrayList<>();
        View include_head_view = View.inflate(getActivity(), R.layout.radio_head, null);
        vp_banner = (ViewPager) include_head_view.findViewById(R.id.vp_banner);
        ll_banner = (LinearLayout) include_head_view.findViewById(R.id.ll_banner);
        tv_banner = (TextView) include_head_view.findViewById(R.id.tv_banner);
        gv_radio_pager.addHeaderView(include_head_view);
        adapter = new MainRadioGridAdapter(2);
        gv_radio_pager.setAdapter(adapter);
        adapter.setOnItemGridClickListener(new OnItemGridClickListener() {
            @Override
            public void OnItemClick(Object o, int i) {
                Intent intent = new Intent(getActivity(), MyLiveWatchUI.class);
                // The clicked index i goes straight into videoListBeen to fetch the video id and
                // user id.
                intent.putExtra("video", videoListBeen.get(i).getId());
                intent.putExtra("UserId", videoListBeen.get(i).getUserId());
                startActivity(intent);
            }
        });

        radioFragmentP = new RadioFragmentP(this, getActivity());
        radioFragmentP.getGift();
        radioFragmentP.chackVersion();
        // Reset before the first request so that giveList treats the reply as a fresh list.
        page = 1;
        radioFragmentP.getRadio(page);
        radioFragmentP.getBanner();

        gv_radio_pager.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onLoad(final int whichLoad) {
                // The value the list reports is taken as the page number and sent unchanged.
                page = whichLoad;
                radioFragmentP.getRadio(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen resets page to 1, so the next reply replaces the list unless a
        // load gesture sets page again first.
        page = 1;
    }

    @Override
    public void getLastVersion(int imposed, final String share) {
        int nowVersion = 0;
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            int versionCode = info.versionCode;
            // The prompt appears when imposed is at least the installed version code: imposed 12
            // with version 10 or 12 shows it, and imposed 9 does not.
            if (imposed >= versionCode) {
                nowVersion = 1;
            }
            if (nowVersion == 1) {
                final CallDialog cad = new CallDialog(getActivity(), "");
                cad.setTitle("您的app需要更新");
                cad.setOkText("确定");
                cad.setNoText("取消");
                cad.showDialog();
                // The negative-button listener opens share with an ACTION_VIEW Intent; the
                // no-button listener closes the hosting activity.
                cad.setNegativeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(share));
                        startActivity(intent1);
                    }
                });
                cad.setNoButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }
        } catch (Exception e) {
            // A failed package lookup lands here before any dialog is built, so no prompt is
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public void giveList(List<RadioBean.DataBean.VideoListBean> videoList, String time) {
        // The returned time is kept for the next getRadio call through getTime.
        this.time = time;
        // Page 1 replaces both the adapter list and videoListBeen; later pages are appended to the
        // adapter only.
        if (page == 1) {
            videoListBeen = videoList;
            adapter.setList(videoList);
        } else {
            adapter.addList(videoList);
        }
    }

    @Override
    public void giveBannerList(List<BannerBean> videoList) {
        this.videoList = videoList;
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean());
        bannerUtils.setActivity(getActivity());
        bannerUtils.setViewPager(vp_banner);
        bannerUtils.setDianGroup(ll_banner);
        bannerUtils.setDrawFalse(R.drawable.pic_unchoose);
        bannerUtils.setDrawTrue(R.drawable.pic_choose);
        // The pager, dot group, dot drawables and received list are all set before info builds the
        // banner and start runs it.
        bannerUtils.setList(videoList);
        bannerUtils.setDefaultImg(R.drawable.share_logo);
        bannerUtils.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), WebChange.class);
                // Banner urls get "&c=" and application.getC() appended; the activity starts only
                // when the item's own url is non-empty.
                String url = videoList.get(i).getUrl() + "&c=" + application.getC();
                System.out.println("url------->" + url);
                if (!TextUtils.isEmpty(videoList.get(i).getUrl())) {
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
        bannerUtils.info();
        bannerUtils.start();
    }

    @Override
    public void getGiftList(GiftsBean giftsBean) {
        List<GiftsBean.DataBean.GiftBean> gift = new ArrayList<>();
        gift = giftsBean.getData().getGift();
        for (int i = 0; i < gift.size(); i++) {
            Log.e(application.getPath());
            // The local file name is the image url's last path segment: for "a/b/rose.png" it is
            // "rose.png", joined directly onto application.getPath().
            String name = application.getPath() + gift.get(i).getImg().substring(gift.get(i).getImg().lastIndexOf("/") + 1);
            File file = new File(name);
            // Images that already have a file of that name are not downloaded again.
            if (!file.exists()) {
                DownloadUtils.getDownloadUtils().download(gift.get(i).getImg(), application.getPath(), gift.get(i).getImg().substring(gift.get(i).getImg().lastIndexOf("/") + 1));
            }
        }

    }

    /**
     * Builds the banner page for position i: a center-cropped ImageView showing that item's image.
     * Tapping it opens the item's url in WebChange without the "&c=" suffix.
     */
    private class BannerView extends BaseBannerView {

        @Override
        protected View getView(final int i) {
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(videoList.get(i).getBannerBeanImage(), iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WebChange.class);
                    String url = videoList.get(i).getUrl();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            return iv;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, a new presenter is created and page 1 and the banner
        // are requested again; gifts and the version are checked only in prepareData.
        if (isVisibleToUser) {
            page = 1;
            radioFragmentP = new RadioFragmentP(this, getActivity());
            radioFragmentP.getRadio(page);
            radioFragmentP.getBanner();
        }
    }

    /**
     * Supplies the stored time to RadioFragmentP.getRadio.
     */
    @Override
    public String getTime() {
        return time;
    }
}
