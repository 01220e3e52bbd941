// Stands in for the Amazon IVS player (not served by Maven Central): a player that decodes nothing and reports the
// state it was told to be in to its listeners.
package com.amazonaws.ivs.player;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class Player {
    public enum State { IDLE, READY, PLAYING, ENDED }

    public abstract static class Listener {
        public abstract void onCue(Cue cue);
        public abstract void onDurationChanged(long duration);
        public abstract void onStateChanged(State state);
        public abstract void onError(PlayerException exception);
        public abstract void onRebuffering();
        public abstract void onSeekCompleted(long position);
        public abstract void onVideoSizeChanged(int width, int height);
        public abstract void onQualityChanged(Quality quality);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private long position;

    public void addListener(Listener listener) { listeners.add(listener); }

    public void load(Uri uri) { report(State.READY); }

    public void play() { report(State.PLAYING); }

    public void pause() { report(State.IDLE); }

    public void seekTo(long position) {
        this.position = position;
        for (Listener l : new ArrayList<>(listeners)) l.onSeekCompleted(position);
    }

    public long getPosition() { return position; }

    public void release() { report(State.ENDED); listeners.clear(); }

    private void report(State state) {
        for (Listener l : new ArrayList<>(listeners)) l.onStateChanged(state);
    }
}
