/*
 * Builds BirdRepository objects for Dagger. get() pulls a BirdDao and a BirdConvertion from their
 * providers and passes them to the BirdRepository constructor through newInstance. create wraps a
 * pair of providers into a factory, and newInstance lets a caller that already holds both
 * dependencies build a repository directly.
 */
package com.example.birdsong.localdatabase.roomplatform.repository;

import com.example.birdsong.localdatabase.convertion.BirdConvertion;
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirdRepository_Factory implements Factory<BirdRepository> {
  private final Provider<BirdDao> birdDaoProvider;

  private final Provider<BirdConvertion> birdConvertionProvider;

  public BirdRepository_Factory(Provider<BirdDao> birdDaoProvider,
      Provider<BirdConvertion> birdConvertionProvider) {
    this.birdDaoProvider = birdDaoProvider;
    this.birdConvertionProvider = birdConvertionProvider;
  }

  @Override
  public BirdRepository get() {
    // Both providers are asked again on each call, so whether repositories share a DAO and a
    // converter depends on how those providers are scoped.
    return newInstance(birdDaoProvider.get(), birdConvertionProvider.get());
  }

  public static BirdRepository_Factory create(Provider<BirdDao> birdDaoProvider,
      Provider<BirdConvertion> birdConvertionProvider) {
    return new BirdRepository_Factory(birdDaoProvider, birdConvertionProvider);
  }

  public static BirdRepository newInstance(BirdDao birdDao, BirdConvertion birdConvertion) {
    return new BirdRepository(birdDao, birdConvertion);
  }
}
