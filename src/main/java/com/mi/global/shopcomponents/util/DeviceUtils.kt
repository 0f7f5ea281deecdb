package com.mi.global.shopcomponents.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID

/**
 * Device identifiers that the shop sends with its cookies and GA4 user properties; each is empty
 * when the device does not give it.
 */
object DeviceUtils {

    /** The Android id of this device and app signing key. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceIdNew(context: Context?): String {
        context ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** A new random id (32 hex digits), kept by the caller as the GA4 instance id. */
    @JvmStatic
    fun getSplicedIdentifierID(): String = UUID.randomUUID().toString().replace("-", "")

    /** Readable only with READ_PHONE_STATE below Android 10. */
    @SuppressLint("HardwareIds", "MissingPermission")
    @JvmStatic
    fun getImei(context: Context?): String {
        context ?: return ""
        if (Build.VERSION.SDK_INT >= 29 ||
            context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
        ) {
            return ""
        }
        return try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** The advertising id; empty when Play services can't give it (or on the main thread). */
    @JvmStatic
    fun getGaId(context: Context?): String {
        context ?: return ""
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
