/*
 * Stand-in for kotlinx-coroutines' ExecutorCoroutineDispatcher; the callers only test for the type.
 */
package kotlinx.coroutines;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
}
