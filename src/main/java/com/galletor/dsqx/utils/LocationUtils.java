package com.galletor.dsqx.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.galletor.dsqx.bean.AddressBean;

/**
 * One location fix per instance, from the platform LocationManager (GPS if enabled, else the
 * network provider), delivered once on the main thread.
 */
public class LocationUtils {
    private final LocationManager lm;
    private LocationListener listener;

    public interface CallBackLocation {
        void getLonLan(AddressBean addressBean);
    }

    public LocationUtils(Context appContext) {
        lm = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts the request; the callback gets the fix. */
    public void setCallBackLocation(final CallBackLocation callBack) {
        String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        lm.requestSingleUpdate(provider, listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                AddressBean bean = new AddressBean();
                bean.setLatitude(location.getLatitude());
                bean.setLongitude(location.getLongitude());
                bean.setAltitude(location.getAltitude());
                callBack.getLonLan(bean);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /** Cancels the request if its fix has not come yet. */
    public void stop() {
        lm.removeUpdates(listener);
    }
}
