/*
 * Identity decoder: decode returns its argument, so every token reads as itself.
 */
package com.velderio.ssp.core.util;

/**
 * Placeholder for the decoder of hidden strings. It decodes nothing: the tokens in CommonStrings
 * and WebPageStrings are handed back unchanged.
 */
public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
