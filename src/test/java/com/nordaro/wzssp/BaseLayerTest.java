/*
 * Checks the shared network callback and the phone-number rule. The first test stops the server
 * after login, so the console tab's request fails and a network-error toast appears. It then calls
 * the callback's error handler directly, once with an unattached fragment and once with none, and
 * expects no toast from either. The second test checks the phone rule against the valid
 * eleven-digit form and each way it can fail.
 */
package com.nordaro.wzssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.Response;
import com.nordaro.wzssp.base.BaseBean;
import com.nordaro.wzssp.main.ConsoleFragment;
import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.net.NordaRoCallBack;
import com.nordaro.wzssp.utils.RegularUtils;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BaseLayerTest extends AppTestBase {

    @Test
    public void failedCallToastsOnlyForAnAddedFragment() {
        MainActivity main = loginToMain(ADMIN_PHONE).get();
        // With the server stopped after login, the next request from the console tab fails.
        server.stop();
        // Resetting here means the assertion sees only the toast caused by this click.
        ShadowToast.reset();
        main.findViewById(R.id.tab_console).performClick();
        settle();
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The response carries only an IOException and is reused for both calls below.
        Response<BaseBean> failed = new Response<>(null, new IOException("refused"));
        // A fragment made with new is never added to an activity, so the expected silence shows
        // that the callback skips the toast for an unadded fragment.
        callback(new ConsoleFragment()).onError(failed);
        // A null fragment must also produce no toast, and the call must not throw.
        callback(null).onError(failed);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        RegularUtils rules = RegularUtils.getInstance();
        assertTrue(rules.isPhoneNum("13812345678"));
        assertFalse(rules.isPhoneNum("1381234567"));
        assertFalse(rules.isPhoneNum("138123456789"));
        assertFalse(rules.isPhoneNum("23812345678"));
        assertFalse(rules.isPhoneNum("1381234567a"));
        assertFalse(rules.isPhoneNum(""));
        assertFalse(rules.isPhoneNum(null));
    }

    /**
     * Only onError is exercised, so onSuccess is left empty.
     */
    private static NordaRoCallBack<BaseBean> callback(ConsoleFragment fragment) {
        return new NordaRoCallBack<BaseBean>(BaseBean.class, fragment) {
            @Override
            public void onSuccess(Response<BaseBean> response) {
            }
        };
    }
}
