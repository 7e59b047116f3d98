/* Stand-in for the cn.com.ad4.quad ad SDK (not rebuilt): what a banner loader reports. */
package cn.com.ad4.quad.listener;

import cn.com.ad4.quad.view.QuadBannerAd;

public interface QuadBannerAdLoadListener {
    void onAdReady(QuadBannerAd quadBannerAd);

    void onAdFailed(int code, String message);

    void onAdShowed();

    void onAdClick();
}
