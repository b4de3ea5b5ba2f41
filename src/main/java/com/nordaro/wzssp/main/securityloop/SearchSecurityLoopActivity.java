package com.nordaro.wzssp.main.securityloop;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 安防圈搜索: a plain screen, titled by its manifest label.
 */
public class SearchSecurityLoopActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
