/*
 * Converts between bytes and standard Base64 text with the + and / alphabet. encode packs each
 * three input bytes into four 6-bit indexes into ALPHABET, pads a one- or two-byte tail with =,
 * and adds a space after every 60 characters of full groups. decode runs decodeInto over a
 * ByteArrayOutputStream. decodeInto maps characters back through sextetValue, skips whitespace
 * between groups and stops at the first padded group.
 */
package com.zennorel.masterleague.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Maps one Base64 character to its 6-bit value by its offset within its range, so 'a' gives
     * 97-97+26 = 26 and '0' gives 48-48+52 = 52. '=' counts as 0 so a padded group can still be
     * combined, and any other character throws.
     */
    private static int sextetValue(char c) {
        int value = -1;
        if (c >= 'A' && c <= 'Z') {
            value = (c - 65);
        } else if (c >= 'a' && c <= 'z') {
            value = (c - 97 + 26);
        } else if (c >= '0' && c <= '9') {
            value = (c - 48 + 26 + 26);
        } else if (c == '+') {
            value = 62;
        } else if (c == '/') {
            value = 63;
        } else if (c == '=') {
            value = 0;
        } else {
            throw new RuntimeException("unexpected code: " + c);
        }
        return value;
    }

    private static void decodeInto(String base64, OutputStream w)
            throws IOException {
        int len = base64.length();
        int i = 0;
        int b3, b2, b1, b0;
        int buf;
        while (i < len) {
            // Characters at or below space, such as newlines and the spaces encode inserts, are
            // skipped only at group boundaries. The four characters of a group are read without
            // skipping.
            if (base64.charAt(i) <= ' ') {
                i++;
            } else {
                // The four 6-bit values are packed into a 24-bit int, then split back into three
                // bytes from the high end.
                buf = sextetValue(base64.charAt(i)) << 18;
                buf += sextetValue(base64.charAt(i + 1)) << 12;
                buf += sextetValue(base64.charAt(i + 2)) << 6;
                buf += sextetValue(base64.charAt(i + 3));
                b3 = (buf >> 16) & 255;
                b2 = (buf >> 8) & 255;
                b1 = buf & 255;
                w.write(b3);
                // A = in third place means the group held one byte, and in fourth place two bytes.
                // Decoding stops after writing those bytes, so nothing after a padded group is
                // read.
                if (base64.charAt(i + 2) == '=') {
                    break;
                } else {
                    w.write(b2);
                    if (base64.charAt(i + 3) == '=') {
                        break;
                    } else {
                        w.write(b1);
                        i += 4;
                    }
                }
            }
        }
    }

    public static byte[] decode(String base64) {
        ByteArrayOutputStream w = new ByteArrayOutputStream();
        try {
            decodeInto(base64, w);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] r = w.toByteArray();
        try {
            w.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return r;
    }

    public static String encode(byte[] buf) {
        int size = buf.length;
        // The initial capacity is only a sizing hint, since the buffer grows as characters are
        // appended.
        StringBuffer arSb = new StringBuffer(buf.length * 3 / 2);
        int a = 0;
        int p = 0;
        while (p <= size - 3) {
            int i0 = buf[p++] & 255;
            int i1 = buf[p++] & 255;
            int i2 = buf[p++] & 255;

            // Worked example: bytes 77, 97, 110 give o0 = 19, o1 = (1<<4)|6 = 22, o2 = (1<<2)|1 =
            // 5 and o3 = 46.
            int o0 = i0 >> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >> 4);
            int o2 = ((i1 & 15) << 2) | (i2 >> 6);
            int o3 = i2 & 63;

            arSb.append(ALPHABET[(o0)]);
            arSb.append(ALPHABET[(o1)]);
            arSb.append(ALPHABET[(o2)]);
            arSb.append(ALPHABET[(o3)]);
            
            a += 4;

            // a space after every 60 output characters
            if (a >= 60) {
                arSb.append(" ");
                a = 0;
            }
        }
        // After the loop, 0, 1 or 2 bytes remain. With 5 bytes the loop stops at p = 3, so two
        // bytes remain and give three characters plus one =. An empty array matches neither branch
        // and yields an empty string.
        if (p == size - 2) {
            int i0 = buf[p++] & 255;
            int i1 = buf[p++] & 255;

            int o0 = i0 >> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >> 4);
            int o2 = ((i1 & 15) << 2);
            arSb.append(ALPHABET[(o0)]);
            arSb.append(ALPHABET[(o1)]);
            arSb.append(ALPHABET[(o2)]);
            arSb.append("=");
        } else if (p == size - 1) {
            int i0 = buf[p++] & 255;
            int o0 = i0 >> 2;
            int o1 = (i0 & 3) << 4;
            arSb.append(ALPHABET[(o0)]);
            arSb.append(ALPHABET[(o1)]);
            arSb.append("==");
        }
        return arSb.toString();

    }
}
