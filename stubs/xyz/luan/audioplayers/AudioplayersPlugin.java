/*
 * Stand-in for audioplayers' AudioplayersPlugin: its global event handler (c).
 */
package xyz.luan.audioplayers;

public class AudioplayersPlugin {
    public final EventHandler c;

    public AudioplayersPlugin(EventHandler globalEvents) {
        this.c = globalEvents;
    }
}
