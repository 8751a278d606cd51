/*
 * Serializable holder for a single private int state, with no accessors.
 */
package com.ixrivex.android.apis.bean.personal;

import java.io.Serializable;

/**
 * game.
 */

public class GameBean implements Serializable{
       private int state;
}
