/*
 * Extracts a gzip-compressed tar archive into a directory by reading 512-byte tar headers in
 * sequence from a GZIPInputStream. Each header gives the entry's name, size and type. Directories
 * are created, regular files are copied byte for byte, and every other entry type is skipped along
 * with its data. Entries whose path resolves outside the target directory are also skipped.
 * Reading stops at the first all-zero block or at the end of the stream.
 */
package com.cyrabex.essential.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * 解压 tar.gz
 */
public class CompressUtil {

    /**
     * Tar headers and data blocks are 512 bytes, and file data is padded up to a multiple of this
     * size.
     */
    private static final int BLOCK = 512;

    /**
     * 把 sourcePath 的 tar.gz 解压到 targetDirPath，成功返回 true
     */
    public static boolean unTarGzFile(String sourcePath, String targetDirPath) {
        File targetDir = new File(targetDirPath);
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new GZIPInputStream(new BufferedInputStream(new FileInputStream(sourcePath)));
            byte[] header = new byte[BLOCK];
            String canonicalTarget = targetDir.getCanonicalPath();
            while (readFully(in, header)) {
                if (isZeroBlock(header)) {
                    break;
                }
                // Header layout: the name is at offset 0 (100 bytes), the size at 124 (12 octal
                // digits), the type flag at 156, and the ustar prefix at 345 (155 bytes). The
                // prefix is joined in front of the name with a slash.
                String name = readString(header, 0, 100);
                String prefix = readString(header, 345, 155);
                if (prefix.length() > 0) {
                    name = prefix + "/" + name;
                }
                long size = readOctal(header, 124, 12);
                char type = (char) header[156];
                File out = new File(targetDir, name);
                // 不允许解压到目标目录之外
                String outPath = out.getCanonicalPath();
                // Comparing canonical paths catches names that use .. or absolute parts. The
                // separator suffix stops a sibling such as target2 from passing as being inside
                // target.
                if (!outPath.equals(canonicalTarget) && !outPath.startsWith(canonicalTarget + File.separator)) {
                    skip(in, size + padding(size));
                    continue;
                }
                if (type == '5') {
                    out.mkdirs();
                } else if (type == '0' || type == 0) {
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    OutputStream os = new FileOutputStream(out);
                    try {
                        // copy reads exactly size bytes, which leaves the stream at the padding
                        // before the next header.
                        copy(in, os, size);
                    } finally {
                        os.close();
                    }
                    skip(in, padding(size));
                    continue;
                } else {
                    skip(in, size + padding(size));
                    continue;
                }
                // Only directories reach this line. Their size is normally 0, so this usually
                // skips nothing.
                skip(in, size + padding(size));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static long padding(long size) {
        // Example: a size of 700 leaves 188 bytes in the last block, so 324 padding bytes follow.
        // A size of 1024 needs none.
        long rest = size % BLOCK;
        return rest == 0 ? 0 : BLOCK - rest;
    }

    /**
     * Returns false if the stream ends before the buffer is full, and that ends the header loop.
     */
    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                return false;
            }
            read += n;
        }
        return true;
    }

    private static boolean isZeroBlock(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static String readString(byte[] buffer, int offset, int length) {
        int end = offset;
        // A field ends at its first NUL or at its fixed length, whichever comes first.
        while (end < offset + length && buffer[end] != 0) {
            end++;
        }
        return new String(buffer, offset, end - offset).trim();
    }

    private static long readOctal(byte[] buffer, int offset, int length) {
        String s = readString(buffer, offset, length);
        // An empty field counts as size 0. For example, "00000001750" parses as octal 1000.
        return s.isEmpty() ? 0 : Long.parseLong(s, 8);
    }

    private static void copy(InputStream in, OutputStream out, long size) throws IOException {
        byte[] buffer = new byte[8192];
        long left = size;
        while (left > 0) {
            // Reads at most the bytes still owed, so data from the next header is never consumed.
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) {
                throw new IOException("unexpected end of tar file");
            }
            out.write(buffer, 0, n);
            left -= n;
        }
    }

    private static void skip(InputStream in, long count) throws IOException {
        long left = count;
        byte[] buffer = new byte[BLOCK];
        while (left > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            // At the end of the stream the skip stops early without an error.
            if (n < 0) {
                return;
            }
            left -= n;
        }
    }
}
