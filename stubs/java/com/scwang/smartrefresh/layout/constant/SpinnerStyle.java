package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout's SpinnerStyle: how a footer moves; this stand-in draws none.
 */
public enum SpinnerStyle {
    Scale
}
