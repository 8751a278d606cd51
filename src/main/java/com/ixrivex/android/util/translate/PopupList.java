package com.ixrivex.android.util.translate;

public class PopupList {
}
