/*
 * Turns names into uppercase initial-letter strings for contact sorting and index grouping.
 * characterToSpelling maps each character, and getInitial takes the first letter of that result or
 * the other-group marker. Chinese characters are encoded with the GB2312 charset, which the lazily
 * created singleton loads once, and are then placed in the section tables. Without that charset,
 * every Chinese character passes through unchanged.
 */
package com.obletor.uyees.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 汉字转拼音首字母，用于联系人按字母排序和索引
 *
 * 汉字按 GB2312 编码查一级汉字的拼音分区表（一级汉字在 GB2312 中按拼音排序），
 * 得到该字拼音的首字母；二级汉字（按部首排序）和其他字符无法得到拼音。
 * 所以 characterToSpelling 得到的是每个汉字的拼音首字母，不是完整的拼音，例如 "张三" → "ZS"。
 */
public class CharacterParser {

    /** 索引中非字母开头的名字归入 "#" */
    public static final String OTHER_INITIAL = "#";

    /** GB2312 一级汉字中各拼音首字母的起始编码，最后一个为一级汉字的结束编码 */
    private static final int[] GB2312_SECTION_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    /** 与上表各分区对应的首字母（没有以 I、U、V 开头的拼音） */
    private static final char[] GB2312_SECTION_LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'W', 'X', 'Y', 'Z'};

    /**
     * Created on first use by getInstance, which is synchronized so only one instance exists.
     */
    private static CharacterParser sInstance;

    private final Charset mGb2312;

    private CharacterParser() {
        Charset charset = null;
        // Charset.forName throws when the runtime lacks GB2312. mGb2312 then stays null, and
        // getChineseInitial returns 0 for every character.
        try {
            charset = Charset.forName("GB2312");
        } catch (Exception e) {
            // 不支持 GB2312 时汉字都没有首字母
        }
        mGb2312 = charset;
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * 把文字转成拼音：汉字转成拼音首字母（大写），英文字母转成大写，空白去掉，其他字符保留
     * @param text 文字，例如联系人姓名
     * @return 拼音，text 为 null 时为空字符串
     */
    public String characterToSpelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Whitespace is dropped, so a name written with spaces sorts the same as without them.
            if (Character.isWhitespace(c)) {
                continue;
            }
            // ASCII is only uppercased, so digits and punctuation stay as they are: a1 becomes A1.
            if (c < 0x80) {
                builder.append(Character.toUpperCase(c));
                continue;
            }
            char letter = getChineseInitial(c);
            // Characters with no initial, such as level-two characters or other scripts, are kept
            // unchanged, and getInitial later files them under the other group.
            builder.append(letter != 0 ? letter : c);
        }
        return builder.toString();
    }

    /**
     * 获取拼音的首字母，用于分组索引
     * @param spelling characterToSpelling 得到的拼音
     * @return 大写字母 A-Z，不是字母开头时为 "#"
     */
    public String getInitial(String spelling) {
        if (StringUtils.isEmpty(spelling)) {
            return OTHER_INITIAL;
        }
        // Only the first character counts; a spelling that starts with a digit or an unmapped
        // character lands in the other group.
        String initial = spelling.substring(0, 1).toUpperCase(Locale.ENGLISH);
        char c = initial.charAt(0);
        return c >= 'A' && c <= 'Z' ? initial : OTHER_INITIAL;
    }

    /**
     * 一个汉字的拼音首字母
     * @return 大写字母，不是 GB2312 一级汉字时为 0
     */
    private char getChineseInitial(char c) {
        if (mGb2312 == null) {
            return 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(mGb2312);
        // Anything that does not encode to exactly two bytes has no table entry and gets 0.
        if (bytes.length != 2) {
            return 0;
        }
        // Combines the two bytes high byte first into one code, so it can be compared with the
        // table values.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        // The last table entry is an end bound, not a section start, which is why the starts table
        // has one more entry than the letters table. Codes below the first start, or at or past
        // the end bound, get 0.
        if (code < GB2312_SECTION_STARTS[0] || code >= GB2312_SECTION_STARTS[GB2312_SECTION_STARTS.length - 1]) {
            return 0;
        }
        // Scans from the highest section down and returns the letter of the first start not above
        // the code. For example, 0xB0C5 matches index 1 and gives B, while 0xB0C4 falls through to
        // index 0 and gives A.
        for (int i = GB2312_SECTION_LETTERS.length - 1; i >= 0; i--) {
            if (code >= GB2312_SECTION_STARTS[i]) {
                return GB2312_SECTION_LETTERS[i];
            }
        }
        return 0;
    }
}
