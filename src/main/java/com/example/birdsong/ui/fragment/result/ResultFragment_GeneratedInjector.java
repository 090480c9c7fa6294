/*
 * Declares the hook through which a ResultFragment receives its injected members.
 */
package com.example.birdsong.ui.fragment.result;

public interface ResultFragment_GeneratedInjector {
  void injectResultFragment(ResultFragment resultFragment);
}
