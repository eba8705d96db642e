/*
 * An implementation of VideoUtil that declares no members of its own.
 */
package com.sylavel.handset.utils

import com.sylavel.videos.util.VideoUtil

class VideoUtilImpl : VideoUtil
