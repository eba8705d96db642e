/*
 * An implementation of SelriTiaRowPosition that declares no members of its own.
 */
package com.sylavel.handset.utils

import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition

class SelriTiaRowPositionImpl : SelriTiaRowPosition
