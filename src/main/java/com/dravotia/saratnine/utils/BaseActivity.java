/*
 * Common base class of the screens; it adds nothing to AppCompatActivity.
 */
package com.dravotia.saratnine.utils;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
