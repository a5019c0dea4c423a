package com.app.stoptrackingme.viewmodels;

import com.app.stoptrackingme.utils.AppUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBlockViewModel_MembersInjector implements MembersInjector<AppBlockViewModel> {
  private final Provider<AppUtils> appUtilsProvider;

  public AppBlockViewModel_MembersInjector(Provider<AppUtils> appUtilsProvider) {
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<AppBlockViewModel> create(Provider<AppUtils> appUtilsProvider) {
    return new AppBlockViewModel_MembersInjector(appUtilsProvider);
  }

  @Override
  public void injectMembers(AppBlockViewModel instance) {
    injectAppUtils(instance, appUtilsProvider.get());
  }

  public static void injectAppUtils(AppBlockViewModel instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }
}
