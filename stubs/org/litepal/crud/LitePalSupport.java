package org.litepal.crud;

/** Replaces LitePal's record base class (not served here); nothing of it is called. */
public class LitePalSupport {
}
