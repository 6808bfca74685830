package com.obletor.uyees.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster images (drawable ids) of the legacy film screens. The app ships no poster drawables,
 * so the list is empty.
 */
public class ImageList {

    public static List<Integer> movie() {
        return new ArrayList<>();
    }
}
