/*
 * Holds phone and app details as public string fields with no logic; even the screen width and
 * height are kept as text.
 */
package com.brateria.android.common.info;

/**
 * 手机与应用的信息
 */
public class AppDeviceInfo {
    public String manufacturer;
    public String model;
    public String simType;
    public String subscriberId;
    public String deviceId;
    public String osVersion;
    public String appVersion;
    public String screenWidth;
    public String screenHeight;
    public String deviceUuid;
}
