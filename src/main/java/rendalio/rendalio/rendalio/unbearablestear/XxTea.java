/*
 * Decrypts a buffer that carries a fixed 16-byte marker at offsets 16 to 31. Bytes 32 to 47 hold a
 * key masked with a fixed string, and the bytes from 48 on are the ciphertext. decrypt packs these
 * bytes into 32-bit words in long slots with toLongs, undoes one XXTEA-style round using mix,
 * turns the words back into bytes and strips the trailing padding. Input without the marker, or
 * any exception, returns the input unchanged.
 */
package rendalio.rendalio.rendalio.unbearablestear;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class XxTea {


    public byte[] decrypt(byte[] input) {
        try {
            if (new String(Arrays.copyOfRange(input, 16, 32), StandardCharsets.UTF_8).equals("onepieceencrypts")) {

                // With withLength false no padding is added. A ciphertext length that is not a
                // multiple of 4 indexes past the word array, which sends decrypt to the catch and
                // returns the input.
                long[] data = toLongs(Arrays.copyOfRange(input, 48, input.length), false);
                byte[] keyBytes = Arrays.copyOfRange(input, 32, 48);
                try {
                    byte mask[] = "onepiecedecryptk".getBytes(StandardCharsets.UTF_8);
                    int len = mask.length;
                    for (int k = 0; k < keyBytes.length; k++) {
                        // Each key byte is XORed with the mask byte at the same index modulo the
                        // mask length before the key is packed into words.
                        keyBytes[k] ^= mask[k % len];
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                long[] key = toLongs(keyBytes, false);
                long n = data.length - 1;
                long delta = 0x9e3779b9L;
                // only a single decryption round is applied
                long sum = delta;
                long y = data[0];
                // Together with p & 3, e selects the key word for each step. Because sum equals
                // delta, e stays fixed for this round.
                long e = sum >>> 2 & 3;
                // Words go from the last down to index 1, each using the updated neighbour y. Word
                // 0 is done after the loop because its predecessor wraps around to the last word.
                for (long p = n; p > 0; p--) {
                    long z = data[(int) (p - 1)];
                    long l = mix(sum, y, z, p, e, key);
                    y = data[((int) p)] - l;
                    data[((int) p)] = y;
                }
                long z = data[(int) n];
                data[0] -= mix(sum, y, z, 0, e, key);

                byte[] out = new byte[data.length * 4];
                for (int i = 0; i < data.length; i++) {
                    out[(i) * 4] = (byte) (data[i] & 0xff);
                    out[(i) * 4 + 1] = (byte) (data[i] >>> 8 & 0xff);
                    out[(i) * 4 + 2] = (byte) (data[i] >>> 16 & 0xff);
                    out[(i) * 4 + 3] = (byte) (data[i] >>> 24 & 0xff);
                }
                // The final byte gives the number of padding bytes to drop; for example, a final
                // byte of 3 removes 3 bytes.
                out = Arrays.copyOfRange(out, 0, out.length - out[out.length - 1]);
                return out;
            } else {
                return input;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return input;
        }
    }

    public final long mix(long sum, long y, long z, long p, long e, long[] key) {
        int z32 = (int) z;
        int y32 = (int) y;
        return ((int) (y ^ sum) + unsigned((int) (z ^ key[(int) ((p & 3) ^ e)])))
                ^ (unsigned((z32 >>> 5) ^ (y32 << 2)) + unsigned((z32 << 4) ^ (y32 >>> 3)));
    }

    public final long[] toLongs(byte[] bytes, boolean withLength) { // use unsigned as long[]
        int length = bytes.length;
        // Fewer than 4 bytes still get two words. Otherwise there is one word per 4 bytes, plus
        // one extra word when the length is appended.
        long[] rs = new long[length < 4 ? 2 : (withLength ? length / 4 + 1 : length / 4)];
        for (int i = 0; i < length; i++) {
            rs[i >>> 2] |= ((bytes[i] & 0xffL) << (8 * (i & 3)));
        }
        if (withLength) {
            int pad = 4 - (length & 3);
            if (length < 4) {
                pad += 4;
            }
            for (int i = length; i < length + pad; i++) {
                rs[i >>> 2] |= ((long) pad << (8 * (i & 3)));
            }
        }
        return rs;
    }

    public long unsigned(int value) {
        return value & 0xffffffffL;
    }


}
