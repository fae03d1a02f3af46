/*
 * Stand-in for audioplayers' WrappedPlayer: its event handler.
 */
package xyz.luan.audioplayers.player;

import xyz.luan.audioplayers.EventHandler;

public class WrappedPlayer {
    public final EventHandler eventHandler;

    public WrappedPlayer(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }
}
