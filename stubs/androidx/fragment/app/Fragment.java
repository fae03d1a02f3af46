/*
 * Stand-in for androidx.fragment's Fragment: a runs its postponed enter transition.
 */
package androidx.fragment.app;

public class Fragment {
    public boolean enterTransitionPostponed;

    public static void a(Fragment fragment) {
        fragment.enterTransitionPostponed = false;
    }
}
