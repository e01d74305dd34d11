/*
 * Receives the result of the push registration started in AdManager.init and logs the device token
 * or the two failure strings, but only when debug key 3 is set.
 */
package com.talvitix.commons;

import com.umeng.message.IUmengRegisterCallback;

class PushRegisterCallback implements IUmengRegisterCallback {
    @Override
    public void onSuccess(String deviceToken) {
        if (AdManager.hasConfig(3))
        {
            AppUtils.log(1, "XGZZManager", "注册成功：deviceToken：-------->  " +  deviceToken);
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        if (AdManager.hasConfig(3))
        {
            AppUtils.log(3, "XGZZManager", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
        }
    }
}
