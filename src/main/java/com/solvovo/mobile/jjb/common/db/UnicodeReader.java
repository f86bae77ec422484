/*
 * Picks the charset from a byte order mark at the start of the stream. The first read calls init,
 * which reads up to four bytes through a PushbackInputStream, matches them against the mark
 * patterns, pushes back every byte after the mark and builds the InputStreamReader that all reads
 * then use. The charset is fixed at the first read.
 */
package com.solvovo.mobile.jjb.common.db;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

/**
 * 识别 BOM 的 Reader：有 BOM 时按 BOM 的编码读取并跳过 BOM，没有时用默认编码
 */
public class UnicodeReader extends Reader {

    /**
     * Four bytes is the longest mark checked, and the pushback buffer has the same size so every
     * byte read ahead can be returned.
     */
    private static final int BOM_SIZE = 4;

    private final PushbackInputStream in;
    private final String defaultEnc;
    private InputStreamReader reader;

    /**
     * @param in         输入流
     * @param defaultEnc 没有 BOM 时使用的编码，为 null 时用系统默认编码
     */
    public UnicodeReader(InputStream in, String defaultEnc) {
        this.in = new PushbackInputStream(in, BOM_SIZE);
        this.defaultEnc = defaultEnc;
    }

    /**
     * 实际使用的编码，读取前为 null
     */
    public String getEncoding() {
        return reader == null ? null : reader.getEncoding();
    }

    /**
     * 读取前几个字节判断 BOM，把不属于 BOM 的字节退回流中
     */
    private void init() throws IOException {
        if (reader != null) {
            return;
        }
        byte[] bom = new byte[BOM_SIZE];
        int n = 0;
        int r;
        // Loops because one read may return fewer bytes than asked; it stops at four bytes or at
        // end of stream, leaving n smaller for short input.
        while (n < BOM_SIZE && (r = in.read(bom, n, BOM_SIZE - n)) > 0) {
            n += r;
        }

        String encoding;
        int bomLength;
        // The four-byte marks are tested first because the UTF-32LE mark starts with the same two
        // bytes as the UTF-16LE one.
        if (n >= 4 && bom[0] == (byte) 0x00 && bom[1] == (byte) 0x00
                && bom[2] == (byte) 0xFE && bom[3] == (byte) 0xFF) {
            encoding = "UTF-32BE";
            bomLength = 4;
        } else if (n >= 4 && bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE
                && bom[2] == (byte) 0x00 && bom[3] == (byte) 0x00) {
            encoding = "UTF-32LE";
            bomLength = 4;
        } else if (n >= 3 && bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB
                && bom[2] == (byte) 0xBF) {
            encoding = "UTF-8";
            bomLength = 3;
        } else if (n >= 2 && bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
            encoding = "UTF-16BE";
            bomLength = 2;
        } else if (n >= 2 && bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
            encoding = "UTF-16LE";
            bomLength = 2;
        } else {
            // No mark: the given default is used, and null selects the platform default charset.
            encoding = defaultEnc;
            bomLength = 0;
        }

        // Example: a UTF-8 mark followed by text gives n = 4 and bomLength = 3, so one byte goes
        // back and reading starts at the first text byte; without a mark all n bytes go back.
        if (n > bomLength) {
            in.unread(bom, bomLength, n - bomLength);
        }
        reader = encoding == null ? new InputStreamReader(in) : new InputStreamReader(in, encoding);
    }

    @Override
    public int read(char[] cbuf, int off, int len) throws IOException {
        init();
        return reader.read(cbuf, off, len);
    }

    @Override
    public void close() throws IOException {
        // Before any read there is no reader, so the pushback stream is closed directly.
        if (reader != null) {
            reader.close();
        } else {
            in.close();
        }
    }
}
