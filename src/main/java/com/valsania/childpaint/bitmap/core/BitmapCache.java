package com.valsania.childpaint.bitmap.core;

/**
 * Outer class of unnamed.BitmapMemoryCache, which only holds it as its owner; nothing else of it
 * is used.
 */
public class BitmapCache {
}
