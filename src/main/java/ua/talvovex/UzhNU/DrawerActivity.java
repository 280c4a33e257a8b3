/*
 * Adds a navigation drawer to BaseActivity. setDrawer wires two things: the drawer's list, whose
 * taps replace this screen with one of three top-level screens, and an action-bar toggle that
 * opens the drawer from the home button. The toggle exists only after setDrawer, so the menu and
 * configuration callbacks below depend on that call having run. The remaining helpers read the
 * orientation and the bar sizes in pixels.
 */
package ua.talvovex.UzhNU;

import android.content.res.Configuration;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import ua.talvovex.UzhNU.downloads.DownloadsActivity;
import ua.talvovex.UzhNU.faculties.FacultiesActivity;
import ua.talvovex.UzhNU.news.NewsFeedActivity;

/**
 * A screen with the navigation drawer. Its layout holds drawer_layout with lvDrawerList; call
 * setDrawer() after setContentView.
 */
public class DrawerActivity extends BaseActivity {
    // In the order of R.array.systemMenus.
    private static final Class<?>[] SCREENS =
            {FacultiesActivity.class, DownloadsActivity.class, NewsFeedActivity.class};

    private DrawerLayout drawerLayout;
    /**
     * Null until setDrawer runs, which is why subclasses call it in onCreate, before any menu or
     * configuration event can arrive.
     */
    private ActionBarDrawerToggle drawerToggle;

    protected void setDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        ListView lvDrawerList = (ListView) findViewById(R.id.lvDrawerList);
        lvDrawerList.setAdapter(new ArrayAdapter<>(this, R.layout.drawer_item, R.id.tvDrawerItemName,
                getResources().getStringArray(R.array.systemMenus)));
        // Its own listener, so that a screen's listener for its own list doesn't take the drawer's taps.
        lvDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                drawerLayout.closeDrawers();
                // The tap position indexes SCREENS directly, so the string array and SCREENS must
                // keep the same length and order. Finishing this screen stops drawer hops from
                // piling screens onto the back stack.
                openActivity(DrawerActivity.this, SCREENS[position], true);
            }
        });

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        // Sets the toggle's indicator to match whether the drawer is open right now.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens and closes the drawer.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the toggle reload its resources for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    public boolean portraitOrientation() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getActionBarHeight() {
        TypedValue value = new TypedValue();
        // Returns 0 when the theme defines no action bar size.
        if (!getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0;
        return TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
    }

    public int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    public int getNavBarHeight() {
        return getSystemDimension(portraitOrientation() ?
                "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    private int getSystemDimension(String name) {
        // Looks the name up among the platform's own dimension resources. An id of 0 means there
        // is none by that name, and the result is then 0 instead of an exception.
        int id = getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }
}
