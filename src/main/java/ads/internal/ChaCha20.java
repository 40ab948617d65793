package ads.internal;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Core operations of the ChaCha20 stream cipher: state setup, quarter rounds and the
 * twenty-round permutation.
 */
public final class ChaCha20 {

    // The four ChaCha constant words, read little-endian
    public static final int[] SIGMA_WORDS = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    /**
     * Performs a ChaCha20 quarter round operation, which is a core part of the ChaCha20 algorithm.
     *
     * @param state the state array of 16 32-bit integers
     * @param a index of the first element to modify
     * @param b index of the second element to modify
     * @param c index of the third element to modify
     * @param d index of the fourth element to modify
     */
    public static void quarterRound(int[] state, int a, int b, int c, int d) {
        // A shift of -16 works like a shift of 16 because Java uses only the low five bits of the
        // shift count, so each pair forms a left rotation.
        int mixed = (state[a] += state[b]) ^ state[d];
        state[d] = mixed << 16 | mixed >>> -16;
        mixed = (state[c] += state[d]) ^ state[b];
        state[b] = mixed << 12 | mixed >>> -12;
        mixed = (state[a] += state[b]) ^ state[d];
        state[d] = mixed << 8 | mixed >>> -8;
        mixed = (state[c] += state[d]) ^ state[b];
        state[b] = mixed << 7 | mixed >>> -7;
    }

    /**
     * Fills the start of the state array with the constant words followed by the key.
     *
     * @param state the state array to be initialized
     * @param key the 8-word key
     */
    public static void setupState(int[] state, int[] key) {
        int[] sigma = SIGMA_WORDS;
        System.arraycopy(sigma, 0, state, 0, sigma.length);
        // The constant words fill state words 0 to 3 and the key fills words 4 to 11; the caller
        // must set words 12 to 15.
        System.arraycopy(key, 0, state, sigma.length, 8);
    }

    /**
     * Applies the twenty ChaCha20 rounds (ten column and diagonal double rounds) to the state array.
     *
     * @param state the state array of 16 int elements
     */
    public static void applyRounds(int[] state) {
        // Each pass makes one column round and one diagonal round, so 10 passes give 20 rounds.
        for (int round = 0; round < 10; ++round) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    /**
     * Converts a byte array to an integer array using little-endian byte order.
     *
     * @param bytes the byte array to convert
     * @return an integer array representing the byte array
     */
    public static int[] toIntArray(byte[] bytes) {
        // Trailing bytes beyond a multiple of four are dropped; for example, 16 bytes give 4
        // words.
        IntBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[buffer.remaining()];
        buffer.get(words);
        return words;
    }
}
