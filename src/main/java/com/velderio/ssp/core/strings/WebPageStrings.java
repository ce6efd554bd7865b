/*
 * Tokens for the web screens' intent keys and log message, read through StringDecoder.decode like
 * those in CommonStrings.
 */
package com.velderio.ssp.core.strings;

/**
 * Placeholder for hidden strings of the web screens. The code keeps these strings hidden and reads
 * each one through StringDecoder.decode; every constant here is a distinct opaque token standing in
 * for one of them.
 */
public final class WebPageStrings {

    public static final String
            KEY_SHOW_TITLE = "wp01",
            KEY_SHOW_STATUS_VIEW = "wp02",
            KEY_TITLE_THEME_WHITE = "wp03",
            MSG_EXT_FRAGMENT_NULL = "wp04";
}
