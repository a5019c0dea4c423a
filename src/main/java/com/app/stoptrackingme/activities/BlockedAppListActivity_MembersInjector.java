/*
 * Fills a BlockedAppListActivity's fields from Dagger providers. It has the same shape as the
 * BlockListAppActivity injector: the inherited dataParser and appUtils fields are set through
 * BaseActivity_MembersInjector's static setters, and the activity's own appBlockViewModel is set
 * through the setter here. No values are cached between calls; each injection pulls new values
 * from the providers.
 */
package com.app.stoptrackingme.activities;

import com.app.stoptrackingme.utils.AppUtils;
import com.app.stoptrackingme.utils.DataParser;
import com.app.stoptrackingme.viewmodels.AppBlockViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BlockedAppListActivity_MembersInjector implements MembersInjector<BlockedAppListActivity> {
  private final Provider<DataParser> dataParserProvider;

  private final Provider<AppUtils> appUtilsProvider;

  // Supplies the view model field declared on BlockedAppListActivity. Whether it is the same
  // instance that other activities receive depends on how AppBlockViewModel is bound.
  private final Provider<AppBlockViewModel> appBlockViewModelProvider;

  public BlockedAppListActivity_MembersInjector(Provider<DataParser> dataParserProvider,
      Provider<AppUtils> appUtilsProvider, Provider<AppBlockViewModel> appBlockViewModelProvider) {
    this.dataParserProvider = dataParserProvider;
    this.appUtilsProvider = appUtilsProvider;
    this.appBlockViewModelProvider = appBlockViewModelProvider;
  }

  // Builds an injector that keeps these three providers. Their order matches the constructor, with
  // the base-class dependencies first.
  public static MembersInjector<BlockedAppListActivity> create(
      Provider<DataParser> dataParserProvider, Provider<AppUtils> appUtilsProvider,
      Provider<AppBlockViewModel> appBlockViewModelProvider) {
    return new BlockedAppListActivity_MembersInjector(dataParserProvider, appUtilsProvider, appBlockViewModelProvider);
  }

  @Override
  public void injectMembers(BlockedAppListActivity instance) {
    // Reuses the base injector's setters instead of duplicating them, so a change to how
    // BaseActivity fields are assigned affects this activity as well.
    BaseActivity_MembersInjector.injectDataParser(instance, dataParserProvider.get());
    BaseActivity_MembersInjector.injectAppUtils(instance, appUtilsProvider.get());
    injectAppBlockViewModel(instance, appBlockViewModelProvider.get());
  }

  // Public and static so that it can be called without an injector instance. It writes the field
  // directly, so the field must not be private.
  @InjectedFieldSignature("com.app.stoptrackingme.activities.BlockedAppListActivity.appBlockViewModel")
  public static void injectAppBlockViewModel(BlockedAppListActivity instance,
      AppBlockViewModel appBlockViewModel) {
    instance.appBlockViewModel = appBlockViewModel;
  }
}
