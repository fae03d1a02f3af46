/*
 * Where a function came from; MultiFunction's constructor takes one and ignores it.
 */
package app.callbacks;

public interface FunctionSource {
}
