/*
 * Tokens for the SDK's hidden strings, each read through StringDecoder.decode; because decode
 * returns them as given, tests compare results and logs against these constants directly.
 */
package com.velderio.ssp.core.strings;

/**
 * Placeholder for hidden strings. The code keeps these strings hidden and reads each one through
 * StringDecoder.decode; every constant here is a distinct opaque token standing in for one of them.
 */
public final class CommonStrings {

    public static final String
            ASSETS_PREFIX = "cs01",
            KEY_TYPE = "cs02",
            KEY_TITLE = "cs03",
            KEY_TITLE_BAR_BG_COLOR = "cs04",
            KEY_DATA = "cs05",
            MSG_EMPTY_DATA = "cs06",
            MIME_TYPE = "cs07",
            ENCODING = "cs08",
            MSG_WEB_VIEW_DESTROYED = "cs09",
            MSG_WEB_VIEW_DESTROY_ERROR = "cs10";
}
