package com.nordaro.wzssp.main.console.securityreport;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 安防报表: a plain screen, titled by its manifest label.
 */
public class SecurityReportActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
