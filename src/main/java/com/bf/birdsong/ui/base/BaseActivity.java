/*
 * Empty abstract AppCompatActivity base for screens to extend; it adds no behaviour of its own.
 */
package com.bf.birdsong.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

}
