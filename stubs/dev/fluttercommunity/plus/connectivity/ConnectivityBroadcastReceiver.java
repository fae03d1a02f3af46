/*
 * Stand-in for connectivity_plus's ConnectivityBroadcastReceiver: the connectivity it reads (a)
 * and the Dart side's event sink (b).
 */
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.EventChannel;

public class ConnectivityBroadcastReceiver {
    public final Connectivity a;
    public final EventChannel.EventSink b;

    public ConnectivityBroadcastReceiver(Connectivity connectivity, EventChannel.EventSink events) {
        this.a = connectivity;
        this.b = events;
    }
}
