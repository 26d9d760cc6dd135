/*
 * SingletonC implements this, so the root component can inject an App.
 */
package renrorio.screenprotector;

public interface App_GeneratedInjector {
    void injectApp(App app);
}
