/*
 * Shows, through BaseActivity, how many items came as MODEL_LIST, or else the path.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

public class VideoTPActivity extends BaseActivity {
}
