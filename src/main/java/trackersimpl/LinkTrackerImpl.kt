package trackersimpl

import linktracking.LinkTracker

class LinkTrackerImpl : LinkTracker
