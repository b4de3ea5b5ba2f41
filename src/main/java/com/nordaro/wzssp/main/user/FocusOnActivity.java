package com.nordaro.wzssp.main.user;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 我的关注: a plain screen, titled by its manifest label.
 */
public class FocusOnActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
