/*
 * The upload body Gson serializes; the server refuses it without dataList.
 */
package com.demo.screenrecorder.utils.net.req;

import java.util.List;

public class VivoActiveDataRequest {
    public String srcType;
    public String pkgName;
    public String srcId;
    public List<VivoActiveDataDetail> dataList;
}
