package com.obletor.uyees.utils;

import java.util.Calendar;

/**
 * Age from a birthday, for the legacy list rows and profile screens (beans' birthday.time).
 */
public class AgeUtils {

    /**
     * Whole years between the birthday and today, counted the usual way: one year less while this
     * year's birthday has not come yet. For example, born 2000-06-15, on 2024-06-14 the age is 23
     * and on 2024-06-15 it is 24.
     *
     * @param birthdayMillis birthday in milliseconds since the epoch
     * @throws IllegalArgumentException when the birthday lies in the future; callers catch it and
     *                                  keep the text they had
     */
    public static int getAge(long birthdayMillis) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthdayMillis);
        if (birth.after(now)) {
            throw new IllegalArgumentException("birthday is in the future: " + birthdayMillis);
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
