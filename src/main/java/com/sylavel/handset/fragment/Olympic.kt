/*
 * Gson models for an Olympics payload. OlympicData is the root: a medal tally whose MedalTableNOC
 * list holds per-country Stats, a list of sports by ID and name, and a schedule mapping string
 * keys to lists of Events.
 */
package com.sylavel.handset.fragment

import com.google.gson.annotations.SerializedName

class Olympic {
    /**
     * Gson fills these by reflection, so a missing JSON key can leave a non-null property null at
     * runtime.
     */
    data class OlympicData(
        @SerializedName("medal_tally") val medalTally: MedalTally,
        @SerializedName("sport_list") val sportList: List<Sport>,
        @SerializedName("event_schedule") val eventSchedule: Map<String, List<Event>>,
    )

    data class MedalTally(
        @SerializedName("MedalTableNOC") val medalTableNOC: List<Stats>,
    )

    /**
     * Property names differ from the JSON keys; rank is read from n_RankGold.
     */
    data class Stats(
        @SerializedName("c_NOC") val country: String,
        @SerializedName("c_NOCShort") val countryCode: String,
        @SerializedName("n_Gold") val gold: Int,
        @SerializedName("n_Silver") val silver: Int,
        @SerializedName("n_Bronze") val bronze: Int,
        @SerializedName("n_RankGold") val rank: Int,
        @SerializedName("n_Total") val total: Int,
    )

    data class Sport(
        @SerializedName("n_SportID") val sportID: Int,
        @SerializedName("c_Sport") val sportName: String,
    )


    /**
     * Both values stay raw strings; no time parsing happens here.
     */
    data class Event(
        @SerializedName("GenderEvent") val genderEvent: String,
        @SerializedName("DisplayTime") val displayTime: String,
    )
}
