/* Stand-in for the cn.com.ad4.quad ad SDK (not rebuilt): a plain placeholder banner. */
package cn.com.ad4.quad.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class QuadBannerAd extends TextView {
    public QuadBannerAd(Context context) {
        super(context);
        setText("AD");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0xe0, 0x8a, 0x20));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
    }
}
