/*
 * Keeps a live set of Wi-Fi or cellular networks by registering a connectivity callback at
 * construction; the callback adds and removes networks, and isNetworkConnected checks whether any
 * remain.
 */
package com.example.birdsong.utils.networkstate

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkState(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
        }
    }

    /**
     * Initialized before the init block registers the callback, so callbacks never see an
     * uninitialized set.
     */
    private val networks = mutableSetOf<Network>()

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build(),
            networkCallback
        )
    }

    // Losing one network leaves the app online while another one is still connected.
    fun isNetworkConnected(): Boolean {
        return networks.isNotEmpty()
    }
}
