/*
 * Declares the hook that lets a HomeFragment receive its injected fields.
 */
package com.example.birdsong.ui.fragment.homepage;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
