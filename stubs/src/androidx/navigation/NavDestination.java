// Stand-in for android.arch.navigation 1.0's androidx.navigation.NavDestination: one fragment destination of a graph.
package androidx.navigation;

public class NavDestination {
    private final int id;
    final String className;

    NavDestination(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public int getId() {
        return id;
    }
}
