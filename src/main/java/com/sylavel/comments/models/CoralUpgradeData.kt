package com.sylavel.comments.models

/** The app config's comments-upgrade section: maintenance and update-the-app notices. */
data class CoralUpgradeData(
    val isCoralV9Enabled: Boolean = false,
    val isCoralMaintenanceEnabled: Boolean = false,
    val isUpdateWindowEnabled: Boolean = false,
    val maintenanceMessage: String? = null,
    val updateAppMessage: String? = null,
    val linkTextWord: String? = null,
)
