/*
 * Declares the single entry point through which a FilterService receives its dependencies.
 */
package renrorio.screenprotector.services;

public interface FilterService_GeneratedInjector {
  void injectFilterService(FilterService filterService);
}
