package app.ui.list

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState

/** One row of a list: its text between an optional leading and trailing icon. */
data class ListItemData(val text: String, val leadingIcon: IconTokenState?, val trailingIcon: IconTokenState?)
