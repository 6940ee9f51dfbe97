/*
 * Shows whatever path BaseActivity finds in its intent, and adds nothing of its own.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

public class ScangActivity extends BaseActivity {
}
