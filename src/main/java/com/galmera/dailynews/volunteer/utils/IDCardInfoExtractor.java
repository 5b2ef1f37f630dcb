/*
 * Splits a resident ID number into birth year, month and day strings and a gender word, all
 * computed once in the constructor and only read through the getters.
 */
package com.galmera.dailynews.volunteer.utils;

/**
 * Reads the birth date and gender out of a resident ID number (18 digits, or the old 15 digits
 * whose year has no century). The number must already be valid (StringUtils.isIDNumber).
 */
public class IDCardInfoExtractor {
    private String year;
    private String month;
    private String day;
    private String gender;

    public IDCardInfoExtractor(String idCard) {
        String birth;
        char genderDigit;
        // For 15 digits the six birth digits at indexes 6 to 11 lack the century, so 19 is
        // prefixed: a fragment 850312 becomes 19850312, giving year 1985, month 03, day 12.
        if (idCard.length() == 15) {
            birth = "19" + idCard.substring(6, 12);
            genderDigit = idCard.charAt(14);
        } else {
            birth = idCard.substring(6, 14);
            genderDigit = idCard.charAt(16);
        }
        year = birth.substring(0, 4);
        month = birth.substring(4, 6);
        day = birth.substring(6, 8);
        // An odd sequence digit is a man, an even one a woman.
        gender = (genderDigit - '0') % 2 == 1 ? "男" : "女";
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    /**
     * "男" or "女".
     */
    public String getGender() {
        return gender;
    }
}
