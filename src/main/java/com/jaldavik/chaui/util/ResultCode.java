/*
 * Fixed integer codes 12, 22 and 23, kept distinct so results can be told apart.
 */
package com.jaldavik.chaui.util;

public class ResultCode {
    public final static int TAKE_NEW_PHOTO                          = 12;

    public final static int ACTION_HMWK_UPLOAD_IMAGE                = 22;
    public final static int ACTION_CPOSTINGS_UPLOAD_IMAGE           = 23;

}
