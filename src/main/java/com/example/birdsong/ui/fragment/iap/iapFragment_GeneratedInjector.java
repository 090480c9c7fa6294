/*
 * Declares the method through which an iapFragment gets its injected fields.
 */
package com.example.birdsong.ui.fragment.iap;

public interface iapFragment_GeneratedInjector {
  void injectiapFragment(iapFragment iapFragment);
}
