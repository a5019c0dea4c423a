package com.app.stoptrackingme.viewmodels;

import android.content.Context;

import com.app.stoptrackingme.utils.AppUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppBlockViewModel_Factory implements Factory<AppBlockViewModel> {
  private final Provider<Context> appProvider;

  private final Provider<AppUtils> appUtilsProvider;

  public AppBlockViewModel_Factory(Provider<Context> appProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.appProvider = appProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public AppBlockViewModel get() {
    AppBlockViewModel instance = newInstance(appProvider.get());
    AppBlockViewModel_MembersInjector.injectAppUtils(instance, appUtilsProvider.get());
    return instance;
  }

  public static AppBlockViewModel_Factory create(Provider<Context> appProvider,
      Provider<AppUtils> appUtilsProvider) {
    return new AppBlockViewModel_Factory(appProvider, appUtilsProvider);
  }

  public static AppBlockViewModel newInstance(Context app) {
    return new AppBlockViewModel(app);
  }
}
