package com.nordaro.wzssp.main.emergencyRescue;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 应急救援: a plain screen, titled by its manifest label.
 */
public class EmergencyRescueActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
