package com.nordaro.wzssp.main.console.manager;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 管理: a plain screen, titled by its manifest label.
 */
public class ManagerActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
