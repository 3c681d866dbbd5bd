package com.cyrabex.clientstat.upload;

import java.io.File;

/**
 * 上传策略：每写入一条事件后检查，满足时上传已写完的事件文件
 */
public interface UploadStrategy {

    /**
     * @param eventFile 刚写入事件的文件
     */
    boolean isSatisfied(File eventFile);
}
