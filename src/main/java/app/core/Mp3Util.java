/*
 * Checks 32-bit MPEG audio frame headers and derives their frame size in bytes and their samples
 * per frame, using bit fields and constant lookup tables. It also steps through MP4-style boxes
 * using only the input's peek calls, to decide whether an ftyp box carries an accepted brand and
 * whether the input's fragmentation matches what the caller asked for. The static helpers share
 * only the constant tables. Two interface methods sit alongside: one returns a value from the
 * global settings supplier, and the other sends a fixed status to a receiver.
 */
package app.core;

public final class Mp3Util implements ObjectSink, values.ValueSource {
    public static final Mp3Util INSTANCE = new Mp3Util();
    public static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    public static final int[] BITRATES_MPEG1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    public static final int[] BITRATES_MPEG1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    public static final int[] BITRATES_MPEG1_L3 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    public static final int[] BITRATES_MPEG2_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    public static final int[] BITRATES_MPEG2_L2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};
    /**
     * These are the brand values accepted in an ftyp box besides the 3gp prefix match; each brand
     * read is compared against every entry.
     */
    public static final int[] KNOWN_BOX_TYPES = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final FrameReader FRAME_READER = new FrameReader(0);
    public static final FrameParser FRAME_PARSER = new FrameParser(3);
    public static final Mp3Util INSTANCE_ALT = new Mp3Util();

    @Override
    public Object buildExtractors() {
        return ((settings.Settings) settings.SettingsHolder.INSTANCE.supplier.get()).getValue();
    }

    /**
     * Returns true only when an accepted ftyp brand was found and the fragmentation seen equals
     * the fragmented argument. A scan that stops early, because the input ran out or a box is too
     * large for the window, counts as not fragmented.
     */
    public static boolean checkMp4Header(MediaInput input, boolean fragmented) {
        long len = input.getLength();
        // The search window is the input length when that length is known and at most 4096,
        // otherwise 4096. A 1000-byte input is searched in full, and an input of unknown length
        // (-1) is searched up to 4096 bytes.
        int bytesToSearch = (int) (len != -1L && len <= 4096L ? len : 4096L);
        ByteReader buffer = new ByteReader(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                buffer.reset(8);
                if (!input.peekFully(buffer.data, 0, 8, true)) {
                    isFragmented = false;
                    break;
                }
                long size = buffer.readUnsignedInt();
                int id = buffer.readInt();
                int headerSize = 16;
                if (size == 1L) {
                    // 64-bit extended size
                    input.peekExactly(buffer.data, 8, 8);
                    buffer.setLimit(16);
                    size = buffer.readUnsignedLongToLong();
                } else {
                    if (size == 0L) {
                        // box extends to the end of the input
                        long length = input.getLength();
                        if (length != -1L) {
                            // The peek position is already past the 8 header bytes, so adding 8
                            // makes size include the header. With length 500 and peek position
                            // 108, size is 400.
                            size = length - input.getPeekPosition() + 8L;
                        }
                    }
                    headerSize = 8;
                }
                long header = headerSize;
                // A declared size smaller than its own header cannot describe a box, so the input
                // is rejected outright.
                if (size < header) {
                    return false;
                }
                bytesSearched += headerSize;
                // 'moov'
                if (id == 1836019574) {
                    // The moov payload is not skipped. Instead the window grows by the box size,
                    // capped at the known length, and the loop goes on to read the boxes nested
                    // inside it.
                    bytesToSearch += (int) size;
                    if (len != -1L && bytesToSearch > len) {
                        bytesToSearch = (int) len;
                    }
                    continue;
                }
                // 'moof' or 'mvex'
                if (id == 1836019558 || id == 1836475768) {
                    isFragmented = true;
                    break;
                }
                // A box whose payload would reach past the window ends the scan through the
                // not-fragmented exit below.
                if (bytesSearched + size - header < bytesToSearch) {
                    int payloadSize = (int) (size - header);
                    bytesSearched += payloadSize;
                    // 'ftyp'
                    if (id == 1718909296) {
                        if (payloadSize < 8) {
                            return false;
                        }
                        buffer.reset(payloadSize);
                        input.peekExactly(buffer.data, 0, payloadSize);
                        // The payload is read as 4-byte words. A 16-byte payload gives four words:
                        // the major brand, the skipped minor version, and two more brands. The
                        // first matching word stops the loop.
                        int brandCount = payloadSize >> 2;
                        for (int index = 0; index < brandCount; index++) {
                            if (index == 1) {
                                // minor version
                                buffer.skipBytes(4);
                                continue;
                            }
                            int brand = buffer.readInt();
                            // '3gp' prefix
                            boolean matches = brand >>> 8 == 3368816;
                            if (!matches) {
                                if (brand == 1751476579) {
                                    brand = 1751476579;
                                }
                                for (int known : KNOWN_BOX_TYPES) {
                                    if (known == brand) {
                                        matches = true;
                                        break;
                                    }
                                }
                            }
                            if (matches) {
                                foundGoodFileType = true;
                                break;
                            }
                        }
                        if (!foundGoodFileType) {
                            return false;
                        }
                    } else if (payloadSize != 0) {
                        input.advancePeekPosition(payloadSize);
                    }
                    continue;
                }
            }
            isFragmented = false;
            break;
        }
        return foundGoodFileType && fragmented == isFragmented;
    }

    /**
     * obj is cast to StatusReceiver, so any other type throws ClassCastException. The receiver
     * gets a status built from 11 with two null arguments.
     */
    @Override
    public void writeTo(Object obj) {
        ((StatusReceiver) obj).receive(Statuses.of(11, null, null));
    }

    /**
     * Returns -1 when any of the 11 top sync bits is clear, that is, when masking off the low 21
     * bits leaves anything other than 0xFFE00000 (-2097152). It also returns -1 when the version
     * is 1, the layer is 0, the bitrate index is 0 or 15, or the sample-rate index is 3. Example:
     * version 3, layer 3, bitrate index 1, rate index 0, no padding gives 32000 * 12 / 44100 = 8,
     * then (8 + 0) * 4 = 32.
     */
    public static int getFrameSize(int header) {
        // frame sync bits
        if ((header & ~0x1fffff) != -2097152) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = (header >>> 10) & 3;
            if (sampleRateIndex == 3) {
                return -1;
            }
            int sampleRate = SAMPLE_RATES[sampleRateIndex];
            // Version 2 halves the table rate and version 0 quarters it, so rate index 0 becomes
            // 22050 or 11025.
            if (version == 2) {
                sampleRate /= 2;
            } else if (version == 0) {
                sampleRate /= 4;
            }
            int padding = (header >>> 9) & 1;
            if (layer == 3) {
                return ((version == 3 ? BITRATES_MPEG1_L1[bitrateIndex - 1] : BITRATES_MPEG1_L2[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4;
            }
            int bitrate;
            // Outside layer 3, version 3 uses BITRATES_MPEG1_L3 for layer 2 and BITRATES_MPEG2_L3
            // for layer 1, while versions 0 and 2 share BITRATES_MPEG2_L2. The table index is
            // shifted down by one because bitrate index 0 was rejected above.
            if (version == 3) {
                if (layer == 2) {
                    bitrate = BITRATES_MPEG1_L3[bitrateIndex - 1];
                } else {
                    bitrate = BITRATES_MPEG2_L3[bitrateIndex - 1];
                }
            } else {
                bitrate = BITRATES_MPEG2_L2[bitrateIndex - 1];
            }
            int coefficient = 144;
            if (version == 3) {
                return media.FrameSizes.calculate(bitrate, 144, sampleRate, padding);
            }
            return media.FrameSizes.calculate(layer == 1 ? 72 : coefficient, bitrate, sampleRate, padding);
        }
        return -1;
    }

    /**
     * Rejects the same headers as getFrameSize with -1. Otherwise layer 3 gives 384, layer 2 gives
     * 1152, and layer 1 gives 1152 for version 3 or 576 for versions 0 and 2.
     */
    public static int getSamplesPerFrame(int header) {
        // frame sync bits
        if ((header & ~0x1fffff) != -2097152) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        if (version == 1) {
            return -1;
        }
        int layer = (header >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex != 0 && bitrateIndex != 15 && ((header >>> 10) & 3) != 3) {
            int samples = 1152;
            if (layer != 1) {
                if (layer != 2) {
                    samples = 384;
                }
            } else if (version != 3) {
                samples = 576;
            }
            return samples;
        }
        return -1;
    }
}
