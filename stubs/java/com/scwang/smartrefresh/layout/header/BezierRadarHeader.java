package com.scwang.smartrefresh.layout.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout's bezier radar header: the stand-in layout shows
 * SwipeRefreshLayout's spinner instead.
 */
public class BezierRadarHeader {

    public BezierRadarHeader(Context context) {
    }

    public BezierRadarHeader setEnableHorizontalDrag(boolean enable) {
        return this;
    }
}
