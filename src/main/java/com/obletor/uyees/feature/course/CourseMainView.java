/*
 * Adds one menu-click callback to the BaseView contract.
 */
package com.obletor.uyees.feature.course;

import com.obletor.uyees.base.BaseView;

public interface CourseMainView extends BaseView {
    void clickMenuBtn();

}
