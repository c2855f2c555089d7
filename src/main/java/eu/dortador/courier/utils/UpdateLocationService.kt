/*
 * Background service with no binding. When fine location is granted, it subscribes to every
 * provider enabled at creation and writes each fix's coordinates and time to LoginSession until it
 * is destroyed.
 */
package eu.dortador.courier.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

import androidx.core.content.ContextCompat

/**
 * Saves every location update from the enabled providers in the session while it runs.
 */
class UpdateLocationService : Service(), LocationListener {

    companion object {
        const val MIN_TIME = 10000L
        const val MIN_DISTANCE = 10f
    }

    /**
     * Assigned before the permission check, so onDestroy can call removeUpdates even after
     * stopSelf.
     */
    private lateinit var locationManager: LocationManager

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission no updates are requested and the service stops itself.
            stopSelf()
            return
        }
        // getProviders(true) lists only the providers enabled now; one enabled later is not picked
        // up, because onProviderEnabled does nothing.
        for (provider in locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Coordinates are narrowed from Double to Float before saving.
        LoginSession.getInstance(this).saveLocation(location.latitude.toFloat(), location.longitude.toFloat(), location.time)
    }

    // Abstract before API 30, so they must exist for older devices
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onDestroy() {
        locationManager.removeUpdates(this)
        super.onDestroy()
    }
}
