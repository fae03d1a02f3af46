/*
 * One view id resource constant, kept in a public static int that is not final.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int view_tree_lifecycle_owner = 0x7f0800ea;
}
