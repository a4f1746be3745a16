/*
 * One emoji cell for the picker pages: a numeric id plus a code point, which getUnicodeInt turns
 * into the text to insert.
 */
package com.jaldavik.chaui.func.mychild.leaveMsg.emoji;

/**
 * 表情：id 为 0 表示删除键，unicodeInt 为表情的 Unicode 码点
 */
public class EmojiBean {

    private int id;
    private int unicodeInt;

    public EmojiBean(int id, int unicodeInt) {
        this.id = id;
        this.unicodeInt = unicodeInt;
    }

    public int getId() {
        return id;
    }

    /**
     * 码点对应的表情文字
     */
    public String getUnicodeInt() {
        return new String(Character.toChars(unicodeInt));
    }
}
