// Stands in for the Firework SDK's player settings (served by no registry): the settings its callers read and write,
// kept for the process.
package com.velsalin.fireworklibrary;

public final class VideoPlayerProperties {
    public static boolean fullScreenPlayer, autoPlayOnComplete, enablePlayPauseControl, enableOneTouchMute, launchPlayerWithMute;
    public static Boolean latestVolumeState;

    public static boolean getFullScreenPlayer() { return fullScreenPlayer; }
    public static boolean getLaunchPlayerWithMute() { return launchPlayerWithMute; }
    public static void setLaunchPlayerWithMute(boolean mute) { launchPlayerWithMute = mute; }
    public static void setLatestVolumeState(Boolean mute) { latestVolumeState = mute; }
}
