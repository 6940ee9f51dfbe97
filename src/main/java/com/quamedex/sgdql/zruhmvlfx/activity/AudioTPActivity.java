/*
 * Adds nothing to BaseActivity, so it shows the MODEL_LIST count or path it is handed.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

public class AudioTPActivity extends BaseActivity {
}
