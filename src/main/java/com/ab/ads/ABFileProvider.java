/*
 * Subclasses the support library FileProvider without adding behavior.
 */
package com.ab.ads;

import android.support.v4.content.FileProvider;

public class ABFileProvider extends FileProvider{
}
