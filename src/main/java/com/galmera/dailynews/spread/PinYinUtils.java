/*
 * Turns a name into an uppercase letter string for indexing: each Chinese character becomes its
 * toneless pinyin, ASCII letters are kept, whitespace is dropped and everything else becomes "#".
 */
package com.galmera.dailynews.spread;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinYinUtils {

    /**
     * Input is uppercased before the walk, so "li 明" yields "LIMING" and "a1" yields "A#". A null
     * hanZi throws at toUpperCase.
     */
    public static String getPinYin(String hanZi) {
        String pinyin = "";
        // 配置拼音输出格式
        HanyuPinyinOutputFormat pinyinFormat = new HanyuPinyinOutputFormat();
        pinyinFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        pinyinFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        char[] arr = hanZi.toUpperCase().toCharArray();
        for (int i = 0; i < arr.length; i++) {//遍历char数组
            if (Character.isWhitespace(arr[i])) {//是否是空格
                continue;
            }
            if (arr[i] > 127) {//非ASCII,是汉字
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], pinyinFormat);
                    if (temp != null) {
                        // A character with several readings contributes only the first one
                        // pinyin4j returns; a non-ASCII character with no reading, such as an
                        // accented letter, gets null and so "#".
                        pinyin += temp[0];
                    } else {
                        pinyin += "#";
                    }
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                    pinyin += "#";
                }
            } else {
                if (arr[i] >= 'A' && arr[i] <= 'Z') {//ASCII字母
                    pinyin += arr[i];
                } else {
                    pinyin += "#";//其他字符返回#
                }
            }
        }
        return pinyin;
    }
}
