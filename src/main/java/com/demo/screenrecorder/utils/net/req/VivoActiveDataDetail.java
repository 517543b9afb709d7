/*
 * One uploaded event: its cvType, such as ACTIVATION, and userId.
 */
package com.demo.screenrecorder.utils.net.req;

public class VivoActiveDataDetail {
    public String userIdType;
    public String userId;
    public String cvType;
    public String cvCustom;
    public long cvTime;
}
