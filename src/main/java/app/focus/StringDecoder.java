/*
 * decode returns its argument unchanged, so every decoded string reads exactly as passed.
 */
package app.focus;

/** Stand-in: the code hides its strings behind decode; no decoder is written, it hands its argument back. */
public class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
