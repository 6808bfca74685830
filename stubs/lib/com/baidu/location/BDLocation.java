// Stand-in for the Baidu Location SDK (com.baidu.location). Plain stand-in written for this project from its own call sites; no positioning service behind it.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A location result. The only results made here carry no fix: locType {@link #TYPE_NONE},
 * coordinates 0, address parts null, and an empty (never null) POI list.
 */
public class BDLocation {

    /** locType of a result without a fix. */
    public static final int TYPE_NONE = 0;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final List<Poi> poiList;

    /** A result without a fix. */
    public BDLocation() {
        this.locType = TYPE_NONE;
        this.latitude = 0d;
        this.longitude = 0d;
        this.province = null;
        this.city = null;
        this.poiList = new ArrayList<>();
    }

    public int getLocType() {
        return locType;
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
        return city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
