/*
 * Hosts the menu fragments in one container. A fresh start shows menu05, and each of the six
 * options-menu items puts a new instance of its fragment in place. AnalyticsProvider gets the
 * application context first, so fragments that ask for analytics find it set.
 */
package com.NORRITIA;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.NORRITIA.ui.sub_menu0.menu05Fragment;
import com.NORRITIA.ui.sub_menu0.menu06Fragment;
import com.NORRITIA.ui.sub_menu0.menu07Fragment;
import com.NORRITIA.ui.sub_menu0.menu08Fragment;
import com.NORRITIA.ui.sub_menu0.menu09Fragment;
import com.NORRITIA.ui.sub_menu0.menu10Fragment;

import tracking.AnalyticsProvider;

/**
 * The launcher activity: it shows menu05 first, and its options menu puts the menu picked in the
 * container.
 */
public final class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, which may restore fragments that ask for the analytics instance.
        AnalyticsProvider.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A restored activity gets its shown fragment back from the fragment manager, so showing
        // menu05 here would replace the menu the user had open.
        if (savedInstanceState == null) {
            show(new menu05Fragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.menu05) {
            fragment = new menu05Fragment();
        } else if (id == R.id.menu06) {
            fragment = new menu06Fragment();
        } else if (id == R.id.menu07) {
            fragment = new menu07Fragment();
        } else if (id == R.id.menu08) {
            fragment = new menu08Fragment();
        } else if (id == R.id.menu09) {
            fragment = new menu09Fragment();
        } else if (id == R.id.menu10) {
            fragment = new menu10Fragment();
        } else {
            // Any other item goes to the default handling, whose result says whether it was
            // handled.
            return super.onOptionsItemSelected(item);
        }
        show(fragment);
        return true;
    }

    /**
     * replace removes whatever the container holds. The transaction is not added to the back
     * stack, so Back does not step to the previous menu.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }
}
