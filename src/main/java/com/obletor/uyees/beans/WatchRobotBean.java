package com.obletor.uyees.beans;

/**
 * Answer of canRobotRoom: the robot viewers the anchor's room may get, in the same shape as the
 * viewer list of WatchPeopleBean; a robot's id is added as a viewer by LiveP.addWatchRobot.
 */
public class WatchRobotBean extends WatchPeopleBean {
}
