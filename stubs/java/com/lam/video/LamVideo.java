package com.lam.video;

import com.lam.listener.OnPlayListenner;

/**
 * Stand-in for the ad SDK (an ad service, not rebuilt here): there is never an ad to play, so
 * every play ends in onPlayFail and no ad unlocks anything.
 */
public class LamVideo {

    public static void setDebugModel(boolean debug) {
    }

    public static boolean isCanPlay() {
        return false;
    }

    public static void playStimulateVideo(boolean mute, OnPlayListenner listener) {
        listener.onPlayFail("no ad to play");
    }
}
