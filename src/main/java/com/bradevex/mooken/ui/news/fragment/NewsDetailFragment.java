package com.bradevex.mooken.ui.news.fragment;

import android.support.v4.app.Fragment;

/**
 * Placeholder page of a news article. Nothing shows it, and FragmentInjector injects nothing into
 * it.
 */
public class NewsDetailFragment extends Fragment {
}
