/*
 * Puts a team flag into an image view with Glide. It uses a bundled drawable when FlagUtils has
 * one for the league and code, a remote image built from the league and numeric team id otherwise,
 * and the default flag when any of the three inputs is null.
 */
package com.sylavel.handset.utils;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylavel.api.sports.model.Team;
import com.sylavel.couriermail.R;

import flags.FlagUtils;
import images.ImageLoader;

public final class SportsImageLoader {

    public static final SportsImageLoader INSTANCE = new SportsImageLoader();

    private SportsImageLoader() { }

    public final void loadTeamLogo(Context context, AppCompatImageView view, String sport, Team team) {
        // A null view loads nothing. The team must be non-null, because its code and id are read.
        if (view != null) {
            INSTANCE.loadFlag(context, view, sport, team.getCode(), team.getId());
        }
    }

    public final void loadFlag(Context context, AppCompatImageView flagImage, String league, String teamCode, Integer numericTeamCode) {
        // If the league, code or numeric id is missing, the default flag drawable is loaded and
        // the method returns before any lookup.
        if (league == null || teamCode == null || numericTeamCode == null) {
            ((RequestBuilder) Glide.with(flagImage).load(R.drawable.flag_default).d()).into(flagImage);
            return;
        }
        // Example: league "afl", code "ADE" and id 5 look up a bundled drawable. If that lookup
        // returns flag_default, the endpoint string is formatted with "afl" and 5.
        int flagResId = FlagUtils.getFlagResId(league, teamCode);
        if (flagResId == R.drawable.flag_default) {
            // No bundled flag, so load it from the remote endpoint
            ImageLoader.loadWithFallback(flagImage, context.getString(R.string.flag_foxsports_endpoint, league, numericTeamCode), 0, 0, 6, null);
        } else {
            Glide.with(flagImage).load(flagResId).into(flagImage);
        }
    }
}
