/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.nordarel.entity;

public class ProjectHomeData {
}
