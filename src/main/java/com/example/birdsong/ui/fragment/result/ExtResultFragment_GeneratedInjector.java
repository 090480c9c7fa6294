/*
 * Declares the hook through which an ExtResultFragment receives its injected members.
 */
package com.example.birdsong.ui.fragment.result;

public interface ExtResultFragment_GeneratedInjector {
  void injectExtResultFragment(ExtResultFragment extResultFragment);
}
