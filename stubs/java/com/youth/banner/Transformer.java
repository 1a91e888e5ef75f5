package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for the banner's page animations.
 */
public class Transformer {

    /** The page that leaves sinks and fades behind the one that comes in. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float leaving = position > 0 && position < 1 ? position : 0;
            float scale = 1 - 0.25f * leaving;
            page.setAlpha(1 - leaving);
            page.setTranslationX(page.getWidth() * -leaving);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
