package com.ixrivex.android.util.jump;

public class ExternalJumpImpl {
}
