/*
 * Declares an empty public final class with no members of its own.
 */
package renrorio.screenprotector;

public final class App_ComponentTreeDeps {
}
