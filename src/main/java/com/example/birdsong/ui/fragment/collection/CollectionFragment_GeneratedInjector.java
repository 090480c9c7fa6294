/*
 * Declares the hook through which a CollectionFragment gets its injected fields.
 */
package com.example.birdsong.ui.fragment.collection;

public interface CollectionFragment_GeneratedInjector {
  void injectCollectionFragment(CollectionFragment collectionFragment);
}
