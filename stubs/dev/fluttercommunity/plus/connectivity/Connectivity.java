/*
 * Small replacement for connectivity_plus's Connectivity: names a network's connection types.
 */
package dev.fluttercommunity.plus.connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

public class Connectivity {
    public final ConnectivityManager a;

    public Connectivity(ConnectivityManager connectivityManager) {
        this.a = connectivityManager;
    }

    /** The connection types of the capabilities' transports; "none" without any. */
    public static List<String> a(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        if (capabilities != null) {
            addIf(types, capabilities, NetworkCapabilities.TRANSPORT_WIFI, "wifi");
            addIf(types, capabilities, NetworkCapabilities.TRANSPORT_ETHERNET, "ethernet");
            addIf(types, capabilities, NetworkCapabilities.TRANSPORT_VPN, "vpn");
            addIf(types, capabilities, NetworkCapabilities.TRANSPORT_CELLULAR, "mobile");
            addIf(types, capabilities, NetworkCapabilities.TRANSPORT_BLUETOOTH, "bluetooth");
        }
        // A network with internet but none of these transports gets "none" here, where the plugin
        // reports "other".
        if (types.isEmpty()) {
            types.add("none");
        }
        return types;
    }

    private static void addIf(List<String> types, NetworkCapabilities capabilities, int transport, String name) {
        if (capabilities.hasTransport(transport)) {
            types.add(name);
        }
    }
}
