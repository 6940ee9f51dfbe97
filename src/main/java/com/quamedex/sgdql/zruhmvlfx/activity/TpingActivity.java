/*
 * Inherits BaseActivity unchanged and shows the MODEL_LIST count or the path it is handed.
 */
package com.quamedex.sgdql.zruhmvlfx.activity;

public class TpingActivity extends BaseActivity {
}
