package com.lam.listener;

/**
 * Stand-in for the ad SDK's play listener.
 */
public interface OnPlayListenner {

    void onPlayFinish();

    void onPlayFail(String error);

    void onDownloadAction();

    void onVideoDetailClose();
}
