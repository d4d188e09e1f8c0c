/*
 * An empty, deprecated list fragment that adds nothing to AbstractListFragment.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.ui.me.fragment.AbstractListFragment;

@Deprecated
public class NewsLegacyFragment extends AbstractListFragment {

}
