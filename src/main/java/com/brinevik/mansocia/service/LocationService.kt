/*
 * Keeps the last known position in preferences using the Tencent location SDK. The manager is
 * obtained in onCreate. onStartCommand registers this service as the listener for hourly updates,
 * and onDestroy removes it. Each successful fix stores latitude, longitude, city and the device
 * IP.
 */
package com.brinevik.mansocia.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.brinevik.mansocia.App
import com.brinevik.mansocia.utils.IPAddrUtils
import com.brinevik.mansocia.utils.PreferencesManager

class LocationService : Service(), TencentLocationListener {
    private lateinit var mLocationManager: TencentLocationManager

    override fun onCreate() {
        super.onCreate()
        mLocationManager = TencentLocationManager.getInstance(this)
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mLocationRequest = TencentLocationRequest.create()
        // 60 * 60 * 1000 = 3,600,000 ms, so one update per hour.
        mLocationRequest.setInterval(60 * 60 * 1000)
        mLocationManager.requestLocationUpdates(mLocationRequest, this)
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationManager.removeUpdates(this)
    }

    override fun onLocationChanged(it: TencentLocation, p1: Int, p2: String?) {
        // Failed fixes are ignored, leaving the previous coordinates in place.
        if (p1 == TencentLocation.ERROR_OK) {
            PreferencesManager(App.context).lat = it.latitude.toString()
            PreferencesManager(App.context).lon = it.longitude.toString()
            // The city name is stored under the ipAddress preference.
            PreferencesManager(App.context).ipAddress = it.city
            val ip = IPAddrUtils.getIpAddress(this)
            // A null IP leaves the previously stored value unchanged.
            if (ip != null) {
                PreferencesManager(App.context).ip = ip
            }
        }
    }

    /**
     * Status changes from the location providers are ignored.
     */
    override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {}

}
