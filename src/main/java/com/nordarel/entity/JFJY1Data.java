/*
 * Holds integral and experience values as strings, so any arithmetic on them needs parsing first.
 */
package com.nordarel.entity;

public class JFJY1Data {

    private String integral;
    private String experience;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }
}
