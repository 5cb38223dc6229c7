/*
 * Finds the start code, copies the payload without emulation prevention bytes, and walks the SPS
 * fields with a bit reader of fixed-width and Exp-Golomb reads. It keeps only the chroma format,
 * the size in macroblocks, the frame_mbs_only flag and the cropping offsets. Reading past the end
 * throws IndexOutOfBoundsException, which is turned into null.
 */
package com.i8h.ipconnection.util;

/** Reads the picture size out of an H.264 sequence parameter set (with or without start code). */
public class SpsPpsUtil {

    /** Returns {width, height}, or null when the SPS can't be read. */
    public static int[] getSizeFromSps(byte[] sps) {
        if (sps == null) {
            return null;
        }
        int start = 0;
        // Looks for 00 00 01 or 00 00 00 01; for input starting 00 00 00 01, start stays 0 and the
        // payload begins at index 4.
        while (start + 3 < sps.length && !(sps[start] == 0 && sps[start + 1] == 0
                && (sps[start + 2] == 1 || sps[start + 2] == 0 && sps[start + 3] == 1))) {
            start++;
        }
        if (start + 3 < sps.length) {
            start += sps[start + 2] == 1 ? 3 : 4;
        } else {
            // Without a start code, the whole array is treated as the NAL unit, beginning with its
            // header byte.
            start = 0;
        }
        // Drop emulation prevention bytes (00 00 03).
        byte[] rbsp = new byte[sps.length];
        int n = 0;
        int zeros = 0;
        for (int i = start; i < sps.length; i++) {
            // After two zero bytes a 03 is dropped and the count reset, so 00 00 03 01 becomes 00
            // 00 01.
            if (zeros >= 2 && sps[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = sps[i] == 0 ? zeros + 1 : 0;
            rbsp[n++] = sps[i];
        }
        try {
            BitReader r = new BitReader(rbsp, n);
            // Skips the NAL header, reads profile_idc, skips the constraint flags and level_idc,
            // then skips seq_parameter_set_id.
            r.bits(8);
            int profile = r.bits(8);
            r.bits(16);
            r.ue();
            int chromaFormat = 1;
            // Only these high profiles carry chroma_format_idc, bit depths and scaling matrices;
            // every other profile keeps chroma format 1 (4:2:0).
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                    || profile == 83 || profile == 86 || profile == 118 || profile == 128) {
                chromaFormat = r.ue();
                if (chromaFormat == 3) {
                    r.bits(1);
                }
                r.ue();
                r.ue();
                r.bits(1);
                if (r.bits(1) == 1) {
                    // There are 8 lists, or 12 for chroma format 3; the first six are 4x4 (16
                    // entries) and the rest 8x8 (64).
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (r.bits(1) == 1) {
                            skipScalingList(r, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            // log2_max_frame_num, then the picture order count type and its fields.
            r.ue();
            int pocType = r.ue();
            if (pocType == 0) {
                r.ue();
            } else if (pocType == 1) {
                r.bits(1);
                r.se();
                r.se();
                int cycle = r.ue();
                for (int i = 0; i < cycle; i++) {
                    r.se();
                }
            }
            // max_num_ref_frames and the gaps-allowed flag.
            r.ue();
            r.bits(1);
            int widthMbs = r.ue() + 1;
            int heightMapUnits = r.ue() + 1;
            int frameMbsOnly = r.bits(1);
            if (frameMbsOnly == 0) {
                r.bits(1);
            }
            r.bits(1);
            int width = widthMbs * 16;
            // For 1080p, 120 macroblocks give width 1920, and 68 map units with frameMbsOnly 1
            // give 1088; a bottom crop of 4 with cropY 2 brings the height to 1080.
            int height = (2 - frameMbsOnly) * heightMapUnits * 16;
            if (r.bits(1) == 1) {
                int left = r.ue();
                int right = r.ue();
                int top = r.ue();
                int bottom = r.ue();
                // Crop offsets are in chroma sample units, and field coding (frameMbsOnly 0)
                // doubles the vertical unit.
                int cropX = chromaFormat == 0 || chromaFormat == 3 ? 1 : 2;
                int cropY = (chromaFormat == 1 ? 2 : 1) * (2 - frameMbsOnly);
                width -= (left + right) * cropX;
                height -= (top + bottom) * cropY;
            }
            return new int[]{width, height};
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private static void skipScalingList(BitReader r, int size) {
        int last = 8;
        int next = 8;
        for (int j = 0; j < size; j++) {
            if (next != 0) {
                // Each delta is added modulo 256; once next is 0, the remaining entries reuse last
                // without reading any bits.
                next = (last + r.se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    private static class BitReader {
        private final byte[] data;
        private final int length;
        private int pos;

        BitReader(byte[] data, int length) {
            this.data = data;
            this.length = length;
        }

        int bits(int n) {
            int v = 0;
            for (int i = 0; i < n; i++) {
                // Bounded by length rather than data.length, because rbsp is sized to the input
                // and only its first n bytes are filled.
                if (pos >= length * 8) {
                    throw new IndexOutOfBoundsException();
                }
                v = (v << 1) | ((data[pos >> 3] >> (7 - (pos & 7))) & 1);
                pos++;
            }
            return v;
        }

        int ue() {
            int zeros = 0;
            while (bits(1) == 0) {
                zeros++;
            }
            // For the bits 001 11: two zeros, then the stop bit, then bits(2) = 3, giving 3 + 3 =
            // 6.
            return (1 << zeros) - 1 + (zeros == 0 ? 0 : bits(zeros));
        }

        int se() {
            int v = ue();
            // Maps 1, 2, 3, 4 to 1, -1, 2, -2.
            return (v & 1) == 1 ? (v + 1) / 2 : -(v / 2);
        }
    }
}
