// Stand-in for the location SDK's fix: coordinates from Android's Location, names from Android's Geocoder.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String province;
    private final Address address;

    BDLocation(Location location, android.location.Address geo) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        province = geo == null ? null : geo.getAdminArea();
        address = geo == null ? new Address(null, null, null)
                : new Address(geo.getLocality(), geo.getSubLocality(), geo.getThoroughfare());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return address.city;
    }

    public Address getAddress() {
        return address;
    }
}
