// Stand-in for the Baidu Location SDK (com.baidu.location). Plain stand-in written for this project from its own call sites; no positioning service behind it.
package com.baidu.location;

/** A place near the location: id and name. */
public class Poi {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
