/*
 * Serializable holder for one watermark row, passed between the start and settings screens in an
 * Intent extra. Its fields are public and are edited in place.
 */
package com.wh.watermarkphoto;

import java.io.Serializable;

/**
 * 水印的一行：类型、标题、内容，disiable 为 true 时显示该行
 */
public class MarkModel implements Serializable {

    public WatermarkPhotoActivity.WaterMarkContentListType code;
    public String title;
    public String value;
    public boolean disiable;

    public MarkModel(WatermarkPhotoActivity.WaterMarkContentListType code, String title, String value, boolean disiable) {
        this.code = code;
        this.title = title;
        this.value = value;
        this.disiable = disiable;
    }
}
