// Stand-in for android.arch.navigation 1.0's androidx.navigation.Navigation (finding a host's NavController).
package androidx.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;

public final class Navigation {
    private Navigation() {
    }

    /** The NavController of the NavHostFragment declared with this view id in the activity's layout. */
    public static NavController findNavController(FragmentActivity activity, int viewId) {
        // The library reads the view's tag instead.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(viewId);
        if (!(fragment instanceof NavHostFragment)) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        }
        return ((NavHostFragment) fragment).getNavController();
    }
}
