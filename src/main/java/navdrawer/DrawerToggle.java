package navdrawer;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appstornado.allnetworkpackages.allsimpackages.R;

/**
 * The toolbar's drawer toggle of the main and operator screens.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public DrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        super(activity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    /** Shows the drawer indicator (the hamburger) on the toolbar. */
    public void updateIndicator() {
        setDrawerIndicatorEnabled(true);
    }

    /** Sets the toolbar's navigation icon to match the drawer's state. */
    public void updateNavigationIcon() {
        syncState();
    }
}
