/*
 * Declares DoctorDetailsHeZuoActivity as an empty class with no members.
 */
package com.module.other.activity;

public class DoctorDetailsHeZuoActivity {
}
