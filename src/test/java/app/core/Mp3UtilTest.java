package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Mp3UtilTest {
    @Test
    public void framesOfMpegAudioHeaders() {
        // header, frame size, samples per frame
        int[][] cases = {
                {0xFFFB9064, 417, 1152}, // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz
                {0xFFFB9264, 418, 1152}, // the same, padded
                {0xFFFD9000, 522, 1152}, // MPEG-1 Layer II, 160 kbit/s
                {0xFFFF9000, 312, 384}, // MPEG-1 Layer I, 288 kbit/s
                {0xFFF38064, 208, 576}, // MPEG-2 Layer III, 64 kbit/s, 22.05 kHz
                {0xFFE38064, 417, 576}, // MPEG-2.5 Layer III, 64 kbit/s, 11.025 kHz
        };
        for (int[] c : cases) {
            assertEquals(c[1], Mp3Util.getFrameSize(c[0]));
            assertEquals(c[2], Mp3Util.getSamplesPerFrame(c[0]));
        }
        // no sync, reserved version, reserved layer, bitrate index 15 and 0, sample rate index 3
        for (int bad : new int[] {0x12345678, 0xFFEB9064, 0xFFF99064, 0xFFFBF064, 0xFFFB0064, 0xFFFB9C64}) {
            // -1 marks a header that cannot start a frame, for size and samples alike.
            assertEquals(-1, Mp3Util.getFrameSize(bad));
            assertEquals(-1, Mp3Util.getSamplesPerFrame(bad));
        }
    }

    /**
     * Integers go out as 4-byte big-endian words and strings as one byte per char, so each box is
     * a size then a type.
     */
    private static byte[] boxes(Object... sizesAndWords) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object word : sizesAndWords) {
            if (word instanceof String) {
                out.writeBytes((String) word);
            } else {
                out.writeInt((Integer) word);
            }
        }
        return bytes.toByteArray();
    }

    private static boolean check(byte[] data, boolean fragmented) {
        return Mp3Util.checkMp4Header(new MediaInput(data, true), fragmented);
    }

    @Test
    public void sniffsMp4Headers() throws IOException {
        // A 16-byte ftyp with brand and minor version, then an 8-byte box: moov means plain, moof
        // fragmented.
        byte[] plain = boxes(16, "ftyp", "isom", 0, 8, "moov");
        assertTrue(check(plain, false));
        assertFalse(check(plain, true));
        byte[] fragmented = boxes(16, "ftyp", "mp42", 0, 8, "moof");
        assertTrue(check(fragmented, true));
        assertFalse(check(fragmented, false));
        // 64-bit box size, and length unknown
        assertTrue(Mp3Util.checkMp4Header(new MediaInput(boxes(1, "ftyp", 0, 24, "isom", 0, 8, "moof"), false), true));
        // unknown brand, ftyp too short for a brand, box smaller than its header
        assertFalse(check(boxes(16, "ftyp", "abcd", 0, 8, "moov"), false));
        assertFalse(check(boxes(12, "ftyp", "isom", 8, "moov"), false));
        assertFalse(check(boxes(4, "ftyp"), false));
    }
}
