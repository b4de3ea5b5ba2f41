/*
 * Tests the profile screen opened from the user tab, with SSPMgr's stored community, unit and
 * house ids acting as state shared between the screen and its pickers. open starts the screen from
 * the user-info entry, either on a given main screen or after a fresh login. pick taps a row,
 * builds whatever activity that row started, clicks the named list items and returns the picker's
 * result to the profile screen. The tests cover the shown values, the order in which pickers may
 * be used, an abandoned pick, save validation and server refusal, and a community choice gated by
 * location permission followed by a save.
 */
package com.nordaro.wzssp;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.nordaro.wzssp.UserTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.*;

import com.nordaro.wzssp.main.MainActivity;
import com.nordaro.wzssp.main.user.UserInfoActivity;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class UserInfoActivityTest extends AppTestBase {

    /**
     * The tests write these ids directly to force the conditions under which a picker is refused
     * or allowed.
     */
    private final SSPMgr mgr = SSPMgr.getInstance();

    private static UserInfoActivity open(MainActivity main) {
        // A null main means a fresh login, for tests that need no other state.
        main = main == null ? userTab(ADMIN_PHONE).get() : main;
        return Robolectric.buildActivity(UserInfoActivity.class, click(main, R.id.tv_user_info)).setup().get();
    }

    // Taps the row, picks the named items in the picker started, hands its result back.
    private static Intent pick(Activity info, int row, String... names) throws Exception {
        Intent started = click(info, row);
        // The picker class is read from the intent, so one helper serves every row.
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        settle();
        // The first child of the picker's content root must be its list.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (String name : names) {
            // The search runs backwards from the last item to find the one equal to the name.
            int i = list.getCount() - 1;
            while (i >= 0 && !name.equals(list.getItemAtPosition(i))) i--;
            // Each name is looked up again after the previous click, so one picker can show units
            // and then rooms in the same list before it finishes.
            list.performItemClick(null, i, i);
            settle();
        }
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        // The picker's own result code and data are forwarded, as if it had returned to the
        // profile screen.
        shadowOf(info).receiveResult(started, shadowOf(picker).getResultCode(), data);
        return data;
    }

    @Test
    public void showsCachedUserAndSeedsIds() {
        UserInfoActivity info = open(null);
        assertEquals("张伟 13812345678 翠湖小区-1幢-101 已录入", text(info, R.id.tv_name_val) + " "
                + text(info, R.id.tv_phone_val) + " " + text(info, R.id.tv_preview_val) + " " + text(info, R.id.tv_under_review_val));
        // Opening the screen seeds the community id and the unit id, both "1", from the cached
        // user.
        assertEquals("11", mgr.getManagerFacePassCommunityId() + mgr.getUnitId());
    }

    @Test
    public void unitWithRoomThenRoomAlone() throws Exception {
        UserInfoActivity info = open(null);
        // With no community id the unit row refuses to open.
        mgr.setManagerFacePassCommunityId(null);
        assertEquals("请先选择小区", toastOf(info, R.id.ll_build));
        mgr.setManagerFacePassCommunityId("1");
        Intent data = pick(info, R.id.ll_build, "2幢", "201");
        assertEquals("2幢201", data.getStringExtra("key_unit") + data.getStringExtra("key_house"));
        // "24" is unit id 2 followed by house id 4, the test server's ids for those picks.
        assertEquals("24", mgr.getUnitId() + mgr.getHouseId());
        assertEquals("翠湖小区-2幢-201", text(info, R.id.tv_preview_val));

        // Picking a room alone changes only the house id, to 3, and keeps unit 2.
        assertEquals("101", pick(info, R.id.ll_room, "101").getStringExtra("key_house"));
        assertEquals("3", mgr.getHouseId());
        assertEquals("翠湖小区-2幢-101", text(info, R.id.tv_preview_val));
        mgr.setUnitId(null);
        assertEquals("请先选择单元", toastOf(info, R.id.ll_room));
    }

    @Test
    public void abandonedPickLeavesTheUsersOwnRoomInTheNextSave() throws Exception {
        // One main screen is reused so that each later open sees the state left by earlier steps.
        ActivityController<MainActivity> main = userTab(ADMIN_PHONE);
        // The profile screen used for this pick is dropped without saving.
        pick(open(main.get()), R.id.ll_build, "2幢", "201");
        UserInfoActivity info = open(main.get());
        ((EditText) info.findViewById(R.id.tv_name_val)).setText("王芳");
        assertEquals("保存成功!", toastOf(info, R.id.tv_save));
        // Pausing and resuming the main screen makes it reload the user, so the reopened screen
        // shows what the server stored.
        main.pause().resume();
        settle();
        info = open(main.get());
        // The saved name is kept, and the room is the user's own rather than the abandoned pick.
        assertEquals("王芳翠湖小区-1幢-101", text(info, R.id.tv_name_val) + text(info, R.id.tv_preview_val));
    }

    @Test
    public void saveChecksAndServerRefusal() {
        UserInfoActivity info = open(null);
        TextView phone = info.findViewById(R.id.tv_phone_val), unit = info.findViewById(R.id.tv_build_val),
                room = info.findViewById(R.id.tv_room_val);
        // The save checks run in order: phone format, unit, room, and then the server.
        phone.setText("12345");
        assertEquals("手机号格式不正确", toastOf(info, R.id.tv_save));
        phone.setText(ADMIN_PHONE);
        unit.setText("");
        assertEquals("请选择单元", toastOf(info, R.id.tv_save));
        unit.setText("1幢");
        room.setText("");
        assertEquals("请选择房间", toastOf(info, R.id.tv_save));
        room.setText("101");
        mgr.setManagerFacePassCommunityId("2"); // the user's room is not in 锦绣花园
        assertEquals("房间不存在", toastOf(info, R.id.tv_save));
        assertFalse(info.isFinishing());
    }

    @Test
    public void communityAfterPermissionThenSaveChangesServerUser() throws Exception {
        ActivityController<MainActivity> main = userTab(ADMIN_PHONE);
        UserInfoActivity info = open(main.get());
        click(info, R.id.ll_community);
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED for both permissions, so no picker may start.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        settle();
        assertNull(shadowOf(info).getNextStartedActivity());
        // Once the permission is granted, the next tap on the row starts the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        assertEquals("锦绣花园", pick(info, R.id.ll_community, "锦绣花园").getStringExtra("key_community"));
        assertEquals("2", mgr.getManagerFacePassCommunityId());
        // With only a community chosen, the preview shows the community name and two empty parts.
        assertEquals("锦绣花园--", text(info, R.id.tv_preview_val));
        click(info, R.id.ll_room);
        // Choosing a community clears the unit, so the room row is refused.
        assertEquals("请先选择单元", ShadowToast.getTextOfLatestToast());

        pick(info, R.id.ll_build, "1幢", "202");
        ((EditText) info.findViewById(R.id.tv_name_val)).setText("王芳");
        // Save shows a progress dialog, which closes only after the request settles.
        info.findViewById(R.id.tv_save).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        main.pause().resume();
        settle();
        // After the reload, the header shows the community stored on the server.
        assertEquals("锦绣花园", header(main.get(), R.id.tv_community_name));
        info = open(main.get());
        assertEquals("王芳锦绣花园-1幢-202", text(info, R.id.tv_name_val) + text(info, R.id.tv_preview_val));
    }
}
