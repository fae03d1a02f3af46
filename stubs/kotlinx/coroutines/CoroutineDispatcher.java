/*
 * Stand-in for kotlinx-coroutines' CoroutineDispatcher; the callers only test for the type.
 */
package kotlinx.coroutines;

public abstract class CoroutineDispatcher {
}
