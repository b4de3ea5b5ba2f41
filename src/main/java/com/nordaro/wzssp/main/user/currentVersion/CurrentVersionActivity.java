package com.nordaro.wzssp.main.user.currentVersion;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 当前版本: a plain screen, titled by its manifest label.
 */
public class CurrentVersionActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
