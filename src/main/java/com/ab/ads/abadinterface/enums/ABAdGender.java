/*
 * Maps each gender option to the integer code 1 or 2, which getGender returns.
 */
package com.ab.ads.abadinterface.enums;

public enum ABAdGender {
    ABAdGenderMale(1),
    ABAdGenderFemale(2);

    ABAdGender(int gender) {
        this.gender = gender;
    }

    private int gender;

    public int getGender() {
        return gender;
    }
}
