/*
 * Collects the device name, model, app version, an install value and a local IPv4 address once, in
 * the init block, the first time DeviceInfoUtils is touched. Later reads return those stored
 * values, so a network change after that point does not update ipAddress. On Wi-Fi the address
 * comes from WifiManager, and on cellular or ethernet it comes from the network interface list;
 * any other case leaves ipAddress empty.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.AppInitializer
import java.net.Inet4Address
import java.net.NetworkInterface

object DeviceInfoUtils {
    var deviceName = ""
    var deviceModel = ""
    val installTime: Long
    var appVersion = ""
    var ipAddress = ""

    /**
     * AppInitializer must already hold the application context at this point, because init reads
     * it on first access.
     */
    init {
        deviceName = android.os.Build.DEVICE
        deviceModel = android.os.Build.MODEL
        val context = AppInitializer.getAppContext()
        // API 33 and later use the PackageInfoFlags overload, while older levels use the int-flag
        // call; a null versionName becomes "".
        appVersion = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
        } else {
            context.packageManager
                .getPackageInfo(context.packageName, 0)
        }).versionName ?: ""
        ipAddress = obtainIp() ?: ""
        installTime = CommonUtils.getAppVersionCode(AppInitializer.getAppContext())
    }

    private fun obtainIp(): String? {
        var ip: String? = null
        val context = AppInitializer.getAppContext()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's transports choose the source; a missing network or
        // capabilities, or a transport other than the three checked, returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork
            if (network != null) {
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        ip = getLocalIpv4Address()
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        ip = getLocalIpv4Address()
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        ip = intToIpString(wifiManager.connectionInfo.ipAddress)
                    }
                }
            }
        } else {
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                val type = networkInfo.type
                // On the legacy path, type 0 and ethernet read the interface list, Wi-Fi reads
                // WifiManager, and any other type returns null.
                if (type != 0) {
                    if (type == 1) { // TYPE_WIFI
                        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        ip = intToIpString(wifiManager.connectionInfo.ipAddress)
                    } else if (type == 9) { // TYPE_ETHERNET
                        ip = getLocalIpv4Address()
                    }
                } else {
                    ip = getLocalIpv4Address()
                }
            }
        }
        return ip
    }

    /**
     * Returns the first non-loopback IPv4 address in enumeration order; any exception while
     * walking the interfaces is logged and gives null.
     */
    fun getLocalIpv4Address(): String? {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val addresses = interfaces.nextElement().inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.getHostAddress()
                    }
                }
            }
        } catch (e: Exception) {
            Log.w("DeviceUtil", "err:" + e.message)
        }
        return null
    }

    fun intToIpString(ipAddress: Int): String {

        // WifiManager stores the address low byte first, so 0x0101A8C0 puts "192.168.1" in the
        // builder and passes the top byte 1 and "." to appendIntTo.
        return HomepageHelpers.appendIntTo(
            (ipAddress shr 24) and 0xFF, ".",
            StringBuilder()
                .append(ipAddress and 0xFF).append(".")
                .append((ipAddress shr 8) and 0xFF).append(".")
                .append((ipAddress shr 16) and 0xFF)
        )
    }
}
