package com.nordaro.wzssp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaro.wzssp.main.MainActivity;

import org.junit.Test;

/**
 * The start command (README): the launcher activity under Robolectric against the server
 * replacement; a seed user logs in and what MainActivity's first tab shows is printed.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        System.out.println("MainActivity, first tab (首页):");
        print(main.findViewById(R.id.main_container));
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
