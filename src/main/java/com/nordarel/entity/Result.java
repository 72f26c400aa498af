package com.nordarel.entity;

/**
 * Alipay's answer string, "resultStatus={9000};memo={...};result={...}"; only its
 * resultStatus is kept ("9000" means paid).
 */
public class Result {
    public String resultStatus;

    public Result(String rawResult) {
        // A null answer leaves resultStatus null, as does an answer with no matching part.
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // Example: the part resultStatus={9000} gives "9000". Parts of any other shape are
            // skipped, and a later match overwrites an earlier one.
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }
}
