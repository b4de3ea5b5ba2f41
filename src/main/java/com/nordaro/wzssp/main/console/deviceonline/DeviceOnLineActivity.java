package com.nordaro.wzssp.main.console.deviceonline;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 设备在线: a plain screen, titled by its manifest label.
 */
public class DeviceOnLineActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
