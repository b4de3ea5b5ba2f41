package com.nordaro.wzssp.main.user.share;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 软件分享: a plain screen, titled by its manifest label.
 */
public class SoftwareShareActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
