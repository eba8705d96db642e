package com.sylavel.handset.fragment

import androidx.fragment.app.Fragment

/** The base of the older shell's today's paper fragment. */
abstract class BaseRalreTorFragment : Fragment()
