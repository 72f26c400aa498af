/*
 * Empty class with no fields, methods or explicit constructors.
 */
package com.nordarel.entity;

public class Status1Data {
}
