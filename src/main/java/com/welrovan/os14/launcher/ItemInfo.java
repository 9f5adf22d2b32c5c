package com.welrovan.os14.launcher;

/** An item of the launcher's workspace. */
public class ItemInfo {
}
