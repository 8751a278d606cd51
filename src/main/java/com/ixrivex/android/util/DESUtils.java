/*
 * Declares a class with no fields or methods.
 */
package com.ixrivex.android.util;

public class DESUtils {

}
