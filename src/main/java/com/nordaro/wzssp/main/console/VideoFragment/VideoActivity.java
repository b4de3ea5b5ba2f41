package com.nordaro.wzssp.main.console.VideoFragment;

import com.nordaro.wzssp.base.BaseActivity;

/**
 * 视频功能: a plain screen, titled by its manifest label.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }
}
