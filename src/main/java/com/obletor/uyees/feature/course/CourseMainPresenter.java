/*
 * Declares an empty presenter contract for the course main screen.
 */
package com.obletor.uyees.feature.course;

public interface CourseMainPresenter {
}
