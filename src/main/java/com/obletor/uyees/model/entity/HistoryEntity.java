/*
 * Declares an empty class with only a public no-argument constructor, and no fields or behavior.
 */
package com.obletor.uyees.model.entity;

public class HistoryEntity {

    public HistoryEntity() {
    }
}
