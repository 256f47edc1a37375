/*
 * One static, mutable list shared by the whole process. Every user reads and changes the same
 * items.
 */
package com.torrora.android.sdk.tiredafrica;

import com.torrora.android.sdk.innerbean.ServerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers a choice list offers, each with whether it is chosen.
 */
public class ItemRegistry {
    public static final List<ServerInfo> items = new ArrayList<>();
}
