/*
 * Declares the method through which a DetailFragment gets its injected fields.
 */
package com.example.birdsong.ui.fragment.detail;

public interface DetailFragment_GeneratedInjector {
  void injectDetailFragment(DetailFragment detailFragment);
}
