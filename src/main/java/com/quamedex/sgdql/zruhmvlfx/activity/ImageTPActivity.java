/*
 * Shows the MODEL_LIST count, or else the path, exactly as BaseActivity does.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

public class ImageTPActivity extends BaseActivity {
}
