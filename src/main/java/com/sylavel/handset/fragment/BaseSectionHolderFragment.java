package com.sylavel.handset.fragment;

import androidx.fragment.app.Fragment;

/** The base of the fragments that hold a section's tabs over a pager. */
public abstract class BaseSectionHolderFragment extends Fragment {
}
