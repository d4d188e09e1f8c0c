/*
 * Holds one banner file record as public fields: id, category, file type, names, save path, URL,
 * remark and timestamps.
 */
package com.bradevex.mooken.network.response.entities;

public class FMHomeBanner {

    public String createTime;
    public int category;
    public String currentName;
    public int fileType;
    public int id;
    public String originalName;
    public String remark;
    public String savePath;
    public String updateTime;
    public String url;


}
