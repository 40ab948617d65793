/*
 * Checks ChaCha20's block function against a known test vector. The state is built from the key,
 * the counter and the nonce, the rounds are applied, and the original state is added back word by
 * word.
 */
package ads.internal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ChaCha20Test {

    @Test
    public void roundsMatchRfc7539BlockFunctionVector() {
        // RFC 7539 section 2.3.2: key 00..1f, nonce 000000090000004a00000000, block counter 1.
        byte[] key = new byte[32];
        for (int i = 0; i < 32; i++) {
            key[i] = (byte) i;
        }
        int[] state = new int[16];
        ChaCha20.setupState(state, ChaCha20.toIntArray(key));
        // Word 12 is the block counter, and words 13 to 15 take the 12-byte nonce as three ints.
        state[12] = 1;
        System.arraycopy(ChaCha20.toIntArray(new byte[]{0, 0, 0, 9, 0, 0, 0, 0x4a, 0, 0, 0, 0}), 0, state, 13, 3);
        int[] original = state.clone();

        ChaCha20.applyRounds(state);
        assertArrayEquals(new int[]{
                0x837778ab, 0xe238d763, 0xa67ae21e, 0x5950bb2f, 0xc4f2d0c7, 0xfc62bb2f, 0x8fa018fc, 0x3f5ec7b7,
                0x335271c2, 0xf29489f3, 0xeabda8fc, 0x82e46ebd, 0xd19c12b4, 0xb04e16de, 0x9e83d0cb, 0x4e3c50a2}, state);
        // applyRounds only mixes the state; the final addition of the input state, done here by
        // hand, completes the block function.
        for (int i = 0; i < 16; i++) {
            state[i] += original[i];
        }
        assertArrayEquals(new int[]{
                0xe4e7f110, 0x15593bd1, 0x1fdd0f50, 0xc47120a3, 0xc7f4d1c7, 0x0368c033, 0x9aaa2204, 0x4e6cd4c3,
                0x466482d2, 0x09aa9f07, 0x05d7c214, 0xa2028bd9, 0xd19c12b5, 0xb94e16de, 0xe883d0cb, 0x4e3c50a2}, state);
    }
}
