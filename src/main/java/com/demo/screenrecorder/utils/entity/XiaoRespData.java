package com.demo.screenrecorder.utils.entity;

/**
 * The conversion server's reply to an upload.
 */
public class XiaoRespData {
    public String failMsg;
    public int code;
    public boolean success;
}
