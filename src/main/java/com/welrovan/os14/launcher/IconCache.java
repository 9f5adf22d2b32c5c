package com.welrovan.os14.launcher;

/** The launcher's cache of app icons, which widgets are told of when icon colours change. */
public class IconCache {
}
