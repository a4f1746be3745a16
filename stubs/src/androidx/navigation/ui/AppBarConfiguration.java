// Stand-in for android.arch.navigation 1.0's androidx.navigation.ui.AppBarConfiguration (top-level destinations).
package androidx.navigation.ui;

import android.view.Menu;

import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    /**
     * This set is kept but never read: unlike the real class, there is no
     * getTopLevelDestinations() and no drawer layout.
     */
    private final Set<Integer> topLevelDestinations;

    private AppBarConfiguration(Set<Integer> topLevelDestinations) {
        this.topLevelDestinations = topLevelDestinations;
    }

    public static final class Builder {
        private final Set<Integer> topLevelDestinations = new HashSet<>();

        /** Every item of the menu is a top-level destination. */
        public Builder(Menu topLevelMenu) {
            for (int i = 0; i < topLevelMenu.size(); i++) {
                topLevelDestinations.add(topLevelMenu.getItem(i).getItemId());
            }
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(topLevelDestinations);
        }
    }
}
