/*
 * Treats an upload as due when an event file holds at least quantity non-blank lines. It reads the
 * whole file on every check to count them.
 */
package com.cyrabex.clientstat.upload;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * 按数量上传：事件文件中的事件达到 quantity 条时上传。
 * DefaultEventFileManager 也按这个数量换新文件。
 */
public class QuantityUpload implements UploadStrategy {

    private final int quantity;

    public QuantityUpload(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public boolean isSatisfied(File eventFile) {
        // A null or missing file is never satisfied. With a quantity of 0 or below, any existing
        // file is.
        return eventFile != null && eventFile.exists() && countEvents(eventFile) >= quantity;
    }

    /**
     * 文件中的事件条数（每行一条）
     */
    static int countEvents(File file) {
        int count = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are not counted, so a trailing newline does not add an event.
                if (line.trim().length() > 0) {
                    count++;
                }
            }
        } catch (IOException e) {
            // On a read error the lines counted so far are returned, so a failing file counts as
            // short instead of throwing.
            return count;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return count;
    }
}
