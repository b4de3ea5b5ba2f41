/*
 * Application class whose one helper launches the released build of a WeChat mini program, using
 * app and mini program ids from string resources. It only logs whether the request was handed
 * over.
 */
package com.nordaro.wzssp.base;

import android.app.Application;
import android.util.Log;

import com.nordaro.wzssp.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseApplication extends Application {

    /**
     * Asks WeChat to open the mini program; without WeChat installed sendReq answers false.
     */
    public void jumpWxMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = getString(R.string.wx_mini_program_id);
        // The release type opens the published mini program rather than a test or preview build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean sent = api.sendReq(req);
        Log.i("BaseApplication", "jumpWxMiniProgram sent " + sent);
    }
}
