// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grouped city list. This stand-in ships no city data, so the group list is empty.
 */
public class CityAllUtils {

    private static CityAllUtils cityUtils;

    private final List<Object> glist = Collections.unmodifiableList(new ArrayList<Object>());

    private CityAllUtils() {
    }

    public static synchronized CityAllUtils getCityUtils() {
        if (cityUtils == null) {
            cityUtils = new CityAllUtils();
        }
        return cityUtils;
    }

    /** The city groups (empty: no data in this stand-in). */
    public List<Object> getGlist() {
        return glist;
    }
}
