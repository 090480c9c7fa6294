package com.example.birdsong;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.internal.Provider;

import java.util.Map;

/**
 * The default ViewModel factory of the activity and the fragments: builds the @HiltViewModel
 * classes from the singleton component, by class name, and hands every other ViewModel to the
 * owner's own default factory.
 */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
  private final Map<String, Provider<? extends ViewModel>> hiltViewModelMap;

  private final ViewModelProvider.Factory delegateFactory;

  public AppViewModelFactory(Map<String, Provider<? extends ViewModel>> hiltViewModelMap,
      ViewModelProvider.Factory delegateFactory) {
    this.hiltViewModelMap = hiltViewModelMap;
    this.delegateFactory = delegateFactory;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass,
      @NonNull CreationExtras extras) {
    // Keys are fully qualified class names. A subclass or any unlisted class misses the map and
    // goes to the delegate.
    Provider<? extends ViewModel> provider = hiltViewModelMap.get(modelClass.getName());
    if (provider == null) {
      // The owner's own factory receives the same extras, so saved-state and argument handling
      // still apply.
      return delegateFactory.create(modelClass, extras);
    }
    // The cast is unchecked. It is correct only as long as each key names the class its provider
    // builds.
    return (T) provider.get();
  }
}
