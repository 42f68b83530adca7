// Stand-in for youth Banner 1.x listener.OnBannerListener: a click on the picture at that index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
