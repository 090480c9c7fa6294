/*
 * Declares the hook through which a SettingFragment receives its injected members.
 */
package com.example.birdsong.ui.fragment.settings;

public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
