/*
 * Holds a title and a text string in two private fields.
 */
package com.ixrivex.android.apis.bean;

public class SignObj {

    private String title;
    private String text;

}
