// Stand-in for Youth Banner 1.x (com.youth.banner), written for this project: the click callback
// the presenters pass to Banner.setOnBannerListener. The position indexes the list given to
// Banner.setImages (0 = first image).
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
