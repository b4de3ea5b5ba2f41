/*
 * Tests the change-password screen reached from the user tab. It covers the picture code, sending
 * the SMS code with its 60-second countdown, the local checks on the change button, and a full
 * change after which only the new password logs in. The static helpers from UserTabTest start
 * screens and read toasts. tap fills the first fields of FIELDS in order and presses a button, so
 * its values must be given in FIELDS order.
 */
package com.nordaro.wzssp;

import static com.nordaro.wzssp.UserTabTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.nordaro.wzssp.main.user.UpdatePasswordActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class UpdatePasswordActivityTest extends AppTestBase {

    /**
     * NEW has six characters, enough to pass the minimum-length check.
     */
    private static final String PHONE = ADMIN_PHONE, NEW = "654321";
    private static final int SEND = R.id.tv_verify_code_val, CHANGE = R.id.tv_update_usr_password;
    /**
     * tap assigns values to these fields by index, so their order is phone, picture code, SMS
     * code, new password, confirmation.
     */
    private static final int[] FIELDS = {R.id.et_val_phone, R.id.et_val_pic_code, R.id.et_val_verify_code,
            R.id.et_val_new_password, R.id.et_val_confirm_password};

    private static UpdatePasswordActivity open() {
        Intent entry = click(userTab(PHONE).get(), R.id.tv_change_pwd);
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class, entry).setup().get();
        settle();
        return screen;
    }

    // Fills the first fields in order, taps the button, returns the latest toast.
    private static String tap(UpdatePasswordActivity screen, int button, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
        }
        return toastOf(screen, button);
    }

    @Test
    public void picCodeShownAndRefetched() {
        UpdatePasswordActivity screen = open();
        // The reload link stays hidden while the picture code image has loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_reload_pic_code).getVisibility());
        ImageView image = screen.findViewById(R.id.iv_pic_code);
        assertNotNull(image.isShown() ? image.getDrawable() : null);
        String first = server.lastPicCode();
        // Tapping the image and tapping the reload link each fetch a new code, and the server
        // remembers only the latest one.
        click(screen, R.id.iv_pic_code);
        String second = server.lastPicCode();
        click(screen, R.id.tv_reload_pic_code);
        assertNotEquals(first, second);
        assertNotEquals(second, server.lastPicCode());
    }

    @Test
    public void smsCodeRefusedThenSentThenCountdownFreesButton() {
        UpdatePasswordActivity screen = open();
        View button = screen.findViewById(SEND);
        assertEquals("图片验证码错误", tap(screen, SEND, PHONE, ""));
        assertEquals("请输入正确的手机号码", tap(screen, SEND, "12345", server.lastPicCode()));
        assertTrue(button.isEnabled());
        // "0000" passes the screen's own checks but the server refuses it, so the server's text is
        // shown, no SMS code is recorded and the button stays enabled.
        assertEquals("图片验证码错误", tap(screen, SEND, PHONE, "0000")); // the server's text
        assertNull(server.lastSmsCode(PHONE));
        assertTrue(button.isEnabled());

        String shown = tap(screen, SEND, PHONE, server.lastPicCode());
        // The toast shows the SMS code itself, which lets the test compare it with the one the
        // server recorded.
        assertEquals(server.lastSmsCode(PHONE), shown);
        assertEquals("60s", text(screen, SEND));
        assertFalse(button.isEnabled());
        // Moving the clock 61 seconds lets the 60-second countdown finish, which restores the
        // label and re-enables the button.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("发送验证码", text(screen, SEND));
        assertTrue(button.isEnabled());
    }

    @Test
    public void changeLocalChecks() {
        UpdatePasswordActivity screen = open();
        assertEquals("确认修改", text(screen, CHANGE));
        // A mismatched confirmation is reported even with a wrong picture code, so this check
        // comes before any server call.
        assertEquals("两次输入的密码不一致", tap(screen, CHANGE, PHONE, "0000", "0", NEW, "654322"));
        assertEquals("请输入正确的手机号码", tap(screen, CHANGE, "12345", "0000", "0", NEW, NEW));
        String picCode = server.lastPicCode();
        assertEquals("图片验证码错误", tap(screen, CHANGE, PHONE, "", "0", NEW, NEW));
        // A refused empty picture code also fetches a new picture code.
        assertNotEquals(picCode, server.lastPicCode());
        int toasts = ShadowToast.shownToastCount();
        // An empty SMS code is refused silently: the toast count does not change.
        tap(screen, CHANGE, PHONE, "0000", "", NEW, NEW);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A three-character password is refused locally with the length message.
        assertEquals("密码至少6位", tap(screen, CHANGE, PHONE, "0000", "0", "123", "123"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changeThenLoginWithNewPassword() {
        UpdatePasswordActivity screen = open();
        String picCode = server.lastPicCode();
        tap(screen, SEND, PHONE, picCode);
        // With the right picture code, a wrong SMS code is still refused by the server.
        assertEquals("短信验证码错误", tap(screen, CHANGE, PHONE, picCode, "0", NEW, NEW));
        assertEquals("密码修改成功", tap(screen, CHANGE, PHONE, picCode, server.lastSmsCode(PHONE), NEW, NEW));
        assertTrue(screen.isFinishing());
        // Login returns the login screen, which finishes only on success, so the old password must
        // now fail and the new one must work.
        assertFalse(login(PHONE, PASSWORD).isFinishing());
        assertTrue(login(PHONE, NEW).isFinishing());
    }
}
