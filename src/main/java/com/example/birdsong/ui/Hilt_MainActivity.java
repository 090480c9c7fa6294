package com.example.birdsong.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.birdsong.AppViewModelFactory;
import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.Hilt_HiltApplication;

/**
 * Superclass of MainActivity: injects its fields before super.onCreate, so fragments restored there
 * find them set, and builds the injected view models for by viewModels() and, in fragments,
 * activityViewModels().
 */
public abstract class Hilt_MainActivity extends AppCompatActivity {
  /**
   * This cast throws ClassCastException unless the application class extends Hilt_HiltApplication.
   */
  private DaggerHiltApplication_HiltComponents_SingletonC generatedComponent() {
    return ((Hilt_HiltApplication) getApplication()).generatedComponent();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The cast holds only while MainActivity is the one subclass of this class.
    generatedComponent().injectMainActivity((MainActivity) this);
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A new factory on every call, built from the component's view model map and the activity's
    // default factory.
    return new AppViewModelFactory(generatedComponent().getHiltViewModelMap(), super.getDefaultViewModelProviderFactory());
  }
}
