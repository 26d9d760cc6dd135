/*
 * Declares a single entry point through which a component fills a FilterListenerService's
 * dependencies.
 */
package renrorio.screenprotector.services;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface FilterListenerService_GeneratedInjector {
  void injectFilterListenerService(FilterListenerService filterListenerService);
}
