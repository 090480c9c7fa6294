/*
 * Declares the method a Dagger component uses to fill a MainActivity's injected fields.
 */
package com.example.birdsong.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
