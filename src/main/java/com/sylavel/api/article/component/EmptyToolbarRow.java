/*
 * Creates an EMPTY_TOOLBAR row backed by the row_empty_toolbar layout; everything else comes from
 * EmptyRow.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import com.sylavel.api.article.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyToolbarRow extends EmptyRow {

    public EmptyToolbarRow(Context context) {
        super(context, ArticleRow.RowType.EMPTY_TOOLBAR, R.layout.row_empty_toolbar);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
