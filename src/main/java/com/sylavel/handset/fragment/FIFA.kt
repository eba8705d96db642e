/*
 * Gson model for a group-stage standings payload: Response reads eight JSON arrays, keyed groupA
 * to groupH, each holding one Item per team row.
 */
package com.sylavel.handset.fragment

import com.google.gson.annotations.SerializedName

open class FIFA {

    class Response(
        @SerializedName("groupA") val groupA: List<Item>,
        @SerializedName("groupB") val groupB: List<Item>,
        @SerializedName("groupC") val groupC: List<Item>,
        @SerializedName("groupD") val groupD: List<Item>,
        @SerializedName("groupE") val groupE: List<Item>,
        @SerializedName("groupF") val groupF: List<Item>,
        @SerializedName("groupG") val groupG: List<Item>,
        @SerializedName("groupH") val groupH: List<Item>
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call,
     * and keys missing from a row keep their default values.
     */
    open class Item(
        @SerializedName("c_TeamShort") val nation: String = "",
        @SerializedName("n_Matches") val p: Int = 0,
        @SerializedName("n_MatchesWon") val w: Int = 0,
        @SerializedName("n_MatchesDrawn") val d: Int = 0,
        @SerializedName("n_MatchesLost") val l: Int = 0,
        @SerializedName("n_GoalsFor") val gf: Int = 0,
        @SerializedName("n_Points") val pts: Int = 0
    )

}
