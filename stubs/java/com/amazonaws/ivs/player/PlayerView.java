// Stands in for the Amazon IVS player view: a view that shows nothing and holds its Player.
package com.amazonaws.ivs.player;

import android.content.Context;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private final Player player = new Player();

    public PlayerView(Context context) { super(context); }

    public Player getPlayer() { return player; }

    public void setControlsEnabled(boolean enabled) {}

    public void setResizeMode(ResizeMode mode) {}
}
