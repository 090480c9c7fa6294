package com.example.birdsong.ui.fragment.audio;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.birdsong.AppViewModelFactory;
import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.Hilt_HiltApplication;

/**
 * Superclass of AudioFragment: injects its fields on the first attach and builds the injected view
 * models for by viewModels().
 */
public abstract class Hilt_AudioFragment extends Fragment {
  private boolean injected = false;

  private DaggerHiltApplication_HiltComponents_SingletonC generatedComponent(Context context) {
    return ((Hilt_HiltApplication) context.getApplicationContext()).generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      generatedComponent(context).injectAudioFragment((AudioFragment) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return new AppViewModelFactory(generatedComponent(requireContext()).getHiltViewModelMap(), super.getDefaultViewModelProviderFactory());
  }
}
