/*
 * Holds the four lists of an init reply: areas, classes, types and years, each with a plain getter
 * and setter. Each list is kept by reference, and any list that is never set stays null rather
 * than empty.
 */
package com.velrario.linggan.sdk.face.entity.init_list;

import java.util.List;

/**
 * 映射List<Data> 中的data key
 */
public class Data {
    private List<Area> area;
    private List<Classes> classes;
    private List<Type> type;
    private List<Years> years;

    public List<Area> getArea() {
        return area;
    }

    public List<Classes> getClasses() {
        return classes;
    }

    public List<Type> getType() {
        return type;
    }

    public List<Years> getYears() {
        return years;
    }

    public void setArea(List<Area> area) {
        this.area = area;
    }

    public void setClasses(List<Classes> classes) {
        this.classes = classes;
    }

    public void setType(List<Type> type) {
        this.type = type;
    }

    public void setYears(List<Years> years) {
        this.years = years;
    }
}
