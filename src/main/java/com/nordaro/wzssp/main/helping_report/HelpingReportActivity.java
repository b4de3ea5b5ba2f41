package com.nordaro.wzssp.main.helping_report;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 助中上报: a plain screen, titled by its manifest label.
 */
public class HelpingReportActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
