// Stand-in for the Baidu Location SDK (com.baidu.location). Plain stand-in written for this project from its own call sites; no positioning service behind it.
package com.baidu.location;

/** Receives location results from {@link LocationClient}. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
