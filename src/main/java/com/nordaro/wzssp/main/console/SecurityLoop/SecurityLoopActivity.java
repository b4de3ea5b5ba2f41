package com.nordaro.wzssp.main.console.SecurityLoop;

import android.content.Intent;
import android.os.Bundle;

import com.nordaro.wzssp.base.BaseActivity;
import com.nordaro.wzssp.main.SecurityLoopFragment;

/**
 * Hosts the security circle and hands it the results of the screens it starts.
 */
public class SecurityLoopActivity extends BaseActivity {

    private SecurityLoopFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the system has restored the circle already.
        fragment = (SecurityLoopFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            fragment = new SecurityLoopFragment();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void wakeup(boolean isFirstCreate) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
