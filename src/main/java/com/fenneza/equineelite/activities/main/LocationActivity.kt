package com.fenneza.equineelite.activities.main

import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.databinding.ActivityLocationBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng

/**
 * Map picker for FiltrationActivity (request code 4): the location under the centre pin is
 * returned as the String extras "lat" and "lng". The caller has already been granted
 * ACCESS_FINE_LOCATION.
 */
class LocationActivity : AppCompatActivity(), OnMapReadyCallback {
    private lateinit var binding: ActivityLocationBinding
    private val context = this@LocationActivity
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without Google Play services the map can't load, so the device's last known location
        // is returned at once. The check itself throws when the services' version tag is absent.
        val availability = runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        }.getOrNull()
        if (availability != ConnectionResult.SUCCESS) {
            returnLocation(getLastKnownLocation())
            return
        }
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (supportFragmentManager.findFragmentById(binding.map.id) as SupportMapFragment).getMapAsync(this)
        binding.btnContinue.setOnClickListener {
            // Until the map is ready, the last known location stands in for the pin.
            returnLocation(map?.cameraPosition?.target ?: getLastKnownLocation())
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        getLastKnownLocation()?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 12f))
        }
    }

    /**
     * The newest fix of the GPS and network providers, or null when neither has one.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): LatLng? {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .mapNotNull { provider -> runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull() }
            .maxByOrNull { it.time }
            ?.let { LatLng(it.latitude, it.longitude) }
    }

    /**
     * FiltrationActivity reads both extras with !! and ignores empty ones, so "" stands for no
     * location.
     */
    private fun returnLocation(latLng: LatLng?) {
        val data = Intent()
            .putExtra("lat", latLng?.latitude?.toString() ?: "")
            .putExtra("lng", latLng?.longitude?.toString() ?: "")
        setResult(RESULT_OK, data)
        finish()
    }
}
