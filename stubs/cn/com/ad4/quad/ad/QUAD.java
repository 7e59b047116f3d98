/* Stand-in for the cn.com.ad4.quad ad SDK (not rebuilt): its loaders fetch nothing and hand over a placeholder banner. */
package cn.com.ad4.quad.ad;

import android.content.Context;

import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;
import cn.com.ad4.quad.view.QuadBannerAd;

public class QUAD {
    public static QuadBannerAdLoader getBannerAdLoader(final Context context, String adId, final QuadBannerAdLoadListener listener) {
        return new QuadBannerAdLoader() {
            @Override
            public void loadAds() {
                listener.onAdReady(new QuadBannerAd(context));
            }
        };
    }
}
