/*
 * Plain settings holder for app text, a back URL and feature switches, with refreshIntervalSeconds
 * starting at 30 and accessMobileNetDownload starting true. getExtDataJsonStr serialises every
 * field into a JSON string; nothing else here transforms or checks the values.
 */
package com.velderio.ad.sdk.bean;

import com.velderio.ad.sdk.tools.LogUtils;

import org.json.JSONObject;

public class ExtData {

    private String appName;
    private String appDesc;
    private String backUrl;
    private String btnName;
    /**
     * 是否支持开屏广告热启动
     */
    private boolean enableHotSplash;
    /**
     * 广告刷新间隔，单位秒
     */
    private int refreshIntervalSeconds = 30;
    /**
     * 标语资源ID
     */
    private int sloganResId;
    /**
     * logo所在的layout
     */
    private int logoLayoutResId;
    /**
     * 是否启用用户信息
     */
    private boolean enableUserInfo;
    /**
     * 是否测试
     */
    private boolean setTest;
    /**
     * 是否异步初始化SDK
     */
    private boolean asyncInit;
    /**
     * 自定义数据
     */
    private String customData;
    /**
     * 是否允许移动数据下载，默认允许
     */
    private boolean accessMobileNetDownload = true;

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public boolean isEnableHotSplash() {
        return enableHotSplash;
    }

    public void setEnableHotSplash(boolean enableHotSplash) {
        this.enableHotSplash = enableHotSplash;
    }

    public boolean isAsyncInit() {
        return asyncInit;
    }

    public void setAsyncInit(boolean asyncInit) {
        this.asyncInit = asyncInit;
    }

    public boolean isEnableUserInfo() {
        return enableUserInfo;
    }

    public void setEnableUserInfo(boolean enableUserInfo) {
        this.enableUserInfo = enableUserInfo;
    }

    public boolean isSetTest() {
        return setTest;
    }

    public void setSetTest(boolean setTest) {
        this.setTest = setTest;
    }

    public boolean isAccessMobileNetDownload() {
        return accessMobileNetDownload;
    }

    public void setAccessMobileNetDownload(boolean accessMobileNetDownload) {
        this.accessMobileNetDownload = accessMobileNetDownload;
    }

    public int getSloganResId() {
        return sloganResId;
    }

    public void setSloganResId(int sloganResId) {
        this.sloganResId = sloganResId;
    }

    public int getLogoLayoutResId() {
        return logoLayoutResId;
    }

    public void setLogoLayoutResId(int logoLayoutResId) {
        this.logoLayoutResId = logoLayoutResId;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    /**
     * Stored without a range check, so zero or a negative value is kept as given.
     */
    public void setRefreshIntervalSeconds(int refreshIntervalSeconds) {
        this.refreshIntervalSeconds = refreshIntervalSeconds;
    }

    /**
     * Builds a new JSONObject on each call, so later setter calls are reflected the next time this
     * is called.
     */
    public String getExtDataJsonStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so null strings are left out. A
            // default instance gives no appName, appDesc, backUrl, btnName or customData keys, but
            // does give refreshIntervalSeconds 30, accessMobileNetDownload true, the other
            // booleans false and both resource ids 0.
            jsonObject.put("appName", appName);
            jsonObject.put("appDesc", appDesc);
            jsonObject.put("backUrl", backUrl);
            jsonObject.put("btnName", btnName);
            jsonObject.put("enableHotSplash", enableHotSplash);
            jsonObject.put("refreshIntervalSeconds", refreshIntervalSeconds);
            jsonObject.put("sloganResId", sloganResId);
            jsonObject.put("logoLayoutResId", logoLayoutResId);
            jsonObject.put("enableUserInfo", enableUserInfo);
            jsonObject.put("setTest", setTest);
            jsonObject.put("asyncInit", asyncInit);
            jsonObject.put("accessMobileNetDownload", accessMobileNetDownload);
            jsonObject.put("customData", customData);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return jsonObject.toString();
    }
}
