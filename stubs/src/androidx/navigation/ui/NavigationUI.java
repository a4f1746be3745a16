// Stand-in for android.arch.navigation 1.0's androidx.navigation.ui.NavigationUI (bottom navigation only).
package androidx.navigation.ui;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class NavigationUI {
    private NavigationUI() {
    }

    /** A tapped item goes to the destination of the same id; the checked item follows the current destination. */
    public static void setupWithNavController(@NonNull final BottomNavigationView bottomNavigationView,
                                              @NonNull final NavController navController) {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                try {
                    navController.navigate(item.getItemId());
                    return true;
                } catch (IllegalArgumentException e) {
                    return false;
                }
            }
        });
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(NavController controller, NavDestination destination) {
                // Only the destination's own id is matched, whereas the real class also matches
                // the ids of its parent graphs.
                MenuItem item = bottomNavigationView.getMenu().findItem(destination.getId());
                if (item != null) {
                    item.setChecked(true);
                }
            }
        });
    }
}
