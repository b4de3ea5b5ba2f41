package com.nordaro.wzssp.main.user;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 切换账号: a plain screen, titled by its manifest label.
 */
public class SwithAccountActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
