/*
 * Activity that hosts three tabs, where each tab's content is an Intent that starts another
 * activity. onCreate stores the instance in a static field, so other code can reach the current
 * tab host through getTabUI.
 */
package com.obletor.uyees.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.obletor.uyees.ui.home.MainUI;
import com.obletor.uyees.ui.my.MyUI;
import com.obletor.uyees.ui.setting.SettingUI;

/**
 * The legacy home after a login: tabs for the old home (MainUI), my centre (MyUI) and the
 * settings (SettingUI).
 */
public class TabUI extends TabActivity {

    /**
     * Holds the most recently created instance. It is null until the first onCreate and is never
     * cleared here.
     */
    private static TabUI tabUI;

    public static TabUI getTabUI() {
        return tabUI;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the tabs are added, so getTabUI already returns this instance while the tab
        // activities start.
        tabUI = this;
        TabHost tabHost = getTabHost();
        // Tabs are added in display order. The tags main, my and setting identify each tab to the
        // TabHost, and the indicator strings are the visible labels.
        tabHost.addTab(tabHost.newTabSpec("main").setIndicator("首页")
                .setContent(new Intent(this, MainUI.class)));
        tabHost.addTab(tabHost.newTabSpec("my").setIndicator("我的")
                .setContent(new Intent(this, MyUI.class)));
        tabHost.addTab(tabHost.newTabSpec("setting").setIndicator("设置")
                .setContent(new Intent(this, SettingUI.class)));
    }
}
