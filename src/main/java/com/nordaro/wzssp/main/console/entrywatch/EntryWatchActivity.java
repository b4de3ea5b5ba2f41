package com.nordaro.wzssp.main.console.entrywatch;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 门禁监控: a plain screen, titled by its manifest label.
 */
public class EntryWatchActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
