package com.example.birdsong;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Common superclass of the Hilt_ fragment classes: injects the fragment's fields on the first
 * attach and builds the injected view models for by viewModels().
 */
public abstract class HiltFragment extends Fragment {
  /**
   * Injection happens only on the first attach. A fragment that is detached and attached again
   * keeps its first injected fields.
   */
  private boolean injected = false;

  private DaggerHiltApplication_HiltComponents_SingletonC generatedComponent(Context context) {
    // This cast requires the application class to extend Hilt_HiltApplication; otherwise it throws
    // ClassCastException.
    return ((Hilt_HiltApplication) context.getApplicationContext()).generatedComponent();
  }

  protected abstract void inject(DaggerHiltApplication_HiltComponents_SingletonC component);

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      inject(generatedComponent(context));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // requireContext throws before attach. Each call builds a new factory, but the map is the
    // component's single instance.
    return new AppViewModelFactory(generatedComponent(requireContext()).getHiltViewModelMap(), super.getDefaultViewModelProviderFactory());
  }
}
