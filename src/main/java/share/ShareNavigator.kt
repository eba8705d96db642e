package share

/** Opens the share targets; each member has its default. */
interface ShareNavigator
