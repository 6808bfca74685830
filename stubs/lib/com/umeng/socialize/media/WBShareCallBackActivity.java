// Stand-in for Umeng U-Share (com.umeng.socialize). Plain stand-in written for this project from its own call sites; no platform SDK behind it.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Target the Weibo client returns share results to. No Weibo client exists here, so there is
 * never a result to relay: the activity closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
