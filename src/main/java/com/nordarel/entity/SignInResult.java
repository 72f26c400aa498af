/*
 * SignInResult and DataBean have no members and only nest IsDaySigninBean. All four of
 * IsDaySigninBean's fields are strings, so the flag, the day and the integral value are all held
 * as text.
 */
package com.nordarel.entity;

public class SignInResult {

    public static class DataBean {

        public static class IsDaySigninBean {

            /**
             * is_signin is text, not a boolean, so compare it as a string and handle null when it
             * was never set.
             */
            private String is_signin;
            private String url;
            private String day;
            private String integral;

            public String getIs_signin() {
                return is_signin;
            }

            public void setIs_signin(String is_signin) {
                this.is_signin = is_signin;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }
}
