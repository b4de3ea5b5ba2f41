package com.nordaro.wzssp.main.console.suspiciousreport;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 可疑上报: a plain screen, titled by its manifest label.
 */
public class SuspiciousReportActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
