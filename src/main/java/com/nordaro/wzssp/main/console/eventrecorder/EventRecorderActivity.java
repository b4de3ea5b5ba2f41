package com.nordaro.wzssp.main.console.eventrecorder;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 事件记录: a plain screen, titled by its manifest label.
 */
public class EventRecorderActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
