/*
 * Abstracts where event files live: listing them, creating a new one and deleting one.
 */
package com.cyrabex.clientstat.internal;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 事件文件的存放：列出、创建、删除
 */
public interface EventFileProvider {

    List<File> listEventFiles();

    void deleteEventFile(File file);

    File createEventFile() throws IOException;
}
