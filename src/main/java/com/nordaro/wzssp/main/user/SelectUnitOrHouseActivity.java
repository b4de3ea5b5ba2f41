/*
 * Reuses the parent's list and request code, and changes only what is loaded and what a tap does.
 * In unit mode, a tap stores the unit, turns pickingUnit off and loads that unit's rooms into the
 * same list. The next tap stores the room and finishes. This class does not call the parent's
 * onPicked, so the community id in SSPMgr is left as it was.
 */
package com.nordaro.wzssp.main.user;

import android.content.Intent;

import com.nordaro.wzssp.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzssp.utils.manager.SSPMgr;

import java.util.Collections;

import org.json.JSONObject;

/**
 * In unit mode (key_select_mode_unit_page) lists the community's units, then the rooms of the unit
 * picked; otherwise lists the rooms of key_unit_id. The choices are kept in SSPMgr and answered
 * with result 987.
 */
public class SelectUnitOrHouseActivity extends SelectCommunityActivity {

    /**
     * True only while units are listed. It is set from the intent in loadFirstList and cleared
     * after the unit pick.
     */
    private boolean pickingUnit;

    @Override
    protected void loadFirstList() {
        pickingUnit = getIntent().getBooleanExtra("key_select_mode_unit_page", false);
        if (pickingUnit) {
            loadList("https://api.example/Permit/Permit/GetAllowareaList",
                    new JSONObject(Collections.singletonMap("complexid", getIntent().getStringExtra("key_community_id"))));
        } else {
            loadHouses(getIntent().getStringExtra("key_unit_id"));
        }
    }

    private void loadHouses(String unitId) {
        loadList("https://api.example/Permit/Permit/GetHouseList",
                new JSONObject(Collections.singletonMap("allowareaid", unitId)));
    }

    @Override
    protected void onPicked(SecurityLoopTypeBean.DataBean item) {
        if (pickingUnit) {
            SSPMgr.getInstance().setUnitId(item.getId());
            SSPMgr.getInstance().setUnitName(item.getName());
            pickingUnit = false;
            loadHouses(item.getId());
            return;
        }
        SSPMgr.getInstance().setHouseId(item.getId());
        SSPMgr.getInstance().setHouseNumber(item.getName());
        Intent data = new Intent().putExtra("key_house", item.getName());
        // The intent is read again because pickingUnit is already false here. Started in unit
        // mode, picking unit A and then room 101 answers key_house 101 and key_unit A.
        if (getIntent().getBooleanExtra("key_select_mode_unit_page", false)) {
            data.putExtra("key_unit", SSPMgr.getInstance().getUnitName());
        }
        setResult(987, data);
        finish();
    }
}
