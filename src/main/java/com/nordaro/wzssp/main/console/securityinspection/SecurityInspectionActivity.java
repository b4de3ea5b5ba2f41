package com.nordaro.wzssp.main.console.securityinspection;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 安防巡检: a plain screen, titled by its manifest label.
 */
public class SecurityInspectionActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
