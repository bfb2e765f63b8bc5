/*
 * Supplies the start page's single tab, a new LevelListFragment given the level count. The last
 * fragment created is kept in levelsFragment so the page can reach it.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import levels.LevelListFragment;

import store.DataStore;

/** The start page's tabs; its one page is the level list. */
public class StartPagerAdapter extends FragmentPagerAdapter {
    public final int levelCount;
    public LevelListFragment levelsFragment;

    public StartPagerAdapter(FragmentManager fm, DataStore dataStore, int levelCount) {
        // With this behaviour only the visible fragment is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.levelCount = levelCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // the position, so after a recreation levelsFragment may stay null.
        levelsFragment = new LevelListFragment();
        levelsFragment.levelCount = levelCount;
        return levelsFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Niveles";
    }
}
