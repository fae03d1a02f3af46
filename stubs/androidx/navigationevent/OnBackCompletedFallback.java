/*
 * Stand-in for androidx.navigationevent's OnBackCompletedFallback; implementers here only mark it.
 */
package androidx.navigationevent;

public interface OnBackCompletedFallback {
}
