/* Stand-in for the cn.com.ad4.quad ad SDK (not rebuilt): loads a banner. */
package cn.com.ad4.quad.loader;

public interface QuadBannerAdLoader {
    void loadAds();
}
