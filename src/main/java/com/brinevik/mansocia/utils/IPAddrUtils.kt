package com.brinevik.mansocia.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object IPAddrUtils {
    /**
     * The first IPv4 address of an interface that is up and not loopback, or null when there is
     * none.
     */
    fun getIpAddress(context: Context): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
        for (nif in interfaces) {
            if (!nif.isUp || nif.isLoopback) continue
            for (address in nif.inetAddresses) {
                if (address is Inet4Address && !address.isLoopbackAddress) {
                    return address.hostAddress
                }
            }
        }
        return null
    }
}
