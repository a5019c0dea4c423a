/*
 * Fills the dataParser and appUtils fields of a BaseActivity from Dagger providers. injectMembers
 * asks each provider for a value and passes it to a static setter. Injectors for subclasses call
 * the same static setters, so the inherited fields are filled the same way for every activity that
 * extends BaseActivity.
 */
package com.app.stoptrackingme.activities;

import com.app.stoptrackingme.utils.AppUtils;
import com.app.stoptrackingme.utils.DataParser;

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
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Only the provider is held. A DataParser is requested on each injectMembers call, so the scope
  // of its binding decides whether activities share one.
  private final Provider<DataParser> dataParserProvider;

  private final Provider<AppUtils> appUtilsProvider;

  public BaseActivity_MembersInjector(Provider<DataParser> dataParserProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.dataParserProvider = dataParserProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DataParser> dataParserProvider,
      Provider<AppUtils> appUtilsProvider) {
    return new BaseActivity_MembersInjector(dataParserProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Values are requested when an activity is injected, not when this injector is built.
    injectDataParser(instance, dataParserProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
  }

  // Public and static so that subclass injectors can set the inherited field without an instance
  // of this class. It writes the field directly, so the field must stay visible to this package.
  @InjectedFieldSignature("com.app.stoptrackingme.activities.BaseActivity.dataParser")
  public static void injectDataParser(BaseActivity instance, DataParser dataParser) {
    instance.dataParser = dataParser;
  }

  @InjectedFieldSignature("com.app.stoptrackingme.activities.BaseActivity.appUtils")
  public static void injectAppUtils(BaseActivity instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }
}
