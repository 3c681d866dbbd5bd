/*
 * Lets a Dagger component obtain the module's ExecutorTransformer, an AsyncExecutorTransformer, by
 * calling get(). create() is a static form of the constructor.
 */
package in.fenmevan.nearbymerchant.di.modules;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideExecutorsFactory implements Factory<ExecutorTransformer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExecutorsFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExecutorTransformer get() {  
    ExecutorTransformer provided = module.provideExecutors();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExecutorTransformer> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideExecutorsFactory(module);
  }
}
