/*
 * Declares the hook through which a LoadingFragment receives its injected fields.
 */
package com.example.birdsong.ui.fragment.loading;

public interface LoadingFragment_GeneratedInjector {
  void injectLoadingFragment(LoadingFragment loadingFragment);
}
